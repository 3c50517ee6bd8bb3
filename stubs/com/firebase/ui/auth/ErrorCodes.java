/*
 * Stand-in for FirebaseUI Auth's ErrorCodes (com.firebaseui:firebase-ui-auth, not usable here):
 * the error codes of a FirebaseUiException.
 */
package com.firebase.ui.auth;

public final class ErrorCodes {

    public static final int NO_NETWORK = 1;

    private ErrorCodes() {
    }
}
