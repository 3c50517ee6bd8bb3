/*
 * RecyclerView row holder that exposes the timeLaying TextView, bound when the holder is
 * constructed.
 */
package co.galvozo.buckleup.models.utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;

public class TripLayOverHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.timeLaying)
    public TextView timeLaying;

    private final Unbinder unbinder;


    public TripLayOverHolder(View itemView) {
        super(itemView);
        // timeLaying stays null until this bind call completes.
        unbinder = ButterKnife.bind(this, itemView);
    }
}
