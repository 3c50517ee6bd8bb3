package co.galvozo.buckleup.profile.profile;

import android.widget.RelativeLayout;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.api.SpotifyWebService;
import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyAlbum;
import co.galvozo.buckleup.models.realm.socials.SpotifyPlaylist;
import co.galvozo.buckleup.models.responses.os.actions.DeleteResponse;
import co.galvozo.buckleup.models.responses.os.actions.EditInterestsRequest;
import co.galvozo.buckleup.models.responses.os.actions.EditInterestsResponse;
import co.galvozo.buckleup.models.responses.os.user.JobsModel;
import co.galvozo.buckleup.models.responses.os.user.JobsResponce;
import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;
import co.galvozo.buckleup.models.responses.os.user.PreferencesResponse;
import co.galvozo.buckleup.models.responses.os.user.SettingsRequest;
import co.galvozo.buckleup.models.responses.os.user.SettingsResponse;
import co.galvozo.buckleup.models.responses.socials.SpotifyModelServer;
import co.galvozo.buckleup.models.responses.socials.SpotifyResponse;
import co.galvozo.buckleup.models.spotify.Albums;
import co.galvozo.buckleup.models.spotify.Playlist;
import co.galvozo.buckleup.models.spotify.Playlists;
import co.galvozo.buckleup.profile.AboutView;
import co.galvozo.buckleup.profile.FragmentAbout;
import co.galvozo.buckleup.profile.FragmentGhostMode;
import co.galvozo.buckleup.profile.FragmentPreferences;
import co.galvozo.buckleup.profile.FragmentProfile;
import co.galvozo.buckleup.profile.FragmentSettings;
import co.galvozo.buckleup.profile.GhostModeView;
import co.galvozo.buckleup.profile.PreferencesView;
import co.galvozo.buckleup.profile.ProfileFragmentView;
import co.galvozo.buckleup.profile.SettingsView;
import co.galvozo.buckleup.profile.profile.facebook.FacebookInteractor;
import co.galvozo.buckleup.profile.profile.instagram.InstagramInteractor;
import co.galvozo.buckleup.profile.profile.pinterest.PinterestInteractor;
import co.galvozo.buckleup.profile.profile.realmstorage.RealmStorageInteractor;
import co.galvozo.buckleup.profile.profile.spotify.SpotifyInteractor;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;
import co.galvozo.buckleup.util.util.DateUtils;

