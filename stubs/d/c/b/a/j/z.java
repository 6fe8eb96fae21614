// Stand-in for the shrunk Play services listener queue of a task.
package d.c.b.a.j;

import java.util.ArrayList;
import java.util.List;

public class z<TResult> {
    private final List<s<TResult>> pending = new ArrayList<>();

    public synchronized void a(s<TResult> listener) {
        pending.add(listener);
    }

    /** Hands the completed task to each waiting listener once. */
    public void a(g<TResult> task) {
        List<s<TResult>> due;
        synchronized (this) {
            due = new ArrayList<>(pending);
            pending.clear();
        }
        for (s<TResult> listener : due) {
            listener.a(task);
        }
    }
}
