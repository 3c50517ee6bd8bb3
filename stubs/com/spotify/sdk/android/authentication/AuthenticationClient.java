// Plain stand-in for the Spotify Android auth library (com.spotify.sdk.android.authentication): Spotify's
// sign-in isn't rebuilt; the login opens LoginActivity, which signs in at once, and the response is read
// back from its result.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;

public final class AuthenticationClient {

    private AuthenticationClient() {
    }

    public static void openLoginActivity(Activity contextActivity, int requestCode, AuthenticationRequest request) {
        contextActivity.startActivityForResult(new Intent(contextActivity, LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_RESPONSE_TYPE, request.responseType), requestCode);
    }

    /** A cancelled login, or one without a result, gives an EMPTY response. */
    public static AuthenticationResponse getResponse(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new AuthenticationResponse(AuthenticationResponse.Type.EMPTY, null, null);
        }
        return new AuthenticationResponse(
                (AuthenticationResponse.Type) intent.getSerializableExtra(LoginActivity.EXTRA_RESPONSE_TYPE),
                intent.getStringExtra(LoginActivity.EXTRA_ACCESS_TOKEN), null);
    }
}
