/*
 * ButterKnife binding that looks up the privacy fragment's five views by id in the inflated layout
 * and assigns them to its fields. unbind clears them again and can run only once per binding.
 */
package co.galvozo.buckleup.whatsnew.extensions;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  public PrivacyFragment_ViewBinding(PrivacyFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source view or the view has another type.
    // A layout change therefore fails at bind time rather than on later use.
    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", Button.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'privacyPolicy'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.privacyPolicySubTitle = Utils.findRequiredViewAsType(source, R.id.privacyPolicySubTitle, "field 'privacyPolicySubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceed = null;
    target.checkBox = null;
    target.privacyPolicy = null;
    target.textView6 = null;
    target.privacyPolicySubTitle = null;
  }
}
