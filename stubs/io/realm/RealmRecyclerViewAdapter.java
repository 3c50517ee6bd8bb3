/*
 * Stand-in for Realm's android-adapters library (over the in-memory object store that replaces
 * Realm, whose native library can't run on a JVM). A RecyclerView adapter over a Realm collection.
 */
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final boolean autoUpdate;
    private OrderedRealmCollection<T> adapterData;
    private final RealmChangeListener<Object> listener = new RealmChangeListener<Object>() {
        @Override
        public void onChange(Object collection) {
            notifyDataSetChanged();
        }
    };

    /**
     * With autoUpdate, each committed transaction refreshes the adapter while it is attached, so
     * modifications are covered whatever updateOnModification says.
     */
    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate) {
            Realm.addChangeListener(this, listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Realm.removeChangeListener(listener);
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    public T getItem(int index) {
        return adapterData == null ? null : adapterData.get(index);
    }

    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        adapterData = data;
        notifyDataSetChanged();
    }
}
