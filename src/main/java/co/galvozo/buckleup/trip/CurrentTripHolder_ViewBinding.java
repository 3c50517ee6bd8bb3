/*
 * Binds the CurrentTripHolder view fields and clears them again: the constructor looks up each id
 * in the source view and checks its type, and unbind sets those fields back to null.
 */
package co.galvozo.buckleup.trip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CurrentTripHolder_ViewBinding implements Unbinder {
  private CurrentTripHolder target;

  public CurrentTripHolder_ViewBinding(CurrentTripHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout missing any of these ids fails at bind time.
    target.currentTripImageView = Utils.findRequiredViewAsType(source, R.id.currentTripImageView, "field 'currentTripImageView'", CircleImageView.class);
    target.smallImage = Utils.findRequiredViewAsType(source, R.id.small_imageView, "field 'smallImage'", CircleImageView.class);
    target.currentTripText = Utils.findRequiredViewAsType(source, R.id.currentTripText, "field 'currentTripText'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentTripHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind call hits the exception above instead of running
    // twice.
    this.target = null;

    target.currentTripImageView = null;
    target.smallImage = null;
    target.currentTripText = null;
  }
}
