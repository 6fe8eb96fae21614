// Stand-in for the Firebase topic store: keeps topic operations ("S!topic" subscribes) until they are
// sent; there is no messaging server here to send them to.
package d.c.c.k;

import android.content.Context;
import android.content.SharedPreferences;

public class c {
    private final SharedPreferences preferences;

    public c(Context context) {
        preferences = context.getSharedPreferences("com.google.firebase.messaging.topics", Context.MODE_PRIVATE);
    }

    /** Queues the operation, once. */
    public synchronized void a(String operation) {
        String queue = preferences.getString("topic_operation_queue", "");
        if (!("," + queue + ",").contains("," + operation + ",")) {
            queue = queue.isEmpty() ? operation : queue + "," + operation;
            preferences.edit().putString("topic_operation_queue", queue).apply();
        }
    }
}
