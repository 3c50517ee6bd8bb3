// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.style.sources): a named source of map data.
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {

    private final String id;

    protected Source(String id) {
        this.id = id;
    }
}
