/*
 * Connects a MatchedRecyclerViewSocialItemViewHolder to its view: the constructor fills the
 * holder's image field from the item view, and unbind later drops that reference.
 */
package co.galvozo.buckleup.match.fragments.matched;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class MatchedRecyclerViewSocialItemViewHolder_ViewBinding implements Unbinder
{
    private MatchedRecyclerViewSocialItemViewHolder target;

    public MatchedRecyclerViewSocialItemViewHolder_ViewBinding(MatchedRecyclerViewSocialItemViewHolder target, View source)
    {
        this.target = target;

        // Throws if the item view has no view with this id or that view is not an ImageView.
        target.pictureGalleryItem = Utils.findRequiredViewAsType(source, R.id.pictureGalleryItem, "field 'pictureGalleryItem'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        MatchedRecyclerViewSocialItemViewHolder target = this.target;
        // A second unbind call fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pictureGalleryItem = null;
    }
}
