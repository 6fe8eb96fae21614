// Stand-in for the shrunk FirebaseRemoteConfigSettings and its builder.
package d.c.c.m;

public class b_2 {
    /** Developer mode. */
    public final boolean a;
    /** Minimum fetch interval, in seconds. */
    public final long c;

    public b_2(a builder, Object unused) {
        a = builder.a;
        c = builder.c;
    }

    public static class a {
        public boolean a;
        public long c = d.c.b.a.f.f.i3.m;
    }
}
