// Stand-in for the shrunk Play services Continuation that gives a task.
package d.c.b.a.j;

public interface b<TResult, R> {
    g<R> a(g<TResult> task) throws Exception;
}
