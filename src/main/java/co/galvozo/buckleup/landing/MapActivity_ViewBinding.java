/*
 * Binds MapActivity's view fields to views looked up by id under a root view, and clears them
 * again on unbind. Each lookup throws if its id is absent or the found view is not of the given
 * class, so construction fails fast on a layout mismatch. unbind drops the target and every bound
 * field and may run only once per binding.
 */
package co.galvozo.buckleup.landing;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.airbnb.lottie.LottieAnimationView;
import com.mapbox.mapboxsdk.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.myTrips = Utils.findRequiredViewAsType(source, R.id.myTrips, "field 'myTrips'", ImageView.class);
    // Field and id names differ here: myProfile is filled from the view with id mySettings; the
    // quoted string is only used in the error message.
    target.myProfile = Utils.findRequiredViewAsType(source, R.id.mySettings, "field 'myProfile'", ImageView.class);
    target.myLocation = Utils.findRequiredViewAsType(source, R.id.mylocation, "field 'myLocation'", ImageView.class);
    target.myChats = Utils.findRequiredViewAsType(source, R.id.myChat, "field 'myChats'", ImageView.class);
    target.myFab = Utils.findRequiredViewAsType(source, R.id.myFAB, "field 'myFab'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The class argument makes the found view a ViewPager even though the field is named
    // recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_on_top_of_map, "field 'recyclerView'", ViewPager.class);
    target.ghostModeBtn = Utils.findRequiredViewAsType(source, R.id.ghostBtn, "field 'ghostModeBtn'", ImageView.class);
    target.prefsBtn = Utils.findRequiredViewAsType(source, R.id.prefsBtn, "field 'prefsBtn'", ImageView.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.settingsBtn, "field 'settingsBtn'", ImageView.class);
    target.infoBtn = Utils.findRequiredViewAsType(source, R.id.infoBtn, "field 'infoBtn'", ImageView.class);
    target.profilePictureMenu = Utils.findRequiredViewAsType(source, R.id.profilePictureMenu, "field 'profilePictureMenu'", CircleImageView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the null check above catch repeated calls.
    this.target = null;

    // Nulling each field lets the activity stop referencing the old view hierarchy after
    // unbinding.
    target.myTrips = null;
    target.myProfile = null;
    target.myLocation = null;
    target.myChats = null;
    target.myFab = null;
    target.mapView = null;
    target.recyclerView = null;
    target.ghostModeBtn = null;
    target.prefsBtn = null;
    target.settingsBtn = null;
    target.infoBtn = null;
    target.profilePictureMenu = null;
    target.drawer = null;
    target.lottieAnimationView = null;
  }
}
