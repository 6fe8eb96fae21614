// Stand-in for the shrunk Play services SupportLifecycleFragmentImpl: the same for a FragmentActivity.
package d.c.b.a.c.k.e;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Never tells callbacks of a stop, unlike Play services' fragment.
 */
public class f0 extends c.k.a.d implements e_2 {
    public static final WeakHashMap<c.k.a.e_2, WeakReference<f0>> c0 = new WeakHashMap<>();
    private final Map<String, h> callbacks = new HashMap<>();

    @Override
    public Map<String, h> c() {
        return callbacks;
    }
}
