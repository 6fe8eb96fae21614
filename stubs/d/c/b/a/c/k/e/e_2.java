// Stand-in for the shrunk Play services LifecycleFragment: keeps lifecycle callbacks by key.
package d.c.b.a.c.k.e;

public interface e_2 {
    <T extends h> T a(String key, Class<T> type);

    void a(String key, h callback);
}
