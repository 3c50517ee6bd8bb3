// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// progress of a payload transfer. The app only names the type.
package com.google.android.gms.nearby.connection;

public final class PayloadTransferUpdate {

    private PayloadTransferUpdate() {
    }
}
