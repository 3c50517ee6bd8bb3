/*
 * Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase:firebase-auth, not
 * served): the signed-in user, with its uid, profile and ID token (see FirebaseAuth).
 */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private volatile String displayName;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Users signed in with a custom token have no photo, and no call here sets one. */
    public Uri getPhotoUrl() {
        return null;
    }

    /** A newly issued token on every call, so forceRefresh makes no difference. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(FirebaseAuth.idTokenOf(this)));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.displayNameSet) displayName = request.displayName;
        return Tasks.forResult(null);
    }
}
