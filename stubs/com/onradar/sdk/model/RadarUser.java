// Plain stand-in for the Radar SDK (com.onradar.sdk.model): the tracked user, known by the id the app set.
package com.onradar.sdk.model;

public class RadarUser {

    private final String userId;

    public RadarUser(String userId) {
        this.userId = userId;
    }
}
