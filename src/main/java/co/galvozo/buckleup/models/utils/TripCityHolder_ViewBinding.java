/*
 * Assigns the three TripCityHolder views from source by id and clears them again on unbind; the
 * binding keeps the holder only until then.
 */
package co.galvozo.buckleup.models.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class TripCityHolder_ViewBinding implements Unbinder {
  private TripCityHolder target;

  public TripCityHolder_ViewBinding(TripCityHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type; a failure partway
    // through leaves the earlier fields already set.
    target.tripCity = Utils.findRequiredViewAsType(source, R.id.tripCity, "field 'tripCity'", TextView.class);
    target.tripMatches = Utils.findRequiredViewAsType(source, R.id.textMatches, "field 'tripMatches'", TextView.class);
    target.image_people_test = Utils.findRequiredViewAsType(source, R.id.image_people_test, "field 'image_people_test'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripCityHolder target = this.target;
    // The target is read and nulled before the fields are cleared, so a repeated call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripCity = null;
    target.tripMatches = null;
    target.image_people_test = null;
  }
}
