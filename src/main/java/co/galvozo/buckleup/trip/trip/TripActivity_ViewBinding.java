/*
 * ButterKnife binding for TripActivity. The constructor finds each annotated view by id in the
 * given root, checks its type and assigns it to the matching activity field. unbind later nulls
 * every one of those fields and drops the target, so the binding can be cleared only once.
 */
package co.galvozo.buckleup.trip.trip;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TripActivity_ViewBinding implements Unbinder {
  private TripActivity target;

  public TripActivity_ViewBinding(TripActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set with
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TripActivity_ViewBinding(TripActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name only appears in that error message.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.addTripIcon = Utils.findRequiredViewAsType(source, R.id.addTripIcon, "field 'addTripIcon'", ImageView.class);
    target.myChat = Utils.findRequiredViewAsType(source, R.id.myChat, "field 'myChat'", ImageView.class);
    target.myFAB = Utils.findRequiredViewAsType(source, R.id.myFAB, "field 'myFAB'", ImageView.class);
    target.mySettings = Utils.findRequiredViewAsType(source, R.id.mySettings, "field 'mySettings'", ImageView.class);
    target.profilePictureMenu = Utils.findRequiredViewAsType(source, R.id.profilePictureMenu, "field 'profilePictureMenu'", CircleImageView.class);
    target.prefsBtn = Utils.findRequiredViewAsType(source, R.id.prefsBtn, "field 'prefsBtn'", ImageView.class);
    target.infoBtn = Utils.findRequiredViewAsType(source, R.id.infoBtn, "field 'infoBtn'", ImageView.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.settingsBtn, "field 'settingsBtn'", ImageView.class);
    target.ghostModeBtn = Utils.findRequiredViewAsType(source, R.id.ghostBtn, "field 'ghostModeBtn'", ImageView.class);
    target.myTrips = Utils.findRequiredViewAsType(source, R.id.myTrips, "field 'myTrips'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripActivity target = this.target;
    // Clearing the target first makes a second unbind fail at once, instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.addTripIcon = null;
    target.myChat = null;
    target.myFAB = null;
    target.mySettings = null;
    target.profilePictureMenu = null;
    target.prefsBtn = null;
    target.infoBtn = null;
    target.settingsBtn = null;
    target.ghostModeBtn = null;
    target.myTrips = null;
  }
}
