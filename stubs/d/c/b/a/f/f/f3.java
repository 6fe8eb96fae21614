// Stand-in for the shrunk Remote Config ConfigContainer builder.
package d.c.b.a.f.f;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class f3 {
    private final Map<String, String> values = new HashMap<>();

    public f3 a(Map<String, String> configs) {
        values.clear();
        values.putAll(configs);
        return this;
    }

    public d3 a() throws JSONException {
        // Stamps now; Remote Config's builder defaults to epoch time.
        return new d3(new HashMap<>(values), System.currentTimeMillis());
    }
}
