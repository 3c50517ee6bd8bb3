// Plain stand-in for the Facebook SDK (com.facebook.login): Facebook's sign-in isn't rebuilt; a login
// signs in at once with a new token holding the asked permissions and answers the registered callback on
// the main thread.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;
    private AccessToken currentAccessToken;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Collection<String> permissions) {
        currentAccessToken = new AccessToken(UUID.randomUUID().toString(), UUID.randomUUID().toString(), permissions);
        final LoginResult result = new LoginResult(currentAccessToken);
        final FacebookCallback<LoginResult> target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onSuccess(result);
                }
            });
        }
    }

    public void logOut() {
        currentAccessToken = null;
    }
}
