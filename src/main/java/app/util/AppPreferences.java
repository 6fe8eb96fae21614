/*
 * Gives the app one shared handle on the default SharedPreferences. It also exposes raterEnabled,
 * read from the "rater" key, which is true when that key is absent.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Class handle preferences
 */
public class AppPreferences {
    public static AppPreferences instance;
    public SharedPreferences preferences;
    public boolean raterEnabled;

    public AppPreferences(Context context) {
        raterEnabled = true;

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.getString("host", "192.168.8.101");

        raterEnabled = preferences.getBoolean("rater", true);
    }

    /**
     * Synchronized so concurrent first calls create only one instance. The context from the first
     * call is kept, and the contexts passed later are ignored.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }
}
