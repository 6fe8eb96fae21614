// Stand-in for the shrunk Play services LifecycleFragment: keeps lifecycle callbacks by key.
package d.c.b.a.c.k.e;

import java.util.Map;

public interface e_2 {
    /** The callbacks by key. */
    Map<String, h> c();

    default <T extends h> T a(String key, Class<T> type) {
        return type.cast(c().get(key));
    }

    /**
     * Replaces an existing key here; Play services throws IllegalArgumentException.
     */
    default void a(String key, h callback) {
        c().put(key, callback);
    }
}
