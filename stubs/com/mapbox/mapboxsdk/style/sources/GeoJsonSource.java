// Plain stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk.style.sources): a source of GeoJSON features;
// it keeps the features last set (com.mapbox.geojson is the real package).
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.FeatureCollection;

public class GeoJsonSource extends Source {

    private FeatureCollection featureCollection;

    public GeoJsonSource(String id) {
        super(id);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        this.featureCollection = featureCollection;
    }
}
