// Stand-in for the shrunk support FragmentManager: adds fragments by tag and runs their lifecycle.
package c.k.a;

import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.Map;

public class j {
    private final h host;
    private final Map<String, d> added = new HashMap<>();

    public j(h host) {
        this.host = host;
    }

    /** The fragment added under the tag, or null. */
    public d a(String tag) {
        return added.get(tag);
    }

    void a(d fragment, String tag) {
        added.put(tag, fragment);
        fragment.t = host;
        // These run at once, whatever the activity's own lifecycle state, unlike FragmentManager.
        fragment.b(null);
        fragment.I = fragment.a(LayoutInflater.from(host.a), null, null);
        fragment.a((Bundle) null);
        fragment.f();
    }
}
