/*
 * Declares the onboarding presenter that OnBoardActivity and the personal-info screen both use. It
 * covers stepping to the next state, saving profile, preference, about-me and interest data into
 * Realm, auto-completing fields from an existing profile, and handling the profile picture. It
 * also covers registration and login, which involve a PreRegisterToken, location callbacks, phone
 * authentication and a FirebaseUser. The personal-info screen is handed to it through
 * setPersonalInfoView.
 */
package co.galvozo.buckleup.onboard.onboard;

import android.location.Location;
import android.net.Uri;

import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.user.PreLoginToken;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterModel;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;
import co.galvozo.buckleup.models.responses.os.user.RegisterModel;
import co.galvozo.buckleup.onboard.PersonalInfoView;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.ArrayList;

public interface OnBoardPresenter {

    void onDestroy();

    void nextState();

    void setPersonalInfoView(PersonalInfoView personalInfoView);

    /**
     * Receives the current ViewPager state as an int.
     */
    void completeUserProfileOnboard(int viewPagerState);

    void startFacebookLoginActivity();

    /**
     * Receives the image both as bytes and as its Uri.
     */
    void setImageBitmapIntoDB(byte[] bitmapByte, Uri uri);

    String getUserRadarId();

    /**
     * Birthday, gender and orientation are all passed as plain strings.
     */
    void setRealmUserProfileInfo(String firstName, String lastName, String birthday,  String gender, String orientation);

    /**
     * The distance range and its unit come first, then the age range.
     */
    void setRealmUserPreferencesLocation(int distanceMin, int distanceMax, String distanceMetrics, int ageRangeMin, int ageRangeMax, String showMeSelection, String showMyProfileAs);

    /**
     * Takes four separate boolean flags along with the free-text about, job and residence strings.
     */
    void setRealmUserAboutMe(String about, String job, String residence, boolean isSocialOn, boolean isBusinessOn, boolean isPartyOn, boolean isRomanceOn);

    void setUserInterests(ArrayList<String> interests);

    void proceedRegisterFlow(RegisterModel body, PreRegisterToken preRegisterToken);

    void updateProfilePictureUrl(String defaultProfileImageUrl);

    /**
     * The caller supplies the Realm instance to search and the id to look up.
     */
    UserModel findInRealm(Realm realm, String id);

    void autoCompleteProfileImage(PictureModel face);

    void autoCompleteFirstName(String firstName);

    void autoCompleteLastName(String lastName);

    void autoCompleteBirthday(String birthday);

    void autoCompleteGender(String gender);

    void autoCompleteOrientation(String orientation);

    void autoCompletePersonalInfo();

    /**
     * Interests are plain strings that are added by setInterest, removed by deleteInterest,
     * counted by getInterestsSize and checked here.
     */
    boolean checkInterest(String interest);

    void loginServer(String id);

    /**
     * Receives the activity as an argument on each call instead of through a setter.
     */
    void onLocationCallback(Location location, String emailOrPhone, PreRegisterToken preRegisterToken, OnBoardActivity onBoardActivity);

    void getCurrentPositionLocally(String emailOrPhone, PreRegisterToken preRegisterToken);

    /**
     * Receives the pre-registration response as an RxJava Observable rather than as a finished
     * value.
     */
    void registerRequest(PreRegisterToken preRegisterToken, Observable<PreRegisterModel> preRegisterModel);

    void registerUser(PreRegisterToken token, String emailOrPhone, OnBoardActivity onBoardActivity);

    void setUserSettingsBody(RegisterModel body);

    /**
     * Takes the phone details as a RegisterModel.PhoneBean next to the full body.
     */
    void phoneAuthentication(PreRegisterToken token, RegisterModel body, RegisterModel.PhoneBean phoneBean, OnBoardActivity onBoardActivity);

    /**
     * Receives a PreLoginToken together with the FirebaseUser.
     */
    void proceedWithLogin(PreLoginToken preLoginToken, FirebaseUser user);

    void deleteInterest(String interest);

    int getInterestsSize();

    void showImagePickerDialog();

    void pickImageFromCamera();

    void initShowMyProfileAs();

    void initShowMe();

    void showMapToUserAfterLogin(String id);

    void setInterest(String interest);

    /**
     * setPreferencesBody, setUserDetailsBody and passUserDetailsOut all take a UserModel together
     * with the RegisterModel body.
     */
    void setPreferencesBody(UserModel userModel, RegisterModel body);

    void setUserDetailsBody(UserModel userModel, RegisterModel body);

    void passUserDetailsOut(UserModel userModel, RegisterModel body);

    /**
     * Takes raw image bytes as input; no Uri is passed.
     */
    String getBase64FromUri(byte[] bitmapByte);

    void showMeLastKnownUserIfExist();

    void deleteAccount();
}
