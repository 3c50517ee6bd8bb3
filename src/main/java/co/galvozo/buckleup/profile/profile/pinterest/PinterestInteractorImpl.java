/*
 * Records a Pinterest login in the locally stored user, mirrors it to the backend, and records a
 * Pinterest logout. initPinterestLogin opens the default Realm and finds the user with the fixed
 * id inside a write transaction. It writes the token, the logged flag and the pin image URLs, then
 * hands parallel lists to uploadToOurServer, which builds the request and updates the profile view
 * when the server answers. setLogOutForUserPinterest only clears the logged flag in Realm and
 * sends nothing. Each write method opens and closes its own Realm instance around a synchronous
 * transaction.
 */
package co.galvozo.buckleup.profile.profile.pinterest;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.socials.PinterestModel;
import co.galvozo.buckleup.models.responses.socials.PinterestModelServer;
import co.galvozo.buckleup.models.responses.socials.PinterestResponse;
import co.galvozo.buckleup.models.utils.PinterestItem;
import co.galvozo.buckleup.profile.ProfileFragmentView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pinterest.android.pdk.PDKPin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Has no fields, so all state lives in Realm or in the arguments of each call.
 */
public class PinterestInteractorImpl implements PinterestInteractor {

    /**
     * Id of the UserModel that login and logout read and write; if no stored user has it, both do
     * nothing.
     */
    public static final String NIKI_ID = "nikikeyid";

    /**
     * Empty constructor marked for injection, which lets Dagger build the class through the
     * generated factory.
     */
    @Inject
    public PinterestInteractorImpl() {
    }

