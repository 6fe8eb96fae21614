// Stand-in for the Audience Network interstitial: loads answer no fill, so it is never loaded here.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Loads nothing and tells no listener, unlike the real ad.
     */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /** Shows the ad if loaded; answers whether it did. */
    public boolean show() {
        return isAdLoaded();
    }
}
