/*
 * Shows the selectable profile images in a RecyclerView, with one image_gallery_item per
 * SelectProfileImage in the list. Binding loads each picture through Glide, shows or hides the
 * selection marks, and sets a click that asks the gallery's presenter to select that position.
 * addPicture appends to the list and notifies the insert, which is how items arrive one at a time.
 */
package co.galvozo.buckleup.profile.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SelectProfileRecyclerViewAdapter extends RecyclerView.Adapter<SelectProfileImageItemViewHolder> {

    /**
     * Gives the click handler access to the presenter and to the error toast.
     */
    private SelectProfileImageGallery activity;
    /**
     * Stored by reference, so addPicture also changes the list the caller passed in.
     */
    private ArrayList<SelectProfileImage> pictures;


    public SelectProfileRecyclerViewAdapter(SelectProfileImageGallery activity, ArrayList<SelectProfileImage> pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    @Override
    public SelectProfileImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = vi.inflate(R.layout.image_gallery_item, null);

        // create a new view
        SelectProfileImageItemViewHolder vh = new SelectProfileImageItemViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final SelectProfileImageItemViewHolder holder, final int position) {
        final SelectProfileImage picture = pictures.get(position);

        // A local uri is preferred over the remote url. With neither, the holder's old image is
        // cleared.
        if (picture.getUri() != null && !picture.getUri().isEmpty()) {
            Glide.with(holder.getPictureImageView.getContext())
                    .load(picture.getUri())
                    .into(holder.getPictureImageView);
        } else if (picture.getUrl() != null && !picture.getUrl().isEmpty()) {
            Glide.with(holder.getPictureImageView.getContext())
                    .load(picture.getUrl())
                    .into(holder.getPictureImageView);
        } else {
            Glide.with(holder.getPictureImageView.getContext()).clear(holder.getPictureImageView);
            holder.getPictureImageView.setImageDrawable(null);
        }

        // The icon and the overlay both follow isSelected; GONE removes them from layout rather
        // than just hiding them.
        if (picture.isSelected()) {
            holder.selectedPictureIcon.setVisibility(View.VISIBLE);
            holder.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.selectedPictureIcon.setVisibility(View.GONE);
            holder.selectedOverlay.setVisibility(View.GONE);
        }

        holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a picture that has a local uri can be chosen; one with just a url shows the
                // toast instead.
                if (picture.getUri() != null) {
                    // position is the value captured at bind time and is sent as the index into
                    // the user's picture array.
                    activity.selectProfilePresenter.selectPicture(position);
                } else {
                    activity.showToastError("Profile picture could not be selected. Try again later..");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public void addPicture(SelectProfileImage picture) {
        pictures.add(picture);
        // The new item sits at size - 1, so the fourth picture is reported as inserted at 3.
        notifyItemInserted(pictures.size() - 1);
    }

}
