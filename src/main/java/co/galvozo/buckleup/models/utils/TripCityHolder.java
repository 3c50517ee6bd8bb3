/*
 * RecyclerView row holder that exposes two TextViews and an ImageView, each looked up by its
 * layout id.
 */
package co.galvozo.buckleup.models.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;

public class TripCityHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tripCity)
    public TextView tripCity;
    @BindView(R.id.textMatches)
    public TextView tripMatches;
    @BindView(R.id.image_people_test)
    public ImageView image_people_test;

    public TripCityHolder(View itemView) {
        super(itemView);
        // Binding runs in the constructor, so the three public views are set as soon as the holder
        // exists.
        unbinder = ButterKnife.bind(this, itemView);
    }

    private final Unbinder unbinder;


}
