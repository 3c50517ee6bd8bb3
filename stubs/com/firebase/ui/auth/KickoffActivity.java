/*
 * Stand-in for FirebaseUI Auth's sign-in screen (com.firebaseui:firebase-ui-auth, not usable
 * here); no SMS code is sent or checked. It asks for the phone number and returns it as the
 * IdpResponse of a successful sign-in; back returns RESULT_CANCELED with no data.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KickoffActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(AuthUI.EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        final EditText phone = new EditText(this);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setHint("Phone number, e.g. +44 7700 900123");
        layout.addView(phone);
        Button verify = new Button(this);
        verify.setText("Verify");
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only characters other than + and digits are dropped, and any non-empty rest is
                // accepted without checking, so "+44 7700 900123" returns "+447700900123".
                String number = phone.getText().toString().replaceAll("[^+0-9]", "");
                if (number.isEmpty()) {
                    phone.setError("Enter your phone number");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_IDP_RESPONSE, new IdpResponse(number, null)));
                finish();
            }
        });
        layout.addView(verify);
        String tosUrl = getIntent().getStringExtra(AuthUI.EXTRA_TOS_URL);
        if (tosUrl != null) {
            TextView terms = new TextView(this);
            terms.setText("Terms: " + tosUrl + "\nPrivacy: " + getIntent().getStringExtra(AuthUI.EXTRA_PRIVACY_URL));
            Linkify.addLinks(terms, Linkify.WEB_URLS);
            layout.addView(terms);
        }
        setContentView(layout);
    }
}
