// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.camera): a camera move to a position and
// zoom level.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class CameraUpdate {

    private final LatLng target;
    private final double zoom;

    CameraUpdate(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
