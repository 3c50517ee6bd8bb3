/*
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter (com.firebaseui:firebase-ui-database, whose
 * firebase-database dependency is not served): a RecyclerView adapter over the children of a
 * query of the in-memory database, read into the model class, updated as they change.
 */
package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.Query;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Query query;
    private final ObservableSnapshotArray<T> snapshots;
    private boolean listening;

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        query = options.query;
        snapshots = new ObservableSnapshotArray<>(options.modelClass, this);
    }

    public void startListening() {
        if (!listening) {
            listening = true;
            query.addChildEventListener(snapshots);
        }
    }

    /** Stops listening and empties the list, as the items are no longer kept up to date. */
    public void stopListening() {
        if (listening) {
            listening = false;
            query.removeEventListener(snapshots);
            snapshots.clear();
        }
    }

    public ObservableSnapshotArray<T> getSnapshots() {
        return snapshots;
    }

    public T getItem(int position) {
        return snapshots.get(position);
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
