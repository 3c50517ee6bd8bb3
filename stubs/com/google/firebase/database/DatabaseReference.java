/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:
 * firebase-database, not served): reads and writes one location of FirebaseDatabase's in-memory
 * tree. Push keys start with the creation time, so they sort in the order they were made.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes one location of FirebaseDatabase's in-memory tree. Each returned task is
 * already complete, unlike Firebase, where a write's task completes once the server confirms it.
 */
public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandomChars = new int[12];

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /**
     * Path segments are not checked here, unlike Firebase, which throws on '.', '#', '$', '[' or
     * ']'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(nextPushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> change = new LinkedHashMap<>();
        change.put(path, FirebaseDatabase.toTree(value));
        database.write(change);
        return Tasks.forResult(null);
    }

    /**
     * The listener always gets a null error, unlike Firebase, which can report failures such as a
     * denied permission.
     */
    public void setValue(Object value, final CompletionListener listener) {
        setValue(value);
        database.runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(null, DatabaseReference.this);
            }
        });
    }

    /** Writes each value at its relative path (keys may hold '/'), all in one change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> changes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            changes.put(child(entry.getKey()).path, FirebaseDatabase.toTree(entry.getValue()));
        }
        database.write(changes);
        return Tasks.forResult(null);
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastRandomChars.length - 1;
            while (i >= 0 && lastRandomChars[i] == 63) {
                lastRandomChars[i--] = 0;
            }
            if (i >= 0) lastRandomChars[i]++;
        } else {
            lastPushTime = now;
            for (int i = 0; i < lastRandomChars.length; i++) {
                lastRandomChars[i] = RANDOM.nextInt(64);
            }
        }
        char[] key = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        for (int i = 0; i < lastRandomChars.length; i++) {
            key[8 + i] = PUSH_CHARS.charAt(lastRandomChars[i]);
        }
        return new String(key);
    }
}
