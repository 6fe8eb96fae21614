// Stand-in for FirebaseMessagingService: the intent that starts the service carries a push message (its
// string extras are the data) or, with action NEW_TOKEN, a new token in the extra "token".
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    public static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both callbacks run on the main thread inside onStartCommand; the real service calls them
        // on a background thread.
        if (intent != null && NEW_TOKEN.equals(intent.getAction())) {
            a(intent.getStringExtra("token"));
        } else if (intent != null) {
            Map<String, String> data = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String) {
                        data.put(key, (String) value);
                    }
                }
            }
            a(new d.c.c.k.b_2(data));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A push message arrived. */
    public void a(d.c.c.k.b_2 message) {
    }

    /** A new token was issued. */
    public void a(String token) {
    }
}
