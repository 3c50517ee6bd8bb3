// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.style.layers): a layer of symbols (pins)
// drawn from a source.
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {

    private final String id;
    private final String sourceId;

    public SymbolLayer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public SymbolLayer withProperties(PropertyValue<?>... values) {
        setProperties(values);
        return this;
    }
}
