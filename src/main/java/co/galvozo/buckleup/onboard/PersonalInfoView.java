/*
 * Contract between the onboarding personal-info screen and its presenter. It covers camera
 * permission, picking an image from the camera or the library, compressing and storing the profile
 * picture, setting up and validating the form, and setters the presenter uses to fill the fields.
 * OnBoardPresenter is given an implementation through setPersonalInfoView.
 */
package co.galvozo.buckleup.onboard;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

public interface PersonalInfoView {
    void checkCameraPermission();
    /**
     * Returns a boolean that reports whether the required fields are filled, according to the
     * implementation.
     */
    boolean checkRequiredFields();
    void showImagePickerDialog();
    void pickImageFromLibrary();
    void setProfileImageFromDB(Uri uri);
    void pickImageFromCamera();
    void compressProfilePicture(Uri uri);
    /**
     * Receives the picture as a byte array, not as a Uri or a bitmap.
     */
    void storeProfilePictureInRealm(byte[] bitmapByte);
    void initGender();
    void initPresenter();
    void initDI();
    void pushAnalytics(String name);
    void initUI();
    void clearErrorLayouts();
    void autoComplete();
    void initShowMe();
    void initShowMyProfileAs();
    void saveCurrentState();
    void setFirstName(String firstName);
    void setLastName(String lastName);
    void setBirthday(String birthday);
    void setGender(String gender);
    void setOrientation(String orientation);
    /**
     * Receives the dialog's content view, the id of the clicked option view and the dialog's
     * EditText; setGenderClickListener below takes the same set of arguments.
     */
    void setOrientationClickListener(View contentView, int orientationViewID, EditText dialogEdittextOrientationOnboarding);
    void setGenderClickListener(View contentView, int genderViewID, EditText dialogEdittextGenderOnboarding);
    void showDialogChooseOrientation();
    void showDialogChooseGender();
    void setShowMyProfile(String showMyProfileAs);
    void setShowMe(String showMe);
}
