/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry serves. A working replacement: one in-memory JSON tree per process, written from the
 * app's calls. Writes replace nodes copy-on-write; child listeners get the differences on the
 * main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the whole database in this process only, so the data is gone when the process ends and no
 * other device sees it, unlike Firebase, which syncs each client with its server.
 */
public class FirebaseDatabase {

    /** Children order by key: keys that are 32-bit integers first, by value, then the rest. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    static final Gson GSON = new Gson();

    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    /** A TreeMap (never changed once published), a String, Long, Double, Boolean, or null. */
    private volatile Object root;

    /**
     * Needs no FirebaseApp here, unlike Firebase, whose getInstance throws IllegalStateException
     * when the default app has not been initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    Object get(List<String> path) {
        return valueAt(root, path);
    }

    /** Writes every path-to-value pair as one change and tells the listeners once. */
    void write(Map<List<String>, Object> changes) {
        Object newRoot;
        synchronized (this) {
            newRoot = root;
            for (Map.Entry<List<String>, Object> change : changes.entrySet()) {
                newRoot = with(newRoot, change.getKey(), 0, change.getValue());
            }
            root = newRoot;
        }
        for (Registration registration : registrations) {
            post(registration, newRoot);
        }
    }

    void addListener(List<String> path, ChildEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        post(registration, root);
    }

    void removeListener(ChildEventListener listener) {
        for (Registration registration : registrations) {
            if (registration.listener == listener) {
                registration.removed = true;
                registrations.remove(registration);
            }
        }
    }

    void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void post(final Registration registration, final Object treeRoot) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                registration.deliver(treeRoot);
            }
        });
    }

    static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Returns a copy of node with value at path; empty objects and nulls are removed. */
    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        String key = path.get(depth);
        Object child = with(copy.get(key), path, depth + 1, value);
        if (child == null) copy.remove(key);
        else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    /** Converts a bean, map, list or plain value the way Gson writes it into tree form. */
    static Object toTree(Object value) {
        // Gson maps a bean by its fields, private ones included, and knows no Firebase annotations
        // such as @PropertyName or @Exclude, unlike Firebase, which maps public getters and public
        // fields.
        try {
            return fromJson(GSON.toJsonTree(value));
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName(), e);
        }
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isString()) return primitive.getAsString();
            double number = primitive.getAsDouble();
            if (number == Math.rint(number) && Math.abs(number) < 9.0E18) return primitive.getAsLong();
            return number;
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                putChild(map, String.valueOf(i), fromJson(array.get(i)));
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                putChild(map, entry.getKey(), fromJson(entry.getValue()));
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object child) {
        if (child != null) map.put(key, child);
    }

    static JsonElement toJson(Object node) {
        if (node instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                object.add((String) entry.getKey(), toJson(entry.getValue()));
            }
            return object;
        }
        if (node instanceof String) return new JsonPrimitive((String) node);
        if (node instanceof Boolean) return new JsonPrimitive((Boolean) node);
        return new JsonPrimitive((Number) node);
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** One child listener on one path; remembers the children it has reported. */
    private static final class Registration {
        final List<String> path;
        final ChildEventListener listener;
        volatile boolean removed;
        private Map<String, Object> reported = new HashMap<>();

        Registration(List<String> path, ChildEventListener listener) {
            this.path = new ArrayList<>(path);
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        void deliver(Object treeRoot) {
            Object node = valueAt(treeRoot, path);
            Map<String, Object> children = node instanceof Map ? (Map<String, Object>) node
                    : new TreeMap<String, Object>(KEY_ORDER);
            for (Map.Entry<String, Object> old : reported.entrySet()) {
                if (!removed && !children.containsKey(old.getKey())) {
                    listener.onChildRemoved(new DataSnapshot(old.getKey(), old.getValue()));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> child : children.entrySet()) {
                Object before = reported.get(child.getKey());
                if (removed) break;
                if (before == null) {
                    listener.onChildAdded(new DataSnapshot(child.getKey(), child.getValue()), previous);
                } else if (!before.equals(child.getValue())) {
                    listener.onChildChanged(new DataSnapshot(child.getKey(), child.getValue()), previous);
                }
                previous = child.getKey();
            }
            reported = new HashMap<>(children);
        }
    }
}
