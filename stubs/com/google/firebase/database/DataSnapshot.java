/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database,
 * not served): an unchanging copy of one node of the in-memory tree.
 */
package com.google.firebase.database;

import java.util.Arrays;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        String[] keys = path.split("/");
        return new DataSnapshot(keys[keys.length - 1], FirebaseDatabase.valueAt(value, Arrays.asList(keys)));
    }

    /** Reads the node into the given class (a bean by its fields, a String, a Long...). */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.toJson(value), valueType);
    }
}
