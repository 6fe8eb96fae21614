// Stand-in for the shrunk Remote Config step that activates what was fetched.
package d.c.c.m;

import d.c.b.a.j.f_2;
import d.c.b.a.j.g;

public class e_2 implements f_2<Object, Boolean> {
    private final a config;

    public e_2(a config) {
        this.config = config;
    }

    @Override
    public g<Boolean> a(Object unused) {
        return config.b();
    }
}
