// Plain stand-in for the Radar SDK (com.onradar.sdk): receiver of Radar's broadcasts. An intent with a
// "status" extra other than SUCCESS is an error; any other one carries no events, as Radar's server (which
// makes events) isn't rebuilt.
package com.onradar.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.onradar.sdk.model.RadarEvent;
import com.onradar.sdk.model.RadarUser;

public abstract class RadarReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = intent.getStringExtra("status");
        if (status != null && !Radar.RadarStatus.SUCCESS.name().equals(status)) {
            onError(context, Radar.RadarStatus.valueOf(status));
        } else {
            onEventsReceived(context, new RadarEvent[0], new RadarUser(intent.getStringExtra("userId")));
        }
    }

    public abstract void onEventsReceived(Context context, RadarEvent[] events, RadarUser user);

    public abstract void onError(Context context, Radar.RadarStatus status);
}
