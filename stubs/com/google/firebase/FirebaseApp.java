// Stand-in for FirebaseApp: the default app of the running application and its components.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.components.n;

public class FirebaseApp {
    private static FirebaseApp instance;
    public final Context c;
    public final n d_4;

    FirebaseApp(Context context) {
        c = context;
        d_4 = new n(context);
    }

    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        // Created on demand; the real getInstance throws IllegalStateException before the default
        // app is initialized.
        if (instance == null || instance.c != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    /** Checks that the app is not deleted; this one never is. */
    public void a() {
    }
}
