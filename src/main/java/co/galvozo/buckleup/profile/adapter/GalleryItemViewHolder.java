/*
 * Holds the views of one selectable picture cell and toggles its selected look. Selection state is
 * not stored anywhere: it is read back from the check icon's visibility each time.
 */
package co.galvozo.buckleup.profile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.util.adapters.SquareRelativeLayout;

public class GalleryItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pictureLayout)
    public SquareRelativeLayout pictureLayout;
    @BindView(R.id.selectedOverlay)
    public LinearLayout selectedOverlay;
    @BindView(R.id.selectedPictureIcon)
    public ImageView selectedPictureIcon;
    @BindView(R.id.pictureImageView)
    public ImageView getPictureImageView;
    /**
     * Kept from the bind call, and the only handle for releasing the bound views later.
     */
    private final Unbinder unbinder;

    public GalleryItemViewHolder(View itemView) {
        super(itemView);
        // Binding must run in the constructor, before any field below is read; until then the
        // fields are null.
        unbinder = ButterKnife.bind(this,itemView);
    }

    /**
     * Only the GONE state counts as unselected, so an icon left INVISIBLE is treated as selected
     * and gets deselected. For example, GONE leads to select, and VISIBLE leads to GONE.
     */
    public void togglePicture() {
        if (selectedPictureIcon.getVisibility() == View.GONE) {
            selectPicture();
        } else {
            deselectPicture();
        }
    }

    private void selectPicture() {
        selectedOverlay.setVisibility(View.VISIBLE);
        selectedPictureIcon.setVisibility(View.VISIBLE);
    }

    private void deselectPicture() {
        selectedOverlay.setVisibility(View.GONE);
        selectedPictureIcon.setVisibility(View.GONE);
    }
}
