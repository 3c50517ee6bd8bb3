// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.maps): a loaded map style; it keeps the
// images, sources and layers the app adds (nothing is drawn, Mapbox's renderer isn't rebuilt).
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Style {

    public static final String LIGHT = "mapbox://styles/mapbox/light-v10";

    private final String uri;
    private final Map<String, Bitmap> images = new HashMap<>();
    private final List<Source> sources = new ArrayList<>();
    private final List<Layer> layers = new ArrayList<>();

    Style(String uri) {
        this.uri = uri;
    }

    /** An image under an existing name is replaced. */
    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public void addSource(Source source) {
        sources.add(source);
    }

    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
