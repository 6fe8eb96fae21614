// Stand-in for the shrunk Glide DiskCacheStrategy.
package d.b.a.m.m;

public class k {
    /** Cache everything. */
    public static final k a_4 = new k();
}
