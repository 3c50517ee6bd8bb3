/*
 * ButterKnife binding that looks up the campaign fragment's five views by id in the inflated
 * layout and assigns them to its fields. unbind clears them again and can run only once per
 * binding.
 */
package co.galvozo.buckleup.whatsnew.extensions;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.airbnb.lottie.LottieAnimationView;

public class CommuterCampaign_ViewBinding implements Unbinder {
  private CommuterCampaign target;

  public CommuterCampaign_ViewBinding(CommuterCampaign target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source view or the view has another type.
    // A layout change therefore fails at bind time rather than on later use.
    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", Button.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'email'", EditText.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.skipbtn, "field 'skipBtn'", Button.class);
    target.rules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'rules'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    CommuterCampaign target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceed = null;
    target.email = null;
    target.skipBtn = null;
    target.rules = null;
    target.lottieAnimationView = null;
  }
}
