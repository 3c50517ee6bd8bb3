/*
 * Holds the single image view of one Instagram list row, bound from the row view on construction.
 */
package co.galvozo.buckleup.profile.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;

/**
 * Butterknife class.
 */

public class InstagramItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so InstagramRecyclerViewAdapter can load into it directly.
     */
    @BindView(R.id.pictureInstagramItem)
    ImageView pictureInstagramItem;

    private final Unbinder unbinder;

    public InstagramItemViewHolder(View itemView) {
        super(itemView);
        // Binding runs here, so the field is set before the adapter's first bind.
        unbinder = ButterKnife.bind(this,itemView);

    }
}
