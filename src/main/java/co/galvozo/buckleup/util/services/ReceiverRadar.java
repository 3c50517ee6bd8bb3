/*
 * Registers as a Radar SDK RadarReceiver, but onError and onEventsReceived have empty bodies, so
 * every status and event delivered here is ignored.
 */
package co.galvozo.buckleup.util.services;

import android.content.Context;

import com.onradar.sdk.Radar;
import com.onradar.sdk.RadarReceiver;
import com.onradar.sdk.model.RadarEvent;
import com.onradar.sdk.model.RadarUser;

public class ReceiverRadar extends RadarReceiver {

    @Override
    public void onError(Context context, Radar.RadarStatus status) {

    }

    @Override
    public void onEventsReceived(Context context, RadarEvent[] events, RadarUser user) {

    }
}
