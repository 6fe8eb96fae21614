// Stand-in for the Audience Network AdSettings.
package com.facebook.ads;

public final class AdSettings {
    /** Test devices get test ads; with no ad server here there are none to get. */
    public static void addTestDevice(String deviceHash) {
    }
}
