/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging; the served
 * 20.0.1 never completes a topic subscription without Google Play services). The push service is
 * not rebuilt and no message arrives through it, so a subscription change has nothing to do and
 * succeeds.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forResult(null);
    }
}
