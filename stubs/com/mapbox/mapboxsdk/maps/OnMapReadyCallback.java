// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.maps): called with the map of a MapView.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {

    void onMapReady(MapboxMap mapboxMap);
}
