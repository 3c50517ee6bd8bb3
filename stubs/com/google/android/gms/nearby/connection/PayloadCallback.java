// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// payloads received from a connected endpoint.
package com.google.android.gms.nearby.connection;

public abstract class PayloadCallback {

    public abstract void onPayloadReceived(String endpointId, Payload payload);

    public abstract void onPayloadTransferUpdate(String endpointId, PayloadTransferUpdate update);
}
