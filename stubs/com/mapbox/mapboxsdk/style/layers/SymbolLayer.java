// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.style.layers): a layer of symbols (pins)
// drawn from a source. The app only names the type.
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer {

    private final String id;
    private final String sourceId;

    public SymbolLayer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }
}
