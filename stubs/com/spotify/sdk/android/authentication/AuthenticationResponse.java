// Plain stand-in for the Spotify Android auth library (com.spotify.sdk.android.authentication): the
// answer of a Spotify sign-in, read back from the result of LoginActivity.
package com.spotify.sdk.android.authentication;

public class AuthenticationResponse {

    public enum Type {
        TOKEN,
        ERROR,
        EMPTY
    }

    private final Type type;
    private final String accessToken;
    private final String error;

    AuthenticationResponse(Type type, String accessToken, String error) {
        this.type = type;
        this.accessToken = accessToken;
        this.error = error;
    }

    public Type getType() {
        return type;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getError() {
        return error;
    }
}
