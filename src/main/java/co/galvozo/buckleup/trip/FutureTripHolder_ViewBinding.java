/*
 * Fills and clears the four view fields of an upcoming trip's row holder. The constructor looks up
 * each view by id under the given row view and throws an exception naming the field if a view is
 * absent or of another class. unbind nulls the fields and drops the holder reference, so calling
 * it twice throws IllegalStateException.
 */
package co.galvozo.buckleup.trip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FutureTripHolder_ViewBinding implements Unbinder {
  private FutureTripHolder target;

  public FutureTripHolder_ViewBinding(FutureTripHolder target, View source) {
    this.target = target;

    target.tripLayout = Utils.findRequiredViewAsType(source, R.id.tripLayout, "field 'tripLayout'", RelativeLayout.class);
    target.tripText = Utils.findRequiredViewAsType(source, R.id.tripText, "field 'tripText'", TextView.class);
    target.tripTypeImage = Utils.findRequiredViewAsType(source, R.id.tripTypeImage, "field 'tripTypeImage'", CircleImageView.class);
    target.tripImage = Utils.findRequiredViewAsType(source, R.id.tripImage, "field 'tripImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    FutureTripHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripLayout = null;
    target.tripText = null;
    target.tripTypeImage = null;
    target.tripImage = null;
  }
}
