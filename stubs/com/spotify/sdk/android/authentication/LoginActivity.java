// Plain stand-in for the Spotify Android auth library (com.spotify.sdk.android.authentication): the
// sign-in screen. Spotify's sign-in isn't rebuilt: it returns at once a response of the asked type (TOKEN)
// with a token made here.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class LoginActivity extends Activity {

    static final String EXTRA_RESPONSE_TYPE = "response_type";
    static final String EXTRA_ACCESS_TOKEN = "access_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_RESPONSE_TYPE, getIntent().getSerializableExtra(EXTRA_RESPONSE_TYPE))
                .putExtra(EXTRA_ACCESS_TOKEN, UUID.randomUUID().toString()));
        finish();
    }
}
