// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.style.layers): builds the symbol layer
// properties the app sets, under Mapbox's style property names.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public final class PropertyFactory {

    private PropertyFactory() {
    }

    public static PropertyValue<Expression> iconImage(Expression value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<Float> iconSize(Float value) {
        return new PropertyValue<>("icon-size", value);
    }
}
