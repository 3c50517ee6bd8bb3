// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.maps): Mapbox's native map renderer isn't
// rebuilt, so the map view is a plain view with a sea-blue background that hands out its MapboxMap; the
// lifecycle calls have no renderer to start or stop.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final MapboxMap mapboxMap = new MapboxMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xAA, 0xD3, 0xDF));
    }

    /** Calls back on the main thread once this view is ready, as the map is there from the start. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
