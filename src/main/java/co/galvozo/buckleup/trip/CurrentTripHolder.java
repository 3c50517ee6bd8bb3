/*
 * Row holder for a current trip in a RecyclerView, holding its text and two circular images bound
 * from the item view when the holder is built; addBottomMargin gives a row extra space below it.
 */
package co.galvozo.buckleup.trip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.util.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CurrentTripHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.currentTripText)
    public TextView currentTripText;

    @BindView(R.id.currentTripImageView)
    public CircleImageView currentTripImageView;

    @BindView(R.id.small_imageView)
    public CircleImageView smallImage;

    private Unbinder unbinder;

    public CurrentTripHolder(View itemView) {
        super(itemView);
        unbinder = ButterKnife.bind(this, itemView);
    }

    /**
     * Keeps the existing top margin, sets left and right to 0 and sets the bottom to 15dp
     * converted to pixels; the cast needs the item's layout params to be
     * RecyclerView.LayoutParams, otherwise it throws ClassCastException.
     */
    public void addBottomMargin() {
        ((RecyclerView.LayoutParams) itemView.getLayoutParams())
                .setMargins(0,
                        ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin,
                        0,
                        (int) ImageUtils.dpToPx(itemView.getContext(), 15.0F));
    }
}
