/*
 * Stand-in for FirebaseUI Auth's FirebaseUiException (com.firebaseui:firebase-ui-auth, not usable
 * here): a failed sign-in with one of the ErrorCodes.
 */
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {

    private final int errorCode;

    FirebaseUiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
