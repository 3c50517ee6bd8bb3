// Plain stand-in for the Radar SDK (com.onradar.sdk): the answer to a tracking call.
package com.onradar.sdk;

import android.location.Location;

import com.onradar.sdk.model.RadarEvent;
import com.onradar.sdk.model.RadarUser;

public interface RadarCallback {

    void onCallback(Radar.RadarStatus status, Location location, RadarEvent[] events, RadarUser user);
}
