/*
 * Fills and clears the four view fields of a finished trip's row holder. Each lookup under the row
 * view must find a view of the stated class, or it throws with the field name in the message.
 * unbind nulls each field and the holder reference, so a second call throws IllegalStateException.
 */
package co.galvozo.buckleup.trip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PastTripHolder_ViewBinding implements Unbinder {
  private PastTripHolder target;

  public PastTripHolder_ViewBinding(PastTripHolder target, View source) {
    this.target = target;

    target.tripImage = Utils.findRequiredViewAsType(source, R.id.tripImage, "field 'tripImage'", CircleImageView.class);
    target.tripText = Utils.findRequiredViewAsType(source, R.id.tripText, "field 'tripText'", TextView.class);
    target.tripTypeImage = Utils.findRequiredViewAsType(source, R.id.tripTypeImage, "field 'tripTypeImage'", CircleImageView.class);
    target.triplayout = Utils.findRequiredViewAsType(source, R.id.tripLayout, "field 'triplayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PastTripHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripImage = null;
    target.tripText = null;
    target.tripTypeImage = null;
    target.triplayout = null;
  }
}
