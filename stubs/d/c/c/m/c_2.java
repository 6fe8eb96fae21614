// Stand-in for the shrunk RemoteConfigComponent: one FirebaseRemoteConfig a namespace.
package d.c.c.m;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final Context context;
    private final Map<String, a> configs = new HashMap<>();

    public c_2(Context context) {
        this.context = context;
    }

    public synchronized a a(String namespace) {
        return configs.computeIfAbsent(namespace, name -> new a(context, name));
    }
}
