// Plain stand-in for the Radar SDK (com.onradar.sdk): Radar's server isn't rebuilt. Tracking reads the
// device's last known location from LocationManager and answers on the main thread with it, no events
// and the user the app set.
package com.onradar.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.onradar.sdk.model.RadarEvent;
import com.onradar.sdk.model.RadarUser;

public class Radar {

    public enum RadarStatus {
        SUCCESS,
        ERROR_PUBLISHABLE_KEY,
        ERROR_PERMISSIONS,
        ERROR_LOCATION
    }

    private static Context context;
    private static String userId;

    private Radar() {
    }

    public static void initialize(Context context, String publishableKey) {
        Radar.context = context.getApplicationContext();
    }

    public static void setUserId(String userId) {
        Radar.userId = userId;
    }

    public static boolean checkSelfPermissions() {
        return context != null
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @SuppressWarnings("MissingPermission")
    public static void trackOnce(final RadarCallback callback) {
        RadarStatus status;
        Location best = null;
        if (context == null) {
            status = RadarStatus.ERROR_PUBLISHABLE_KEY;
        } else if (!checkSelfPermissions()) {
            status = RadarStatus.ERROR_PERMISSIONS;
        } else {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
            status = best != null ? RadarStatus.SUCCESS : RadarStatus.ERROR_LOCATION;
        }
        final RadarStatus result = status;
        final Location location = best;
        final RadarUser user = status == RadarStatus.SUCCESS ? new RadarUser(userId) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(result, location, new RadarEvent[0], user);
            }
        });
    }
}
