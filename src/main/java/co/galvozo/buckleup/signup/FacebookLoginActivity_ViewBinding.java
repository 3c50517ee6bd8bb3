/*
 * Finds four views in a view tree by id and stores them on a FacebookLoginActivity: the sign-up
 * button, the Facebook login button and two animation views. The unbind method sets them back to
 * null. The one-argument constructor searches the window's decor view, so the layout must already
 * be set. A missing id or a view of the wrong type makes the lookup throw.
 */
package co.galvozo.buckleup.signup;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.widget.LoginButton;

public class FacebookLoginActivity_ViewBinding implements Unbinder {
  private FacebookLoginActivity target;

  public FacebookLoginActivity_ViewBinding(FacebookLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FacebookLoginActivity_ViewBinding(FacebookLoginActivity target, View source) {
    this.target = target;

    target.buttonSignup = Utils.findRequiredViewAsType(source, R.id.button_signup, "field 'buttonSignup'", Button.class);
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_button, "field 'facebookLoginButton'", LoginButton.class);
    // The field lottieAnimationView is bound to the icon_buckleup id, not to an id matching its
    // name. Renaming either one means updating this line.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.icon_buckleup, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.lottieImage = Utils.findRequiredViewAsType(source, R.id.lottie_image, "field 'lottieImage'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    FacebookLoginActivity target = this.target;
    // Target is cleared before the views, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSignup = null;
    target.facebookLoginButton = null;
    target.lottieAnimationView = null;
    target.lottieImage = null;
  }
}
