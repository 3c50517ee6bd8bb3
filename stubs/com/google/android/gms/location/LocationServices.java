// Plain stand-in for Google Play services Location (com.google.android.gms.location): the API handed to
// GoogleApiClient.Builder.addApi; it needs Play services, which this device lacks.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.standin.UnavailableApi;

public final class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = UnavailableApi.create("LocationServices.API");

    private LocationServices() {
    }
}
