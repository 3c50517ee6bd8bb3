// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// bytes sent to an endpoint.
package com.google.android.gms.nearby.connection;

public final class Payload {

    private final byte[] bytes;

    private Payload(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(bytes);
    }

    public byte[] asBytes() {
        return bytes;
    }
}
