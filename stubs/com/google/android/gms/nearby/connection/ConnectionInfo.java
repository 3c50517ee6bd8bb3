// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// what is known about an endpoint asking to connect.
package com.google.android.gms.nearby.connection;

public final class ConnectionInfo {

    private final String endpointName;
    private final boolean incomingConnection;

    public ConnectionInfo(String endpointName, boolean incomingConnection) {
        this.endpointName = endpointName;
        this.incomingConnection = incomingConnection;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public boolean isIncomingConnection() {
        return incomingConnection;
    }
}
