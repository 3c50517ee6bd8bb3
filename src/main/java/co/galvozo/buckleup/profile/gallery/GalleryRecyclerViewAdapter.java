/*
 * Shows gallery pictures in a grid and turns taps into either full-screen viewing or a
 * multi-select for deletion, working against the ProfileGallery activity. Each bind loads the
 * picture and sets the selected overlay from the picture's own flag. Click and long-click
 * listeners read and change the activity's selection mode and counter, then rebind the affected
 * item.
 */
package co.galvozo.buckleup.profile.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.profile.adapter.GalleryItemViewHolder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import timber.log.Timber;

public class GalleryRecyclerViewAdapter extends RecyclerView.Adapter<GalleryItemViewHolder> {

    /**
     * The same list object the activity passes in, so adds and removes here are seen by the
     * activity's own list as well.
     */
    private ArrayList<GalleryImage> pictures;
    private ProfileGallery activity;

    public GalleryRecyclerViewAdapter(ProfileGallery activity, ArrayList<GalleryImage> pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    @NonNull
    @Override
    public GalleryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridItem = inflater.inflate(R.layout.image_gallery_item, null);

        return new GalleryItemViewHolder(gridItem);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryItemViewHolder holder, int position) {
        final GalleryImage picture = pictures.get(position);

        // A local uri is preferred over the remote url; with neither set, nothing is loaded into
        // the view.
        if (picture.getUri() != null && !picture.getUri().isEmpty())
            Glide.with(holder.getPictureImageView.getContext()).load(picture.getUri()).into(holder.getPictureImageView);
        else if (picture.getUrl() != null && !picture.getUrl().isEmpty())
            Glide.with(holder.getPictureImageView.getContext()).load(picture.getUrl()).into(holder.getPictureImageView);

        // Both branches set visibility because recycled holders keep whatever state the previous
        // picture left.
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
                // while selection mode is on, only pictures that are not the
                // profile picture can be toggled
                if (activity.isSelectionEnabled() && !picture.isProfilePicture()) {
                    // The activity's counter is updated before the flag flips, so at a count of
                    // zero it can leave selection mode while this item is redrawn unselected.
                    if (picture.isSelected()) {
                        activity.updatePicturesSelected(false);
                        picture.setSelected(false);
                    } else {
                        activity.updatePicturesSelected(true);
                        picture.setSelected(true);
                    }

                    // getAdapterPosition gives the holder's current slot, which can differ from
                    // the position captured at bind time after inserts or removals.
                    notifyItemChanged(holder.getAdapterPosition());
                } else if(!activity.isSelectionEnabled()) {
                    activity.showFullScreenGallery(holder.getAdapterPosition());
                }
            }
        });

        holder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press starts selection mode with this picture as the first selected one;
                // the profile picture can never start it.
                if (!activity.isSelectionEnabled() && !picture.isProfilePicture()) {
                    activity.setSelectionEnabled(true);
                    picture.setSelected(true);
                    notifyItemChanged(holder.getAdapterPosition());
                }

                // Returning true consumes the long-press, so the click listener does not also
                // fire.
                return true;
            }
        });

    }

    /**
     * Appends to the end of the list; the position argument is only logged beside the index the
     * item actually got.
     */
    public void addPicture(GalleryImage picture, int position) {
        pictures.add(picture);
        Timber.d("Position 1 " + position);
        Timber.d("Position 2 " + (pictures.size() - 1));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public void deleteSelectedImages() {
        // Matches are gathered first and removed afterwards, because removing from the list while
        // iterating over it would throw.
        ArrayList<GalleryImage> removePictures = new ArrayList<>();
        for (GalleryImage picture : pictures)
            if (picture.isSelected()) removePictures.add(picture);

        pictures.removeAll(removePictures);
        notifyDataSetChanged();
    }
}
