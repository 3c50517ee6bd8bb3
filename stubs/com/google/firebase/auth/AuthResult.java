/*
 * Stand-in for Firebase Authentication's AuthResult (com.google.firebase:firebase-auth, not
 * served): the user a sign-in signed in.
 */
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
