/*
 * Declares the local storage operations for onboarding: creating and updating one stored user's
 * profile, preferences, interests, pictures and location, reading them back for logging or
 * prefill, and deleting the user. RealmOnBoardInteractorImpl implements it against the default
 * Realm. Several operations report back by calling into OnBoardPresenterImpl or PersonalInfoView
 * rather than returning values.
 */
package co.galvozo.buckleup.onboard.onboard.realmstorage;

import android.location.Location;
import android.net.Uri;

import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;
import co.galvozo.buckleup.onboard.PersonalInfoView;
import co.galvozo.buckleup.onboard.onboard.OnBoardPresenterImpl;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

public interface RealmOnBoardInteractor {

    /**
     * Takes the caller's Realm so it can be used inside a transaction that is already running; the
     * implementation returns null when no user matches.
     */
    UserModel findInRealm (Realm realm, String user_id);

    void showLastKnownUserInfo (UserModel realmUserModel);

    void showLastKnownDatePreferences (UserModel realmUserModel);

    void showLastKnownInterests (UserModel realmUserModel);

    void setRealmUserPrefsLocation (int min, int max, String metrics, int ageMin, int ageMax, String showMe, String showMyProfileAs);

    void setProfileUserInfo(String firstName, String lastName, String dob, String gender, String orientation);

    void setUserInterest(ArrayList<String> interests);

    void setRealmUserAboutMe (String about, String job, String residence, boolean isSocialOn, boolean isBusinessOn, boolean isPartyOn, boolean isRomanceOn);

    /**
     * Also takes the open Realm and the list being built, so it is meant to be called from inside
     * another method's write transaction.
     */
    void addDatePreference(Realm realm, RealmList<DatePreference> datePrefsList,  String dateType, boolean isDateTypeChecked);

    void setImageBitmapIntoDb (byte[] data, Uri url, PersonalInfoView personalInfoView);

    void setImageBitmapIntoArrayDB (byte[] data, Uri url);

    String getUserRadarId ();

    void autoCompletePersonalInfo (OnBoardPresenterImpl homeBuckleUpPresenter);

    void setLastKnownUserIfExist ();

    void deleteAccount ();

    int getInterestSize ();

    void deleteInterest(String interestName);

    void setInterest (String interestName);

    void updateProfilePictureUrl (String url);

    void completeUserProfileOnboard (int apiLevel);

    void createLocationModel (Location location, OnBoardPresenterImpl homeBuckleUpPresenter, PreRegisterToken preRegisterToken,  String fbUrl);

    void setUserPixel (String access_token, OnBoardPresenterImpl onBoardPresenter);
}
