/*
 * Binds FragmentGhostMode's view fields. The constructor looks up each view by id in the source
 * view and casts it to the field's type, and unbind sets those fields back to null.
 */
package co.galvozo.buckleup.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class FragmentGhostMode_ViewBinding implements Unbinder {
  private FragmentGhostMode target;

  public FragmentGhostMode_ViewBinding(FragmentGhostMode target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has the wrong type.
    target.locationVisbility = Utils.findRequiredViewAsType(source, R.id.locationVisibility, "field 'locationVisbility'", SwitchCompat.class);
    target.seekBarLocationAccuracy = Utils.findRequiredViewAsType(source, R.id.seekbar_location_accuracy, "field 'seekBarLocationAccuracy'", SeekBar.class);
    target.switchFacebookVisibility = Utils.findRequiredViewAsType(source, R.id.switchFacebookVisibility, "field 'switchFacebookVisibility'", SwitchCompat.class);
    target.cardFacebook = Utils.findRequiredViewAsType(source, R.id.cardFacebook, "field 'cardFacebook'", CardView.class);
    target.iconGhostMode = Utils.findRequiredViewAsType(source, R.id.icon_ghost_mode, "field 'iconGhostMode'", ImageView.class);
    target.iconFacebookGhostMode = Utils.findRequiredViewAsType(source, R.id.icon_facebook_ghost_mode, "field 'iconFacebookGhostMode'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentGhostMode target = this.target;
    // Unbinding twice throws. target is cleared before the fields are nulled, which marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields become null, so code that touches these views after unbind throws
    // NullPointerException.
    target.locationVisbility = null;
    target.seekBarLocationAccuracy = null;
    target.switchFacebookVisibility = null;
    target.cardFacebook = null;
    target.iconGhostMode = null;
    target.iconFacebookGhostMode = null;
  }
}
