// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk): the SDK's entry point, which keeps the
// application context and the access token the app hands in (no Mapbox server is asked).
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static Mapbox instance;

    private final Context context;
    private String accessToken;

    private Mapbox(Context context) {
        this.context = context;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext());
        }
        instance.accessToken = accessToken;
        return instance;
    }
}
