/*
 * Stand-in for FirebaseUI Auth's IdpResponse (com.firebaseui:firebase-ui-auth, not usable here):
 * the outcome of a sign-in, carried in the result intent of KickoffActivity.
 */
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

public class IdpResponse implements Serializable {

    static final String EXTRA_IDP_RESPONSE = "extra_idp_response";

    private final String phoneNumber;
    private final FirebaseUiException error;

    IdpResponse(String phoneNumber, FirebaseUiException error) {
        this.phoneNumber = phoneNumber;
        this.error = error;
    }

    /** Null when the sign-in returned no data (e.g. it was cancelled). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null ? null : (IdpResponse) resultIntent.getSerializableExtra(EXTRA_IDP_RESPONSE);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public FirebaseUiException getError() {
        return error;
    }
}
