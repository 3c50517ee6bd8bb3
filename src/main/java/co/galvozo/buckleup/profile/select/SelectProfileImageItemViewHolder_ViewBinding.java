/*
 * Finds the four views of a picture-chooser cell by id in the item view and assigns them to the
 * holder's fields; unbind clears all four.
 */
package co.galvozo.buckleup.profile.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.util.adapters.SquareRelativeLayout;

public class SelectProfileImageItemViewHolder_ViewBinding implements Unbinder {
    private SelectProfileImageItemViewHolder target;

    /**
     * The holder passes its own item view as source, so ids are searched only within one cell.
     */
    public SelectProfileImageItemViewHolder_ViewBinding(SelectProfileImageItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the error
        // message names the field.
        target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'pictureLayout'", SquareRelativeLayout.class);
        target.selectedOverlay = Utils.findRequiredViewAsType(source, R.id.selectedOverlay, "field 'selectedOverlay'", LinearLayout.class);
        target.selectedPictureIcon = Utils.findRequiredViewAsType(source, R.id.selectedPictureIcon, "field 'selectedPictureIcon'", ImageView.class);
        target.getPictureImageView = Utils.findRequiredViewAsType(source, R.id.pictureImageView, "field 'getPictureImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectProfileImageItemViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pictureLayout = null;
        target.selectedOverlay = null;
        target.selectedPictureIcon = null;
        target.getPictureImageView = null;
    }
}
