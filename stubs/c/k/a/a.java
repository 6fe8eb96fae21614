// Stand-in for the shrunk support BackStackRecord: a transaction that adds fragments.
package c.k.a;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class a extends q {
    private final j manager;
    private final Map<String, d> adds = new LinkedHashMap<>();

    public a(j manager) {
        this.manager = manager;
    }

    @Override
    public q a(d fragment, String tag) {
        // Same-tag adds replace each other here; the real transaction keeps both.
        adds.put(tag, fragment);
        return this;
    }

    @Override
    public int a() {
        new Handler(Looper.getMainLooper()).post(() -> adds.forEach((tag, fragment) -> manager.a(fragment, tag)));
        return -1;
    }
}
