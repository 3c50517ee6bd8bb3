/*
 * Declares what the profile screen and its pages ask of their presenter: linking Spotify,
 * Pinterest, Facebook and Instagram accounts, reading and writing the user's preferences, settings
 * and interests, editing the avatar and gallery, and moving between pages. ProfileActivity calls
 * changeProfileStage from initUI, the send…Changes methods from onPause and onDestroy from its own
 * onDestroy. No state or behaviour is defined here, only the contract its implementation must
 * meet.
 */
package co.galvozo.buckleup.profile.profile;

import android.widget.RelativeLayout;

import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.EditInterestsRequest;
import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;
import co.galvozo.buckleup.models.responses.os.user.SettingsRequest;
import co.galvozo.buckleup.models.responses.socials.SpotifyModelServer;
import co.galvozo.buckleup.models.spotify.Albums;
import co.galvozo.buckleup.models.spotify.Playlists;
import co.galvozo.buckleup.profile.FragmentAbout;
import co.galvozo.buckleup.profile.FragmentGhostMode;
import co.galvozo.buckleup.profile.FragmentPreferences;
import co.galvozo.buckleup.profile.FragmentProfile;
import co.galvozo.buckleup.profile.FragmentSettings;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.example.idk.objects.IGMedia;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FirebaseUser;
import com.pinterest.android.pdk.PDKPin;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.ArrayList;

public interface ProfilePresenter {
    /**
     * The Spotify steps take the Firebase user and the access token as a String array, and several
     * of them carry an updateUI flag.
     */
    void proceedWithSpotify(UserModel userModel, SpotifyModelServer spotifyModelServer, FirebaseUser firebaseUser, String[] access_token, boolean updateUI);
    void spotifyUploadToOurServer(boolean updateUI);
    void workForSpotify(FirebaseUser firebaseUser, String[] access_token, SpotifyModelServer spotifyModelServer, boolean updateUI);
    /**
     * Each workFor method pairs the Firebase user and token array with one request object or value
     * to send.
     */
    void workForInterests(FirebaseUser firebaseUser, String[] access_token, EditInterestsRequest editInterestsRequest);
    void workForPreferences(FirebaseUser firebaseUser, String[] access_token, PreferencesRequest preferencesRequest);
    void workForSettings(FirebaseUser firebaseUser, String[] access_token, SettingsRequest settingsRequest);
    void workForPersonalData(FirebaseUser firebaseUser, String[] access_token, String emailText);
    void workForAlbum(boolean updateUI, Observable<Albums> gotAlbums);
    void workForPlayslist(Observable<Playlists> gotPlaylists);
    void onLoginSuccessSpotify(String accessToken);
    void getSpotifyUserInfo(String accessToken, boolean updateUI);
    void makeLoginRequest();

    void onLoginPinterest();
    void onLoginSuccessPinterest(String accessToken, ArrayList<PDKPin> pins);
    void proceedWithPinterest();
    void getMePinterestUser();
    void hidePinterestCard();
    void getPinterestMyPins();
    void initShowMe();
    void initiFacebookLogin();
    void initInstagramLogin(String accessToken);
    void addRealmUser(LoginResult loginResult);
    /**
     * One setter per page fragment type that ProfileActivity can show, each receiving the fragment
     * itself.
     */
    void setFragmentProfileView(FragmentProfile viewFragment);
    void setProfilePreferencesView(FragmentPreferences fragmentPreferences);
    void setSettingsProfileView(FragmentSettings fragmentSettings);
    void setGhostView(FragmentGhostMode fragmentGhostMode);
    void setAboutView(FragmentAbout fragmentAbout);
    /**
     * The caller supplies the Realm instance together with the primary key to look up.
     */
    UserModel findInRealm(Realm realm, String primKey);

    void initAgeBar();
    void fillAgeBar();
    /**
     * Age and distance values are passed as strings here, and so is the distance text in
     * updateDistanceBarText.
     */
    void setAgeRange(String minVal,String maxVal);
    void initDistanceBar();
    void fillDistanceBar();
    void setDistanceBar(String distanceString);
    void initShowMyProfileAs();
    void setShowMyProfileAs(int which);
    /**
     * Takes the same CompositeDisposableBuckle type that ProfileActivity reads from its intent.
     */
    void setupDisposableOld(CompositeDisposableBuckle compositeDisposable);

    /**
     * ProfileActivity passes tab indices here: 0 preferences, 1 profile, 2 settings, 4 about, 5
     * ghost mode. Its own changeProfileStage also treats 3 as ghost mode.
     */
    void changeProfileStage(int which);
    void showFragmentPreferences();
    void showFragmentGhost();
    void showFragmentProfile();
    void showFragmentSettings();
    void showFragmentAbout();
    void loadAllPreferencesPreferences();
    void loadAllPreferencesSettings();
    void loadAllPreferencesGhostMode();
    void loadAllPreferencesEdit();
    /**
     * These setters each take the new on or off state of one option. setLocationAccuracy and
     * setShowMe take an int choice instead.
     */
    void setShowMyProfileStatus(boolean state);
    void setShowMyProfileStatusSpotify(boolean state);
    void setShowMyProfileStatusInstagram(boolean state);
    void setShowMyProfilePinterest(boolean state);
    void setVisibilityGenderPreference(boolean state);
    void setUserNearMe(boolean state);
    void setUserNewMatches(boolean state);
    void setUserMatchInvites(boolean state);
    void setUserMessages(boolean state);
    void setUpcomingTrips(boolean state);
    void setAppSounds(boolean state);
    void setAppVibration(boolean state);
    void setLocationVisibility(boolean state);
    void setLocationAccuracy(int which);
    void accessPersonalData(String emailText);
    void setGender(String which);
    void setOrientation(String which);
    void setDistanceMetrics(boolean which);
    void setShowMe(int which);
    void setInterest(String interestValue);
    boolean checkInterest(String interestName);
    int getInterestsSize();


    void startProfileGalleryActivity();
    void startEditProfileActivity();
    void showDialogAddInterest();
    void inviteFromFacebook();
    void inviteFromContacts();
    void showLogOutDialog();
    void showDeleteAccountDialog(String userID);
    void logOutProfileCompletely();
    void setRealmLogOutForUser(boolean state);
    void setRealmLogOutForUserPinterest(boolean state);
    void setRealmLogOutForUserSpotify(boolean state);
    void removeProfileCompletely(String userID);
    void fillAvatar();
    void startSelectProfileImageActivity();
    void updateSpotify();
    void updateInstagram(ArrayList<IGMedia> instagramArray);
    void setAvatar();
    /**
     * ProfileActivity.onPause chooses among sendUserPreferencesChanges, sendUserSettingsChanges
     * and sendUserInterestsChanges according to the page the screen opened with.
     */
    void sendUserPreferencesChanges();
    void deleteInterest(String interestName);
    void toggleInterest(RelativeLayout interestName);
    void sendUserSettingsChanges();
    void sendUserInterestsChanges();
    void sendSomeData();
    /**
     * Called from ProfileActivity.onDestroy after the bound views have been released.
     */
    void onDestroy();

    void setToolbarTitleVisibility(boolean whichOne, int elements, int fragmentPosition, int lastPage);
    void refreshFields();
    void updateAgeRangeText(String minAge, String maxAge);
    void updateDistanceBarText(String distanceString);
}
