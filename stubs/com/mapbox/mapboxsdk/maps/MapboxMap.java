// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.maps): the map a MapView hands out; it keeps
// the settings, style and camera the app sets. Mapbox's native renderer isn't rebuilt.
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.camera.CameraUpdate;

public class MapboxMap {

    private final UiSettings uiSettings = new UiSettings();
    private Style style;
    private CameraUpdate camera;

    MapboxMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Loads a new, empty style from the given URI and calls back with it on the main thread. */
    public void setStyle(String uri, final Style.OnStyleLoaded callback) {
        final Style loaded = new Style(uri);
        style = loaded;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStyleLoaded(loaded);
            }
        });
    }

    /** The camera moves at once, as nothing is drawn in between. */
    public void animateCamera(CameraUpdate update) {
        camera = update;
    }
}
