// Stand-in for the shrunk Remote Config fetch: reads a JSON object of string values from the URL in the
// system property "remote_config_url", unless the last fetch is younger than the minimum interval.
package d.c.b.a.f.f;

import d.c.b.a.j.b;
import d.c.b.a.j.d0;
import d.c.b.a.j.g;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class h3 implements b<d3, d3> {
    private final i3 handler;
    private final boolean developerMode;
    private final long minimumFetchInterval;

    public h3(i3 handler, boolean developerMode, long minimumFetchInterval) {
        this.handler = handler;
        this.developerMode = developerMode;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public g<d3> a(g<d3> cached) throws Exception {
        d3 last = cached.b();
        if (!developerMode && last != null
                && System.currentTimeMillis() - last.b < minimumFetchInterval * 1000) {
            return cached;
        }
        String url = System.getProperty("remote_config_url");
        if (url == null) {
            throw new IOException("No remote config URL is set (system property remote_config_url)");
        }
        d3 fetched;
        try (InputStream in = new URL(url).openStream()) {
            fetched = d3.a(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        handler.h.a(fetched, true);
        return d0.h(fetched);
    }
}
