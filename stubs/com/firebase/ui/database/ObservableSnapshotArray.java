/*
 * Stand-in for FirebaseUI's ObservableSnapshotArray (com.firebaseui:firebase-ui-database, whose
 * firebase-database dependency is not served): the children of a query, in order, kept up to
 * date by a child listener, each change passed on to the adapter that shows them.
 */
package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;

public class ObservableSnapshotArray<T> implements ChildEventListener {

    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private final Class<T> modelClass;
    /**
     * Each change goes straight to the one adapter given here, unlike FirebaseUI, where the array
     * tells every ChangeEventListener added to it and the adapter is only one of those listeners.
     */
    private final RecyclerView.Adapter<?> adapter;

    ObservableSnapshotArray(Class<T> modelClass, RecyclerView.Adapter<?> adapter) {
        this.modelClass = modelClass;
        this.adapter = adapter;
    }

    public int size() {
        return snapshots.size();
    }

    public DataSnapshot getSnapshot(int index) {
        return snapshots.get(index);
    }

    T get(int index) {
        return snapshots.get(index).getValue(modelClass);
    }

    void clear() {
        snapshots.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        int index = previousChildName == null ? 0 : indexOf(previousChildName) + 1;
        snapshots.add(index, snapshot);
        adapter.notifyItemInserted(index);
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        int index = indexOf(snapshot.getKey());
        snapshots.set(index, snapshot);
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        int index = indexOf(snapshot.getKey());
        snapshots.remove(index);
        adapter.notifyItemRemoved(index);
    }

    private int indexOf(String key) {
        for (int i = 0; i < snapshots.size(); i++) {
            if (snapshots.get(i).getKey().equals(key)) return i;
        }
        throw new IllegalArgumentException("Key not found: " + key);
    }
}
