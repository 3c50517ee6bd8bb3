/*
 * Shows Spotify items as a RecyclerView list of images, loaded with Glide under the fragment's
 * activity. Rows are filled by position from the list passed in, and no click handling is
 * attached.
 */
package co.galvozo.buckleup.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.models.utils.SpotifyItem;
import co.galvozo.buckleup.profile.FragmentProfile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import timber.log.Timber;

public class SpotifyRecyclerViewAdapter extends RecyclerView.Adapter<SpotifyItemViewHolder> {

    private FragmentProfile fragment;
    /**
     * Kept by reference, so the count and contents follow the caller's list. The RecyclerView
     * needs a notify call to redraw after a change.
     */
    private ArrayList<SpotifyItem> spotifyItems;

    public SpotifyRecyclerViewAdapter(FragmentProfile fragment, ArrayList<SpotifyItem> items) {
        this.fragment = fragment;
        this.spotifyItems = items;
    }

    @Override
    public SpotifyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; RecyclerView attaches the row itself.
        View v = layoutInflater.inflate(R.layout.spotify_item_view, null);
        SpotifyItemViewHolder viewHolder = new SpotifyItemViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SpotifyItemViewHolder viewHolder, int i) {
        // The ALL strategy caches both the source and the transformed image, and the placeholder
        // fills the cell while loading or on failure.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_proper_adapter);

        SpotifyItem item = spotifyItems.get(i);
        Timber.d("Image "+item.getImage());
        // A recycled holder's old request is replaced by this one, so a reused row shows only its
        // new item.
        Glide.with(fragment.getActivity()).load(item.getImage()).apply(options).into(viewHolder.pictureSpotifyItem);

    }

    @Override
    public int getItemCount() {
        return spotifyItems.size();
    }
}
