// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.maps): the map a MapView hands out; it keeps
// the settings the app sets. Mapbox's native renderer isn't rebuilt.
package com.mapbox.mapboxsdk.maps;

public class MapboxMap {

    private final UiSettings uiSettings = new UiSettings();

    MapboxMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
