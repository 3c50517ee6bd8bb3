/*
 * Shows the profile gallery pictures as thumbnails in a RecyclerView. It loads each image with
 * Glide under the fragment's activity, and sends every tap back to the fragment's gallery screen.
 * Items are read from the list handed in, by position, on each bind.
 */
package co.galvozo.buckleup.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.models.utils.GalleryItem;
import co.galvozo.buckleup.profile.FragmentProfile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import timber.log.Timber;

public class GalleryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewGalleryItemViewHolder> {

    private FragmentProfile fragment;
    /**
     * Stored as given, not copied, so the item count follows the caller's list. After it changes,
     * the adapter must be notified for the RecyclerView to redraw.
     */
    private ArrayList<GalleryItem> galleryItems;

    public GalleryRecyclerViewAdapter(FragmentProfile fragment, ArrayList<GalleryItem> galleryItems) {
        this.fragment = fragment;
        this.galleryItems = galleryItems;

    }

    @Override
    public RecyclerViewGalleryItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // No parent is passed, so the row is inflated detached and RecyclerView attaches it
        // itself.
        View v = layoutInflater.inflate(R.layout.gallery_item_view, null);
        RecyclerViewGalleryItemViewHolder viewHolder = new RecyclerViewGalleryItemViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewGalleryItemViewHolder viewHolder, int pos) {
        // Built on every bind. The ALL strategy caches both the fetched source and the resized
        // result, and the placeholder shows until the load finishes or when it fails.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_proper_adapter);

        GalleryItem item = galleryItems.get(pos);
        Timber.d("Image "+item.getImage());
        // Tying the request to the activity lets Glide pause and cancel it with that activity's
        // lifecycle. Loading into a reused view replaces the request the view had before.
        Glide.with(fragment.getActivity()).load(item.getImage()).apply(options).into(viewHolder.pictureGalleryItem);

        // Set again on every bind, which replaces the listener from the holder's previous item.
        // Every thumbnail opens the same gallery regardless of pos.
        viewHolder.pictureGalleryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startProfileGallery();
            }
        });
    }

    @Override
    public int getItemCount() {
        return galleryItems.size();
    }
}
