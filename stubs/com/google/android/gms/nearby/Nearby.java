// Plain stand-in for Google Play services Nearby (com.google.android.gms.nearby): entry points of Nearby
// Connections, in its Task form (ConnectionsClient) and its GoogleApiClient form (CONNECTIONS_API with
// Connections).
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.Connections;
import com.google.android.gms.nearby.connection.ConnectionsClient;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.standin.UnavailableApi;

public final class Nearby {

    public static final Api<Api.ApiOptions.NoOptions> CONNECTIONS_API = UnavailableApi.create("Nearby.CONNECTIONS_API");

    /**
     * Every call answers at once with API_NOT_CONNECTED, and the stop calls do nothing, whatever
     * state the client is in; the real Connections works through the connected client.
     */
    public static final Connections Connections = new Connections() {
        private PendingResult<Status> notConnected() {
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
        }

        @Override
        public PendingResult<StartAdvertisingResult> startAdvertising(GoogleApiClient client, String name, String serviceId,
                                                                      ConnectionLifecycleCallback callback, AdvertisingOptions options) {
            return PendingResults.immediatePendingResult((StartAdvertisingResult) () -> new Status(CommonStatusCodes.API_NOT_CONNECTED));
        }

        @Override
        public void stopAdvertising(GoogleApiClient client) {
        }

        @Override
        public PendingResult<Status> startDiscovery(GoogleApiClient client, String serviceId,
                                                    EndpointDiscoveryCallback callback, DiscoveryOptions options) {
            return notConnected();
        }

        @Override
        public void stopDiscovery(GoogleApiClient client) {
        }

        @Override
        public PendingResult<Status> sendPayload(GoogleApiClient client, String endpointId, Payload payload) {
            return notConnected();
        }

        @Override
        public PendingResult<Status> acceptConnection(GoogleApiClient client, String endpointId, PayloadCallback callback) {
            return notConnected();
        }
    };

    private Nearby() {
    }

    public static ConnectionsClient getConnectionsClient(Context context) {
        // The context is ignored, and each call gives a new ConnectionsClient whose calls never
        // reach a radio.
        return new ConnectionsClient();
    }
}
