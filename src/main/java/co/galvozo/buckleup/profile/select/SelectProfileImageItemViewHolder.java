/*
 * Holds one grid cell of the picture chooser, with its picture, a square container and a selection
 * overlay and icon bound from the item view. The selection state lives only in the visibility of
 * the overlay and the icon, and togglePicture flips the two together.
 */
package co.galvozo.buckleup.profile.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.util.adapters.SquareRelativeLayout;

public class SelectProfileImageItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pictureLayout)
    SquareRelativeLayout pictureLayout;

    @BindView(R.id.selectedOverlay)
    LinearLayout selectedOverlay;

    @BindView(R.id.selectedPictureIcon)
    ImageView selectedPictureIcon;

    @BindView(R.id.pictureImageView)
    ImageView getPictureImageView;


    private final Unbinder unbinder;

    public SelectProfileImageItemViewHolder(View view) {
        super(view);

        unbinder = ButterKnife.bind(this, view);
    }

    public void togglePicture() {
        // The icon decides the state: GONE counts as unselected and selects, while VISIBLE or
        // INVISIBLE deselects. Both views always get the same visibility.
        if (selectedPictureIcon.getVisibility() == View.GONE)
            selectPicture();
        else
            deselectPicture();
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
