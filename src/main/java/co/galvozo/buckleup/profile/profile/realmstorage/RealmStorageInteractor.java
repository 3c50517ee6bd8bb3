package co.galvozo.buckleup.profile.profile.realmstorage;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.user.GenderRequest;
import co.galvozo.buckleup.profile.GhostModeView;
import co.galvozo.buckleup.profile.PreferencesView;
import co.galvozo.buckleup.profile.ProfileFragmentView;
import co.galvozo.buckleup.profile.SettingsView;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

/**
 * Contract for reading and writing the locally stored user in Realm and reflecting it into the
 * profile, preferences, settings and ghost-mode views. Operations that take a ProfileService also
 * call the backend and register their subscription in the supplied CompositeDisposable, so the
 * caller can cancel them.
 */
public interface RealmStorageInteractor {

    /**
     * This functions sets Avatar for the user in Realm
     */
    void setAvatar(final ProfileFragmentView view);

    /**
     * This is our function for the gender editing utility
     */
    void setGender(String gender, final ProfileService profileService, final CompositeDisposable compositeDisposable, final ProfileFragmentView view);

    /**
     * This is our function for the orientation editing utility
     */
    void setOrientation(String orientation, final ProfileService profileService, final CompositeDisposable compositeDisposable, final ProfileFragmentView view);

    /**
     * This functions refreshes the Realm and our data from Realm to the FragmentView
     */
    void refreshFields(final ProfileFragmentView view);

    /**
     * This function is for the editing our interest profile
     */
    void setInterest(String interest);

    /**
     * This is our function, that checks,
     * if some interest at that time is contains in Realm
     */
    boolean checkInterest(String interest);

    /**
     * Deletes interest from our Realm
     */
    void deleteInterest(String interest);

    /**
     * These functions load the user's Instagram, pictures, Spotify and Pinterest pins in the Profile View
     */
    void loadUserInsta(UserModel userModel, ProfileFragmentView view);
    void loadUserPics(UserModel userModel, ProfileFragmentView view);
    void loadSpotify(final UserModel userModel, final ProfileFragmentView view);
    void loadPins(final UserModel userModel, final ProfileFragmentView view);


    /**
     * These functions edit the user's preferences
     */
    void setTypeOfDate(String typeOfDate);
    void setVisibilityGenderPreference(boolean visibility);
    /**
     * Both bounds arrive as strings, and the view is passed in to reflect the result.
     */
    void setAgeRange(String min, String max, PreferencesView view);
    void setDistanceMetrics(boolean metrics);
    /**
     * The distance arrives as a string, and the view is passed in to reflect the result.
     */
    void setDistanceBar(String distance, PreferencesView view);
    void loadAllPreferencesPrefs(PreferencesView view);


    /**
     * Loads all the preferences into the settings view
     */
    void loadAllPreferencesSettings(final SettingsView settingsView);

    /**
     * These functions set the user's boolean settings
     */
    void setUserMatchInvites(boolean visible);
    void setUserMessages(boolean visible);
    void setUpcomingTrips(boolean visible);
    void setUserNewMatches(boolean visible);
    void setUserNearMe(boolean visible);

    /**
     * These functions edit the user's location and profile visibility settings
     */
    void setLocationVisibility(boolean locationVisibility);
    /**
     * Accuracy is an int level, unlike the boolean visibility switches around it.
     */
    void setLocationAccuracy(int accuracy);
    void setPinterestProfileVisibility(boolean visible);
    void setInstagramProfileVisibility(boolean visible);
    void setFacebookProfileVisibility(boolean visible);
    void setSpotifyProfileVisibility(boolean visible);
    void setShowMe(int id);


    /**
     * Loading all the preferences to the GhostView
     */
    void loadAllPreferencesGhostMode(final GhostModeView ghostModeView);
    void loadAllPreferencesEdit(final ProfileFragmentView profileFragmentView);
    void setAppSounds(boolean enabled);
    void setAppVibration(boolean enabled);
    /**
     * Like setShowMe, this takes an int id rather than a flag.
     */
    void setShowMyProfileAs(int id);

    /**
     * Finds In Realm our user
     */
    UserModel findInRealm(final Realm realm, final String id);

    /**
     * This functions is for removing the profile from the app completely
     */
    void removeProfileCompletely();

    /**
     * This function is for proceeding with a gender request from API
     */
    void proceedWithGenderRequest(final ProfileService profileService,
                                  final String[] serverToken,
                                  final FirebaseUser user,
                                  final GenderRequest genderRequest,
                                  final CompositeDisposable compositeDisposable,
                                  final ProfileFragmentView profileFragmentView,
                                  final String gender);

}
