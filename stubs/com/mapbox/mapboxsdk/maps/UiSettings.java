// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.maps): the map's gesture and compass
// settings, kept as the app sets them (no map is rendered here).
package com.mapbox.mapboxsdk.maps;

public class UiSettings {

    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
