// Plain stand-in for the Facebook SDK (com.facebook.login): Facebook's sign-in isn't rebuilt. It keeps one
// Facebook account (ACCOUNT, whose fields a test may set; its pictureUrl is a default picture that the
// backend replacement serves, set when it starts); a login signs in as that account at once with a new
// token holding the asked permissions and answers the registered callback on the main thread.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    /** The Facebook account a login signs in as; GraphRequest answers its fields. */
    public static final class Account {
        public String id = "100000000000001";
        public String firstName = "Sam";
        public String lastName = "Rivers";
        public String email = "sam.rivers@example.com";
        /** As the Graph API gives it, MM/DD/YYYY. */
        public String birthday = "06/21/1991";
        public String gender = "male";
        public String pictureUrl;
    }

    public static final Account ACCOUNT = new Account();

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
        currentAccessToken = new AccessToken(UUID.randomUUID().toString(), ACCOUNT.id, permissions);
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
