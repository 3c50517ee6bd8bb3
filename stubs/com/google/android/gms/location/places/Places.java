// Plain stand-in for Google Play services Places (com.google.android.gms.location.places): the APIs handed
// to GoogleApiClient.Builder.addApi; they need Play services, which this device lacks.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.standin.UnavailableApi;

public final class Places {

    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = UnavailableApi.create("Places.GEO_DATA_API");
    public static final Api<Api.ApiOptions.NoOptions> PLACE_DETECTION_API = UnavailableApi.create("Places.PLACE_DETECTION_API");

    private Places() {
    }
}
