// Stand-in for the shrunk Play services OnCompleteListener.
package d.c.b.a.j;

public interface c_2<TResult> {
    void a(g<TResult> task);
}
