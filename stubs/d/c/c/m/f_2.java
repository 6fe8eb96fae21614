// Stand-in for the shrunk Remote Config listener that records how the last fetch ended.
package d.c.c.m;

import d.c.b.a.j.c_2;
import d.c.b.a.j.g;

public class f_2 implements c_2 {
    private final a config;

    public f_2(a config) {
        this.config = config;
    }

    @Override
    public void a(g task) {
        config.i.a.edit().putInt("last_fetch_status", task.d() ? -1 : 1).apply();
    }
}
