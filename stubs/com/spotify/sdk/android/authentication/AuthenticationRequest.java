// Plain stand-in for the Spotify Android auth library (com.spotify.sdk.android.authentication): what a
// Spotify sign-in asks for (client id, response type, redirect URI, scopes).
package com.spotify.sdk.android.authentication;

public class AuthenticationRequest {

    final String clientId;
    final AuthenticationResponse.Type responseType;
    final String redirectUri;
    final String[] scopes;

    private AuthenticationRequest(Builder builder) {
        clientId = builder.clientId;
        responseType = builder.responseType;
        redirectUri = builder.redirectUri;
        scopes = builder.scopes;
    }

    public static class Builder {
        private final String clientId;
        private final AuthenticationResponse.Type responseType;
        private final String redirectUri;
        private String[] scopes;

        public Builder(String clientId, AuthenticationResponse.Type responseType, String redirectUri) {
            this.clientId = clientId;
            this.responseType = responseType;
            this.redirectUri = redirectUri;
        }

        public Builder setScopes(String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        public AuthenticationRequest build() {
            return new AuthenticationRequest(this);
        }
    }
}
