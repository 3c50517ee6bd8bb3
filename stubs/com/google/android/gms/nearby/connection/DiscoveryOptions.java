// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// how to discover.
package com.google.android.gms.nearby.connection;

public final class DiscoveryOptions {

    private final Strategy strategy;

    public DiscoveryOptions(Strategy strategy) {
        this.strategy = strategy;
    }
}
