/*
 * Stand-in for Firebase Authentication's UserProfileChangeRequest (com.google.firebase:
 * firebase-auth, not served): the profile fields to change; unset ones stay as they are.
 */
package com.google.firebase.auth;

public class UserProfileChangeRequest {

    final String displayName;
    final boolean displayNameSet;

    private UserProfileChangeRequest(String displayName, boolean displayNameSet) {
        this.displayName = displayName;
        this.displayNameSet = displayNameSet;
    }

    public static class Builder {
        private String displayName;
        private boolean displayNameSet;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            displayNameSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName, displayNameSet);
        }
    }
}
