// Stand-in for the shrunk Play services LifecycleCallback: told when its activity stops.
package d.c.b.a.c.k.e;

public interface h {
    void b();
}
