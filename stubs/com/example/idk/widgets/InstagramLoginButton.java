// Plain stand-in for the Instagram login helper (com.example.idk.widgets): the Instagram sign-in button.
// Instagram's sign-in isn't rebuilt; the app only names the type, so this is a plain button.
package com.example.idk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class InstagramLoginButton extends Button {

    public InstagramLoginButton(Context context) {
        this(context, null);
    }

    public InstagramLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText() == null || getText().length() == 0) {
            setText("Connect Instagram");
        }
    }
}
