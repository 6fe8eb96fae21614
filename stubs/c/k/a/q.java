// Stand-in for the shrunk support FragmentTransaction.
package c.k.a;

public abstract class q {
    public abstract q a(d fragment, String tag);

    /** Commits: the fragments are added on the main thread. */
    public abstract int a();
}
