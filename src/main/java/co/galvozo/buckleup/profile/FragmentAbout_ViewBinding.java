/*
 * Connects FragmentAbout's eight bound view fields to views in the inflated layout and clears them
 * again. The constructor, which ButterKnife.bind reaches from onCreateView, looks up each id under
 * source and casts the view to the field's type. A missing id or a wrong type throws an exception
 * that names the field. unbind clears the target link first and then every field, so a second call
 * fails instead of passing quietly.
 */
package co.galvozo.buckleup.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class FragmentAbout_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that null is what marks the bindings as already cleared.
   */
  private FragmentAbout target;

  public FragmentAbout_ViewBinding(FragmentAbout target, View source) {
    this.target = target;

    // Each lookup uses the layout id, not the field name, so termButton is bound to
    // R.id.termsButton and logOut to R.id.logoutButton.
    target.supportButton = Utils.findRequiredViewAsType(source, R.id.supportButton, "field 'supportButton'", Button.class);
    target.termButton = Utils.findRequiredViewAsType(source, R.id.termsButton, "field 'termButton'", Button.class);
    target.logOut = Utils.findRequiredViewAsType(source, R.id.logoutButton, "field 'logOut'", Button.class);
    target.deleteAccountTextView = Utils.findRequiredViewAsType(source, R.id.deleteAccountTextView, "field 'deleteAccountTextView'", TextView.class);
    target.accessDataTextView = Utils.findRequiredViewAsType(source, R.id.accessDataTextView, "field 'accessDataTextView'", TextView.class);
    target.versionBuckleUpTextView = Utils.findRequiredViewAsType(source, R.id.versionBuckleUpTextView, "field 'versionBuckleUpTextView'", TextView.class);
    target.teamBuckleUpTextView = Utils.findRequiredViewAsType(source, R.id.teamBuckleUpTextView, "field 'teamBuckleUpTextView'", TextView.class);
    target.groupPicture = Utils.findRequiredViewAsType(source, R.id.groupPicture, "field 'groupPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentAbout target = this.target;
    // Copying the target into a local first lets the fields still be cleared after this.target is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportButton = null;
    target.termButton = null;
    target.logOut = null;
    target.deleteAccountTextView = null;
    target.accessDataTextView = null;
    target.versionBuckleUpTextView = null;
    target.teamBuckleUpTextView = null;
    target.groupPicture = null;
  }
}
