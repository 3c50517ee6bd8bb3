// Plain stand-in for the Instagram login helper (com.example.idk.widgets): the Instagram sign-in button.
// Instagram's sign-in isn't rebuilt: a tap signs in at once and hands the callback a token made here and
// an empty media list.
package com.example.idk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.example.idk.objects.IGMedia;

import java.util.ArrayList;
import java.util.UUID;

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

    public void setInstagramLoginCallback(final InstagramLoginCallback callback) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSuccess(UUID.randomUUID().toString(), new ArrayList<IGMedia>());
            }
        });
    }

    public interface InstagramLoginCallback {
        void onSuccess(String accessToken, ArrayList<IGMedia> media);

        void onError(String message);
    }
}
