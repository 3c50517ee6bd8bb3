/*
 * Looks up the timeLaying TextView in source for a TripLayOverHolder and clears it on unbind,
 * which can run once.
 */
package co.galvozo.buckleup.models.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class TripLayOverHolder_ViewBinding implements Unbinder {
  private TripLayOverHolder target;

  public TripLayOverHolder_ViewBinding(TripLayOverHolder target, View source) {
    this.target = target;

    // Fails at construction if the layout has no TextView with this id.
    target.timeLaying = Utils.findRequiredViewAsType(source, R.id.timeLaying, "field 'timeLaying'", TextView.class);
  }

  @Override
  public void unbind() {
    TripLayOverHolder target = this.target;
    // A null target means unbind already ran, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeLaying = null;
  }
}
