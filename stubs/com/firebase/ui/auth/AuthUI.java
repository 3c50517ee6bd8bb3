/*
 * Stand-in for FirebaseUI Auth's AuthUI (com.firebaseui:firebase-ui-auth, whose firebase-auth
 * and play-services-auth dependencies are not served); the phone sign-in service is not rebuilt.
 * The sign-in intent opens KickoffActivity, which takes the phone number and returns it.
 */
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.List;

public class AuthUI {

    static final String EXTRA_THEME = "extra_theme";
    static final String EXTRA_TOS_URL = "extra_tos_url";
    static final String EXTRA_PRIVACY_URL = "extra_privacy_url";

    private static AuthUI instance;

    public static synchronized AuthUI getInstance() {
        if (instance == null) {
            instance = new AuthUI();
        }
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** A sign-in method; the phone number is the only one the app offers. */
    public static final class IdpConfig {

        private IdpConfig() {
        }

        public static final class PhoneBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    public final class SignInIntentBuilder {
        private int theme;
        private String tosUrl;
        private String privacyPolicyUrl;

        private SignInIntentBuilder() {
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        /** There is no Smart Lock to save or offer credentials here. */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            this.tosUrl = tosUrl;
            this.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        public Intent build() {
            return new Intent(FirebaseApp.getInstance().getApplicationContext(), KickoffActivity.class)
                    .putExtra(EXTRA_THEME, theme)
                    .putExtra(EXTRA_TOS_URL, tosUrl)
                    .putExtra(EXTRA_PRIVACY_URL, privacyPolicyUrl);
        }
    }
}
