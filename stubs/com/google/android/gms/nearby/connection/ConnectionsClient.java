// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// the Task form of the API. The radio isn't rebuilt: advertising and discovery start, but no other device
// is ever in range, so no endpoint is found and every call aimed at an endpoint fails as unknown.
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConnectionsClient {

    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback,
                                       AdvertisingOptions options) {
        return Tasks.forResult(null);
    }

    public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
        return Tasks.forResult(null);
    }

    /** Advertising holds no resources here, so stopping it has nothing to release. */
    public void stopAdvertising() {
    }

    /** Discovery holds no resources here, so stopping it has nothing to release. */
    public void stopDiscovery() {
    }

    public Task<Void> requestConnection(String name, String endpointId, ConnectionLifecycleCallback callback) {
        return unknownEndpoint(endpointId);
    }

    public Task<Void> acceptConnection(String endpointId, PayloadCallback callback) {
        return unknownEndpoint(endpointId);
    }

    public Task<Void> sendPayload(String endpointId, Payload payload) {
        return unknownEndpoint(endpointId);
    }

    /** No endpoint is ever connected, so there is nothing to disconnect. */
    public void disconnectFromEndpoint(String endpointId) {
    }

    /** No endpoint is ever connected, so stopping all of them has nothing to disconnect. */
    public void stopAllEndpoints() {
    }

    private static Task<Void> unknownEndpoint(String endpointId) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "Unknown endpoint " + endpointId)));
    }
}
