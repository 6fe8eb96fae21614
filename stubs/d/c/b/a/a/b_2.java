// Stand-in for the shrunk AdMob AdListener.
package d.c.b.a.a;

public abstract class b_2 {
    /** The ad closed. */
    public void a() {
    }

    /** The ad opened. */
    public void c() {
    }

    /** The load failed. */
    public void a(int errorCode) {
    }
}