    /**
     * This function inits the Pinterest login.
     */
    @Override
    public void initPinterestLogin(final String access_token,
                            final ArrayList<PDKPin> pins,
                            final ProfileFragmentView profileFragmentView,
                            final ProfileService profileService,
                            final CompositeDisposable compositeDisposable) {
        // Read before the transaction; when nobody is signed in to Firebase this is null and
        // uploadToOurServer sends nothing.
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // A one-element array rather than a String so the anonymous transaction can assign it; the
        // slot is filled from the user's getPixel value and read back by uploadToOurServer.
        final String[] server_token = new String[1];
        // Request body that uploadToOurServer fills in; created once here and used by whichever
        // branch runs.
        final PinterestModelServer pinterestServer = new PinterestModelServer();

        /**
         * This is auxiliary list for the server upload
         */
        final ArrayList<PinterestModelServer.PinsBean> pinsBeen = new ArrayList<>();
        // getDefaultInstance is matched by the close at the end of the method, which runs after
        // the transaction because executeTransaction blocks until it commits.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Runs inside the write transaction, so the returned user is managed and its
                // setters write straight to Realm.
                UserModel user = findInRealm(realm, NIKI_ID);
                // No stored user means nothing is saved, uploaded or shown; the transaction
                // commits with no changes.
                if (user==null) {
                    return;
                } else {
                    server_token[0] = user.getPixel();
                    // On a first Pinterest login a new PinterestModel is created. Otherwise the
                    // else branch reuses the stored one, keeping its other fields, such as the
                    // show-my-profile flag that the upload reads.
                    if (user.getPinterestModel()==null) {
                        server_token[0] = user.getPixel();
                        // createObject adds the model to Realm immediately; it is only linked to
                        // the user further down.
                        PinterestModel pinterestModel = realm.createObject(PinterestModel.class);
                        pinterestModel.setToken(access_token);
                        pinterestModel.setLoged(true);
                        final ArrayList<PinterestItem> items = new ArrayList<>();
                        // With null pins the model gets no pin list, but in this branch the upload
                        // still runs below with empty lists.
                        if (pins!=null) {
                            RealmList<PictureModel> pictureModels = new RealmList<>();
                            // Each pin yields three entries carrying the same image URL in the
                            // same order: a stored PictureModel, a PinterestItem for the view and
                            // a PinsBean for the request. Three pins give three of each.
                            for(PDKPin pin : pins) {
                                PictureModel pictureModel = realm.createObject(PictureModel.class);
                                pictureModel.setUrl(pin.getImageUrl());
                                items.add(new PinterestItem(pictureModel.getUrl()));
                                pictureModels.add(pictureModel);
                                PinterestModelServer.PinsBean pinsBean = new PinterestModelServer.PinsBean();
                                pinsBean.setUrl(pictureModel.getUrl());
                                pinsBeen.add(pinsBean);
                            }
                            pinterestModel.setPins(pictureModels);
                        }
                        user.setPinterestModel(pinterestModel);

                        Timber.d("PINTEREST CREATE: User Initialized it is here");
                        Timber.d(user.getFirstName() + " " + user.getLastName() +
                                " LOGED:" + pinterestModel.isLoged());

                        /**
                         * Uploading to our server
                         */
                        uploadToOurServer(user, pinterestModel, pinsBeen, items, pinterestServer, firebaseUser, server_token, profileService, compositeDisposable, profileFragmentView);

                        // The links card is hidden only when the Instagram, Facebook, Spotify and
                        // Pinterest models all exist and all are logged in. Pinterest was just set
                        // logged, so in practice the other three decide.
                        if (user.getInstagramModel()!=null && user.getFacebookModel()!=null && user.getPinterestModel()!=null
                                && user.getSpotifyModel()!=null) {
                            if (user.getInstagramModel().isLoged() && user.getFacebookModel().isLoged() &&
                                    user.getSpotifyModel().isLoged()
                                    && user.getPinterestModel().isLoged()) {
                                profileFragmentView.hideLinksCard();
                            }
                        }
                    } else {
                        // On a repeat login the stored model is kept and only its token, logged
                        // flag and pins change.
                        server_token[0] = user.getPixel();
                        PinterestModel pinterestModel = user.getPinterestModel();
                        pinterestModel.setToken(access_token);
                        pinterestModel.setLoged(true);
                        // Unlike the first-login branch, null pins here skip the pin update, the
                        // upload and the links-card check; only the token and the logged flag are
                        // saved.
                        if (pins!=null) {
                            RealmList<PictureModel> pictureModels = new RealmList<>();
                            final ArrayList<PinterestItem> items = new ArrayList<>();
                            for(PDKPin pin : pins) {
                                PictureModel pictureModel = realm.createObject(PictureModel.class);
                                pictureModel.setUrl(pin.getImageUrl());
                                Timber.d("Picture URL " + pin.getImageUrl());
                                items.add(new PinterestItem(pictureModel.getUrl()));
                                pictureModels.add(pictureModel);
                                PinterestModelServer.PinsBean pinsBean = new PinterestModelServer.PinsBean();
                                pinsBean.setUrl(pictureModel.getUrl());
                                pinsBeen.add(pinsBean);
                            }
                            // Replaces the model's pin list with the one built from this login.
                            pinterestModel.setPins(pictureModels);
                            user.setPinterestModel(pinterestModel);

                            Timber.d("PINTEREST LOGIN: User Initialized it is here");
                            Timber.d(user.getFirstName() + " " + user.getLastName() +
                                    " LOGED:" + pinterestModel.isLoged());

                            /**
                             * Uploading to our server
                             */
                            uploadToOurServer(user, pinterestModel, pinsBeen, items, pinterestServer, firebaseUser, server_token, profileService, compositeDisposable, profileFragmentView);

                            // Same all-four-networks check as in the first-login branch.
                            if (user.getInstagramModel()!=null && user.getFacebookModel()!=null && user.getPinterestModel()!=null
                                    && user.getSpotifyModel()!=null) {
                                if (user.getInstagramModel().isLoged() && user.getFacebookModel().isLoged()
                                        && user.getSpotifyModel().isLoged()
                                        && user.getPinterestModel().isLoged()) {
                                    profileFragmentView.hideLinksCard();
                                }
                            }
                        }
                    }
                }
            }
        });
        // The upload reads the managed models only at its start, inside the transaction, and its
        // callback uses plain lists, so closing here does not disturb the pending request.
        realm.close();
    }

    /**
     * In this upload, we send synchronized data with backend updating
     * Pinterest information
     */
    @Override
    public void uploadToOurServer(final UserModel userModel,
                           final PinterestModel pinterestModel,
                           ArrayList<PinterestModelServer.PinsBean> pinsBeen,
                           final ArrayList<PinterestItem> items,
                           final PinterestModelServer pinterestModelServer,
                           final FirebaseUser user,
                           final String[] server_token,
                           final ProfileService profileService,
                           final CompositeDisposable compositeDisposable,
                           final ProfileFragmentView profileFragmentView) {
        // The Realm model is read here while the caller's transaction is still open; later
        // callbacks touch only plain objects.
        pinterestModelServer.setShowMyProfile(pinterestModel.isShowMyProfile());
        pinterestModelServer.setToken(pinterestModel.getToken());
        pinterestModelServer.setLoged(pinterestModel.isLoged());
        // pinsBeen is attached in the order it was built, so it matches items and the stored pins.
        pinterestModelServer.setPins(pinsBeen);
        // Without a signed-in Firebase user, nothing is sent and the view is not updated.
        if (user!=null) {
            // The request token comes from server_token[0] and the user id from Firebase. The call
            // subscribes on the io scheduler and delivers on the Android main thread so the view
            // can be touched. Adding it to compositeDisposable lets the owner dispose it.
            compositeDisposable.add(profileService.updatePinterestModel(server_token[0], user.getUid(), pinterestModelServer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<PinterestResponse>() {
                        @Override
                        public void onNext(PinterestResponse pinterestModelServer) {
                            Timber.d("PINTEREST SUCCESS UPLOAD TO SERVER");
                            // The view shows the pins card and hides the connect button only after
                            // a server response arrives.
                            profileFragmentView.initPinterestRecyclerView(items);
                            profileFragmentView.hidePinterestButton();
                            profileFragmentView.showPinterestCard();
                        }

                        // Errors are only logged; the Realm data written earlier stays marked
                        // logged in, and the view is left as it was.
                        @Override
                        public void onError(Throwable e) {
                            Timber.d("PINTEREST ERROR " + e.toString());
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("PINTEREST UPLOAD COMPLETED");
                        }
                    }));
        }
    }

    @Override
    public void setLogOutForUserPinterest(boolean logout) {
        // Same pattern as login: its own Realm instance, a synchronous write transaction, then
        // close.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);
                if (user==null) {
                    return;
                } else {
                    PinterestModel pinterestModel = user.getPinterestModel();
                    // A user who never linked Pinterest has nothing to clear.
                    if (pinterestModel==null) {
                        return;
                    }
                    // Only the logged flag changes; the token and pins stay stored, and nothing is
                    // sent to the backend.
                    pinterestModel.setLoged(false);
                    user.setPinterestModel(pinterestModel);
                    Timber.d("PINTEREST: User LOGGED: ");
                    Timber.d(user.getFirstName() + " " + user.getLastName() +
                            " LOGED:" + pinterestModel.isLoged());
                }
            }
        });
        realm.close();
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns the first UserModel whose id field equals the given value, or null. It needs an
        // open Realm, and a transaction when the result will be modified.
        return realm.where(UserModel.class).
                equalTo("id", id).findFirst();
    }
}
