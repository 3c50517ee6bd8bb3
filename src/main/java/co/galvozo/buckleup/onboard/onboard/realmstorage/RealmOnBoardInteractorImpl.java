/*
 * Stores the onboarding profile of one local user in the default Realm and always addresses the
 * UserModel whose id is NIKI_ID. Every method except findInRealm, addDatePreference and the
 * showLastKnown loggers opens a Realm instance, runs a synchronous executeTransaction, and looks
 * the user up with findInRealm inside it. It then changes managed objects and closes the instance
 * afterwards. Only setProfileUserInfo and setImageBitmapIntoDb create the user when it is absent;
 * the others skip or expect an existing user, so one of those two must run first. Results leave
 * the anonymous callbacks through a one-element array or the interestsSize field, and presenter or
 * view callbacks run while the transaction is still open.
 */
package co.galvozo.buckleup.onboard.onboard.realmstorage;

import android.location.Location;
import android.net.Uri;

import androidx.annotation.NonNull;

import co.galvozo.buckleup.models.realm.AgeRangeModel;
import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.DistanceModel;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.LocationModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.PreferencesModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserSettingsModel;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;
import co.galvozo.buckleup.onboard.PersonalInfoView;
import co.galvozo.buckleup.onboard.onboard.OnBoardPresenterImpl;
import co.galvozo.buckleup.util.util.DateUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Holds no state besides interestsSize; each method gets and releases its own Realm instance
 * instead of keeping one open.
 */
public class RealmOnBoardInteractorImpl implements RealmOnBoardInteractor {

    @Inject
    public RealmOnBoardInteractorImpl() {

    }

    /**
     * Fixed key of the single stored UserModel; every lookup and creation in this class uses it,
     * so this class writes at most one user record.
     */
    public static final String NIKI_ID = "nikikeyid";

