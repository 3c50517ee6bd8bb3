/*
 * Runs the personal-info step of onboarding. It binds the form views, offers gender and
 * orientation choices and two spinners, lets the user pick, crop and shrink a profile photo,
 * checks the form and passes its values to the injected OnBoardPresenter. Injection and presenter
 * registration run in onCreateView before any UI wiring, and the presenter then calls back through
 * the PersonalInfoView methods to fill fields. A photo goes from gallery or camera to the crop
 * activity, then to compressProfilePicture, then to storeProfilePictureInRealm, which writes a
 * JPEG to the external cache and hands the bytes and the file URI to the presenter.
 * checkRequiredFields reports whether the form may proceed, and saveCurrentState pushes its
 * values, a derived age range and default preferences to the presenter.
 */
package co.galvozo.buckleup.onboard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import androidx.core.graphics.BitmapCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.onboard.DaggerOnBoardComponent;
import co.galvozo.buckleup.di.onboard.OnBoardModule;
import co.galvozo.buckleup.onboard.onboard.OnBoardPresenter;
import co.galvozo.buckleup.onboard.onboard.OnBoardView;
import co.galvozo.buckleup.util.util.CustomSpinner;
import co.galvozo.buckleup.util.util.DateUtils;
import co.galvozo.buckleup.util.util.FileUtils;
import co.galvozo.buckleup.util.util.ImageUtils;
import co.galvozo.buckleup.util.util.KeyboardUtils;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FragmentPersonalInfo extends Fragment implements PersonalInfoView {

    /**
     * Request code for the gallery pick. onActivityResult tells it apart from the camera code and
     * from the crop library's own request code, so all three must stay distinct.
     */
    public static final int PICK_IMAGE_FROM_GALLERY_CODE = 991;
    /**
     * Request code for the camera capture. The capture writes to a file given by EXTRA_OUTPUT, so
     * the handler reads photoCameraUri rather than the result intent.
     */
    public static final int PICK_IMAGE_FROM_CAMERA_CODE = 992;

    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult. If the two
     * differ, a grant is ignored.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 2;
    /**
     * ButterKnife.bind in onCreateView injects these views, and unbind in onDestroyView sets them
     * back to null, which is why later setters check them for null.
     */
    @BindView(R.id.content)
    ScrollView scrollView;
    @BindView(R.id.icon_profilephoto_white)
    CircleImageView iconProfilePhoto;
    @BindView(R.id.button_profilephoto)
    ImageView buttonProfilePhoto;

    @BindView(R.id.edittext_onboarding_name)
    EditText editTextOnboardingName;
    @BindView(R.id.edittext_onboarding_surname)
    EditText editTextOnboardingSurname;
    @BindView(R.id.edittext_onboarding_birthday)
    EditText editTextOnboardingBirthday;
    @BindView(R.id.edittext_onboarding_gender)
    EditText editTextOnboardingGender;
    @BindView(R.id.edittext_onboarding_orientation)
    EditText editTextOnboardingOrientation;

    /**
     * One error banner per checked item. clearErrorLayouts hides all eight, and
     * checkRequiredFields reveals the ones for the photo, the two names, the birthday and the two
     * spinners.
     */
    @BindView(R.id.error_onboarding_name_layout)
    RelativeLayout errorOnboardingFirstNameLayout;
    @BindView(R.id.error_onboarding_lastname_layout)
    RelativeLayout errorOnboardingLastNameLayout;
    @BindView(R.id.error_onboarding_birthday_layout)
    RelativeLayout errorOnboardingBirthdayLayout;
    @BindView(R.id.error_onboarding_gender_layout)
    RelativeLayout errorOnboardingGenderLayout;
    @BindView(R.id.error_onboarding_orientation_layout)
    RelativeLayout errorOnboardingOrientationLayout;
    @BindView(R.id.error_onboarding_showme_layout)
    RelativeLayout errorOnboardingShowMeLayout;
    @BindView(R.id.error_onboarding_showmyprofileas_layout)
    RelativeLayout errorOnboardingShowMyProfileAsLayout;
    @BindView(R.id.error_onboarding_picture_layout)
    RelativeLayout errorOnboardingPictureLayout;

    /**
     * initShowMe and initShowMyProfileAs give these spinners their adapters, and setShowMe and
     * setShowMyProfile select by position in those lists.
     */
    @BindView(R.id.spinnerShowMe)
    CustomSpinner spinnerShowMe;
    @BindView(R.id.spinnerShowMyProfileAs)
    CustomSpinner spinnerShowMyProfileAs;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Content URI the camera writes into. pickImageFromCamera sets it just before launching the
     * capture, and the camera result reads it back. While it is null, a camera result is ignored.
     */
    private Uri photoCameraUri = null;
    /**
     * Kept from onCreateView so the gender and orientation dialogs can inflate their layouts
     * later.
     */
    private LayoutInflater inflater;

    /**
     * The Dagger component fills this in initDI and it is null until then, so initPresenter and
     * initUI must run after initDI.
     */
    @Inject
    OnBoardPresenter onBoardPresenter;

    private ViewGroup rootView;
    /**
     * Used by saveCurrentState to set the signed-in user's display name.
     */
    private FirebaseAuth mAuth;

    /**
     * Order matters here. Views are bound first because initUI attaches listeners to them.
     * Injection comes before initPresenter because the presenter field is empty until then.
     * autoComplete runs last so the presenter's callbacks find adapters and listeners already in
     * place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_fragment_personal_info, container, false);
        unbinder = ButterKnife.bind(this, root);
        mAuth = FirebaseAuth.getInstance();
        rootView = root;
        this.inflater = inflater;
        initDI();
        initPresenter();
        initUI();
        autoComplete();
        return root;
    }

    @Override
    public void initUI() {
        initGender();
        initOrientation();

        // Returning true consumes every touch, so a drag by the user never scrolls this view.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // TYPE_NULL blocks typed input, so the birthday changes only through the date picker.
        editTextOnboardingBirthday.setInputType(InputType.TYPE_NULL);

        // Both focus and click open the picker. The first tap on an unfocused field only takes
        // focus and fires no click, while later taps on the already focused field fire only the
        // click.
        editTextOnboardingBirthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.closeKeyboard(getActivity());
                    if (getActivity() != null) {
                        new DatePickerFragment().show(getActivity().getFragmentManager(), "datePicker");
                    }
                }
            }
        });

        editTextOnboardingBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    new DatePickerFragment().show(getActivity().getFragmentManager(), "datePicker");
                }
            }
        });

        // The button and the avatar both open the photo picker through the presenter rather than
        // directly.
        buttonProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBoardPresenter.showImagePickerDialog();
            }
        });

        iconProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBoardPresenter.showImagePickerDialog();
            }
        });

        // No border while the placeholder shows. setProfileImageFromDB adds a 4 dp border once a
        // real photo loads.
        iconProfilePhoto.setBorderWidth(0);

        onBoardPresenter.initShowMe();
        onBoardPresenter.initShowMyProfileAs();
    }

    /**
     * Same non-typeable, focus-plus-click setup as the birthday field, but it opens the
     * orientation dialog instead of a date picker.
     */
    private void initOrientation() {
        editTextOnboardingOrientation.setInputType(InputType.TYPE_NULL);

        editTextOnboardingOrientation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDialogChooseOrientation();
                }
            }
        });

        editTextOnboardingOrientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogChooseOrientation();
            }
        });
    }

    /**
     * The list order fixes positions 0, 1 and 2, which setShowMe selects by, so the two must
     * change together. When the fragment is detached nothing is set and the spinner keeps no
     * adapter.
     */
    @Override
    public void initShowMe() {
        if (getActivity() != null) {
            List<String> showMeList = new ArrayList<>();
            showMeList.add("Males");
            showMeList.add("Females");
            showMeList.add("Everyone");

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, showMeList);

            dataAdapter.setDropDownViewResource(R.layout.spinner_item);

            spinnerShowMe.setAdapter(dataAdapter);
        }
    }

    /**
     * Positions 0 to 2 here must match the cases in setShowMyProfile.
     */
    @Override
    public void initShowMyProfileAs() {
        if (getActivity() != null) {
            List<String> showMyProfileAsList = new ArrayList<>();
            showMyProfileAsList.add("Male");
            showMyProfileAsList.add("Female");
            showMyProfileAsList.add("Non-Binary");

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, showMyProfileAsList);

            dataAdapter.setDropDownViewResource(R.layout.spinner_item);

            spinnerShowMyProfileAs.setAdapter(dataAdapter);
        }
    }

    /**
     * Logs the analytics event first, on every call. A label outside the three cases, for example
     * "males" in lower case, matches nothing and leaves the selection as it was. A null argument
     * throws NullPointerException, because Java's switch on a String does not accept null.
     */
    @Override
    public void setShowMe(String showMe) {
        pushAnalytics("onBoardingShowMeChose");
        switch (showMe) {
            case "Males":
                spinnerShowMe.setSelection(0);
                break;
            case "Females":
                spinnerShowMe.setSelection(1);
                break;
            case "Everyone":
                spinnerShowMe.setSelection(2);
                break;
        }
    }

    /**
     * Mirrors setShowMe for the profile spinner. "Female" selects position 1, an unknown label
     * changes nothing, and null throws.
     */
    @Override
    public void setShowMyProfile(String showMyProfile) {
        pushAnalytics("onBoardingShowMyProfileChose");
        switch (showMyProfile) {
            case "Male":
                spinnerShowMyProfileAs.setSelection(0);
                break;
            case "Female":
                spinnerShowMyProfileAs.setSelection(1);
                break;
            case "Non-Binary":
                spinnerShowMyProfileAs.setSelection(2);
                break;
        }
    }

    /**
     * The user edits a copy. The dialog's own EditText starts with the field's current text,
     * preset taps and typing change only that copy, and only Done writes it back to
     * editTextOnboardingOrientation, so Cancel or dismissing leaves the field unchanged. Nothing
     * happens while the fragment is detached or its activity is finishing.
     */
    @Override
    public void showDialogChooseOrientation() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
            // Inflated with a null parent because AlertDialog supplies the container through
            // setView.
            View contentView = inflater.inflate(R.layout.orientation_dialog, null);
            alertDialog.setView(contentView);

            final EditText dialogEdittextOrientationOnboarding = contentView.findViewById(R.id.dialog_edittext_onboarding_orientation);

            if (editTextOnboardingOrientation != null) {
                dialogEdittextOrientationOnboarding.setText(editTextOnboardingOrientation.getText().toString());
            }

            // Unlike the form field, the dialog field accepts typing, so the user may enter a
            // value outside the preset list.
            dialogEdittextOrientationOnboarding.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            ScrollView orientations = contentView.findViewById(R.id.scrollViewOrientations);
            // Keeps the scrollbar visible so the user can see that the preset list scrolls.
            orientations.setScrollbarFadingEnabled(false);

            // Each preset view gets its own listener. The id passed in both finds the view and
            // chooses the label written into the dialog field.
            setOrientationClickListener(contentView, R.id.heterosexualTextView, dialogEdittextOrientationOnboarding);
            setOrientationClickListener(contentView, R.id.bisexualTextView, dialogEdittextOrientationOnboarding);
            setOrientationClickListener(contentView, R.id.lesbianTextView, dialogEdittextOrientationOnboarding);
            setOrientationClickListener(contentView, R.id.gayTextView, dialogEdittextOrientationOnboarding);
            setOrientationClickListener(contentView, R.id.sapiosexualTextView, dialogEdittextOrientationOnboarding);
            setOrientationClickListener(contentView, R.id.asexualTextView, dialogEdittextOrientationOnboarding);

            alertDialog.setTitle(Html.fromHtml("<font color='#66ccff'>My Sexual Preference</font>"));

            alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (editTextOnboardingOrientation != null && dialogEdittextOrientationOnboarding != null) {
                        editTextOnboardingOrientation.setText(dialogEdittextOrientationOnboarding.getText().toString());
                    }
                }
            });

            // The handler can stay empty because AlertDialog dismisses itself on any button, and
            // the form field is untouched since nothing is copied.
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog dialog = alertDialog.create();

            dialog.show();
            // Set after show so the dialog resizes when the keyboard opens, keeping the typed
            // field visible above it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * The switch tests the id captured when the listener was made, so an id outside the six cases
     * gets a listener that does nothing. An id absent from contentView makes findViewById return
     * null, which throws here during setup.
     */
    @Override
    public void setOrientationClickListener(View contentView, final int orientationViewID, final EditText dialogEdittextOrientationOnboarding) {
        contentView.findViewById(orientationViewID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (orientationViewID) {
                    case R.id.heterosexualTextView:
                        if (dialogEdittextOrientationOnboarding != null) {
                            dialogEdittextOrientationOnboarding.setText("Heterosexual");
                        }
                        break;
                    case R.id.bisexualTextView:
                        if (dialogEdittextOrientationOnboarding != null) {
                            dialogEdittextOrientationOnboarding.setText("Bisexual");
                        }
                        break;
                    case R.id.lesbianTextView:
                        if (dialogEdittextOrientationOnboarding != null) {
                            dialogEdittextOrientationOnboarding.setText("Lesbian");
                        }
                        break;
                    case R.id.gayTextView:
                        if (dialogEdittextOrientationOnboarding != null) {
                            dialogEdittextOrientationOnboarding.setText("Gay");
                        }
                        break;
                    case R.id.sapiosexualTextView:
                        if (dialogEdittextOrientationOnboarding != null) {
                            dialogEdittextOrientationOnboarding.setText("Sapiosexual");
                        }
                        break;
                    case R.id.asexualTextView:
                        if (dialogEdittextOrientationOnboarding != null) {
                            dialogEdittextOrientationOnboarding.setText("Asexual");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Same non-typeable, focus-plus-click setup as orientation, but it opens the gender dialog.
     */
    @Override
    public void initGender() {
        editTextOnboardingGender.setInputType(InputType.TYPE_NULL);

        editTextOnboardingGender.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDialogChooseGender();
                }
            }
        });

        editTextOnboardingGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogChooseGender();
            }
        });
    }

    /**
     * Works like showDialogChooseOrientation. The user edits a copy in the dialog field, and only
     * Done copies it back to the gender field.
     */
    @Override
    public void showDialogChooseGender() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialog));
            View contentView = inflater.inflate(R.layout.gender_dialog, null);
            alertDialog.setView(contentView);

            final EditText dialogEdittextGenderOnboarding = contentView.findViewById(R.id.dialog_edittext_onboarding_gender);

            if (editTextOnboardingGender != null) {
                dialogEdittextGenderOnboarding.setText(editTextOnboardingGender.getText().toString());
            }

            // Free typing here allows a gender outside the six presets.
            dialogEdittextGenderOnboarding.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            ScrollView genders = contentView.findViewById(R.id.scrollViewGenders);
            genders.setScrollbarFadingEnabled(false);

            setGenderClickListener(contentView, R.id.maleTextView, dialogEdittextGenderOnboarding);
            setGenderClickListener(contentView, R.id.femaleTextView, dialogEdittextGenderOnboarding);
            setGenderClickListener(contentView, R.id.fluidTextView, dialogEdittextGenderOnboarding);
            setGenderClickListener(contentView, R.id.transMtoFTextView, dialogEdittextGenderOnboarding);
            setGenderClickListener(contentView, R.id.transFtoMTextView, dialogEdittextGenderOnboarding);
            setGenderClickListener(contentView, R.id.agenderTextView, dialogEdittextGenderOnboarding);

            alertDialog.setTitle(Html.fromHtml("<font color='#66ccff'>My Gender</font>"));

            alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (editTextOnboardingGender != null && dialogEdittextGenderOnboarding != null) {
                        editTextOnboardingGender.setText(dialogEdittextGenderOnboarding.getText().toString());
                    }
                }
            });

            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog dialog = alertDialog.create();
            dialog.show();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Maps each of the six gender ids to its label. For example, transMtoFTextView writes "Trans
     * (Male to Female)". Any other id does nothing.
     */
    @Override
    public void setGenderClickListener(View contentView, final int genderViewID, final EditText dialogEdittextGenderOnboarding) {
        contentView.findViewById(genderViewID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (genderViewID) {
                    case R.id.maleTextView:
                        if (dialogEdittextGenderOnboarding != null) {
                            dialogEdittextGenderOnboarding.setText("Male");
                        }
                        break;
                    case R.id.femaleTextView:
                        if (dialogEdittextGenderOnboarding != null) {
                            dialogEdittextGenderOnboarding.setText("Female");
                        }
                        break;
                    case R.id.fluidTextView:
                        if (dialogEdittextGenderOnboarding != null) {
                            dialogEdittextGenderOnboarding.setText("Fluid");
                        }
                        break;
                    case R.id.transMtoFTextView:
                        if (dialogEdittextGenderOnboarding != null) {
                            dialogEdittextGenderOnboarding.setText("Trans (Male to Female)");
                        }
                        break;
                    case R.id.transFtoMTextView:
                        if (dialogEdittextGenderOnboarding != null) {
                            dialogEdittextGenderOnboarding.setText("Trans (Female to Male)");
                        }
                        break;
                    case R.id.agenderTextView:
                        if (dialogEdittextGenderOnboarding != null) {
                            dialogEdittextGenderOnboarding.setText("Agender");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds a new component each time the view is created and injects onBoardPresenter. The host
     * activity must implement OnBoardView, or the cast throws ClassCastException.
     */
    @Override
    public void initDI() {
        DaggerOnBoardComponent.builder().onBoardModule(new OnBoardModule((OnBoardView) getActivity())).build().inject(this);
    }

    /**
     * Registers this fragment as the presenter's personal-info view, so the presenter can call the
     * PersonalInfoView methods in this class.
     */
    @Override
    public void initPresenter() {
        onBoardPresenter.setPersonalInfoView(this);
    }

    /**
     * The photo flow comes back in two rounds. A gallery or camera result launches the square crop
     * activity with this fragment as the result target, and the crop result then goes to
     * compressProfilePicture. Results other than RESULT_OK are dropped, except a crop error, which
     * is logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // Read before the result-code check so the error branch can log it. A cancelled
                // crop leaves it unused.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    compressProfilePicture(result.getUri());
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Timber.e(result.getError());
                }
                break;
            case PICK_IMAGE_FROM_GALLERY_CODE:
                if (resultCode == Activity.RESULT_OK && getActivity() != null) {
                    // The gallery returns the chosen image's URI in the intent data. A null URI
                    // ends the flow without any message.
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The fixed 1:1 ratio makes every cropped photo square, matching the
                        // circular avatar view.
                        CropImage.activity(uri)
                                .setFixAspectRatio(true)
                                .setAspectRatio(1, 1)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(getActivity(), this);
                    }
                }
                break;
            case PICK_IMAGE_FROM_CAMERA_CODE:
                if (resultCode == Activity.RESULT_OK && getActivity() != null) {
                    // The camera wrote to photoCameraUri through EXTRA_OUTPUT, so that URI, not
                    // the intent, locates the photo.
                    if (photoCameraUri != null) {
                        CropImage.activity(photoCameraUri)
                                .setFixAspectRatio(true)
                                .setAspectRatio(1, 1)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(getActivity(), this);
                    }
                }
                break;
        }
    }

    /**
     * Decodes the cropped file in two passes. The first reads only its bounds so
     * ImageUtils.calculateInSampleSize can choose a sample size for a 500 by 500 target, and the
     * second decodes the downsampled bitmap. It then encodes JPEG at falling quality until the
     * result is small enough and passes the bytes to storeProfilePictureInRealm. uri.getPath must
     * name a readable file.
     */
    @Override
    public void compressProfilePicture(Uri uri) {
        byte[] imageBytes = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns no bitmap but fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(uri.getPath(), options);
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, 500, 500);
        // Cleared so the second decode produces pixels.
        options.inJustDecodeBounds = false;

        Bitmap bm = BitmapFactory.decodeFile(uri.getPath(), options);

        Timber.d("Initial Picture Size " + BitmapCompat.getAllocationByteCount(bm) / 1024);
        // Starts above the 600 KB limit so the loop runs at least once.
        int imageSize = 701;
        // Integer halving gives qualities 50, 25, 12, 6, 3, 1 on successive passes. For example,
        // 900 KB at quality 50 leads to a second pass at 25, and if that yields 480 KB the loop
        // stops with imageSize 480.
        int compressionFactor = 50;
        // Halve the JPEG quality until the result fits in 600 KB
        while (imageSize > 600) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, compressionFactor, bos);
            imageBytes = bos.toByteArray();
            // Size is whole KB rounded down and the test is greater than 600, so any encoding
            // under 615,424 bytes ends the loop.
            imageSize = imageBytes.length / 1024;
            compressionFactor = compressionFactor / 2;
        }

        // Receives the bytes from the last pass, the ones that met the limit.
        storeProfilePictureInRealm(imageBytes);

        Timber.d("Picture size " + imageSize + " KB");
    }

    /**
     * Writes the photo to a timestamped JPEG in the app's external cache directory and gives the
     * presenter both the compressed bytes and that file's URI. The file is re-encoded from the
     * bytes at quality 100, so it may be larger on disk than the bytes passed along. Any exception
     * while writing shows a toast and skips the presenter call. Nothing happens while detached.
     */
    @Override
    public void storeProfilePictureInRealm(byte[] imageBytes) {
        if (getActivity() != null) {

            Bitmap bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            FileOutputStream fOut;

            File dir = getActivity().getExternalCacheDir();

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String profilePictureName = "JPG_" + timeStamp + "_";
            // Names follow JPG_yyyyMMdd_HHmmss_.jpg, so two saves within the same second use one
            // name and the later overwrites the earlier.
            File file = new File(dir.getPath(), profilePictureName + ".jpg");

            try {
                fOut = new FileOutputStream(file);
                try {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                } finally {
                    fOut.close();
                }

                // Reached only after the file has been written and closed.
                onBoardPresenter.setImageBitmapIntoDB(imageBytes, Uri.fromFile(file));
            } catch (Exception e) {
                Timber.e(e.toString());
                Toast.makeText(getActivity(), "Could not save profile photo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * An empty grantResults array counts as a denial. On a grant, the presenter is asked to start
     * the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Timber.d("Camera permission granted");
                onBoardPresenter.pickImageFromCamera();
            } else {
                Timber.d("camera permission not granted");
            }
        }
    }

    /**
     * Clicks are matched by label text, so renaming an entry in availableOptions means changing
     * the comparison too. "Cancel" matches neither branch, and the list dialog just closes.
     */
    @Override
    public void showImagePickerDialog() {
        final CharSequence[] availableOptions = {"Take Photo", "Choose from Library", "Cancel"};
        if (getActivity() != null && !getActivity().isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Select Profile Photo");
            builder.setItems(availableOptions, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (availableOptions[item].equals("Take Photo")) {
                        // The event is logged after the permission check starts, so it fires
                        // whether or not permission is granted.
                        checkCameraPermission();
                        pushAnalytics("onBoardingPersonalInfoCameraChosen");
                    } else if (availableOptions[item].equals("Choose from Library")) {
                        pickImageFromLibrary();
                        pushAnalytics("onBoardingPersonalInfoImageFromLibrary");
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * If permission is held, the camera opens at once. Otherwise the request goes out and the flow
     * resumes in onRequestPermissionsResult. Below API 23 a missing permission is neither
     * requested nor reported, so nothing happens.
     */
    @Override
    public void checkCameraPermission() {
        if (getActivity() != null) {
            if (PermissionChecker.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
                }
            } else {
                pickImageFromCamera();
            }
        }
    }

    /**
     * Runs only if some app can handle ACTION_IMAGE_CAPTURE. It creates the target file, wraps it
     * in a FileProvider content URI, stores that URI in photoCameraUri and asks the camera to
     * write there.
     */
    @Override
    public void pickImageFromCamera() {
        if (getActivity() != null) {
            pushAnalytics("onBoardingPersonalInfoCamera");
            // Start the Intent
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = FileUtils.createImageFile(getActivity());
                } catch (Exception ex) {
                    // Error occurred while creating the File
                    Timber.e(ex.toString());
                    Toast.makeText(getActivity(), "Could not open camera", Toast.LENGTH_SHORT).show();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority string must equal the provider authority declared in the
                    // manifest, or getUriForFile throws IllegalArgumentException.
                    Uri fileUri = FileProvider.getUriForFile(getActivity(), "co.galvozo.buckleup.fileprovider", photoFile);
                    photoCameraUri = fileUri;
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoCameraUri);
                    startActivityForResult(intent, PICK_IMAGE_FROM_CAMERA_CODE);
                }
            }
        }
    }

    /**
     * The picked image's URI comes back in onActivityResult under PICK_IMAGE_FROM_GALLERY_CODE.
     */
    @Override
    public void pickImageFromLibrary() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, PICK_IMAGE_FROM_GALLERY_CODE);
    }

    /**
     * Lets the presenter prefill the form through the setters below. onCreateView calls this last.
     */
    @Override
    public void autoComplete() {
        onBoardPresenter.autoCompletePersonalInfo();
    }

    /**
     * allFilled becomes true only through the photo check, and any later failing check forces it
     * back to false. The result is true only when the photo differs from the placeholder and both
     * names, the birthday and both spinner selections are present. Gender and orientation are not
     * checked here. A null drawable leaves the result false without showing the photo error.
     */
    @Override
    public boolean checkRequiredFields() {
        boolean allFilled = false;

        clearErrorLayouts();

        if (iconProfilePhoto != null) {
            if (iconProfilePhoto.getDrawable() != null) {
                // Compares constant states rather than Drawable objects because each getDrawable
                // call returns a new object. A matching state means the placeholder is still
                // showing.
                if (iconProfilePhoto.getDrawable().getConstantState() != getResources().getDrawable(R.drawable.icon_profilephotos_white).getConstantState()) {
                    allFilled = true;
                } else {
                    allFilled = false;
                    errorOnboardingPictureLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        if (editTextOnboardingName.getText().toString().isEmpty()) {
            allFilled = false;
            errorOnboardingFirstNameLayout.setVisibility(View.VISIBLE);
            // Tints the field with matchBackground to mark it, and clearErrorLayouts restores
            // white.
            ColorStateList editTextTintErrorBackground = ColorStateList.valueOf(getActivity().getResources().getColor(R.color.matchBackground));
            ViewCompat.setBackgroundTintList(editTextOnboardingName, editTextTintErrorBackground);
        }

        if (editTextOnboardingSurname.getText().toString().isEmpty()) {
            allFilled = false;
            errorOnboardingLastNameLayout.setVisibility(View.VISIBLE);
            ColorStateList editTextTintErrorBackground = ColorStateList.valueOf(getActivity().getResources().getColor(R.color.matchBackground));
            ViewCompat.setBackgroundTintList(editTextOnboardingSurname, editTextTintErrorBackground);
        }

        if (editTextOnboardingBirthday.getText().toString().isEmpty()) {
            allFilled = false;
            errorOnboardingBirthdayLayout.setVisibility(View.VISIBLE);
            ColorStateList editTextTintErrorBackground = ColorStateList.valueOf(getActivity().getResources().getColor(R.color.matchBackground));
            ViewCompat.setBackgroundTintList(editTextOnboardingBirthday, editTextTintErrorBackground);
        }

        // -1 is AdapterView.INVALID_POSITION, meaning nothing is selected. A spinner with items
        // normally selects position 0, so this mostly catches a spinner left without an adapter.
        int spinnerShowMeValue = spinnerShowMe.getSelectedItemPosition();
        int spinnerShowMyProfileAsValue = spinnerShowMyProfileAs.getSelectedItemPosition();

        Timber.d("Spinner Me " + spinnerShowMe.getSelectedItemPosition());
        Timber.d("Spinner My " + spinnerShowMyProfileAs.getSelectedItemPosition());

        if (spinnerShowMeValue == -1) {
            allFilled = false;
            errorOnboardingShowMeLayout.setVisibility(View.VISIBLE);
        }

        if (spinnerShowMyProfileAsValue == -1) {
            allFilled = false;
            errorOnboardingShowMyProfileAsLayout.setVisibility(View.VISIBLE);
        }

        Timber.d("All required fields filled " + allFilled);

        return allFilled;
    }

    /**
     * Reads every field and spinner, derives the default age range from the birthday, and writes
     * the profile, blank about-me values and location preferences through the presenter. It then
     * marks step 1 complete and sets the Firebase display name. The birthday must be text that
     * DateUtils.getAge turns into an integer string, or parseInt throws. Both spinners need a
     * selection, since getSelectedItem returns null otherwise.
     */
    @Override
    public void saveCurrentState() {
        pushAnalytics("onBoardingPersonInfoProceed");

        final String name = editTextOnboardingName.getText().toString();
        final String lastname = editTextOnboardingSurname.getText().toString();
        String birthday = editTextOnboardingBirthday.getText().toString();
        String gender = editTextOnboardingGender.getText().toString();
        String orientation = editTextOnboardingOrientation.getText().toString();
        String showMe = spinnerShowMe.getSelectedItem().toString();
        String showMyApp = spinnerShowMyProfileAs.getSelectedItem().toString();

        // The range is age minus and plus 7, clamped. The minimum stays within 18 to 53 and the
        // maximum is at most 60. Age 30 gives 23 to 37, age 20 gives 18 to 27, and age 70 gives 53
        // to 60.
        int finalAgeMin = Math.min(Math.max(Integer.parseInt(DateUtils.getAge(birthday)) - 7, 18), 53);
        int finalAgeMax = Math.min(Integer.parseInt(DateUtils.getAge(birthday)) + 7, 60);

        onBoardPresenter.setRealmUserProfileInfo(name, lastname, birthday, gender, orientation);
        onBoardPresenter.setRealmUserAboutMe("", "", "", true, true, true, true);
        onBoardPresenter.setRealmUserPreferencesLocation(0, 30, "K", finalAgeMin, finalAgeMax, showMe, showMyApp);
        onBoardPresenter.completeUserProfileOnboard(1);

        // The listener fires on registration with the current auth state, so a signed-in user gets
        // the display name straight away. It removes itself after the first non-null user, so the
        // update is sent once, and it stays registered while no user is signed in.
        mAuth.addAuthStateListener(new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null) {
                    UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                            .setDisplayName(name + " " + lastname)
                            .build();

                    user.updateProfile(profileUpdates);
                    firebaseAuth.removeAuthStateListener(this);
                }
            }
        });
    }

    /**
     * Hides all eight error layouts and resets the five text fields' tint to white.
     * checkRequiredFields calls it first so errors from an earlier attempt do not linger. The
     * colour lookup needs an attached activity.
     */
    @Override
    public void clearErrorLayouts() {
        ColorStateList editTextTintErrorBackground = ColorStateList.valueOf(getActivity().getResources().getColor(R.color.white));

        errorOnboardingPictureLayout.setVisibility(View.GONE);

        errorOnboardingFirstNameLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(editTextOnboardingName, editTextTintErrorBackground);

        errorOnboardingLastNameLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(editTextOnboardingSurname, editTextTintErrorBackground);

        errorOnboardingBirthdayLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(editTextOnboardingBirthday, editTextTintErrorBackground);

        errorOnboardingGenderLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(editTextOnboardingGender, editTextTintErrorBackground);

        errorOnboardingOrientationLayout.setVisibility(View.GONE);
        ViewCompat.setBackgroundTintList(editTextOnboardingOrientation, editTextTintErrorBackground);

        errorOnboardingShowMeLayout.setVisibility(View.GONE);
        errorOnboardingShowMyProfileAsLayout.setVisibility(View.GONE);
    }

    /**
     * Glide loads asynchronously, so the avatar changes some time after this returns. Once it
     * does, its drawable no longer matches the placeholder and checkRequiredFields accepts the
     * photo. The border and the hidden add button show that a photo is set.
     */
    @Override
    public void setProfileImageFromDB(Uri profileImageBitmapUri) {
        Glide.with(iconProfilePhoto.getContext()).load(profileImageBitmapUri).into(iconProfilePhoto);
        iconProfilePhoto.setBorderWidth((int) ImageUtils.dpToPx(getActivity(), 4.0F));
        buttonProfilePhoto.setVisibility(View.GONE);
    }

    /**
     * The null checks here and in the setters below cover calls that arrive after onDestroyView,
     * when unbind has cleared the bound views.
     */
    @Override
    public void setFirstName(String firstName) {
        if (editTextOnboardingName != null) {
            editTextOnboardingName.setText(firstName);
        }
    }

    @Override
    public void setLastName(String lastName) {
        if (editTextOnboardingSurname != null) {
            editTextOnboardingSurname.setText(lastName);
        }
    }

    @Override
    public void setBirthday(String birthday) {
        if (editTextOnboardingBirthday != null) {
            editTextOnboardingBirthday.setText(birthday);
        }
    }

    @Override
    public void setGender(String gender) {
        if (editTextOnboardingGender != null) {
            editTextOnboardingGender.setText(gender);
        }
    }

    @Override
    public void setOrientation(String orientation) {
        if (editTextOnboardingOrientation != null) {
            editTextOnboardingOrientation.setText(orientation);
        }
    }

    /**
     * Logs a Firebase Analytics event with no parameters. When detached, only the debug line is
     * written and the event is not sent.
     */
    @Override
    public void pushAnalytics(String event) {
        Timber.d("BuckleUp Analytics");
        if (getActivity() != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            mFirebaseAnalytics.logEvent(event, null);
        }
    }

    /**
     * Unbinding clears the bound view fields. The fragment can outlive its view, so later
     * callbacks see nulls, which the setters above check for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
