// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// the GoogleApiClient form of the API. The client never connects on this device (see
// com.google.android.gms.standin.UnavailableApi), so every call answers API_NOT_CONNECTED.
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public interface Connections {

    interface StartAdvertisingResult extends Result {
    }

    PendingResult<StartAdvertisingResult> startAdvertising(GoogleApiClient client, String name, String serviceId,
                                                           ConnectionLifecycleCallback callback, AdvertisingOptions options);

    void stopAdvertising(GoogleApiClient client);

    PendingResult<Status> startDiscovery(GoogleApiClient client, String serviceId,
                                         EndpointDiscoveryCallback callback, DiscoveryOptions options);

    void stopDiscovery(GoogleApiClient client);

    PendingResult<Status> sendPayload(GoogleApiClient client, String endpointId, Payload payload);

    PendingResult<Status> acceptConnection(GoogleApiClient client, String endpointId, PayloadCallback callback);
}
