/*
 * Stand-in for Firebase Realtime Database's ChildEventListener (com.google.firebase:
 * firebase-database, not served): callbacks for the children of a watched location.
 */
package com.google.firebase.database;

public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);
}
