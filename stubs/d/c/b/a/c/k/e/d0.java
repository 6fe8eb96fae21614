// Stand-in for the shrunk Play services LifecycleFragmentImpl: a headless fragment of a plain Activity
// that tells its callbacks when the activity stops.
package d.c.b.a.c.k.e;

import android.app.Activity;
import android.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class d0 extends Fragment implements e_2 {
    public static final WeakHashMap<Activity, WeakReference<d0>> e = new WeakHashMap<>();
    private final Map<String, h> callbacks = new HashMap<>();

    @Override
    public Map<String, h> c() {
        return callbacks;
    }

    /**
     * Only stop is forwarded; Play services' fragment also forwards start, resume and destroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        for (h callback : callbacks.values()) {
            callback.b();
        }
    }
}
