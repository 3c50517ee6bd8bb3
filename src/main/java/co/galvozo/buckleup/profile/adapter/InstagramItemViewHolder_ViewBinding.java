/*
 * Sets the Instagram holder's image field from the row view and clears it on unbind. It can be
 * unbound only once.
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

public class InstagramItemViewHolder_ViewBinding implements Unbinder {
    private InstagramItemViewHolder target;

    @UiThread
    public InstagramItemViewHolder_ViewBinding(InstagramItemViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no view with this id, or if that view is not an ImageView.
        target.pictureInstagramItem = Utils.findRequiredViewAsType(source, R.id.pictureInstagramItem, "field 'pictureInstagramItem'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstagramItemViewHolder target = this.target;
        // Guards against a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pictureInstagramItem = null;
    }
}
