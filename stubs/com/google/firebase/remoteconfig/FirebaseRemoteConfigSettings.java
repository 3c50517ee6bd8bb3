/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (com.google.firebase:
 * firebase-config; the served 21.5.0 has no developer mode): whether developer mode is on.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private final boolean developerModeEnabled;

    FirebaseRemoteConfigSettings(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }
}
