/*
 * Keeps the Instagram part of the local user with id NIKI_ID in step with logins, logouts and
 * fetched media. initInstagramLogin and logOutOfRealmUser each run one Realm write transaction
 * that sets the token and logged-in flag or clears the flag. updateInstagram turns IGMedia into
 * stored pictures, screen items and a server model, then hands them to workForInstagram.
 * workForInstagram uploads through ProfileService and refreshes the view once the server answers.
 * The three Realm methods do nothing when no user with that id is stored.
 */
package co.galvozo.buckleup.profile.profile.instagram;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.socials.InstagramModel;
import co.galvozo.buckleup.models.responses.socials.InstagramModelServer;
import co.galvozo.buckleup.models.responses.socials.InstagramResponse;
import co.galvozo.buckleup.models.utils.InstagramItem;
import co.galvozo.buckleup.profile.ProfileFragmentView;

import com.example.idk.objects.IGMedia;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class InstagramInteractorImpl implements InstagramInteractor {

    @Inject
    public InstagramInteractorImpl() {
    }

    public static final String NIKI_ID = "nikikeyid";

    @Override
    public void initInstagramLogin(String access_token, ProfileFragmentView profileFragmentView) {

        // Opened for each call and closed once the transaction commits.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            UserModel temp = findInRealm(r, NIKI_ID);
            if (temp != null) {
                //is instagram object exist
                if (temp.getInstagramModel() != null) {
                    InstagramModel instagramModel = temp.getInstagramModel();
                    instagramModel.setToken(access_token);
                    instagramModel.setLoged(true);
                    temp.setInstagramModel(instagramModel);
                    Timber.d("INSTAGRAM: User Initialized it is here");
                    Timber.d(temp.getFirstName() + " " + temp.getLastName() +
                            " LOGED:" + instagramModel.isLoged());
                    profileFragmentView.setInstagramButton();
                    profileFragmentView.showInstagramCard();
                    // One missing or logged-out service among Instagram, Facebook, Pinterest and
                    // Spotify keeps the links card visible.
                    if(temp.getInstagramModel() != null && temp.getFacebookModel()!= null && temp.getPinterestModel() != null &&
                            temp.getSpotifyModel() != null && temp.getInstagramModel().isLoged() && temp.getFacebookModel().isLoged() && temp.getSpotifyModel().isLoged() && temp.getPinterestModel().isLoged()) {
                        profileFragmentView.hideLinksCard();
                    }
                } else {
                    // A new managed object; the token and flag set here are committed together
                    // with the link made by setInstagramModel.
                    InstagramModel instagram = r.createObject(InstagramModel.class);
                    instagram.setToken(access_token);
                    instagram.setLoged(true);
                    temp.setInstagramModel(instagram);
                    Timber.d("INSTAGRAM: User Initialized it is here");
                    Timber.d(temp.getFirstName() + " " + temp.getLastName() +
                            " LOGED:" + instagram.isLoged());
                    profileFragmentView.setInstagramButton();
                    profileFragmentView.showInstagramCard();
                    if(temp.getInstagramModel() != null && temp.getFacebookModel()!= null && temp.getPinterestModel() != null &&
                            temp.getSpotifyModel() != null && temp.getInstagramModel().isLoged() && temp.getFacebookModel().isLoged() && temp.getSpotifyModel().isLoged() && temp.getPinterestModel().isLoged()) {
                        profileFragmentView.hideLinksCard();
                    }
                }

            }
        });
        realm.close();
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    @Override
    public void logOutOfRealmUser(boolean acc) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            UserModel temp = findInRealm(r, NIKI_ID);
            if (temp != null) {
                InstagramModel instagramModel = temp.getInstagramModel();
                // A user without an InstagramModel is left unchanged; no model is created just to
                // mark it logged out.
                if (instagramModel != null) {
                    instagramModel.setLoged(false);
                    temp.setInstagramModel(instagramModel);
                }
                Timber.d("INSTAGRAM: User LOGGED: ");
                if (temp.getInstagramModel() != null)
                    Timber.d(temp.getFirstName() + " " + temp.getLastName() +
                            " LOGED:" + instagramModel.isLoged());
            }
        });
        realm.close();
    }

    @Override
    public void updateInstagram(final ArrayList<IGMedia> responseObject, ProfileFragmentView profileFragmentView, ProfileService profileService, CompositeDisposable compositeDisposable) {
        // May be null. In that case the media are still stored locally, but workForInstagram skips
        // the upload.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // A one-element array, so the lambda can fill in a value while the variable itself stays
        // effectively final.
        final String[] access_token = new String[1];
        final InstagramModelServer instagramModelServer = new InstagramModelServer();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            UserModel temp = findInRealm(r, NIKI_ID);
            if (temp != null) {
                ArrayList<InstagramModelServer.ImagesBean> instagramImages = new ArrayList<>();
                if (temp.getInstagramModel() != null) {
                    // The loop builds three parallel lists from the same media: PictureModel rows
                    // for Realm, InstagramItem entries for the screen and ImagesBean entries for
                    // the server. For example, three IGMedia give three of each, with the same
                    // low-resolution URLs in the same order.
                    RealmList<PictureModel> images = new RealmList<>();
                    final ArrayList<InstagramItem> instagramItems = new ArrayList<>();
                    for (IGMedia element : responseObject) {
                        PictureModel pictureModel = r.createObject(PictureModel.class);
                        pictureModel.setUrl(element.getImages().getLowResolution().getUrl());
                        instagramItems.add(new InstagramItem(pictureModel.getUrl()));
                        images.add(pictureModel);
                        InstagramModelServer.ImagesBean pic = new InstagramModelServer.ImagesBean();
                        pic.setUrl(pictureModel.getUrl());
                        instagramImages.add(pic);
                    }

                    // Replaces the stored image list rather than appending to it, so an empty
                    // response leaves no images and sends an empty list.
                    temp.getInstagramModel().setImages(images);
                    access_token[0] = temp.getPixel();
                    instagramModelServer.setLoged(temp.getInstagramModel().isLoged());
                    instagramModelServer.setToken(temp.getInstagramModel().getToken());
                    instagramModelServer.setShowMyProfile(temp.getInstagramModel().isShowMyProfile());
                    instagramModelServer.setImages(instagramImages);
                    // Runs inside the transaction, but the upload is subscribed on the IO
                    // scheduler, so the commit does not wait for the server.
                    workForInstagram(instagramItems, firebaseUser, access_token, profileService, instagramModelServer, compositeDisposable, profileFragmentView);
                }
            }
        });
        realm.close();
    }

    @Override
    public void workForInstagram(final ArrayList<InstagramItem> instagramItems, FirebaseUser firebaseUser, String[] access_token, ProfileService profileService, InstagramModelServer instagramModelServer, CompositeDisposable compositeDisposable, ProfileFragmentView profileFragmentView) {
        if (firebaseUser != null) {
            // The subscription joins the caller's CompositeDisposable, so disposing that container
            // cancels a pending upload and its view callback. Results arrive on the Android main
            // thread.
            compositeDisposable.add(profileService.updateInstagramModel(access_token[0], firebaseUser.getUid(), instagramModelServer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<InstagramResponse>() {
                        @Override
                        public void onNext(InstagramResponse value) {
                            Timber.d("INSTAGRAM SUCCESS UPLOAD TO SERVER");
                            // The view is refreshed only after the server answers, using the items
                            // built before the request.
                            profileFragmentView.initInstagramRecyclerView(instagramItems);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged; the view is not updated and nothing is
                            // retried.
                            Timber.d("INSTAGRAM ERROR " + e.toString());
                        }

                        @Override
                        public void onComplete() {
                            Timber.d("INSTAGRAM UPLOAD COMPLETED");
                        }
                    }));
        }
    }
}
