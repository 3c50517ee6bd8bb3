/*
 * Looks up the gallery's toolbar and recycler view by id and assigns them to its fields; unbind
 * clears them again.
 */
package co.galvozo.buckleup.profile.select;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class SelectProfileImageGallery_ViewBinding implements Unbinder {
    private SelectProfileImageGallery target;

    public SelectProfileImageGallery_ViewBinding(SelectProfileImageGallery target) {
        // The one-argument form searches the window's decor view, so the whole activity layout is
        // the search root.
        this(target, target.getWindow().getDecorView());
    }

    public SelectProfileImageGallery_ViewBinding(SelectProfileImageGallery target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerViewGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'recyclerViewGallery'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectProfileImageGallery target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerViewGallery = null;
    }
}
