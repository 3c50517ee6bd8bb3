// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.style.layers): a style layer; it keeps its
// properties by name, a newer value replacing the older one (nothing is drawn).
package com.mapbox.mapboxsdk.style.layers;

import java.util.HashMap;
import java.util.Map;

public abstract class Layer {

    private final Map<String, Object> properties = new HashMap<>();

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value.value);
        }
    }
}
