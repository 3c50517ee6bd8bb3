// Plain stand-in for the Facebook SDK (com.facebook): the Graph API is Facebook's server and isn't rebuilt.
// A "me" request answers, on the main thread, the asked fields that the account LoginManager keeps has
// (id, name, first_name, last_name, email, birthday, gender, picture), or an error for a token of
// another account.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject object = null;
        GraphResponse response;
        LoginManager.Account account = LoginManager.ACCOUNT;
        if (accessToken == null || !account.id.equals(accessToken.getUserId())) {
            response = new GraphResponse(new FacebookException("Invalid OAuth access token"));
        } else {
            try {
                object = me(account, parameters.getString("fields", "id,name"));
                response = new GraphResponse(null);
            } catch (JSONException e) {
                response = new GraphResponse(new FacebookException(e.getMessage()));
            }
        }
        final JSONObject answer = object;
        final GraphResponse result = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(answer, result);
                }
            }
        });
    }

    /** Fields are comma-separated, each with optional modifiers such as picture.width(500). */
    private static JSONObject me(LoginManager.Account account, String fields) throws JSONException {
        JSONObject me = new JSONObject();
        for (String field : fields.split(",")) {
            String name = field.trim().split("[.{]", 2)[0];
            switch (name) {
                case "id":
                    me.put("id", account.id);
                    break;
                case "name":
                    me.put("name", account.firstName + " " + account.lastName);
                    break;
                case "first_name":
                    me.put("first_name", account.firstName);
                    break;
                case "last_name":
                    me.put("last_name", account.lastName);
                    break;
                case "email":
                    me.put("email", account.email);
                    break;
                case "birthday":
                    me.put("birthday", account.birthday);
                    break;
                case "gender":
                    me.put("gender", account.gender);
                    break;
                case "picture":
                    me.put("picture", new JSONObject().put("data", new JSONObject().put("url", account.pictureUrl)));
                    break;
                default:
                    // Fields the account has no data for are left out, as the Graph API does.
            }
        }
        return me;
    }
}
