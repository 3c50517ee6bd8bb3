/*
 * Fills the holder's four view fields by looking up their ids in the item view, and clears them
 * again on unbind. One binding object serves one holder, and it can be unbound only once.
 */
package co.galvozo.buckleup.profile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.util.adapters.SquareRelativeLayout;

/**
 * Butterknife class.
 */

public class GalleryItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and used as the guard against a second unbind.
     */
    private GalleryItemViewHolder target;

    @UiThread
    public GalleryItemViewHolder_ViewBinding(GalleryItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted field
        // name only appears in that error message.
        target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'pictureLayout'", SquareRelativeLayout.class);
        target.selectedOverlay = Utils.findRequiredViewAsType(source, R.id.selectedOverlay, "field 'selectedOverlay'", LinearLayout.class);
        target.selectedPictureIcon = Utils.findRequiredViewAsType(source, R.id.selectedPictureIcon, "field 'selectedPictureIcon'", ImageView.class);
        target.getPictureImageView = Utils.findRequiredViewAsType(source, R.id.pictureImageView, "field 'getPictureImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryItemViewHolder target = this.target;
        // A second unbind fails fast instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind sees null
        // and throws.
        this.target = null;

        target.pictureLayout = null;
        target.selectedOverlay = null;
        target.selectedPictureIcon = null;
        target.getPictureImageView = null;
    }
}
