/*
 * Binds and releases the cabName view of a TripCabHolder: the constructor looks it up by id in
 * source, and unbind clears it.
 */
package co.galvozo.buckleup.models.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class TripCabHolder_ViewBinding implements Unbinder {
  private TripCabHolder target;

  public TripCabHolder_ViewBinding(TripCabHolder target, View source) {
    this.target = target;

    // Fails if source has no view with the cabText id or that view is not a TextView.
    target.cabName = Utils.findRequiredViewAsType(source, R.id.cabText, "field 'cabName'", TextView.class);
  }

  @Override
  public void unbind() {
    TripCabHolder target = this.target;
    // A second unbind call throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cabName = null;
  }
}
