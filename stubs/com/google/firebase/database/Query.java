/*
 * Stand-in for Firebase Realtime Database's Query (com.google.firebase:firebase-database, not
 * served): a location in the in-memory tree of FirebaseDatabase that child listeners can watch.
 */
package com.google.firebase.database;

import java.util.List;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Reports the current children as added, then every later change, on the main thread. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(listener);
    }

    /** The tree lives in this process, so it is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }
}
