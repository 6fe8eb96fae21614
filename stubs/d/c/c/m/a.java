// Stand-in for the shrunk FirebaseRemoteConfig: the defaults, fetched and activated values of a namespace.
package d.c.c.m;

import android.content.Context;

import d.c.b.a.f.f.d3;
import d.c.b.a.f.f.i3;
import d.c.b.a.f.f.k3;
import d.c.b.a.f.f.y2;
import d.c.b.a.j.d0;
import d.c.b.a.j.g;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a {
    public final Context a;
    public final Executor c = Executors.newSingleThreadExecutor();
    public final y2 d;
    public final y2 e;
    /** The defaults. */
    public final y2 f;
    public final i3 g;
    public final k3 i;

    public a(Context context, String namespace) {
        a = context;
        d = new y2(context, namespace + "_fetch");
        e = new y2(context, namespace + "_activate");
        f = new y2(context, namespace + "_defaults");
        i = new k3(context.getSharedPreferences("frc_" + namespace + "_settings", Context.MODE_PRIVATE));
        g = new i3(c, d, i);
    }

    /** The activated value of the key, else its default, else "". */
    public String a(String key) {
        for (y2 cache : new y2[] {e, f}) {
            d3 configs = cache.a();
            if (configs != null && configs.a.containsKey(key)) {
                return configs.a.get(key);
            }
        }
        return "";
    }

    /** Makes the fetched values the active ones; answers whether there were any. */
    public g<Boolean> b() {
        d3 fetched = d.a();
        if (fetched != null) {
            e.a(fetched, true);
        }
        return d0.h(fetched != null);
    }
}
