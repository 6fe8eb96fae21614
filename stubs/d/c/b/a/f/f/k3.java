// Stand-in for the shrunk Remote Config ConfigMetadataClient: the settings, kept in preferences.
package d.c.b.a.f.f;

import android.content.SharedPreferences;

import d.c.c.m.b_2;

public class k3 {
    public final SharedPreferences a;

    public k3(SharedPreferences preferences) {
        a = preferences;
    }

    public void a(b_2 settings) {
        a.edit()
                .putBoolean("is_developer_mode_enabled", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.c)
                .apply();
    }
}
