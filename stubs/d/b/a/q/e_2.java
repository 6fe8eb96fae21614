// Stand-in for the shrunk Glide RequestOptions.
package d.b.a.q;

import d.b.a.m.m.k;

public class e_2 {
    /** Disk cache strategy; this loader caches in memory only. */
    public e_2 a(k strategy) {
        return this;
    }
}
