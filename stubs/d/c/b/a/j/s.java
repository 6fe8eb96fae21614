// Stand-in for the shrunk Play services completion listener: a listener and the executor it runs on.
package d.c.b.a.j;

import java.util.concurrent.Executor;

public class s<TResult> {
    private final Executor executor;
    private c_2<TResult> listener;

    public s(Executor executor, c_2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(g<TResult> task) {
        executor.execute(() -> {
            c_2<TResult> current;
            synchronized (this) {
                current = listener;
            }
            if (current != null) {
                current.a(task);
            }
        });
    }

    /** Drops the listener: it is not called any more. */
    public synchronized void a() {
        listener = null;
    }
}
