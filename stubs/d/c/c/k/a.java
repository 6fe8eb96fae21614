// Stand-in for the shrunk FirebaseMessaging: topic names and the store of topic operations.
package d.c.c.k;

import com.google.firebase.FirebaseApp;

import java.util.regex.Pattern;

public class a {
    public static final Pattern b = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final c a;

    a(c store) {
        a = store;
    }

    /**
     * New on each call; FirebaseMessaging.getInstance returns one shared instance.
     */
    public static a a() {
        return new a(new c(FirebaseApp.getInstance().c));
    }
}
