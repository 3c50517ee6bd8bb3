/*
 * Moves profile data between the local Realm store, the edit screen and the remote ProfileService.
 * Loading reads the stored user with a fixed id and pushes each value into the view. Saving writes
 * the submitted values into that same Realm record and copies them into an EditProfileRequest.
 * When a Firebase user is signed in, it sends that request, and the response decides whether the
 * view closes or shows a failure. Requests are tracked in the shared CompositeDisposable so
 * onDestroy can dispose them after dropping the view.
 */
package co.galvozo.buckleup.profile.edit;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.EditProfileRequest;
import co.galvozo.buckleup.models.responses.os.actions.EditProfileResponse;
import co.galvozo.buckleup.util.util.DateUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import javax.inject.Inject;

import timber.log.Timber;

public class EditProfilePresenterImpl implements EditProfilePresenter {

    /**
     * These three fields are set by the constructor and then set again by
     * EditProfilePresenterImpl_MembersInjector.
     */
    @Inject
    EditProfileView editProfileView;
    @Inject
    CompositeDisposable compositeDisposable;
    @Inject
    ProfileService profileService;


    @Inject
    public EditProfilePresenterImpl(EditProfileView editProfileView, CompositeDisposable compositeDisposable, ProfileService profileService) {
        this.editProfileView = editProfileView;
        this.compositeDisposable = compositeDisposable;
        this.profileService = profileService;
    }

    @Override
    public void onDestroy() {
        // Clearing the disposables stops the pending request from delivering to its observer,
        // which would otherwise call the view that was just set to null.
        editProfileView = null;
        compositeDisposable.clear();
    }

    @Override
    public void loadAllPreferencesEditProfileInfo() {
        Realm realm = Realm.getDefaultInstance();
        // The transaction runs synchronously on the calling thread, so the view setters run before
        // this method returns and before the realm is closed.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Looks up the record by the fixed id. If none exists, no setter is called and the
                // form keeps its layout values.
                UserModel userModel = findInRealm(realm, "nikikeyid");
                if (userModel != null) {
                    editProfileView.setFirstName(userModel.getFirstName());
                    editProfileView.setLastName(userModel.getLastName());
                    editProfileView.setDateOfBirth(userModel.getDob());
                    editProfileView.setJob(userModel.getJob());
                    editProfileView.setLocation(userModel.getResidence());
                    editProfileView.setAbout(userModel.getAbout());
                    editProfileView.setAgeVisibility(userModel.getPreferencesModel().isVisibilityAge());
                }
            }
        });
        realm.close();
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns the first UserModel whose id equals the given value, or null when there is none.
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    /**
     * All fields after they have been changed and submitted by the person
     * @param firstName
     * @param lastName
     * @param dob
     * @param job
     * @param residence
     * @param about
     * @param visibilityAge
     */
    @Override
    public void setProfileAllFields(String firstName, String lastName, String dob, String job, String residence, String about, boolean visibilityAge) {

        // If no one is signed in, the Realm record is still updated below, but no request is sent.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        final EditProfileRequest editProfileRequest = new EditProfileRequest();

        // A one-element array lets the anonymous Transaction write the pixel value back to a local
        // that the language requires to be effectively final.
        String[] pixel = {""};

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                /**
                 * Work on the whole change process
                 */
                UserModel userModel = findInRealm(realm, "nikikeyid");
                // With no stored user, nothing is saved and no request is sent.
                if (userModel != null) {
                    userModel.setFirstName(firstName);
                    userModel.setLastName(lastName);
                    userModel.setDob(dob);
                    userModel.setJob(job);
                    userModel.setResidence(residence);
                    userModel.setAbout(about);

                    // Age visibility is stored only in Realm; it is not copied into the request
                    // below.
                    userModel.getPreferencesModel().setVisibilityAge(visibilityAge);

                    pixel[0] = userModel.getPixel();
                    editProfileRequest.setFirstName(userModel.getFirstName());
                    editProfileRequest.setLastName(userModel.getLastName());
                    editProfileRequest.setAbout(userModel.getAbout());
                    // The stored birthdate is converted by DateUtils.getUtcFromDateBirthdate
                    // before it is sent.
                    editProfileRequest.setDob(DateUtils.getUtcFromDateBirthdate(userModel.getDob()));
                    editProfileRequest.setJob(userModel.getJob());
                    editProfileRequest.setResidence(userModel.getResidence());

                    if (firebaseUser != null) {
                        // Called inside the transaction. The subscription runs its work on the io
                        // scheduler, so this returns without waiting for the network.
                        workForEditUserProfile(pixel, firebaseUser, editProfileRequest);
                    }

                }
            }
        });
        realm.close();
    }

    @Override
    public void workForEditUserProfile(String[] pixel, FirebaseUser firebaseUser, EditProfileRequest editProfileRequest) {

        // The stored pixel value and the Firebase uid are passed to the service together with the
        // request body.
        Observable<EditProfileResponse> editProfileResponseObservable = profileService.editUserProfile(pixel[0], firebaseUser.getUid(), editProfileRequest);

        // The work subscribes on io and delivers on the main thread, so the callbacks can touch
        // the views. Adding the observer to the composite lets onDestroy dispose it.
        compositeDisposable.add(editProfileResponseObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<EditProfileResponse>() {
            @Override
            public void onNext(EditProfileResponse editProfileResponse) {
                Timber.d("EDIT PROFILE: " + editProfileResponse.isSuccess());
                Timber.d("EDIT PROFILE: " + editProfileResponse.getMessage());

                // The screen closes only on a successful response; otherwise the user is notified.
                if (editProfileResponse.isSuccess()) {
                    editProfileView.proceedWithResult();
                } else {
                    editProfileView.failedNotification();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors end up here and are shown the same way as a rejected
                // edit.
                Timber.e("EDIT PROFILE ERROR: " + e);
                editProfileView.failedNotification();
            }

            @Override
            public void onComplete() {
                Timber.e("EDIT PROFILE COMPLETED");
            }
        }));
    }
}
