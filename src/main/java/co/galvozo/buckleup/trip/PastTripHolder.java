/*
 * Row holder for a finished trip: it binds the row views in the constructor and then turns the
 * trip image gray, so past rows look faded next to upcoming ones that share the same row layout.
 */
package co.galvozo.buckleup.trip;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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

public class PastTripHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tripImage)
    public CircleImageView tripImage;

    @BindView(R.id.tripText)
    public TextView tripText;

    @BindView(R.id.tripTypeImage)
    public CircleImageView tripTypeImage;

    @BindView(R.id.tripLayout)
    public RelativeLayout triplayout;

    private final Unbinder unbinder;

    public PastTripHolder(View view) {
        super(view);
        unbinder = ButterKnife.bind(this,view);

        // Must come after the bind call, because tripImage stays null until ButterKnife fills it.
        initUI();
    }

    private void initUI() {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps every color to its gray level, and the filter is set on the view once,
        // so images loaded into it on later binds are drawn without color too.
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        tripImage.setColorFilter(filter);
    }

    public void addBottomMargin() {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.setMargins(0, params.topMargin, 0, (int) ImageUtils.dpToPx(itemView.getContext(), 15));
    }
}
