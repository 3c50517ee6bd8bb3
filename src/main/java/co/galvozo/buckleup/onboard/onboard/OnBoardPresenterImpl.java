/*
 * Drives the onboarding screens. It forwards profile, interest, picture and preference input to
 * the Realm interactor, and pushes stored values back into the personal-info view through the
 * autoComplete* methods. Registration starts in onLocationCallback, which saves the device
 * position on the local user (the record whose id is NIKI_ID) and calls registerUser. An email
 * goes straight to proceedRegisterFlow; a phone number goes there only when both stored phone
 * values exist. proceedRegisterFlow copies the local user into a RegisterModel on a Realm
 * background transaction and then posts it through AuthService. Login runs loginServer, then
 * proceedWithLogin, which hands the server token to the interactor. All RxJava subscriptions live
 * in the shared CompositeDisposable, which onDestroy clears before dropping both views.
 */
package co.galvozo.buckleup.onboard.onboard;

import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;

import co.galvozo.buckleup.api.AuthService;
import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.LocationModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.user.PreLogin;
import co.galvozo.buckleup.models.responses.os.user.PreLoginToken;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterModel;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;
import co.galvozo.buckleup.models.responses.os.user.RegisterModel;
import co.galvozo.buckleup.onboard.PersonalInfoView;
import co.galvozo.buckleup.onboard.onboard.realmstorage.RealmOnBoardInteractor;
import co.galvozo.buckleup.util.util.DateUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class OnBoardPresenterImpl implements OnBoardPresenter {

    /**
     * Keys into the default shared preferences that phoneAuthentication reads: the country code,
     * stored without its plus sign, and the phone number.
     */
    public static final String ACCOUNTKIT_CODE = "acode";
    public static final String ACCOUNTKIT_PHONE = "aphone";
    /**
     * Id of the local UserModel record that every Realm lookup in this class targets through
     * findInRealm.
     */
    public static final String NIKI_ID = "nikikeyid";

    @Inject
    OnBoardView onBoardView;
    @Inject
    RealmOnBoardInteractor realmOnBoardInteractor;
    @Inject
    AuthService authService;
    @Inject
    CompositeDisposable compositeDisposable;

    /**
     * Not injected: it is set through setPersonalInfoView, which must run before any method that
     * forwards to it, and onDestroy clears it again.
     */
    private PersonalInfoView personalInfoView;
    /**
     * Server token from the last successful login, kept by proceedWithLogin.
     */
    private String access_token;

    @Inject
    public OnBoardPresenterImpl(OnBoardView onBoardView, RealmOnBoardInteractor realmOnBoardInteractor, AuthService authService, CompositeDisposable compositeDisposable) {
        this.onBoardView = onBoardView;
        this.realmOnBoardInteractor = realmOnBoardInteractor;
        this.authService = authService;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void setPersonalInfoView(PersonalInfoView personalInfoView) {
       this.personalInfoView = personalInfoView;
    }

    @Override
    public void nextState() {
       onBoardView.nextState();
    }

    @Override
    public void startFacebookLoginActivity() {
       onBoardView.startFacebookLoginActivity();
    }

    @Override
    public void showImagePickerDialog() {
       personalInfoView.showImagePickerDialog();
    }

    @Override
    public void pickImageFromCamera() {
       this.personalInfoView.pickImageFromCamera();
    }

    @Override
    public void setRealmUserProfileInfo(String firstName, String lastName, String birthday, String gender, String orientation) {
       realmOnBoardInteractor.setProfileUserInfo(firstName, lastName, birthday, gender, orientation);
    }

    @Override
    public void showMeLastKnownUserIfExist() {
        realmOnBoardInteractor.setLastKnownUserIfExist();
    }

    @Override
    public void setUserInterests(ArrayList<String> lInterests) {
       realmOnBoardInteractor.setUserInterest(lInterests);
    }

    @Override
    public void setImageBitmapIntoDB(byte[] imageByteArray, Uri profileImageUri) {
       // The same bytes and Uri go to two separate interactor writes; only the first also receives
       // the view.
       realmOnBoardInteractor.setImageBitmapIntoDb(imageByteArray, profileImageUri, personalInfoView);
       realmOnBoardInteractor.setImageBitmapIntoArrayDB(imageByteArray, profileImageUri);
    }

    @Override
    public void completeUserProfileOnboard(int state_num) {
       realmOnBoardInteractor.completeUserProfileOnboard(state_num);
    }

    @Override
    public void setRealmUserPreferencesLocation(int distanceMin, int distanceMax, String distanceMetrics, int ageRangeMin, int ageRangeMax, String showMeSelection, String showMyProfileAs) {
        realmOnBoardInteractor.setRealmUserPrefsLocation(distanceMin, distanceMax, distanceMetrics, ageRangeMin,
                ageRangeMax, showMeSelection, showMyProfileAs);
    }

    @Override
    public void autoCompletePersonalInfo() {
        realmOnBoardInteractor.autoCompletePersonalInfo(OnBoardPresenterImpl.this);
    }

    @Override
    public void autoCompleteOrientation(String orientationString) {
       personalInfoView.setOrientation(orientationString);
    }

    @Override
    public void autoCompleteGender(String genderString) {
       personalInfoView.setGender(genderString);
    }

    @Override
    public void autoCompleteBirthday(String birthdayString) {
       personalInfoView.setBirthday(birthdayString);
    }

    @Override
    public void autoCompleteProfileImage(PictureModel pictureModel) {
       // Rebuilds a Uri from the stored string, so pictureModel and its uri must be non-null.
       personalInfoView.setProfileImageFromDB(Uri.parse(pictureModel.getUri()));
    }

    @Override
    public void deleteAccount() {
        realmOnBoardInteractor.deleteAccount();
    }

    @Override
    public int getInterestsSize() {
       return realmOnBoardInteractor.getInterestSize();
    }

    @Override
    public void deleteInterest(String interest) {
       realmOnBoardInteractor.deleteInterest(interest);
    }

    @Override
    public void setInterest(String interest) {
       realmOnBoardInteractor.setInterest(interest);
    }

    @Override
    public void initShowMe() {
       this.personalInfoView.initShowMe();
    }

    @Override
    public void initShowMyProfileAs() {
       this.personalInfoView.initShowMyProfileAs();

    }

    @Override
    public String getBase64FromUri(byte[] byteArray) {
        // NO_WRAP keeps the Base64 text on one line with no line breaks, so it fits in a JSON
        // string field. The input is raw bytes; for example, the bytes {1, 2, 3} encode to "AQID".
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    @Override
    public void updateProfilePictureUrl(String url) {
        realmOnBoardInteractor.updateProfilePictureUrl(url);
    }

    @Override
    public void onLocationCallback(final Location location, final String emailOrPhone, final PreRegisterToken preRegisterToken, final OnBoardActivity onBoardActivity) {
        // Nothing happens unless location, emailOrPhone and the token are all present, so
        // registration never starts without a position.
        if (location != null && emailOrPhone != null && preRegisterToken != null) {
            // executeTransaction runs synchronously, so the location is committed before
            // registerUser's own background transaction reads it.
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm makeUserRealm) {
                    UserModel user = findInRealm(makeUserRealm, NIKI_ID);

                    // If the local user is missing, the location is skipped but registration still
                    // goes ahead below.
                    if (user != null) {
                        LocationModel locationModel = makeUserRealm.createObject(LocationModel.class);
                        locationModel.setLatitude(location.getLatitude());
                        locationModel.setLongitude(location.getLongitude());
                        // A UTC timestamp from DateUtils; setUserDetailsBody later sends it as the
                        // location's timestamp.
                        locationModel.setTimeStamp(DateUtils.getUTCstring());
                        user.setLocationModel(locationModel);
                    }
                }
            });
            // This instance is closed before registerUser runs, because proceedRegisterFlow opens
            // its own.
            realm.close();

            registerUser(preRegisterToken, emailOrPhone, onBoardActivity);
        }
    }

    @Override
    public boolean checkInterest(final String interest) {
        // A one-element array lets the anonymous transaction set a result that the enclosing
        // method returns. It stays false when the user record is absent.
        final boolean[] check = {false};
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Searches only this user's interest list for an exact match on the interest
                    // field. Realm compares case-sensitively by default, so "Music" and "music"
                    // are different interests.
                    InterestModel interestModel = user.getInterests()
                            .where()
                            .equalTo("interest", interest)
                            .findFirst();

                    if (interestModel != null) {
                        check[0] = true;
                    } else {
                        check[0] = false;
                    }
                }
            }
        });
        realm.close();
        // Safe to read here because executeTransaction has already run synchronously.
        return check[0];
    }

    @Override
    public String getUserRadarId() {
        return realmOnBoardInteractor.getUserRadarId();
    }

    @Override
    public void getCurrentPositionLocally(String emailOrPhone, PreRegisterToken preRegisterToken) {
        onBoardView.getCurrentLocationLocally(emailOrPhone, preRegisterToken);
    }

    @Override
    public void autoCompleteFirstName(String firstName) {
       personalInfoView.setFirstName(firstName);
    }

    @Override
    public void autoCompleteLastName(String lastName) {
       personalInfoView.setLastName(lastName);
    }

    @Override
    public void setRealmUserAboutMe(String about, String job,
                                    String residence, boolean isSocialOn,
                                    boolean isBusinessOn,
                                    boolean isPartyOn,
                                    boolean isRomanceOn) {

        realmOnBoardInteractor.setRealmUserAboutMe(about, job, residence, isSocialOn, isBusinessOn, isPartyOn, isRomanceOn);

    }

    @Override
    public void onDestroy() {
        // clear() disposes any pending register or login request but, unlike dispose(), leaves the
        // container usable.
        compositeDisposable.clear();
        onBoardView = null;
        personalInfoView = null;
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns null when no user has that id; every caller in this class checks for null.
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    @Override
    public void registerUser(PreRegisterToken token, String emailOrPhone, OnBoardActivity onBoardActivity) {

        final RegisterModel register = new RegisterModel();
        final RegisterModel.PhoneBean phone = new RegisterModel.PhoneBean();

        if(emailOrPhone.contains("@")){
            register.setEmail(emailOrPhone);
            proceedRegisterFlow(register, token);
        } else {
            // phoneAuthentication replaces this number with the stored one before anything is
            // sent.
            phone.setNumber(emailOrPhone);
            phoneAuthentication(token, register, phone, onBoardActivity);
        }


    }

    @Override
    public void phoneAuthentication(final PreRegisterToken preRegisterToken, final RegisterModel model, final RegisterModel.PhoneBean phone, OnBoardActivity onBoardActivity) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(onBoardActivity);
        // The country code and number come from shared preferences, not from emailOrPhone. If
        // either key is unset, nothing is sent and registration goes no further.
        String country_code = sp.getString(ACCOUNTKIT_CODE, null);
        String phone_number = sp.getString(ACCOUNTKIT_PHONE, null);

        Timber.e("PHONE AUT: %s", country_code);
        Timber.e("PHONE AUT: %s", phone_number);
        if (country_code != null && phone_number != null) {

            // The stored code has no plus sign, so one is added; for example, a stored "44" is
            // sent as "+44".
            phone.setCodeCountry("+" + country_code);
            phone.setNumber(phone_number);
            model.setPhone(phone);
            proceedRegisterFlow(model, preRegisterToken);
        }
    }

    @Override
    public void proceedRegisterFlow(final RegisterModel registerModel, final PreRegisterToken preRegisterToken) {
        Realm realm = Realm.getDefaultInstance();
        // The copy into registerModel runs on Realm's background thread. OnSuccess fires on the
        // calling looper thread only after that transaction commits, so the body is complete
        // before the request is sent.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                // With no local user, the body carries only the email or phone, but onSuccess
                // still sends the request.
                if (userModel == null) {
                    Timber.d("NO MODEL USER");
                } else {
                    passUserDetailsOut(userModel, registerModel);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Sends the filled model together with the temporary id from pre-registration.
                Observable<PreRegisterModel> observableRegister = authService.registerUser(preRegisterToken.getTempId(), registerModel);
                registerRequest(preRegisterToken, observableRegister);
            }
        });
        realm.close();
    }

    /**
     * Fills three parts of the same RegisterModel in place: profile details, then preferences,
     * then fixed default settings.
     */
    @Override
    public void passUserDetailsOut(UserModel userModel, RegisterModel register) {
        // all user details models
        setUserDetailsBody(userModel, register);
        setPreferencesBody(userModel, register);
        setUserSettingsBody(register);
    }

    @Override
    public void setUserSettingsBody(RegisterModel register){
        // Settings are not read from the user: every notification, sound and vibration flag is
        // sent switched on.
        RegisterModel.UserSettingsModelBean userSettingsModelBean = new RegisterModel.UserSettingsModelBean();

        userSettingsModelBean.setUpcomingTrips(true);
        userSettingsModelBean.setAppSound(true);
        userSettingsModelBean.setAppVibration(true);
        userSettingsModelBean.setMessages(true);
        userSettingsModelBean.setMatchesNear(true);
        userSettingsModelBean.setMatchesNew(true);
        userSettingsModelBean.setMatches(true);
        userSettingsModelBean.setMapInvites(true);

        register.setUserSettingsModel(userSettingsModelBean);
    }

    @Override
    public void setUserDetailsBody(UserModel userModel, RegisterModel register) {
        register.setAbout(userModel.getAbout());
        // The stored birthdate is converted to a UTC string by DateUtils before sending.
        register.setDob(DateUtils.getUtcFromDateBirthdate(userModel.getDob()));
        Timber.d("REGISTER: " + DateUtils.getUtcFromDateBirthdate(userModel.getDob()));
        register.setFirstName(userModel.getFirstName());
        register.setLastName(userModel.getLastName());
        register.setGender(userModel.getGender());

        // Interest objects are flattened to their plain strings, keeping list order.
        ArrayList<String> listInterests = new ArrayList<>();
        for (InterestModel interestModel : userModel.getInterests()) {
            listInterests.add(interestModel.getInterest());
        }
        register.setInterests(listInterests);
        register.setJob(userModel.getJob());
        register.setResidence(userModel.getResidence());

        RegisterModel.LocationBean locationBean = new RegisterModel.LocationBean();
        RegisterModel.LocationBean.PosBean posBean = new RegisterModel.LocationBean.PosBean();
        // Coordinates go longitude first, then latitude, with type "Point"; for example, latitude
        // 51.5 and longitude -0.12 become [-0.12, 51.5]. This needs the location that
        // onLocationCallback stores first.
        List<Double> cords = new ArrayList<>();
        cords.add(userModel.getLocationModel().getLongitude());
        cords.add(userModel.getLocationModel().getLatitude());
        posBean.setCoordinates(cords);
        posBean.setType("Point");

        locationBean.setTimestamp(userModel.getLocationModel().getTimeStamp());
        locationBean.setPos(posBean);

        register.setLocationModel(locationBean);
        Timber.d("REGISTER: " + locationBean.get_id() + " " + locationBean.getTimestamp() + " " + locationBean.getPos().getType() + " " + locationBean.getPos().getCoordinates().get(0) + " " + locationBean.getPos().getCoordinates().get(1));
        register.setOrientation(userModel.getOrientation());

        RegisterModel.ProfilePictureBean profilePictureBean = new RegisterModel.ProfilePictureBean();
        // The picture is optional; without one, no profilePicture is set. When a picture is
        // present, a missing type defaults to ".JPG" and the image bytes travel as Base64 in the
        // url field.
        if (userModel.getProfilePicture() != null) {
            if (userModel.getProfilePicture().getType() != null) {
                profilePictureBean.setPictureType(userModel.getProfilePicture().getType());
            } else {
                profilePictureBean.setPictureType(".JPG");
            }

            profilePictureBean.setUrl(getBase64FromUri(userModel.getProfilePicture().getData()));
            register.setProfilePicture(profilePictureBean);
        }

    }

    @Override
    public void setPreferencesBody(UserModel userModel, RegisterModel register) {
        // Copies the stored preferences field by field. The user must have a preferences model
        // with an age range and a distance, since each is read directly.
        RegisterModel.PreferencesModelBean preferencesModel = new RegisterModel.PreferencesModelBean();

        RegisterModel.PreferencesModelBean.AgeRangeBean ageRange = new RegisterModel.PreferencesModelBean.AgeRangeBean();
        ageRange.setMax(userModel.getPreferencesModel().getAgeRange().getMax());
        ageRange.setMin(userModel.getPreferencesModel().getAgeRange().getMin());

        RegisterModel.PreferencesModelBean.DistanceBean distance = new RegisterModel.PreferencesModelBean.DistanceBean();
        distance.setMax(userModel.getPreferencesModel().getDistance().getMax());
        distance.setMin(userModel.getPreferencesModel().getDistance().getMin());
        distance.setMetrics(userModel.getPreferencesModel().getDistance().getMetrics());

        preferencesModel.setLocationAccuracy(userModel.getPreferencesModel().getLocationAccuracy());
        preferencesModel.setShowMe(userModel.getPreferencesModel().getShowMe());
        preferencesModel.setPrivacyConsent(userModel.getPreferencesModel().getPrivacyConsent());
        preferencesModel.setShowMyProfileAs(userModel.getPreferencesModel().getShowMyProfileAs());

        // Each stored date preference becomes a new bean with its name and selected flag, keeping
        // list order.
        ArrayList<RegisterModel.PreferencesModelBean.TypeOfDateBean> datePreferences = new ArrayList<>();
        for (DatePreference datePreference : userModel.getPreferencesModel().getTypeOfDate()) {
            RegisterModel.PreferencesModelBean.TypeOfDateBean typeOfDateBean = new RegisterModel.PreferencesModelBean.TypeOfDateBean();
            typeOfDateBean.setSelected(datePreference.isSelected());
            typeOfDateBean.setName(datePreference.getName());
            datePreferences.add(typeOfDateBean);
        }


        preferencesModel.setTypeOfDate(datePreferences);
        preferencesModel.setDistance(distance);
        preferencesModel.setAgeRange(ageRange);
        preferencesModel.setVisibilityAge(userModel.getPreferencesModel().isVisibilityAge());
        preferencesModel.setVisibilityDistance(userModel.getPreferencesModel().isVisibilityDistance());
        preferencesModel.setVisibilityFb(userModel.getPreferencesModel().isVisibilityFb());
        preferencesModel.setVisibilityLocation(userModel.getPreferencesModel().isVisibilityLocation());
        preferencesModel.setVisibilityGenderPreferences(userModel.getPreferencesModel().isVisibilityGenderPreferences());

        register.setPreferencesModel(preferencesModel);
    }

    @Override
    public void registerRequest(final PreRegisterToken preRegisterToken, Observable<PreRegisterModel> observable) {
        // Adding the subscription to compositeDisposable lets onDestroy cancel it. subscribeOn
        // runs the network call on the io scheduler, and observeOn delivers results on the main
        // thread.
        compositeDisposable.add(
                observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<PreRegisterModel>() {
                            @Override
                            public void onNext(PreRegisterModel model) {
                                if (model != null) {
                                    // The picture URL from the response is saved locally first,
                                    // then Firebase sign-in starts with the returned user id when
                                    // the view is still attached.
                                    updateProfilePictureUrl(model.getAccountBean().getProfilePicture().getUrl());
                                    if (onBoardView != null) {
                                        onBoardView.loginFirebase(model.getUserId());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d("REGISTER: " + e.getMessage());
                                if (onBoardView != null) {
                                    // Any failure shows a retry dialog keyed by the
                                    // pre-registration temp id.
                                    onBoardView.showDialogRegisterCustomMessage(preRegisterToken.getTempId(), "Sign up requires your phone to be online. Check your internet connection or try again later.", "RETRY");
                                }
                            }

                            @Override
                            public void onComplete() {
                                Timber.d("REGISTER DONE");
                            }
                        }));
    }

    @Override
    public void loginServer(final String uid) {
        // Read before the request, so topics are later subscribed for whoever was signed in at
        // call time; this may be null.
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        PreLogin preLogin = new PreLogin();
        preLogin.setClientId("YOUR_CLIENT_ID");
        preLogin.setSecret("YOUR_CLIENT_SECRET");
        preLogin.setUserId(uid);

        Observable<PreLoginToken> observableLogin = authService.loginUsera(preLogin);

        compositeDisposable.add(
                observableLogin
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<PreLoginToken>() {
                            @Override
                            public void onNext(PreLoginToken token) {
                                if (token != null) {
                                    Timber.d("LOGIN DONE");
                                    // Only a non-null token moves on to topic subscription and
                                    // storing the token.
                                    proceedWithLogin(token, firebaseUser);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d("LOGIN ERROR: " + e.getMessage());
                                if (onBoardView != null) {
                                    // The retry dialog receives the same uid so that login can be
                                    // repeated.
                                    onBoardView.showDialogCustomMessageServerLogin(uid, "There was a problem connecting to the server check your internet connection or try again later.", "RETRY");
                                }
                            }

                            @Override
                            public void onComplete() {
                                Timber.d("LOGIN COMPLETED");
                            }
                        }));
    }

    @Override
    public void proceedWithLogin(PreLoginToken preLoginToken, FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            // Push topic names are built from the Firebase uid; for example, uid "abc" subscribes
            // to "abc.matches" and "abc.trips". This step is skipped when no user is signed in.
            FirebaseMessaging.getInstance().subscribeToTopic(firebaseUser.getUid() + ".matches");
            FirebaseMessaging.getInstance().subscribeToTopic(firebaseUser.getUid() + ".trips");
        }

        access_token = preLoginToken.getToken();
        // The token is kept in access_token and passed to the interactor along with this
        // presenter.
        realmOnBoardInteractor.setUserPixel(access_token, OnBoardPresenterImpl.this);
    }

    @Override
    public void showMapToUserAfterLogin(String uid) {
        // Does nothing once onDestroy has cleared the view.
        if (onBoardView != null) {
            onBoardView.goToProfileAfterSuccess(uid);
        }
    }
}
