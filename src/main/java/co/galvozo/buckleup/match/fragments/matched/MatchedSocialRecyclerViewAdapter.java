/*
 * Feeds a list of picture strings to a RecyclerView: each position gets a
 * MatchedRecyclerViewSocialItemViewHolder whose image Glide loads from the string at that index.
 * The adapter keeps the caller's list itself rather than a copy, so the item count follows that
 * list's current size.
 */
package co.galvozo.buckleup.match.fragments.matched;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class MatchedSocialRecyclerViewAdapter extends RecyclerView.Adapter<MatchedRecyclerViewSocialItemViewHolder> {

    private ArrayList<String> pictures;

    public MatchedSocialRecyclerViewAdapter(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    @Override
    public MatchedRecyclerViewSocialItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the item root's layout attributes are not resolved against
        // the RecyclerView.
        View itemView = inflater.inflate(R.layout.gallery_item_view, null);
        return new MatchedRecyclerViewSocialItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MatchedRecyclerViewSocialItemViewHolder holder, int position) {
        // Caches everything Glide can store on disk and shows the placeholder drawable until the
        // picture is loaded.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_proper_adapter);
        String photo = pictures.get(position);

        Glide.with(holder.pictureGalleryItem.getContext()).load(photo).apply(requestOptions).into(holder.pictureGalleryItem);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
