/*
 * ButterKnife binding that finds the add icon, toolbar and gallery RecyclerView by id and assigns
 * them to the screen's fields. unbind clears those fields again.
 */
package co.galvozo.buckleup.profile.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class ProfileGallery_ViewBinding implements Unbinder {
    private ProfileGallery target;

    /**
     * Uses the window's decor view as the search root, so the screen's layout must already be set
     * when this runs.
     */
    public ProfileGallery_ViewBinding(ProfileGallery target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfileGallery_ViewBinding(ProfileGallery target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, and the error message
        // names the field.
        target.addIcon = Utils.findRequiredViewAsType(source, R.id.addIcon, "field 'addIcon'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerViewGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'recyclerViewGallery'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProfileGallery target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addIcon = null;
        target.toolbar = null;
        target.recyclerViewGallery = null;
    }
}
