// Stand-in for the shrunk Play services SuccessContinuation.
package d.c.b.a.j;

public interface f_2<TResult, R> {
    g<R> a(TResult result) throws Exception;
}
