/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid). The served 19.0.0 is on
 * the class path (firebase-analytics pulls it in) but its getInstanceId() always fails here with
 * MISSING_INSTANCEID_SERVICE, as it asks Google Play services for the token. Use this file only
 * with that artifact left out. The registration service is not rebuilt: the token is a random one
 * made once per process.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
