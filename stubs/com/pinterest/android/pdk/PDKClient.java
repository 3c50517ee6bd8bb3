// Plain stand-in for the Pinterest PDK (com.pinterest.android.pdk): Pinterest's sign-in and API aren't
// rebuilt. A login signs in at once with a new token for the asked scopes; getMe answers the signed-in
// user (known by id only) and getMyPins the pins kept for it, none at first. Answers come on the main
// thread; calls without a token fail.
package com.pinterest.android.pdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PDKClient {

    private static PDKClient instance;

    private String accessToken;
    private String userId;
    private final ArrayList<PDKPin> pins = new ArrayList<>();

    private PDKClient() {
    }

    public static PDKClient configureInstance(Context context, String appId) {
        instance = new PDKClient();
        return instance;
    }

    public static PDKClient getInstance() {
        return instance;
    }

    /** Nothing is logged here, in either mode. */
    public static void setDebugMode(boolean debug) {
    }

    /** Answers come through the callbacks, so there is nothing to connect. */
    public void onConnect(Context context) {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void login(Context context, List<String> scopes, PDKCallback callback) {
        accessToken = UUID.randomUUID().toString();
        userId = UUID.randomUUID().toString();
        answer(callback, accessToken);
    }

    /** No browser sign-in is started, so there is no OAuth response to read. */
    public void onOauthResponse(int requestCode, int resultCode, Intent data) {
    }

    public void getMe(String fields, PDKCallback callback) {
        answer(callback, new PDKUser(userId, null));
    }

    public void getMyPins(String fields, PDKCallback callback) {
        answer(callback, new ArrayList<>(pins));
    }

    private void answer(final PDKCallback callback, final Object data) {
        final boolean signedIn = accessToken != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    callback.onSuccess(new PDKResponse(data));
                } else {
                    callback.onFailure(new PDKException("Not signed in to Pinterest"));
                }
            }
        });
    }
}
