/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry
 * serves; the sign-in service itself is not rebuilt. Signing in with a custom token signs in the
 * user it names (the "uid" claim of a JWT custom token, else the token itself as uid); state
 * listeners are told on the main thread, once when added and on every sign-in and sign-out.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid = uidOf(token);
        if (uid == null || uid.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The custom token names no user"));
        }
        final FirebaseUser user = new FirebaseUser(uid);
        currentUser = user;
        notifyListeners();
        return Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    public void addAuthStateListener(final AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) listener.onAuthStateChanged(FirebaseAuth.this);
            }
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AuthStateListener listener : listeners) {
                    listener.onAuthStateChanged(FirebaseAuth.this);
                }
            }
        });
    }

    private static String uidOf(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
                JsonElement uid = new JsonParser().parse(payload).getAsJsonObject().get("uid");
                if (uid != null && !uid.isJsonNull()) return uid.getAsString();
            } catch (Exception e) {
                // Not a JWT: the token itself names the user.
            }
        }
        return token;
    }

    /** An unsigned JWT ("alg": "none") whose "sub" and "user_id" claims are the user's uid. */
    static String idTokenOf(FirebaseUser user) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user.getUid());
        claims.addProperty("user_id", user.getUid());
        claims.addProperty("name", user.getDisplayName());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        return encode(header) + "." + encode(claims) + ".";
    }

    private static String encode(JsonObject json) {
        try {
            return Base64.encodeToString(json.toString().getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
