// Plain stand-in for the Spotify Android auth library (com.spotify.sdk.android.authentication): the
// answer of a Spotify sign-in. The app only names the type.
package com.spotify.sdk.android.authentication;

public class AuthenticationResponse {
}
