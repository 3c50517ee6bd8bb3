/*
 * Row holder for an upcoming trip: it binds its four annotated views from the row in the
 * constructor, so they are non-null once that returns, and can enlarge the row's bottom gap.
 */
package co.galvozo.buckleup.trip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.util.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FutureTripHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tripImage)
    public CircleImageView tripImage;

    @BindView(R.id.tripText)
    public TextView tripText;

    @BindView(R.id.tripTypeImage)
    public CircleImageView tripTypeImage;

    @BindView(R.id.tripLayout)
    public RelativeLayout tripLayout;

    private Unbinder unbinder;

    public FutureTripHolder(View itemView) {
        super(itemView);
        unbinder = ButterKnife.bind(this, itemView);
    }

    public void addBottomMargin() {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Zeroes the side margins, keeps the top one and sets the bottom to 15 dp in pixels,
        // truncated to int, editing the existing params object in place.
        params.setMargins(0, params.topMargin, 0, (int) ImageUtils.dpToPx(itemView.getContext(), 15));
    }
}
