/*
 * Links EditProfileInfo's view fields to the views in its layout for ButterKnife, and clears them
 * again later. The constructor looks up each id in the source view and assigns the match. unbind
 * sets every field back to null, and it works only once.
 */
package co.galvozo.buckleup.profile.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.google.android.material.textfield.TextInputEditText;

public class EditProfileInfo_ViewBinding implements Unbinder {
  private EditProfileInfo target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before
   * binding. onCreate sets it first.
   */
  public EditProfileInfo_ViewBinding(EditProfileInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has another type. A layout
   * lacking any of these twelve views therefore fails here rather than at first use.
   */
  public EditProfileInfo_ViewBinding(EditProfileInfo target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.doneIcon = Utils.findRequiredViewAsType(source, R.id.doneIcon, "field 'doneIcon'", ImageView.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.edittext_profileedit_firstname, "field 'editTextFirstName'", EditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.edittext_profileedit_lastname, "field 'editTextLastName'", EditText.class);
    target.editTextBirthdate = Utils.findRequiredViewAsType(source, R.id.edittext_profileedit_birthdate, "field 'editTextBirthdate'", EditText.class);
    target.editTextWork = Utils.findRequiredViewAsType(source, R.id.edittext_profileedit_work, "field 'editTextWork'", EditText.class);
    target.editTextLocation = Utils.findRequiredViewAsType(source, R.id.edittext_profileedit_location, "field 'editTextLocation'", EditText.class);
    target.editTextAboutMe = Utils.findRequiredViewAsType(source, R.id.edittext_profileedit_aboutme, "field 'editTextAboutMe'", TextInputEditText.class);
    target.showMyAge = Utils.findRequiredViewAsType(source, R.id.showMyAge, "field 'showMyAge'", SwitchCompat.class);
    target.errorProfileEditFirstnameLayout = Utils.findRequiredViewAsType(source, R.id.error_profileedit_firstname_layout, "field 'errorProfileEditFirstnameLayout'", RelativeLayout.class);
    target.errorProfileEditLastnameLayout = Utils.findRequiredViewAsType(source, R.id.error_profileedit_lastname_layout, "field 'errorProfileEditLastnameLayout'", RelativeLayout.class);
    target.errorProfileEditBirthdateLayout = Utils.findRequiredViewAsType(source, R.id.error_profileedit_birthdate_layout, "field 'errorProfileEditBirthdateLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditProfileInfo target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.doneIcon = null;
    target.editTextFirstName = null;
    target.editTextLastName = null;
    target.editTextBirthdate = null;
    target.editTextWork = null;
    target.editTextLocation = null;
    target.editTextAboutMe = null;
    target.showMyAge = null;
    target.errorProfileEditFirstnameLayout = null;
    target.errorProfileEditLastnameLayout = null;
    target.errorProfileEditBirthdateLayout = null;
  }
}
