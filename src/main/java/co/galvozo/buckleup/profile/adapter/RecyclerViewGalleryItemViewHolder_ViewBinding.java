/*
 * Sets the gallery thumbnail holder's image field from the row view and clears it on unbind. It
 * can be unbound only once.
 */
package co.galvozo.buckleup.profile.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

/**
 * Butterknife class.
 */

public class RecyclerViewGalleryItemViewHolder_ViewBinding implements Unbinder {
    private RecyclerViewGalleryItemViewHolder target;

    @UiThread
    public RecyclerViewGalleryItemViewHolder_ViewBinding(RecyclerViewGalleryItemViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no view with this id, or if that view is not an ImageView.
        target.pictureGalleryItem = Utils.findRequiredViewAsType(source, R.id.pictureGalleryItem, "field 'pictureGalleryItem'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerViewGalleryItemViewHolder target = this.target;
        // Guards against a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pictureGalleryItem = null;
    }
}
