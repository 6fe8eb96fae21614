// Stand-in for the shrunk Remote Config step after a fetch: only its success matters.
package d.c.c.m;

import d.c.b.a.j.d0;
import d.c.b.a.j.g;

public class h implements d.c.b.a.j.f_2<Object, Void> {
    public static final h a = new h();

    @Override
    public g<Void> a(Object fetched) {
        return d0.h(null);
    }
}
