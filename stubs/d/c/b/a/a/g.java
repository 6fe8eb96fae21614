// Stand-in for the shrunk AdMob InterstitialAd: there is no ad server here, so a load answers no fill
// (without a callback, as the app loads again on every callback) and the ad is never loaded.
package d.c.b.a.a;

import android.content.Context;
import android.util.Log;

public class g {
    private String adUnitId;
    private b_2 listener;

    public g(Context context) {
    }

    /**
     * Can be set again here; InterstitialAd throws IllegalStateException on a second set.
     */
    public void a(String unitId) {
        adUnitId = unitId;
    }

    public void a(b_2 adListener) {
        listener = adListener;
    }

    public void a(e request) {
        Log.d("Ads", "No fill for " + adUnitId);
    }

    /** Loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the ad if loaded: it opens and closes. */
    public void b() {
        if (a() && listener != null) {
            listener.c();
            listener.a();
        }
    }
}