    /**
     * Creates the user with default settings on the first call and otherwise overwrites the five
     * profile fields. In both branches a newly created UserSettingsModel with all seven flags set
     * to true becomes the user's settings.
     */
    @Override
    public void setProfileUserInfo(final String firstName, final String lastName, final String birthday, final String gender, final String orientation) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // The lookup uses the transaction's own realm parameter, so any object found or
                // created belongs to this open transaction.
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel == null) {
                    userModel = realm.createObject(UserModel.class);
                    userModel.setId(NIKI_ID);
                    userModel.setFirstName(firstName);
                    userModel.setLastName(lastName);
                    userModel.setDob(birthday);
                    userModel.setGender(gender);
                    userModel.setOrientation(orientation);

                    UserSettingsModel userSettingsModel = realm.createObject(UserSettingsModel.class);
                    PreferencesModel preferencesModel = realm.createObject(PreferencesModel.class);

                    userSettingsModel.setAppSound(true);
                    userSettingsModel.setAppVibration(true);
                    userSettingsModel.setMessages(true);
                    userSettingsModel.setMapInvites(true);
                    userSettingsModel.setMatchesNear(true);
                    userSettingsModel.setMatchesNew(true);
                    userSettingsModel.setUpcomingTrips(true);
                    preferencesModel.setVisibilityGenderPreferences(true);
                    // Privacy consent is stamped with the current time in UTC only when
                    // preferences are first created; existing preferences keep their earlier
                    // stamp.
                    preferencesModel.setPrivacyConsent(DateUtils.getUtcFromTimestamp(System.currentTimeMillis()));

                    userModel.setUserSettingsModel(userSettingsModel);
                    userModel.setPreferencesModel(preferencesModel);


                } else {
                    userModel.setFirstName(firstName);
                    userModel.setLastName(lastName);
                    userModel.setDob(birthday);
                    userModel.setGender(gender);
                    userModel.setOrientation(orientation);

                    // A new settings object is created on every update, so settings the user
                    // changed go back to all true; the previous object is only unlinked, not
                    // deleted.
                    UserSettingsModel userSettingsModel = realm.createObject(UserSettingsModel.class);
                    // Existing preferences, with their consent stamp, distance and age values, are
                    // kept; only a missing one is created with defaults.
                    if(userModel.getPreferencesModel()!=null){
                        userModel.setPreferencesModel(userModel.getPreferencesModel());
                    }else{
                        PreferencesModel preferencesModel = realm.createObject(PreferencesModel.class);
                        preferencesModel.setVisibilityGenderPreferences(true);
                        preferencesModel.setPrivacyConsent(DateUtils.getUtcFromTimestamp(System.currentTimeMillis()));
                        userModel.setPreferencesModel(preferencesModel);
                    }

                    userSettingsModel.setAppSound(true);
                    userSettingsModel.setAppVibration(true);
                    userSettingsModel.setMessages(true);
                    userSettingsModel.setMatchesNear(true);
                    userSettingsModel.setMapInvites(true);
                    userSettingsModel.setMatchesNew(true);
                    userSettingsModel.setUpcomingTrips(true);

                    userModel.setUserSettingsModel(userSettingsModel);

                }
                Timber.d("User Created or Updated");
                Timber.d(userModel.getFirstName() + " " + userModel.getLastName() + " " + userModel.getDob());
            }
        });
        // executeTransaction has committed by the time it returns, so the instance can be closed
        // here; each getDefaultInstance call must be balanced by a close on the same thread.
        realm.close();
    }

    /**
     * Returns the first UserModel with a matching id, or null. The result is a live object of the
     * given realm, valid only while that realm is open and only on its thread.
     */
    @Override
    public UserModel findInRealm(Realm realm, String user_id) {
        return realm.where(UserModel.class)
                .equalTo("id", user_id)
                .findFirst();
    }

    /**
     * Uses a write transaction only to read: it logs the stored user through showLastKnownUserInfo
     * and does nothing when no user exists.
     */
    @Override
    public void setLastKnownUserIfExist() {
        Timber.d("SHOWING LAST USER");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    showLastKnownUserInfo(userModel);
                }
            }
        });
        realm.close();
    }

    @Override
    public void showLastKnownUserInfo(UserModel userModel) {
        Timber.d(userModel.getFirstName() + " " + userModel.getLastName() + " " + userModel.getDob());
        showLastKnownInterests(userModel);

        if(userModel.getProfilePicture()!=null && userModel.getProfilePicture().getData()!=null){
            Timber.d("Last Known User Profile Photo: " + userModel.getProfilePicture().getData().toString());
        }
        Timber.d("Last Known User Gender and Orientation: " + userModel.getGender() + " " + userModel.getOrientation());
        if (userModel.getPreferencesModel() != null) {
            Timber.d("Last Known User LocationAccuracy and visibilityLocation: " + userModel.getPreferencesModel().getLocationAccuracy() + " " + userModel.getPreferencesModel().isVisibilityLocation());
        }
        // About, job and residence are user fields, but they are logged only when preferences
        // exist because this block shares the preferences guard.
        if (userModel.getPreferencesModel() != null) {
            Timber.d("Last Known User About and Job and Residence: " + userModel.getAbout() + " " + userModel.getJob() + " " + userModel.getResidence());
        }
        if (userModel.getPreferencesModel() != null && userModel.getPreferencesModel().getDistance() != null) {
            Timber.d("Last Known User Distance Min and Max: " + userModel.getPreferencesModel().getDistance().getMin() + " " + userModel.getPreferencesModel().getDistance().getMax());
        }
        if (userModel.getPreferencesModel() != null && userModel.getPreferencesModel().getAgeRange() != null) {
            Timber.d("Last Known User AgeRange Min and Max: " + userModel.getPreferencesModel().getAgeRange().getMin() + " " + userModel.getPreferencesModel().getAgeRange().getMax());
        }
        showLastKnownDatePreferences(userModel);


    }

    @Override
    public void showLastKnownInterests(UserModel userModel) {
        Timber.d("Show Interests: ");
        Timber.d("User Interests Added");
        if (userModel.getInterests() != null)
            for (InterestModel interestModel : userModel.getInterests()) {
                Timber.d(interestModel.getInterest());
            }
    }

    @Override
    public void showLastKnownDatePreferences(UserModel userModel) {
        Timber.d("Last Known User Type Of Date Preferences");
        if (userModel.getPreferencesModel() != null)
            for (DatePreference datePreference : userModel.getPreferencesModel().getTypeOfDate()) {
                Timber.d(datePreference.getName() + " : " + datePreference.isSelected());
            }
    }

    @Override
    public void setUserInterest(final ArrayList<String> interests) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);

                RealmList<InterestModel> interestsList = new RealmList<>();
                for (String interestName : interests) {
                    InterestModel interestModel = realm.createObject(InterestModel.class);
                    interestModel.setInterest(interestName);
                    interestsList.add(interestModel);
                }

                currentUserModel.setInterests(interestsList);
            }
        });
        realm.close();
    }

    @Override
    public void completeUserProfileOnboard(int apiLevel) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                if (currentUserModel != null) {
                    currentUserModel.getPreferencesModel().setLocationAccuracy(apiLevel);
                    Timber.d("User Profile Completed:");
                    Timber.d(currentUserModel.getFirstName() + " " + currentUserModel.getLastName() + " " + currentUserModel.getDob() + " Location Accuracy: " + currentUserModel.getPreferencesModel().getLocationAccuracy() + " Visibility Location: " + currentUserModel.getPreferencesModel().isVisibilityLocation());
                }
            }
        });
        realm.close();
    }

    @Override
    public void setRealmUserPrefsLocation(final int distanceMin, final int distanceMax, final String distanceMetrics, final int ageRangeMin, final int ageRangeMax, final String showMeSelection, final String showMyProfileAs) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    userModel.setId(NIKI_ID);
                    PreferencesModel preferencesModel = userModel.getPreferencesModel();

                    DistanceModel distanceModel = realm.createObject(DistanceModel.class);
                    distanceModel.setMin(distanceMin);
                    distanceModel.setMax(distanceMax);
                    distanceModel.setMetrics(distanceMetrics);
                    preferencesModel.setDistance(distanceModel);
                    AgeRangeModel ageRangeModel = realm.createObject(AgeRangeModel.class);
                    ageRangeModel.setMin(ageRangeMin);
                    ageRangeModel.setMax(ageRangeMax);
                    preferencesModel.setAgeRange(ageRangeModel);
                    preferencesModel.setShowMe(showMeSelection);
                    preferencesModel.setShowMyProfileAs(showMyProfileAs);
                }

            }
        });
        realm.close();
    }

    @Override
    public void setRealmUserAboutMe(final String about, final String job, final String residence, final boolean isSocialOn, final boolean isBusinessOn, final boolean isPartyOn, final boolean isRomanceOn) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    userModel.setAbout(about);
                    userModel.setJob(job);
                    userModel.setResidence(residence);

                    if (userModel.getPreferencesModel() != null) {
                        PreferencesModel preferencesModel = userModel.getPreferencesModel();
                        // Assigning this list replaces the previous four entries; their
                        // DatePreference objects are unlinked but remain in the realm.
                        RealmList<DatePreference> datePreferenceRealmList = new RealmList<>();
                        addDatePreference(realm, datePreferenceRealmList, "social", isSocialOn);
                        addDatePreference(realm, datePreferenceRealmList, "business", isBusinessOn);
                        addDatePreference(realm, datePreferenceRealmList, "party", isPartyOn);
                        addDatePreference(realm, datePreferenceRealmList, "romance", isRomanceOn);
                        preferencesModel.setTypeOfDate(datePreferenceRealmList);
                        userModel.setPreferencesModel(preferencesModel);
                    }

                }

            }
        });
        realm.close();
    }

    @Override
    public void addDatePreference(Realm realm, RealmList<DatePreference> datePrefsList, String dateType, boolean isDateTypeChecked) {
        DatePreference datePreference = realm.createObject(DatePreference.class);
        datePreference.setName(dateType);
        datePreference.setSelected(isDateTypeChecked);
        datePrefsList.add(datePreference);
    }

    @Override
    public void setImageBitmapIntoDb(byte[] data, Uri url, PersonalInfoView personalInfoView) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                PictureModel pictureModel = realm.createObject(PictureModel.class);
                pictureModel.setType(".JPG");
                pictureModel.setUrl("none yet");
                pictureModel.setData(data);
                pictureModel.setUri(url.toString());

                if (currentUserModel == null) {
                    currentUserModel = realm.createObject(UserModel.class);
                    currentUserModel.setId(NIKI_ID);
                    currentUserModel.setProfilePicture(pictureModel);
                    // The view callback runs inside the still-open write transaction, with the URI
                    // parsed again from the stored string.
                    personalInfoView.setProfileImageFromDB(Uri.parse(currentUserModel.getProfilePicture().getUri()));
                } else {
                    currentUserModel.setProfilePicture(pictureModel);
                    personalInfoView.setProfileImageFromDB(Uri.parse(currentUserModel.getProfilePicture().getUri()));

                }
                Timber.d("User Profile Stored Info:");
                if(currentUserModel.getProfilePicture().getData()!=null)
                    Timber.d(currentUserModel.getFirstName() + " " + currentUserModel.getLastName() + " " + currentUserModel.getDob() + "  " + currentUserModel.getProfilePicture().getData().toString());
            }
        });
        realm.close();
    }

    @Override
    public void setImageBitmapIntoArrayDB(byte[] data, Uri url) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                PictureModel pictureModel = realm.createObject(PictureModel.class);

                pictureModel.setType(".JPG");
                pictureModel.setUrl("none yet");
                pictureModel.setUri(url.toString());
                pictureModel.setData(data);
                // The picture array is kept to a single entry: an existing array is cleared before
                // the new picture is added. With no user, the new PictureModel is created but not
                // linked to anything.
                if (currentUserModel != null) {
                    if(currentUserModel.getPictureArray()!=null){
                        currentUserModel.getPictureArray().clear();
                        currentUserModel.getPictureArray().add(pictureModel);
                    }
                    else{
                        RealmList<PictureModel> pictureModelRealmArray = new RealmList<>();
                        pictureModelRealmArray.add(pictureModel);
                        currentUserModel.setPictureArray(pictureModelRealmArray);
                    }
                }
                Timber.d("User Image Stored Info:");
                if(currentUserModel!=null && currentUserModel.getProfilePicture()!=null &&  currentUserModel.getProfilePicture().getData()!=null)

                    Timber.d(currentUserModel.getFirstName() + " " + currentUserModel.getLastName() + " " + currentUserModel.getDob() + "  " + pictureModel.getData().toString());
            }
        });
        realm.close();
    }

    @Override
    public String getUserRadarId() {
        Realm realm = Realm.getDefaultInstance();
        // The one-element array lets the anonymous callback write a result the method can return,
        // because captured locals must be effectively final.
        final String[] radarId = new String[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    if (userModel.getEmail() != null && !userModel.getEmail().isEmpty())
                        radarId[0] = (userModel.getEmail());
                    else
                        radarId[0] = (userModel.getPhoneModel().getNumber());
                }

            }
        });
        realm.close();
        return radarId[0];
    }

    @Override
    public void autoCompletePersonalInfo(final OnBoardPresenterImpl homeBuckleUpPresenter) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                if (currentUserModel != null) {
                    if (currentUserModel.getProfilePicture() != null)
                        homeBuckleUpPresenter.autoCompleteProfileImage(currentUserModel.getProfilePicture());
                    if (currentUserModel.getFirstName() != null)
                        homeBuckleUpPresenter.autoCompleteFirstName(currentUserModel.getFirstName());
                    if (currentUserModel.getLastName() != null)
                        homeBuckleUpPresenter.autoCompleteLastName(currentUserModel.getLastName());
                    if (currentUserModel.getDob() != null)
                        homeBuckleUpPresenter.autoCompleteBirthday(currentUserModel.getDob());
                    if (currentUserModel.getGender() != null)
                        homeBuckleUpPresenter.autoCompleteGender(currentUserModel.getGender());
                    if (currentUserModel.getOrientation() != null)
                        homeBuckleUpPresenter.autoCompleteOrientation(currentUserModel.getOrientation());
                }
            }
        });
        realm.close();

    }

    @Override
    public void deleteAccount() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                if (currentUserModel != null) {
                    currentUserModel.deleteFromRealm();
                }
            }
        });
        realm.close();
    }
    /**
     * Carries the count out of the transaction callback. It is reset on each call, so with no user
     * the result is 0.
     */
    private int interestsSize;
    @Override
    public int getInterestSize() {
        interestsSize = 0;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                if (currentUserModel != null) {
                    // A list field of a managed object is never null in Realm, so a user without
                    // interests gives 0 here.
                    interestsSize = currentUserModel.getInterests().size();
                }
            }
        });
        realm.close();
        return interestsSize;
    }

    @Override
    public void deleteInterest(final String interestName) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                if (currentUserModel != null) {
                    InterestModel interestModel = currentUserModel.getInterests().where().equalTo("interest", interestName).findFirst();
                    currentUserModel.getInterests().remove(interestModel);
                }
            }
        });
        realm.close();
    }

    @Override
    public void setInterest(final String interestName) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                if (currentUserModel != null) {
                    InterestModel interestModel = realm.createObject(InterestModel.class);
                    interestModel.setInterest(interestName);
                    currentUserModel.getInterests().add(interestModel);
                }
            }
        });
        realm.close();
    }

    @Override
    public void updateProfilePictureUrl(final String url) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                if (currentUserModel == null)
                    Timber.d("NO MODEL USER");
                else {
                    currentUserModel.getProfilePicture().setUrl(url);
                    currentUserModel.getPictureArray().get(0).setUrl(url);
                }
            }
        });
        realm.close();
    }

    @Override
    public void createLocationModel(final Location location, final OnBoardPresenterImpl presenter, final PreRegisterToken preRegisterToken, final String fbUrl) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                if (currentUserModel != null) {
                    LocationModel locationModel = realm.createObject(LocationModel.class);
                    locationModel.setLatitude(location.getLatitude());
                    locationModel.setLongitude(location.getLongitude());
                    locationModel.setTimeStamp(DateUtils.getUTCstring());
                    currentUserModel.setLocationModel(locationModel);
                }
            }
        });
        realm.close();
    }

    @Override
    public void setUserPixel(final String access_token, final OnBoardPresenterImpl onBoardPresenter) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUserModel = findInRealm(realm, NIKI_ID);
                if (currentUserModel != null) {
                    currentUserModel.setPixel(access_token);
                    if(currentUserModel.getEmail()!=null){
                        onBoardPresenter.showMapToUserAfterLogin(currentUserModel.getEmail());
                    }else{
                        onBoardPresenter.showMapToUserAfterLogin(currentUserModel.getPixel());
                    }

                }
            }
        });
        realm.close();
    }
}
