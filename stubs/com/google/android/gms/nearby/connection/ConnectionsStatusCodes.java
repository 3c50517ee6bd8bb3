// Plain stand-in for Google Play services Nearby Connections (com.google.android.gms.nearby.connection):
// status codes of connection results.
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class ConnectionsStatusCodes {

    public static final int STATUS_OK = CommonStatusCodes.SUCCESS;

    private ConnectionsStatusCodes() {
    }
}
