/*
 * Keeps the shared interstitial loading by sending MainActivity's shared request again whenever
 * any of the three ad callbacks fires.
 */
package app.ui;

import d.c.b.a.a.b_2;

import lk.pattaapps.pattapost.MainActivity;

// Requests a new interstitial ad on each ad event.
public class AdEventListener extends b_2 {

    public final MainActivity activity;

    public AdEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        MainActivity.adMobInterstitial.a(MainActivity.adMobRequest);
    }

    @Override
    public void c() {
        MainActivity.adMobInterstitial.a(MainActivity.adMobRequest);
    }

    @Override
    public void a(int errorCode) {
        // Errors also send a new request, and errorCode is not used.
        MainActivity.adMobInterstitial.a(MainActivity.adMobRequest);
    }
}
