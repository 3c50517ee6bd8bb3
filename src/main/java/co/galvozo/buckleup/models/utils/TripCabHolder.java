/*
 * RecyclerView row holder that exposes the cabText TextView as cabName.
 */
package co.galvozo.buckleup.models.utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;

public class TripCabHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cabText)
    public TextView cabName;
    private final Unbinder unbinder;


    public TripCabHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind fills the @BindView fields from itemView, so cabName is null before
        // this call and set after it.
        unbinder = ButterKnife.bind(this, itemView);
    }
}
