// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.camera): builds camera moves.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
