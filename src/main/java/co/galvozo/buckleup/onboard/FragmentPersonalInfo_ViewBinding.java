/*
 * Uses ButterKnife to bind the views of a FragmentPersonalInfo layout to that fragment's fields,
 * and clears them again later. The constructor finds each view by id under the given root view and
 * assigns it to the matching field on the target, with its type checked by findRequiredViewAsType.
 * unbind sets those same fields to null, so the fragment keeps no view references after its view
 * is gone, and drops its own target to mark itself as used. The fields can be relied on only after
 * construction, and unbind may run only once.
 */
package co.galvozo.buckleup.onboard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.util.util.CustomSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentPersonalInfo_ViewBinding implements Unbinder {
  /**
   * Held until unbind is called; a null value means the bindings have already been cleared.
   */
  private FragmentPersonalInfo target;

  public FragmentPersonalInfo_ViewBinding(FragmentPersonalInfo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when an id is missing or the
    // view has a different type, so the layout must contain every id used below.
    target.editTextOnboardingBirthday = Utils.findRequiredViewAsType(source, R.id.edittext_onboarding_birthday, "field 'editTextOnboardingBirthday'", EditText.class);
    target.editTextOnboardingName = Utils.findRequiredViewAsType(source, R.id.edittext_onboarding_name, "field 'editTextOnboardingName'", EditText.class);
    target.editTextOnboardingSurname = Utils.findRequiredViewAsType(source, R.id.edittext_onboarding_surname, "field 'editTextOnboardingSurname'", EditText.class);
    target.buttonProfilePhoto = Utils.findRequiredViewAsType(source, R.id.button_profilephoto, "field 'buttonProfilePhoto'", ImageView.class);
    target.iconProfilePhoto = Utils.findRequiredViewAsType(source, R.id.icon_profilephoto_white, "field 'iconProfilePhoto'", CircleImageView.class);
    // The scroll view is looked up under the id content, not under an id named after the field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.content, "field 'scrollView'", ScrollView.class);
    target.errorOnboardingPictureLayout = Utils.findRequiredViewAsType(source, R.id.error_onboarding_picture_layout, "field 'errorOnboardingPictureLayout'", RelativeLayout.class);
    target.errorOnboardingFirstNameLayout = Utils.findRequiredViewAsType(source, R.id.error_onboarding_name_layout, "field 'errorOnboardingFirstNameLayout'", RelativeLayout.class);
    target.errorOnboardingLastNameLayout = Utils.findRequiredViewAsType(source, R.id.error_onboarding_lastname_layout, "field 'errorOnboardingLastNameLayout'", RelativeLayout.class);
    target.errorOnboardingBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.error_onboarding_birthday_layout, "field 'errorOnboardingBirthdayLayout'", RelativeLayout.class);
    target.errorOnboardingGenderLayout = Utils.findRequiredViewAsType(source, R.id.error_onboarding_gender_layout, "field 'errorOnboardingGenderLayout'", RelativeLayout.class);
    target.errorOnboardingOrientationLayout = Utils.findRequiredViewAsType(source, R.id.error_onboarding_orientation_layout, "field 'errorOnboardingOrientationLayout'", RelativeLayout.class);
    target.editTextOnboardingGender = Utils.findRequiredViewAsType(source, R.id.edittext_onboarding_gender, "field 'editTextOnboardingGender'", EditText.class);
    target.editTextOnboardingOrientation = Utils.findRequiredViewAsType(source, R.id.edittext_onboarding_orientation, "field 'editTextOnboardingOrientation'", EditText.class);
    // Both spinners must be the app's CustomSpinner type; a plain Spinner in the layout would fail
    // the type check.
    target.spinnerShowMe = Utils.findRequiredViewAsType(source, R.id.spinnerShowMe, "field 'spinnerShowMe'", CustomSpinner.class);
    target.spinnerShowMyProfileAs = Utils.findRequiredViewAsType(source, R.id.spinnerShowMyProfileAs, "field 'spinnerShowMyProfileAs'", CustomSpinner.class);
    target.errorOnboardingShowMeLayout = Utils.findRequiredViewAsType(source, R.id.error_onboarding_showme_layout, "field 'errorOnboardingShowMeLayout'", RelativeLayout.class);
    target.errorOnboardingShowMyProfileAsLayout = Utils.findRequiredViewAsType(source, R.id.error_onboarding_showmyprofileas_layout, "field 'errorOnboardingShowMyProfileAsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPersonalInfo target = this.target;
    // A second call to unbind stops here with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binder cannot be used again.
    this.target = null;

    // Mirrors the list in the constructor, so any field added there also has to be set to null
    // here.
    target.editTextOnboardingBirthday = null;
    target.editTextOnboardingName = null;
    target.editTextOnboardingSurname = null;
    target.buttonProfilePhoto = null;
    target.iconProfilePhoto = null;
    target.scrollView = null;
    target.errorOnboardingPictureLayout = null;
    target.errorOnboardingFirstNameLayout = null;
    target.errorOnboardingLastNameLayout = null;
    target.errorOnboardingBirthdayLayout = null;
    target.errorOnboardingGenderLayout = null;
    target.errorOnboardingOrientationLayout = null;
    target.editTextOnboardingGender = null;
    target.editTextOnboardingOrientation = null;
    target.spinnerShowMe = null;
    target.spinnerShowMyProfileAs = null;
    target.errorOnboardingShowMeLayout = null;
    target.errorOnboardingShowMyProfileAsLayout = null;
  }
}