import com.example.idk.objects.IGMedia;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pinterest.android.pdk.PDKPin;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfilePresenterImpl implements ProfilePresenter {

    @Inject
    ProfileView profileView;
    /**
     * Fragment views are null until their set...View setters run. A method that forwards to one of
     * them throws NullPointerException if it is called before that setter, or after onDestroy has
     * nulled the reference.
     */
    private AboutView aboutView;
    private PreferencesView preferencesView;
    private ProfileFragmentView profileFragmentView;
    private GhostModeView ghostModeView;
    private SettingsView settingsView;

    @Inject
    FacebookInteractor facebookInteractor;
    @Inject
    PinterestInteractor pinterestInteractor;
    @Inject
    InstagramInteractor instagramInteractor;
    @Inject
    SpotifyInteractor spotifyInteractor;
    @Inject
    RealmStorageInteractor realmStorageInteractor;
    @Inject
    SpotifyWebService spotifyWebService;
    @Inject
    ProfileService profileService;
    /**
     * A single container for every network subscription started in this class. It is also handed
     * to the Pinterest, Instagram and realm storage interactors, and onDestroy clears it.
     */
    @Inject
    CompositeDisposable compositeDisposable;

    CompositeDisposableBuckle compositeDisposableBuckle;
    /**
     * The primary id that findInRealm matches in every local user lookup made by this class.
     */
    public static final String NIKI_ID = "nikikeyid";

    /**
     * These fields carry values out of Realm transaction callbacks, because an anonymous inner
     * class can assign fields but not the enclosing method's locals. fillAgeBar and
     * fillDistanceBar leave the last read values here, so when no user is stored the bars get the
     * previous values, or 0 before any read.
     */
    private int maxAge;
    private int minAge;
    private int maxDistance;
    private int interestsSize;
    /**
     * The last stage forwarded by changeProfileStage. It starts at -1, so the first call with any
     * position from 0 to 5 always goes through.
     */
    private int currentFragmentPosition = -1;

    /**
     * Stores each dependency as given. None of the fragment views are set here; they arrive later
     * through their setters.
     */
    @Inject
    public ProfilePresenterImpl(ProfileView profileView,
                                FacebookInteractor facebookInteractor,
                                PinterestInteractor pinterestInteractor,
                                InstagramInteractor instagramInteractor,
                                SpotifyInteractor spotifyInteractor,
                                RealmStorageInteractor realmStorageInteractor,
                                SpotifyWebService spotifyWebService,
                                ProfileService profileService,
                                CompositeDisposable compositeDisposable) {
        this.profileView = profileView;
        this.facebookInteractor = facebookInteractor;
        this.pinterestInteractor = pinterestInteractor;
        this.instagramInteractor = instagramInteractor;
        this.spotifyInteractor = spotifyInteractor;
        this.realmStorageInteractor = realmStorageInteractor;
        this.spotifyWebService = spotifyWebService;
        this.profileService = profileService;
        this.compositeDisposable = compositeDisposable;

    }

    @Override
    public void setProfilePreferencesView(FragmentPreferences preferencesView) {
        this.preferencesView = preferencesView;
    }

    @Override
    public void setFragmentProfileView(FragmentProfile profileFragmentView) {
        this.profileFragmentView = profileFragmentView;
    }

    @Override
    public void setSettingsProfileView(FragmentSettings settingsView) {
        this.settingsView = settingsView;
    }

    /**
     * Forwards a position only when it differs from the last one recorded; for example, calls with
     * 2, 2, 3 produce view calls for 2 and 3 only. Only 0 to 5 reach the view, but any value is
     * recorded as current, so the sequence 2, 7, 2 forwards 2 twice, because 7 sits between the
     * two calls.
     */
    @Override
    public void changeProfileStage(int fragmentPosition) {
        if (fragmentPosition != currentFragmentPosition) {
            switch (fragmentPosition) {
                case 0:
                    profileView.changeProfileStage(0);
                    break;
                case 1:
                    profileView.changeProfileStage(1);
                    break;
                case 2:
                    profileView.changeProfileStage(2);
                    break;
                case 3:
                    profileView.changeProfileStage(3);
                    break;
                case 4:
                    profileView.changeProfileStage(4);
                    break;
                case 5:
                    profileView.changeProfileStage(5);
                    break;
            }
            currentFragmentPosition = fragmentPosition;
        }
    }

    @Override
    public void showFragmentPreferences() {
        profileView.showFragmentPreferences();
    }

    @Override
    public void showFragmentProfile() {
        profileView.showFragmentProfile();
    }

    @Override
    public void showFragmentSettings() {
        profileView.showFragmentSettings();
    }

    @Override
    public void setAboutView(FragmentAbout aboutView) {
        this.aboutView = aboutView;
    }

    @Override
    public void showFragmentAbout() {
        profileView.showFragmentAbout();
    }

    @Override
    public void setGhostView(FragmentGhostMode ghostModeView) {
        this.ghostModeView = ghostModeView;
    }

    /**
     * Requires setGhostView first; the interactor receives the ghost mode view and fills it from
     * stored preferences.
     */
    @Override
    public void loadAllPreferencesGhostMode() {
        realmStorageInteractor.loadAllPreferencesGhostMode(ghostModeView);
    }

    @Override
    public void showFragmentGhost() {
        profileView.showFragmentGhost();
    }

    /**
     * Keeps the given container in compositeDisposableBuckle. The network calls in this class add
     * to compositeDisposable instead.
     */
    @Override
    public void setupDisposableOld(CompositeDisposableBuckle compositeDisposableBuckle) {
        this.compositeDisposableBuckle = compositeDisposableBuckle;
    }

    @Override
    public void sendSomeData() {

    }

    @Override
    public void fillAvatar() {

    }

    /**
     * The Pinterest entry points here do no work of their own; each one calls the same-named
     * method on the profile fragment view, so setFragmentProfileView must have run first.
     */
    @Override
    public void proceedWithPinterest() {
        profileFragmentView.proceedWithPinterest();

    }

    @Override
    public void getPinterestMyPins() {
        profileFragmentView.getPinterestMyPins();
    }

    @Override
    public void getMePinterestUser() {
        profileFragmentView.getMePinterestUser();
    }

    @Override
    public void onLoginPinterest() {
        profileFragmentView.onLoginPinterest();

    }

    /**
     * Builds the interest list from the stored user's InterestModel strings, in their stored
     * order, and sends it with the getPixel value as the first service argument. Nothing is sent
     * when the user or its interest list is null. workForInterests is called inside the
     * transaction, so the request is fully built before realm.close runs.
     */
    @Override
    public void sendUserInterestsChanges() {
        // May be null when no account is signed in; workForInterests then skips the request.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        EditInterestsRequest editInterestsRequest = new EditInterestsRequest();
        final ArrayList<String> interests = new ArrayList<>();
        // A one-element array lets the anonymous Transaction write the token back to this method,
        // since a plain local would have to be effectively final.
        final String[] access_token = new String[1];

        Realm realm = Realm.getDefaultInstance();
        // executeTransaction runs the callback synchronously on this thread, so it has finished by
        // the time realm.close is reached.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    access_token[0] = userModel.getPixel();
                    if (userModel.getInterests() != null) {
                        for (InterestModel interestModel : userModel.getInterests()) {
                            interests.add(interestModel.getInterest());
                        }
                        editInterestsRequest.setInterests(interests);

                        workForInterests(firebaseUser, access_token, editInterestsRequest);
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Asks the backend to email the user's data to emailText. Nothing is sent when either the
     * stored user or the signed-in account is missing.
     */
    @Override
    public void accessPersonalData(final String emailText) {
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        final String[] access_token = new String[1];

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    access_token[0] = userModel.getPixel();
                    if (firebaseUser != null) {
                        workForPersonalData(firebaseUser, access_token, emailText);
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Builds an "email-customer-data" job with a due date of now, formatted by
     * DateUtils.getUtcFromTimestampAPD from the current millis, and puts emailText in the payload.
     * Requires setAboutView first, because a response shows the success dialog on aboutView.
     */
    @Override
    public void workForPersonalData(FirebaseUser firebaseUser, String[] access_token, String emailText) {
        JobsModel jobsModel = new JobsModel();
        String date = DateUtils.getUtcFromTimestampAPD(System.currentTimeMillis());
        Timber.e("DATE: " + date);
        jobsModel.setDueDate(date);
        jobsModel.setType("email-customer-data");
        jobsModel.setRemarks("Android Client: User personal data request");
        JobsModel.PayloadBean payloadBean = new JobsModel.PayloadBean();
        payloadBean.setEmail(emailText);
        jobsModel.setPayload(payloadBean);

        Observable<JobsResponce> observable = profileService.personalDataRequest(access_token[0], firebaseUser.getUid(), jobsModel);
        // subscribeOn moves the request onto the io scheduler wherever it appears in the chain,
        // while observeOn alone decides that the callbacks run on the main thread, where views can
        // be touched. Keeping the disposable lets onDestroy cancel the request.
        compositeDisposable.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<JobsResponce>() {
                    @Override
                    public void onNext(JobsResponce jobsResponse) {
                        Timber.d("Personal Data: " + jobsResponse.isSuccess());
                        // Shown on every onNext, whatever isSuccess reports. onError only logs, so
                        // a failed request shows the user nothing.
                        aboutView.showAlertDialogSubmitSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Personal Data: Error " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Personal Data: Job Success");
                    }
                }));
    }

    /**
     * Skips the request entirely when no account is signed in. The callbacks only log the message
     * and the isSuccess flag, and nothing in the UI reacts to the outcome.
     */
    @Override
    public void workForInterests(FirebaseUser firebaseUser, String[] access_token, EditInterestsRequest editInterestsRequest) {
        if (firebaseUser != null) {
            Observable<EditInterestsResponse> editInterestsResponseObservable = profileService.editUserInterests(access_token[0], firebaseUser.getUid(), editInterestsRequest);
            compositeDisposable.add(editInterestsResponseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<EditInterestsResponse>() {
                        @Override
                        public void onNext(EditInterestsResponse editInterestsResponse) {
                            Timber.d("Interests Update: " + editInterestsResponse.getMessage());
                            Timber.d("Interests Update: " + editInterestsResponse.isSuccess());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("Interests Error " + e.toString());

                        }

                        @Override
                        public void onComplete() {
                            Timber.d("Settings Update Completed");

                        }
                    }));
        }
    }

    /**
     * The age and distance text updates pass their strings straight to the preferences view, so
     * setProfilePreferencesView must have run.
     */
    @Override
    public void updateAgeRangeText(String minAge, String maxAge) {
        preferencesView.updateAgeRangeText(minAge, maxAge);
    }

    @Override
    public void updateDistanceBarText(String distance) {
        preferencesView.updateDistanceBarText(distance);
    }

    @Override
    public void toggleInterest(RelativeLayout llInterestToBeDeleted) {
        profileFragmentView.toggleInterest(llInterestToBeDeleted);
    }

    @Override
    public void startEditProfileActivity() {
        profileFragmentView.startEditProfileActivity();
    }

    @Override
    public void startSelectProfileImageActivity() {
        profileFragmentView.startSelectProfileImageActivity();
    }

    @Override
    public void hidePinterestCard() {
        profileFragmentView.hidePinterestCard();
    }

    @Override
    public void startProfileGalleryActivity() {
        profileFragmentView.startProfileGalleryActivity();

    }

    /**
     * The interactor receives the profile fragment view and sets the avatar on it itself.
     */
    @Override
    public void setAvatar() {
        realmStorageInteractor.setAvatar(profileFragmentView);
    }

    @Override
    public void initAgeBar() {
        preferencesView.initAgeBar();
    }

    @Override
    public void initDistanceBar() {
        preferencesView.initDistanceBar();
    }

    /**
     * The three counts pass through unchanged, with no checks or arithmetic here.
     */
    @Override
    public void setToolbarTitleVisibility(boolean show, int spotifyCount, int pinterestCount, int instagramCount) {
        profileFragmentView.setToolbarTitleVisibility(show, spotifyCount, pinterestCount, instagramCount);
    }

    @Override
    public void showDialogAddInterest() {
        profileFragmentView.showDialogAddInterest();
    }

    /**
     * The settings-screen actions below, such as both invite methods, need setSettingsProfileView
     * first.
     */
    @Override
    public void inviteFromContacts() {
        settingsView.inviteFromContacts();
    }

    /**
     * Requires setAboutView. The user id and the fixed warning text go to the about view's dialog
     * together with the action label DELETE.
     */
    @Override
    public void showDeleteAccountDialog(String userID) {
        aboutView.showDialogCustomMessageDelete(userID,"Once your account is deleted, all your chats and data will be permanently lost." +
                "", "DELETE");
    }

    @Override
    public void showLogOutDialog() {
        aboutView.showDialogCustomMessage("You will log you out of the app.", "LOGOUT");

    }

    /**
     * Each load method passes its matching view to the realm storage interactor, which fills that
     * view from stored data.
     */
    @Override
    public void loadAllPreferencesSettings() {
        realmStorageInteractor.loadAllPreferencesSettings(settingsView);
    }

    @Override
    public void loadAllPreferencesPreferences() {
        realmStorageInteractor.loadAllPreferencesPrefs(preferencesView);
    }

    @Override
    public void loadAllPreferencesEdit() {
        realmStorageInteractor.loadAllPreferencesEdit(profileFragmentView);
    }

    /**
     * The age range is passed on as strings together with the preferences view; any parsing or
     * range checks happen in the interactor.
     */
    @Override
    public void setAgeRange(String minAge, String maxAge) {
        realmStorageInteractor.setAgeRange(minAge, maxAge, preferencesView);
    }

    /**
     * These setters pass each notification flag to the realm storage interactor.
     * sendUserSettingsChanges is the method here that reads those settings back out of Realm and
     * sends them to the server.
     */
    @Override
    public void setUserMessages(boolean isUserMessages) {
        realmStorageInteractor.setUserMessages(isUserMessages);
    }

    @Override
    public void setUserMatchInvites(boolean isUserMacthInvites) {
        realmStorageInteractor.setUserMatchInvites(isUserMacthInvites);
    }

    @Override
    public void setUserNewMatches(boolean isUserNewMatches) {
        realmStorageInteractor.setUserNewMatches(isUserNewMatches);
    }

    @Override
    public void setUserNearMe(boolean isUserNearMe) {
        realmStorageInteractor.setUserNearMe(isUserNearMe);
    }

    @Override
    public void setUpcomingTrips(boolean isUserUpcomingTrips) {
        realmStorageInteractor.setUpcomingTrips(isUserUpcomingTrips);
    }

    /**
     * Reads the stored getPixel value, then asks the service to delete userId. When no stored user
     * exists, the token slot stays null and the request is still sent.
     */
    @Override
    public void removeProfileCompletely(String userId) {
        final String[] access_token = new String[1];
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    access_token[0] = userModel.getPixel();
                }
            }
        });
        realm.close();
        Timber.d("ID: " + userId);
        Observable<DeleteResponse> deleteObservable = profileService.deteleUser("foobar", access_token[0], userId);
        compositeDisposable.add(deleteObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<DeleteResponse>() {
                    @Override
                    public void onNext(DeleteResponse deleteResponse) {
                        Timber.d("ACCOUNT DELETED: " + deleteResponse.getMessage());
                        Timber.d("ACCOUNT DELETED: " + deleteResponse.isSuccess());

                        // Local data is wiped only after a successful response and before the app
                        // closes; on error, everything stays in place and the error is only
                        // logged.
                        realmStorageInteractor.removeProfileCompletely();
                        aboutView.closeApplication();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("ERROR: " + e);
                    }

                    @Override
                    public void onComplete() {
                        Timber.e("KINDA COMPLETED");
                    }
                }));
    }

    /**
     * Copies min and max from the stored age range into fields, and hands them to setAgeBar only
     * after the Realm is closed. Managed Realm objects can't be read after close, but the copied
     * ints can.
     */
    @Override
    public void fillAgeBar() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    minAge = userModel.getPreferencesModel().getAgeRange().getMin();
                    maxAge = userModel.getPreferencesModel().getAgeRange().getMax();
                }
            }
        });
        realm.close();
        preferencesView.setAgeBar(minAge, maxAge);
    }

    @Override
    public void setDistanceMetrics(boolean isUserDistance) {
        realmStorageInteractor.setDistanceMetrics(isUserDistance);
    }

    @Override
    public void setDistanceBar(String distance) {
        realmStorageInteractor.setDistanceBar(distance, preferencesView);
    }

    /**
     * Works like fillAgeBar but reads only the maximum distance; the bar gets the previous
     * maxDistance, or 0 initially, when no user is stored.
     */
    @Override
    public void fillDistanceBar() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    maxDistance = userModel.getPreferencesModel().getDistance().getMax();
                }
            }
        });
        realm.close();
        preferencesView.setDistanceBar(maxDistance);
    }

    @Override
    public void setInterest(String interest) {
        realmStorageInteractor.setInterest(interest);
    }

    @Override
    public void deleteInterest(String interest) {
        realmStorageInteractor.deleteInterest(interest);
    }

    /**
     * Resets the count to 0 first, so a missing user yields 0 rather than a count left from an
     * earlier call; with 3 stored interests it returns 3.
     */
    @Override
    public int getInterestsSize() {
        interestsSize = 0;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    interestsSize = userModel.getInterests().size();
                }
            }
        });
        realm.close();
        return interestsSize;
    }

    /**
     * Visibility and accuracy go to the realm storage interactor as given; the int accuracy is not
     * interpreted here.
     */
    @Override
    public void setLocationVisibility(boolean isLocation) {
        realmStorageInteractor.setLocationVisibility(isLocation);
    }

    @Override
    public void setLocationAccuracy(int isLocationAccuracy) {
        realmStorageInteractor.setLocationAccuracy(isLocationAccuracy);

    }

    @Override
    public void inviteFromFacebook() {
        settingsView.inviteFriendsFacebook();
    }

    @Override
    public void initiFacebookLogin() {
        profileFragmentView.initLoginFacebook();
    }

    @Override
    public void makeLoginRequest() {
        profileFragmentView.makeLoginRequest();
    }

    /**
     * Passes the login result and the profile fragment view to the Facebook interactor, which does
     * the storing.
     */
    @Override
    public void addRealmUser(LoginResult loginResult) {
        facebookInteractor.addUserToRealmFacebookDB(loginResult, profileFragmentView);
    }

    @Override
    public void initInstagramLogin(String accessToken) {
        instagramInteractor.initInstagramLogin(accessToken, profileFragmentView);
    }

    /**
     * Despite the generic name, this acts on the Instagram interactor; Pinterest and Spotify have
     * their own log-out variants further down.
     */
    @Override
    public void setRealmLogOutForUser(boolean logOut) {
        instagramInteractor.logOutOfRealmUser(logOut);
    }

    /**
     * Despite the generic name, this sets the Facebook profile visibility; the Instagram,
     * Pinterest and Spotify versions follow.
     */
    @Override
    public void setShowMyProfileStatus(boolean isShowMyProfileStatus) {
        realmStorageInteractor.setFacebookProfileVisibility(isShowMyProfileStatus);
    }

    @Override
    public void setShowMyProfileStatusInstagram(boolean isShowMyProfileStatus) {
        realmStorageInteractor.setInstagramProfileVisibility(isShowMyProfileStatus);
    }

    @Override
    public void refreshFields() {
        realmStorageInteractor.refreshFields(profileFragmentView);
    }

    /**
     * Besides the token and pins, the Pinterest interactor gets the service and the shared
     * disposable container, so any requests it makes are tracked with the presenter's.
     */
    @Override
    public void onLoginSuccessPinterest(String accessToken, ArrayList<PDKPin> pins) {
        pinterestInteractor.initPinterestLogin(accessToken, pins, profileFragmentView, profileService, compositeDisposable);
    }

    @Override
    public void setShowMyProfilePinterest(boolean isShowMyProfileStatus) {
        realmStorageInteractor.setPinterestProfileVisibility(isShowMyProfileStatus);
    }

    @Override
    public void setRealmLogOutForUserPinterest(boolean logOut) {
        pinterestInteractor.setLogOutForUserPinterest(logOut);
    }

    @Override
    public void setRealmLogOutForUserSpotify(boolean logOut) {
        spotifyInteractor.setLogOutForUserSpotify(logOut);
    }

    /**
     * Starts the Spotify login through the interactor with the profile fragment view; the server
     * upload is a separate step, through updateSpotify or spotifyUploadToOurServer.
     */
    @Override
    public void onLoginSuccessSpotify(String token) {
        Timber.d("Spotify login1");
        spotifyInteractor.initSpotifyLogin(token, profileFragmentView);
    }

    @Override
    public void setShowMyProfileStatusSpotify(boolean isShowMyProfileStatusSpotify) {
        realmStorageInteractor.setSpotifyProfileVisibility(isShowMyProfileStatusSpotify);

    }

    /**
     * Reads the stored Spotify token in a background transaction and starts getSpotifyUserInfo
     * with updateUI set to true, so a successful chain ends by refreshing the Spotify list in the
     * profile fragment. getSpotifyUserInfo only builds and subscribes observables, and its
     * callbacks are still delivered on the main thread.
     */
    @Override
    public void updateSpotify() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    Timber.d("getspotifyUserInfo");
                    getSpotifyUserInfo(userModel.getSpotifyModel().getToken(), true);
                }
            }
        });
        realm.close();
    }

    /**
     * Instagram media are handed over with the service and the shared container, so the interactor
     * performs and tracks its own upload.
     */
    @Override
    public void updateInstagram(ArrayList<IGMedia> igMedia) {
        instagramInteractor.updateInstagram(igMedia, profileFragmentView, profileService, compositeDisposable);

    }

    @Override
    public void setAppSounds(boolean isAppSound) {
        realmStorageInteractor.setAppSounds(isAppSound);
    }

    @Override
    public void setAppVibration(boolean isAppVibration) {
        realmStorageInteractor.setAppVibration(isAppVibration);
    }

    /**
     * A local-only logout: it clears the activity's old state and then wipes stored profile data.
     * Unlike removeProfileCompletely, it makes no server call.
     */
    @Override
    public void logOutProfileCompletely() {
        profileView.clearOldPart();
        realmStorageInteractor.removeProfileCompletely();
    }

    @Override
    public void initShowMe() {
        preferencesView.initShowMe();
    }

    @Override
    public void initShowMyProfileAs() {
        preferencesView.initShowMyProfileAs();

    }

    /**
     * The int codes for show-me and show-my-profile-as are passed through without interpretation.
     */
    @Override
    public void setShowMe(int isShowMe) {
        realmStorageInteractor.setShowMe(isShowMe);
    }

    @Override
    public void setShowMyProfileAs(int isShowMyProfileAs) {
        realmStorageInteractor.setShowMyProfileAs(isShowMyProfileAs);
    }

    /**
     * Gender and orientation, unlike the other setters, also receive the service, the shared
     * container and the profile fragment view, so the interactor can make and track its own
     * request.
     */
    @Override
    public void setGender(String gender) {
        realmStorageInteractor.setGender(gender, profileService, compositeDisposable, profileFragmentView);
    }

    @Override
    public void setOrientation(String orientation) {
        realmStorageInteractor.setOrientation(orientation, profileService, compositeDisposable, profileFragmentView);
    }

    @Override
    public void setVisibilityGenderPreference(boolean isVisibilityGenderPreference) {
        realmStorageInteractor.setVisibilityGenderPreference(isVisibilityGenderPreference);
    }

    /**
     * Reads the token and the Spotify data and builds the upload inside the transaction, because
     * proceedWithSpotify walks managed Realm lists that can only be read while the instance is
     * open. Nothing is sent when the user or its Spotify model is missing.
     */
    @Override
    public void spotifyUploadToOurServer(boolean updateUI) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        final String[] access_token = new String[1];

        final SpotifyModelServer spotifyModelServer = new SpotifyModelServer();

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    access_token[0] = userModel.getPixel();

                    if (userModel.getSpotifyModel() != null) {

                        proceedWithSpotify(userModel, spotifyModelServer, firebaseUser, access_token, updateUI);
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Maps the stored Spotify model into the server DTO. Each album keeps href, uri and image
     * urls, each playlist keeps name, uri and image urls, and no other item fields are copied. For
     * example, 2 albums with 3 images each become 2 SpotifyAlbumsBean entries holding 3
     * ImagesBeanX each. Empty stored lists produce empty lists, not nulls. Must run while the
     * Realm holding userModel is open.
     */
    @Override
    public void proceedWithSpotify(UserModel userModel, SpotifyModelServer spotifyModelServer, FirebaseUser firebaseUser, String[] access_token, boolean updateUI) {
        spotifyModelServer.setToken(userModel.getSpotifyModel().getToken());
        spotifyModelServer.setLoged(userModel.getSpotifyModel().isLoged());
        spotifyModelServer.setToken(userModel.getSpotifyModel().getToken());
        spotifyModelServer.setShowMyProfile(userModel.getSpotifyModel().isShowMyProfile());

        ArrayList<SpotifyModelServer.SpotifyAlbumsBean> spotifyAlbumsBeans = new ArrayList<>();
        ArrayList<SpotifyModelServer.SpotifyPlaylistsBean> spotifyPlaylistsBeans = new ArrayList<>();

        for (SpotifyAlbum spotifyAlbum : userModel.getSpotifyModel().getSpotifyAlbums()) {
            SpotifyModelServer.SpotifyAlbumsBean spotifyAlbumsBean = new SpotifyModelServer.SpotifyAlbumsBean();
            spotifyAlbumsBean.setHref(spotifyAlbum.getHref());
            spotifyAlbumsBean.setUri(spotifyAlbum.getUri());

            ArrayList<SpotifyModelServer.SpotifyAlbumsBean.ImagesBeanX> spotifyAlbum1 = new ArrayList<>();
            for (PictureModel imagesBean : spotifyAlbum.getImages()) {
                SpotifyModelServer.SpotifyAlbumsBean.ImagesBeanX images1 = new SpotifyModelServer.SpotifyAlbumsBean.ImagesBeanX();
                images1.setUrl(imagesBean.getUrl());
                spotifyAlbum1.add(images1);
            }

            spotifyAlbumsBean.setImages(spotifyAlbum1);
            spotifyAlbumsBeans.add(spotifyAlbumsBean);
        }

        Timber.d("spotify playlists1 coount " + userModel.getSpotifyModel().getSpotifyPlaylists().size());
        for (SpotifyPlaylist spotifyPlaylist : userModel.getSpotifyModel().getSpotifyPlaylists()) {
            SpotifyModelServer.SpotifyPlaylistsBean spotifyPlaylistsBean = new SpotifyModelServer.SpotifyPlaylistsBean();
            spotifyPlaylistsBean.setName(spotifyPlaylist.getName());
            spotifyPlaylistsBean.setUri(spotifyPlaylist.getUri());

            ArrayList<SpotifyModelServer.SpotifyPlaylistsBean.ImagesBean> spotifyPlaylistsBeans1 = new ArrayList<>();
            for (PictureModel imagesBean : spotifyPlaylist.getImages()) {
                SpotifyModelServer.SpotifyPlaylistsBean.ImagesBean imageBean = new SpotifyModelServer.SpotifyPlaylistsBean.ImagesBean();
                imageBean.setUrl(imagesBean.getUrl());
                spotifyPlaylistsBeans1.add(imageBean);
            }

            spotifyPlaylistsBean.setImages(spotifyPlaylistsBeans1);
            spotifyPlaylistsBeans.add(spotifyPlaylistsBean);
        }

        spotifyModelServer.setSpotifyPlaylists(spotifyPlaylistsBeans);
        Timber.d("spotify playlists coount " + spotifyModelServer.getSpotifyPlaylists().size());

        // Debug logging only; the payload is already complete at this point.
        for (SpotifyModelServer.SpotifyPlaylistsBean spotifyPlaylist : spotifyModelServer.getSpotifyPlaylists()) {
            Timber.d("Spotify Playlists " + spotifyPlaylist.getName());
        }
        spotifyModelServer.setSpotifyAlbums(spotifyAlbumsBeans);
        workForSpotify(firebaseUser, access_token, spotifyModelServer, updateUI);
    }

    /**
     * No signed-in account means no upload. updateUI decides whether a successful response also
     * refreshes the Spotify recycler view in the profile fragment, and the updateSpotify path
     * passes true.
     */
    @Override
    public void workForSpotify(FirebaseUser firebaseUser, String[] access_token, SpotifyModelServer spotifyModelServer, boolean updateUI) {
        if (firebaseUser != null) {
            Timber.d("SPOTIFY UPLOAD TO SERVER STARTED");

            Observable<SpotifyResponse> spotifyResponseObservable = profileService.updateSpotifyModel(access_token[0], firebaseUser.getUid(), spotifyModelServer);
            compositeDisposable.add(spotifyResponseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<SpotifyResponse>() {
                        @Override
                        public void onNext(SpotifyResponse spotifyResponse) {
                            Timber.d("SPOTIFY SUCCESS UPLOAD TO SERVER");
                            if (updateUI) {
                                spotifyInteractor.updateSpotifyRecyclerView(profileFragmentView);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("SPOTIFY ERROR " + e.toString());
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("SPOTIFY UPLOAD COMPLETED");

                        }
                    }));
        }
    }

    /**
     * Copies visibility flags, location accuracy, show-me codes, age range, distance with its
     * metrics, and the date types into one request. Nothing is sent when the user or its
     * preferences model is missing.
     */
    @Override
    public void sendUserPreferencesChanges() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        PreferencesRequest preferencesRequest = new PreferencesRequest();
        final String[] access_token = new String[1];

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    access_token[0] = userModel.getPixel();
                    if (userModel.getPreferencesModel() != null) {

                        preferencesRequest.setLocationAccuracy(userModel.getPreferencesModel().getLocationAccuracy());
                        preferencesRequest.setShowMe(userModel.getPreferencesModel().getShowMe());
                        preferencesRequest.setShowMyProfileAs(userModel.getPreferencesModel().getShowMyProfileAs());
                        preferencesRequest.setVisibilityAge(userModel.getPreferencesModel().isVisibilityAge());
                        preferencesRequest.setVisibilityLocation(userModel.getPreferencesModel().isVisibilityLocation());
                        preferencesRequest.setVisibilityGenderPreferences(userModel.getPreferencesModel().isVisibilityGenderPreferences());
                        // The Facebook visibility is set only when a Facebook model exists;
                        // otherwise the request keeps its own default for that field.
                        if (userModel.getFacebookModel() != null) {
                            preferencesRequest.setVisibilityFb(userModel.getFacebookModel().isShowMyProfile());
                        }
                        preferencesRequest.setVisibilityDistance(userModel.getPreferencesModel().isVisibilityDistance());

                        PreferencesRequest.AgeRangeBean ageRangeBean = new PreferencesRequest.AgeRangeBean();
                        ageRangeBean.setMax(userModel.getPreferencesModel().getAgeRange().getMax());
                        ageRangeBean.setMin(userModel.getPreferencesModel().getAgeRange().getMin());
                        preferencesRequest.setAgeRange(ageRangeBean);

                        PreferencesRequest.DistanceBean distanceBean = new PreferencesRequest.DistanceBean();
                        distanceBean.setMetrics(userModel.getPreferencesModel().getDistance().getMetrics());
                        distanceBean.setMax(userModel.getPreferencesModel().getDistance().getMax());
                        distanceBean.setMin(userModel.getPreferencesModel().getDistance().getMin());
                        preferencesRequest.setDistance(distanceBean);

                        // Each stored date type becomes one bean with its name and selected flag;
                        // for example, 3 stored types with 1 selected send three entries, one of
                        // them selected.
                        ArrayList<PreferencesRequest.TypeOfDateBean> typeOfDateBeanArrayList = new ArrayList<>();
                        for (DatePreference datePreference : userModel.getPreferencesModel().getTypeOfDate()) {
                            PreferencesRequest.TypeOfDateBean typeOfDateBean = new PreferencesRequest.TypeOfDateBean();
                            typeOfDateBean.setName(datePreference.getName());
                            typeOfDateBean.setSelected(datePreference.isSelected());
                            typeOfDateBeanArrayList.add(typeOfDateBean);
                        }

                        preferencesRequest.setTypeOfDate(typeOfDateBeanArrayList);
                        workForPreferences(firebaseUser, access_token, preferencesRequest);
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Like the other upload methods, this does nothing without a signed-in account, and it only
     * logs the server's message, success flag or error.
     */
    @Override
    public void workForPreferences(FirebaseUser firebaseUser, String[] access_token, PreferencesRequest preferencesRequest) {
        if (firebaseUser != null) {
            Observable<PreferencesResponse> preferencesResponseObservable = profileService.updateUserPreferences(access_token[0], firebaseUser.getUid(), preferencesRequest);
            compositeDisposable.add(preferencesResponseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<PreferencesResponse>() {
                        @Override
                        public void onNext(PreferencesResponse preferencesResponse) {
                            Timber.d("Preferences Update: " + preferencesResponse.getMessage());
                            Timber.d("Preferences Update: " + preferencesResponse.isSuccess());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("Preferences Error " + e.toString());
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("Preferences Update Completed");
                        }
                    })
            );
        }
    }

    /**
     * Copies the app sound, vibration and notification flags from the stored settings model into a
     * SettingsRequest. Nothing is sent when the user or its settings model is missing.
     */
    @Override
    public void sendUserSettingsChanges() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        SettingsRequest settingsRequest = new SettingsRequest();
        final String[] access_token = new String[1];

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    access_token[0] = userModel.getPixel();
                    if (userModel.getUserSettingsModel() != null) {

                        settingsRequest.setAppSound(userModel.getUserSettingsModel().isAppSound());
                        settingsRequest.setAppVibration(userModel.getUserSettingsModel().isAppVibration());
                        settingsRequest.setMatches(userModel.getUserSettingsModel().isMatchesNew());
                        settingsRequest.setMessages(userModel.getUserSettingsModel().isMessages());
                        settingsRequest.setUpcomingTrips(userModel.getUserSettingsModel().isUpcomingTrips());
                        settingsRequest.setMatchesNew(userModel.getUserSettingsModel().isMatchesNew());
                        settingsRequest.setMatchesNear(userModel.getUserSettingsModel().isMatchesNear());
                        settingsRequest.setMapInvites(userModel.getUserSettingsModel().isMapInvites());
                        workForSettings(firebaseUser, access_token, settingsRequest);
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Returns the realm storage interactor's answer for the given input unchanged.
     */
    @Override
    public boolean checkInterest(String interestInput) {
        return realmStorageInteractor.checkInterest(interestInput);
    }

    /**
     * Sends the settings under the account's uid; the outcome is only logged, and the UI is not
     * touched.
     */
    @Override
    public void workForSettings(FirebaseUser firebaseUser, String[] access_token, SettingsRequest settingsRequest) {
        if (firebaseUser != null) {
            Observable<SettingsResponse> settingsResponseObservable = profileService.updateUserSettings(access_token[0], firebaseUser.getUid(), settingsRequest);
            compositeDisposable.add(settingsResponseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<SettingsResponse>() {
                        @Override
                        public void onNext(SettingsResponse settingsResponse) {
                            Timber.d("Settings Update: " + settingsResponse.getMessage());
                            Timber.d("Settings Update: " + settingsResponse.isSuccess());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("Settings Error " + e.toString());
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("Settings Update Completed");
                        }
                    })
            );
        }
    }

    /**
     * Starts the Spotify refresh chain with the given token. doOnTerminate fires on error as well
     * as on completion, so the albums are still requested, and the upload can still run, when the
     * playlist request fails.
     */
    @Override
    public void getSpotifyUserInfo(String access_token, boolean updateUI) {
        Timber.d("Access requested");
        Observable<Playlists> playlistsObservable = spotifyWebService.getMyPlaylists("Bearer " + access_token);
        Observable<Albums> albumsObservable = spotifyWebService.getMyAlbums("Bearer " + access_token);

        // The albums are asked for once the playlists are answered, so the upload that follows the
        // albums carries the playlists too.
        workForPlayslist(playlistsObservable.doOnTerminate(() -> workForAlbum(updateUI, albumsObservable)));
    }

    /**
     * Saves the albums and then calls spotifyUploadToOurServer from onNext, so the upload reads
     * whatever playlists and albums are stored at that moment. An album error ends the chain, and
     * nothing is uploaded.
     */
    @Override
    public void workForAlbum(boolean updateUI, Observable<Albums> albumsObservable) {
        compositeDisposable.add(albumsObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Albums>() {
                    @Override
                    public void onNext(Albums albums) {
                        // Logging only; the whole Albums response is saved in one call afterwards.
                        for (Albums.ItemsBeanX item : albums.getItems()) {
                            Timber.d("Album Name" + item.getAlbum().getName());
                        }
                        spotifyInteractor.saveSpotifyAlbums(albums);
                        spotifyUploadToOurServer(updateUI);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Album Error " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Saves received playlists through the Spotify interactor from onNext on the main thread. A
     * response whose items list is empty triggers no save call. The doOnTerminate hook added by
     * getSpotifyUserInfo sits upstream of observeOn, so it starts the album request on the io
     * thread.
     */
    @Override
    public void workForPlayslist(Observable<Playlists> playlistsObservable) {
        compositeDisposable.add(playlistsObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Playlists>() {
                    @Override
                    public void onNext(Playlists playlists) {
                        for (Playlist playlist : playlists.items) {
                            Timber.d("Playlist Name " + playlist.name);
                            spotifyInteractor.saveSpotifyPlaylists(playlists);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error " + e.toString());

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Success");
                    }
                }));
    }

    /**
     * Returns the first UserModel whose id field equals id, or null when none matches; every
     * caller here treats null as "no stored user". The result is a managed object, valid only
     * while realm stays open.
     */
    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    /**
     * clear disposes every pending request, so their observers receive no further events. The
     * composite itself stays usable for later add calls.
     */
    @Override
    public void onDestroy() {
        profileView = null;
        preferencesView = null;
        profileFragmentView = null;
        settingsView = null;
        compositeDisposable.clear();
    }
}
