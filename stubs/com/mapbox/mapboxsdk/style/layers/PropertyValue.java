// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.style.layers): a named layer property value.
package com.mapbox.mapboxsdk.style.layers;

public class PropertyValue<T> {

    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
