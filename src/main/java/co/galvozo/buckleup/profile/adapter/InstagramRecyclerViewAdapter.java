/*
 * Shows Instagram images as a RecyclerView list, one picture per item, loaded with Glide under the
 * fragment's activity. Unlike the gallery adapter, it sets no click handling. Rows are filled by
 * position from the list passed in.
 */
package co.galvozo.buckleup.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.models.utils.InstagramItem;
import co.galvozo.buckleup.profile.FragmentProfile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import timber.log.Timber;

public class InstagramRecyclerViewAdapter extends RecyclerView.Adapter<InstagramItemViewHolder> {

    private FragmentProfile fragment;
    /**
     * Kept by reference, so the count and contents follow the caller's list. The RecyclerView
     * needs a notify call to redraw after a change.
     */
    private ArrayList<InstagramItem> instagramItems;

    public InstagramRecyclerViewAdapter(FragmentProfile fragment, ArrayList<InstagramItem> items) {
        this.fragment = fragment;
        this.instagramItems = items;
    }

    @Override
    public InstagramItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; RecyclerView attaches the row itself.
        View v = layoutInflater.inflate(R.layout.instagram_item_view, null);
        InstagramItemViewHolder viewHolder = new InstagramItemViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InstagramItemViewHolder viewHolder, int i) {
        // The ALL strategy caches both the source and the transformed image, and the placeholder
        // fills the cell while loading or on failure.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_proper_adapter);

        InstagramItem item = instagramItems.get(i);
        Timber.d("Image "+item.getImage());
        // A recycled holder's old request is replaced by this one, so a fast scroll does not leave
        // a stale picture.
        Glide.with(fragment.getActivity()).load(item.getImage()).apply(options).into(viewHolder.pictureInstagramItem);
    }

    @Override
    public int getItemCount() {
        return instagramItems.size();
    }
}
