// Stand-in for the shrunk Remote Config ConfigContainer: string values and when they were fetched.
package d.c.b.a.f.f;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class d3 {
    public final Map<String, String> a;
    /** Fetch time, in milliseconds. */
    public final long b;

    d3(Map<String, String> values, long fetchTime) {
        a = values;
        b = fetchTime;
    }

    public static f3 a() {
        return new f3();
    }

    /** Reads a JSON object of values; "fetch_time" keeps the time of a stored container. */
    public static d3 a(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        JSONObject values = object.optJSONObject("values");
        if (values == null) {
            values = object;
        }
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, values.getString(key));
        }
        return new d3(map, object.optLong("fetch_time", System.currentTimeMillis()));
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("values", new JSONObject(a)).put("fetch_time", b).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
