/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (com.google.firebase:
 * firebase-config; the served 21.5.0 doesn't match the calls): the settings in use.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {

    private final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
