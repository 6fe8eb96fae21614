// Stand-in for the Audience Network Ad: there is no ad server here, so ads answer no fill.
package com.facebook.ads;

public interface Ad {
}
