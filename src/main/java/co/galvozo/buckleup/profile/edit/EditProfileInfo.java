/*
 * Runs the screen where the user edits first name, last name, birthdate, work, location, about
 * text and an age-visibility switch. On creation it builds its Dagger component, binds its views
 * with ButterKnife and asks the presenter to fill the fields from the locally stored user. Tapping
 * the done icon checks the three required fields. If all of them hold text, it passes every value
 * to the presenter, which saves and sends them. The presenter answers through the EditProfileView
 * methods here: proceedWithResult sets result code 101 and closes the screen, and
 * failedNotification shows a toast.
 */
package co.galvozo.buckleup.profile.edit;

import android.app.DialogFragment;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.edit.DaggerEditComponent;
import co.galvozo.buckleup.di.profile.edit.EditModule;
import co.galvozo.buckleup.onboard.DatePickerFragment;
import co.galvozo.buckleup.util.util.KeyboardUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import javax.inject.Inject;

import timber.log.Timber;

public class EditProfileInfo extends AppCompatActivity implements EditProfileView {

    /**
     * Result code that proceedWithResult hands back to the calling screen once the server has
     * accepted the edit.
     */
    private static final int EDIT_PROFILE_RESULT_DONE = 101;

    /**
     * Assigned by EditProfileInfo_MembersInjector during initDI, and null until then.
     */
    @Inject
    EditProfilePresenter editProfilePresenter;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.doneIcon) ImageView doneIcon;

    @BindView(R.id.edittext_profileedit_firstname) EditText editTextFirstName;
    @BindView(R.id.edittext_profileedit_lastname) EditText editTextLastName;
    @BindView(R.id.edittext_profileedit_birthdate) EditText editTextBirthdate;
    @BindView(R.id.edittext_profileedit_work) EditText editTextWork;
    @BindView(R.id.edittext_profileedit_location) EditText editTextLocation;
    @BindView(R.id.edittext_profileedit_aboutme) TextInputEditText editTextAboutMe;
    @BindView(R.id.showMyAge) SwitchCompat showMyAge;

    /**
     * Error layouts for the required fields
     */
    @BindView(R.id.error_profileedit_firstname_layout) RelativeLayout errorProfileEditFirstnameLayout;
    @BindView(R.id.error_profileedit_lastname_layout) RelativeLayout errorProfileEditLastnameLayout;
    @BindView(R.id.error_profileedit_birthdate_layout) RelativeLayout errorProfileEditBirthdateLayout;

    /**
     * Returned by ButterKnife.bind. In onDestroy, its unbind call sets every bound view field to
     * null.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_edit_profile_info);
        // initDI must run before initUI, because initUI calls the injected presenter.
        initDI();
        initUI();
    }

    private void initUI() {
        // Views are bound before the presenter load below, because the presenter writes into these
        // fields through the setters.
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Fills the form synchronously from Realm. If no stored user matches, the fields keep
        // their layout values.
        editProfilePresenter.loadAllPreferencesEditProfileInfo();

        // TYPE_NULL stops the soft keyboard from typing into the birthdate field, so its value
        // comes only from the date picker.
        editTextBirthdate.setInputType(InputType.TYPE_NULL);
        // Opens the picker whenever the field gains focus. The keyboard is closed first so it does
        // not stay over the dialog.
        editTextBirthdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    KeyboardUtils.closeKeyboard(EditProfileInfo.this);
                    DialogFragment newFragment = new DatePickerFragment();
                    newFragment.show(getFragmentManager(), "datePicker");
                }
            }
        });

        // A click on a field that already has focus does not change focus, so this listener opens
        // the picker in that case.
        editTextBirthdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getFragmentManager(), "datePicker");
            }
        });

        doneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The event is logged on every tap, before validation, so attempts that fail
                // validation are counted too.
                pushAnalytics("profileEditDoneClicked");

                // Nothing is sent unless all three required fields hold text. By this point
                // checkRequiredFields has already marked the empty ones.
                if(checkRequiredFields()) {
                    editProfilePresenter.setProfileAllFields(
                            editTextFirstName.getText().toString(),
                            editTextLastName.getText().toString(),
                            editTextBirthdate.getText().toString(),
                            editTextWork.getText().toString(),
                            editTextLocation.getText().toString(),
                            editTextAboutMe.getText().toString(),
                            showMyAge.isChecked()
                    );

                }

            }
        });

    }

    private void initDI() {
        DaggerEditComponent.builder()
                .editModule(new EditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without saving, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the old error marks first. It then tests first name, last name and birthdate for
     * zero-length text, showing each empty field's error layout and tinting its background with
     * matchBackground. For example, an empty last name and birthdate give false with two errors
     * shown. A value of a single space counts as filled.
     */
    @Override
    public boolean checkRequiredFields() {
        clearErrorLayouts();

        boolean allFilled = true;

        if(editTextFirstName.getText().toString().isEmpty()) {
            allFilled = false;
            errorProfileEditFirstnameLayout.setVisibility(View.VISIBLE);
            ColorStateList myColorStateList = ColorStateList.valueOf(ContextCompat
                    .getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(editTextFirstName, myColorStateList);
        }
        if(editTextLastName.getText().toString().isEmpty()) {
            allFilled = false;
            errorProfileEditLastnameLayout.setVisibility(View.VISIBLE);
            ColorStateList myColorStateList = ColorStateList.valueOf(ContextCompat
                    .getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(editTextLastName, myColorStateList);
        }
        if(editTextBirthdate.getText().toString().isEmpty()) {
            allFilled = false;
            errorProfileEditBirthdateLayout.setVisibility(View.VISIBLE);
            ColorStateList myColorStateList = ColorStateList.valueOf(ContextCompat
                    .getColor(this, R.color.matchBackground));
            ViewCompat.setBackgroundTintList(editTextBirthdate, myColorStateList);
        }

        Timber.d("All required fields filled " + allFilled);

        return allFilled;
    }

    /**
     * Hides all three error layouts and resets the three fields' background tint to
     * backgroundColorOnBoardActivity, undoing what checkRequiredFields sets.
     */
    @Override
    public void clearErrorLayouts() {

        int color = getResources().getColor(R.color.backgroundColorOnBoardActivity);
        ColorStateList myColorStateList2 = ColorStateList.valueOf(color);

        errorProfileEditFirstnameLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(editTextFirstName, myColorStateList2);

        errorProfileEditLastnameLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(editTextLastName, myColorStateList2);

        errorProfileEditBirthdateLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(editTextBirthdate, myColorStateList2);
    }

    /**
     * This setter and the ones below are called by the presenter while it loads the stored user,
     * and each writes straight into its bound view.
     */
    @Override
    public void setFirstName(String firstName) {
        editTextFirstName.setText(firstName);
    }

    @Override
    public void setLastName(String lastName) {
        editTextLastName.setText(lastName);
    }

    @Override
    public void setDateOfBirth(String date) {
        editTextBirthdate.setText(date);
    }

    /**
     * The presenter also calls this during load, so the event is logged every time the screen is
     * filled, not only when the switch is changed.
     */
    @Override
    public void setAgeVisibility(boolean isVisible) {
        showMyAge.setChecked(isVisible);

        pushAnalytics("profileMyAgeVisibilityTackled");
    }

    @Override
    public void setJob(String job) {
        editTextWork.setText(job);
    }

    @Override
    public void setLocation(String location) {
        editTextLocation.setText(location);
    }

    @Override
    public void setAbout(String about) {
        editTextAboutMe.setText(about);
    }

    /**
     * Shown when the server reports failure or the request errors. The screen stays open so the
     * user can submit again.
     */
    @Override
    public void failedNotification() {
        Toast.makeText(
                this,
                "We couldn't update your profile! Please try again.",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the presenter after a successful server response. The display name becomes "first last",
     * e.g. "Ann" and "Lee" give "Ann Lee".
     */
    @Override
    public void proceedWithResult() {

        // The listener removes itself on its first call, so it runs once. It reads the name fields
        // at that moment, which may come after onDestroy has set them to null through unbind,
        // hence the null checks.
        FirebaseAuth.getInstance().addAuthStateListener(new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                firebaseAuth.removeAuthStateListener(this);
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if(user != null) {
                    if (editTextFirstName != null && editTextLastName != null) {
                        if (editTextFirstName.getText() != null && editTextLastName.getText() != null) {
                            UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                                    .setDisplayName(editTextFirstName.getText().toString() + " " + editTextLastName.getText().toString())
                                    .build();
                            // The outcome of updateProfile is not awaited or checked.
                            user.updateProfile(profileUpdates);
                        }
                    }
                }
            }
        });

        // The result is set and the screen finishes straight away, without waiting for the
        // listener or the profile update.
        setResult(EDIT_PROFILE_RESULT_DONE);
        finish();
    }

    @Override
    public void pushAnalytics(String s) {
        Timber.d("BuckleUp Analytics");
        // Logs the event under the given name with no parameters.
        FirebaseAnalytics.getInstance(this).logEvent(s, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound first. Then the presenter drops its view reference and disposes any
        // pending request.
        unbinder.unbind();
        editProfilePresenter.onDestroy();
    }

}
