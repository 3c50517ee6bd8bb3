// Plain stand-in for the Radar SDK (com.onradar.sdk.model): an event Radar's server reports (geofence
// entries and the like). The server isn't rebuilt, so no events are ever made.
package com.onradar.sdk.model;

public class RadarEvent {

    private RadarEvent() {
    }
}
