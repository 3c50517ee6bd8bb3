/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config); the only version
 * served (21.5.0) no longer has activateFetched() or developer mode. A working replacement held in
 * memory: defaults, fetch with its cache expiration, and activation of what was fetched. There is
 * no Remote Config server here, so a fetch brings no values of its own and defaults stay in force.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo(new FirebaseRemoteConfigSettings(false));
    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> active = new HashMap<>();
    private Map<String, Object> fetched;
    private long lastFetchMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }

    /** Fetches unless the last fetch is younger than cacheExpirationSeconds. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        if (lastFetchMillis < 0 || now - lastFetchMillis >= cacheExpirationSeconds * 1000) {
            lastFetchMillis = now;
            fetched = new HashMap<>();
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values active; false when nothing new was fetched. */
    public boolean activateFetched() {
        if (fetched == null) return false;
        active = fetched;
        fetched = null;
        return true;
    }

    public long getLong(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        if (value != null) {
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
