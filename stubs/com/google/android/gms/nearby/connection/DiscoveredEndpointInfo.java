// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// what is known about a discovered endpoint.
package com.google.android.gms.nearby.connection;

public final class DiscoveredEndpointInfo {

    private final String endpointName;

    public DiscoveredEndpointInfo(String endpointName) {
        this.endpointName = endpointName;
    }

    public String getEndpointName() {
        return endpointName;
    }
}
