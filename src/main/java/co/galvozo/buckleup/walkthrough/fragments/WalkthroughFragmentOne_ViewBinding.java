/*
 * Binds the Lottie view from the first page's inflated layout into WalkthroughFragmentOne and
 * clears it again when unbound.
 */
package co.galvozo.buckleup.walkthrough.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.airbnb.lottie.LottieAnimationView;

public class WalkthroughFragmentOne_ViewBinding implements Unbinder {
  private WalkthroughFragmentOne target;

  public WalkthroughFragmentOne_ViewBinding(WalkthroughFragmentOne target, View source) {
    this.target = target;

    // Fails with an exception naming the field if icon_buckleup is missing or is not a
    // LottieAnimationView.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.icon_buckleup, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    WalkthroughFragmentOne target = this.target;
    // Once target is null, a repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
  }
}
