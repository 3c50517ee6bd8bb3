/*
 * Holds one picture cell of a grid: the constructor passes the item view to RecyclerView and has
 * ButterKnife fill pictureGalleryItem from it, keeping the returned Unbinder.
 */
package co.galvozo.buckleup.match.fragments.matched;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;

public class MatchedRecyclerViewSocialItemViewHolder extends RecyclerView.ViewHolder
{

    @BindView(R.id.pictureGalleryItem)
    ImageView pictureGalleryItem;

    private final Unbinder unbinder;

    public MatchedRecyclerViewSocialItemViewHolder(View itemView)
    {
        super(itemView);
        unbinder = ButterKnife.bind(this, itemView);
    }
}
