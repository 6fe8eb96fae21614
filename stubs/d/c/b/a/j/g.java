// Stand-in for the shrunk Play services Task: the result of work that completes later.
package d.c.b.a.j;

import java.util.concurrent.Executor;

public abstract class g<TResult> {
    /** Whether the task completed with a result. */
    public abstract boolean d();

    public abstract TResult b();

    /** The failure, or null. */
    public abstract Exception a();

    /** Calls the listener on the executor once the task completes. */
    public abstract g<TResult> a(Executor executor, c_2<TResult> listener);

    /** Runs the continuation on the result once the task succeeds; a failure passes through. */
    public abstract <R> g<R> a(Executor executor, f_2<TResult, R> continuation);

    /** Runs the continuation on the task once it completes. */
    public abstract <R> g<R> b(Executor executor, b<TResult, R> continuation);
}
