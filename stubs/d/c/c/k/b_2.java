// Stand-in for the shrunk RemoteMessage: the data of a push message.
package d.c.c.k;

import java.util.Map;

public class b_2 {
    private final Map<String, String> data;

    public b_2(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> c() {
        return data;
    }
}
