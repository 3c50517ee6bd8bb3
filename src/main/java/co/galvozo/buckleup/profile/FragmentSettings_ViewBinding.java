/*
 * Binds FragmentSettings' eleven view fields to views in an inflated layout and clears them again.
 * The constructor looks up each view by id in source and casts it to its field type. unbind drops
 * the target and nulls those same fields, and it may run only once per binding.
 */
package co.galvozo.buckleup.profile;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.airbnb.lottie.LottieAnimationView;

public class FragmentSettings_ViewBinding implements Unbinder {
  private FragmentSettings target;

  @UiThread
  public FragmentSettings_ViewBinding(FragmentSettings target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view is of another class. The quoted field description names the field in that error.
    target.blockedButton = Utils.findRequiredViewAsType(source, R.id.blockedButton, "field 'blockedButton'", Button.class);
    target.visibilityMessagesSwitch = Utils.findRequiredViewAsType(source, R.id.visibilityMessage, "field 'visibilityMessagesSwitch'", Switch.class);
    target.visibilityMapChatInvitesSwitch = Utils.findRequiredViewAsType(source, R.id.visibilityMapChatInvites, "field 'visibilityMapChatInvitesSwitch'", Switch.class);
    target.visibilityNewMatchesSwitch = Utils.findRequiredViewAsType(source, R.id.visibilityNewMatches, "field 'visibilityNewMatchesSwitch'", Switch.class);
    target.visibilityNearMeSwitch = Utils.findRequiredViewAsType(source, R.id.visibilityNearMe, "field 'visibilityNearMeSwitch'", Switch.class);
    target.visibilityUpcomingTripsSwitch = Utils.findRequiredViewAsType(source, R.id.visibilityUpcomingTrips, "field 'visibilityUpcomingTripsSwitch'", Switch.class);
    target.visibilityAppSounds = Utils.findRequiredViewAsType(source, R.id.visibilitySound, "field 'visibilityAppSounds'", Switch.class);
    target.visibilityAppVibration = Utils.findRequiredViewAsType(source, R.id.visibilityVibration, "field 'visibilityAppVibration'", Switch.class);
    target.invite_animation = Utils.findRequiredViewAsType(source, R.id.invite_animation, "field 'invite_animation'", LottieAnimationView.class);
    target.invite_contacts = Utils.findRequiredViewAsType(source, R.id.invite_contacts, "field 'invite_contacts'", Button.class);
    target.invite_facebook = Utils.findRequiredViewAsType(source, R.id.invite_facebook, "field 'invite_facebook'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSettings target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops this binding's own reference to the fragment. The fields below
    // are nulled through the local copy.
    this.target = null;

    // After this the fragment's view fields are null, which is what its invite-link callbacks
    // check before touching the UI.
    target.blockedButton = null;
    target.visibilityMessagesSwitch = null;
    target.visibilityMapChatInvitesSwitch = null;
    target.visibilityNewMatchesSwitch = null;
    target.visibilityNearMeSwitch = null;
    target.visibilityUpcomingTripsSwitch = null;
    target.visibilityAppSounds = null;
    target.visibilityAppVibration = null;
    target.invite_animation = null;
    target.invite_contacts = null;
    target.invite_facebook = null;
  }
}
