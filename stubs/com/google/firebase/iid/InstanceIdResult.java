/*
 * Stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase:firebase-iid, served
 * but not working here; see FirebaseInstanceId): the registration token.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
