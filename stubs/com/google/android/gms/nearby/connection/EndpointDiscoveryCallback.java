// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// endpoints found and lost while discovering.
package com.google.android.gms.nearby.connection;

public abstract class EndpointDiscoveryCallback {

    public abstract void onEndpointFound(String endpointId, DiscoveredEndpointInfo info);

    public abstract void onEndpointLost(String endpointId);
}
