// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// how to advertise.
package com.google.android.gms.nearby.connection;

public final class AdvertisingOptions {

    private final Strategy strategy;

    public AdvertisingOptions(Strategy strategy) {
        this.strategy = strategy;
    }
}
