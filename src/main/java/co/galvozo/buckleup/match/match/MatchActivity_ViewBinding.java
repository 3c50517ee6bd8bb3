/*
 * Fills and clears MatchActivity's ButterKnife-bound view fields. The one-argument constructor
 * searches the window's decor view, so setContentView must already have run. Each lookup throws if
 * the id is missing or the view has another type. unbind nulls the same ten fields and the target,
 * which makes the binding single-use.
 */
package co.galvozo.buckleup.match.match;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  public MatchActivity_ViewBinding(MatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchActivity_ViewBinding(MatchActivity target, View source) {
    this.target = target;

    // The assignments are independent of one another; a failed lookup aborts the constructor and
    // leaves the later fields unset.
    target.mySettings = Utils.findRequiredViewAsType(source, R.id.mySettings, "field 'mySettings'", ImageView.class);
    target.myTrips = Utils.findRequiredViewAsType(source, R.id.myTrips, "field 'myTrips'", ImageView.class);
    target.myFAB = Utils.findRequiredViewAsType(source, R.id.myFAB, "field 'myFAB'", ImageView.class);
    target.myChat = Utils.findRequiredViewAsType(source, R.id.myChat, "field 'myChat'", ImageView.class);
    target.profilePictureMenu = Utils.findRequiredViewAsType(source, R.id.profilePictureMenu, "field 'profilePictureMenu'", CircleImageView.class);
    target.prefsBtn = Utils.findRequiredViewAsType(source, R.id.prefsBtn, "field 'prefsBtn'", ImageView.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.settingsBtn, "field 'settingsBtn'", ImageView.class);
    target.infoBtn = Utils.findRequiredViewAsType(source, R.id.infoBtn, "field 'infoBtn'", ImageView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.ghostModeBtn = Utils.findRequiredViewAsType(source, R.id.ghostBtn, "field 'ghostModeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySettings = null;
    target.myTrips = null;
    target.myFAB = null;
    target.myChat = null;
    target.profilePictureMenu = null;
    target.prefsBtn = null;
    target.settingsBtn = null;
    target.infoBtn = null;
    target.drawer = null;
    target.ghostModeBtn = null;
  }
}
