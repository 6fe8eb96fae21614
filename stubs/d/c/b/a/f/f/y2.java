// Stand-in for the shrunk Remote Config ConfigCacheClient: one container in memory and in a file.
package d.c.b.a.f.f;

import android.content.Context;
import android.util.Log;

import d.c.b.a.j.d0;
import d.c.b.a.j.g;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;

public class y2 {
    private final File file;
    private d3 container;

    public y2(Context context, String name) {
        file = new File(context.getFilesDir(), "frc_" + name + ".json");
    }

    /** Puts the container in memory only. */
    public synchronized void b(d3 configs) {
        container = configs;
    }

    /** Stores the container in the file, and in memory too when inMemory is set. */
    public synchronized void a(d3 configs, boolean inMemory) {
        try {
            Files.write(file.toPath(), configs.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("FirebaseRemoteConfig", "Could not store " + file, e);
        }
        // Memory is updated here even after a failed write; Firebase's cache client updates it
        // only once the write succeeds.
        if (inMemory) {
            container = configs;
        }
    }

    /** The container in memory, else the stored one, else null. */
    public synchronized d3 a() {
        if (container == null && file.exists()) {
            try {
                container = d3.a(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                Log.w("FirebaseRemoteConfig", "Could not read " + file, e);
            }
        }
        return container;
    }

    public g<d3> c() {
        return d0.h(a());
    }
}
