// Stand-in for the Firebase component runtime: gives the Remote Config component.
package com.google.firebase.components;

import android.content.Context;

import d.c.c.m.c_2;

public class n {
    private final c_2 remoteConfig;

    public n(Context context) {
        remoteConfig = new c_2(context);
    }

    public <T> T a(Class<T> type) {
        return type.cast(remoteConfig);
    }
}
