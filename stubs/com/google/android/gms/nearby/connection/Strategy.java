// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// the topology to advertise and discover with.
package com.google.android.gms.nearby.connection;

public final class Strategy {

    public static final Strategy P2P_CLUSTER = new Strategy("P2P_CLUSTER");

    private final String name;

    private Strategy(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
