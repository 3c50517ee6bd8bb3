/*
 * Drives the unmatched trip profile screen: it passes display choices to UnMatchTripView, sends
 * invite and dismiss requests through TripService, and after a successful invite saves the invited
 * person locally as a UserCard. Requests carry the pixel of the UserModel stored under NIKI_ID and
 * the signed-in Firebase uid, run on the io scheduler and report on the main thread, tracked in
 * compositeDisposable. An invite passes through createInvite, generateInviteAction,
 * storeTheInviteUser and getUserPicture; once the picture is cached, storeUserWithSwipePicture
 * fills a new card and appends it to that user's swipe deck. onDestroy must come last, as it drops
 * the view.
 */
package co.galvozo.buckleup.trip.unmatched;

import android.graphics.Bitmap;
import android.net.Uri;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.PreferencesModel;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.realm.socials.InstagramModel;
import co.galvozo.buckleup.models.realm.socials.PinterestModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyAlbum;
import co.galvozo.buckleup.models.realm.socials.SpotifyModel;
import co.galvozo.buckleup.models.responses.os.actions.DismissInviteResponse;
import co.galvozo.buckleup.models.responses.os.user.PersonInviteRequest;
import co.galvozo.buckleup.models.responses.os.user.PersonInvitedResponse;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class UnMatchTripPresenterImpl implements UnMatchTripPresenter {

    /**
     * Field injection and the constructor set the same three collaborators; once onDestroy sets
     * the view to null, any later view call throws NullPointerException.
     */
    @Inject
    UnMatchTripView unMatchProfileView;

    @Inject TripService tripService;
    @Inject CompositeDisposable compositeDisposable;
    /**
     * Key passed to findInRealm to load the UserModel whose pixel, names and swipe deck the
     * invite, store and dismiss steps read.
     */
    public static final String NIKI_ID = "nikikeyid";
    /**
     * Set and read only through setSwipeUser and getSwipeUser; the invite chain uses the SwipeUser
     * passed to it as an argument instead.
     */
    private SwipeUser swipeUser;

    @Inject
    public UnMatchTripPresenterImpl(UnMatchTripView unMatchProfileView, TripService tripService, CompositeDisposable compositeDisposable) {
        this.unMatchProfileView = unMatchProfileView;
        this.tripService = tripService;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onDestroy() {
        unMatchProfileView = null;
        // clear() disposes every request still in flight, so none of their onNext callbacks
        // reaches the now-null view, and the container stays usable for later add calls.
        compositeDisposable.clear();
    }

    @Override
    public void setSwipeUser(SwipeUser swipeUser) {
        this.swipeUser = swipeUser;
    }

    @Override
    public SwipeUser getSwipeUser() {
        return swipeUser;
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns the first UserModel whose id field equals id, or null when none exists; the
        // result is a live Realm object, usable only while realm stays open.
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    @Override
    public void setupMenuUnmatch() {
        unMatchProfileView.setupMenuUnmatch();
    }

    @Override
    public void createInvite(UnMatchTripActivity unMatchTripActivity, SwipeUser swipeUser, String fireId, String message) {

        // Built before the transaction so the anonymous transaction can read it and overwrite an
        // empty message in place before it is sent.
        PersonInviteRequest personInviteRequest = new PersonInviteRequest();
        personInviteRequest.setUserId(fireId);
        personInviteRequest.setMessage(message);

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        Realm realm = Realm.getDefaultInstance();
        // If the default Realm is already inside a write transaction on this thread, that
        // transaction is cancelled and the method returns without sending any invitation.
        if (realm != null && realm.isInTransaction()) {
            realm.cancelTransaction();
            Timber.d("USER INVITED CANCEL TRANSACTIONS");
            realm.close();
        } else {
            // executeTransaction runs the body synchronously and commits when it returns; the
            // request is only subscribed here, so its response arrives after this transaction has
            // closed.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel userN = findInRealm(realm, NIKI_ID);
                    // Without the NIKI_ID user there is no pixel to send, so nothing is requested
                    // and no callback reaches the view.
                    if (userN == null) {
                        Timber.d("NO MODEL USER");
                        return;
                    } else if (personInviteRequest.getMessage().isEmpty()) {
                        // The default message is the first name, a space, the upper-cased first
                        // letter of the last name and a period, then the fixed text, so last name
                        // "smith" contributes "S."; an empty last name makes charAt(0) throw,
                        // which cancels the transaction and propagates.
                        char lastNameFirstLetter = Character.toUpperCase(userN.getLastName().charAt(0));
                        personInviteRequest.setMessage(userN.getFirstName() + " " + lastNameFirstLetter + ". invited you to BuckleUp!");
                    }
                    // Needs a signed-in Firebase user, because getCurrentUser() returns null when
                    // nobody is signed in and getUid() is called on the result directly.
                    Observable<PersonInvitedResponse> observable = tripService.invitePerson(
                            userN.getPixel(),
                            firebaseUser.getUid(),
                            personInviteRequest);

                    // subscribeOn moves the request to the io scheduler and observeOn delivers
                    // callbacks on the main thread whatever their order in the chain; adding to
                    // compositeDisposable lets onDestroy cancel it.
                    compositeDisposable.add(observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<PersonInvitedResponse>() {
                                @Override
                                public void onNext(PersonInvitedResponse personInvitedResponse) {
                                    Timber.d("USER INVITED SUCCESS: " + personInvitedResponse.getMessage());
                                    Timber.d("USER INVITED SUCCESS: " + personInvitedResponse.isSuccess());
                                    // Passes the message that was sent, the default one when
                                    // the caller's was empty. Only a response whose isSuccess()
                                    // is true leads to generateInviteAction.
                                    if (personInvitedResponse.isSuccess()) {
                                        generateInviteAction(unMatchTripActivity, swipeUser, fireId, personInviteRequest.getMessage());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Failures are only logged: the screen gets no error callback
                                    // and no card is stored.
                                    Timber.e("USER INVITED ERROR: " + e);
                                }

                                @Override
                                public void onComplete() {
                                    Timber.e("USER INVITED KINDA COMPLETED");
                                }
                            }));
                }
            });
            realm.close();
        }
    }


    @Override
    public void generateInviteAction(UnMatchTripActivity unMatchTripActivity, SwipeUser swipeUser, String fireid, String text) {
        // Updates the screen before storing the invited person; when reached from createInvite's
        // onNext these view calls run on the main thread.
        unMatchProfileView.successInvite();
        unMatchProfileView.showTextFromInvite(fireid, text);
        storeTheInviteUser(swipeUser, unMatchTripActivity);
    }

    @Override
    public void storeTheInviteUser(SwipeUser swipeUser, UnMatchTripActivity unMatchTripActivity) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userN = findInRealm(realm, NIKI_ID);
                if (userN == null) {
                    Timber.d("NO MODEL USER");
                    return;
                } else if (userN.getSwipeDeckModel() == null || userN.getSwipeDeckModel().getUserCards() == null) {
                    return;
                } else {
                    // getUserPicture only queues an asynchronous download, so this transaction
                    // commits with no writes; the card is written later in a separate transaction
                    // by storeUserWithSwipePicture.
                    getUserPicture(swipeUser, unMatchTripActivity);
                }
            }
        });
        realm.close();
    }

    @Override
    public void getUserPicture(SwipeUser swipeUser, UnMatchTripActivity unMatchTripActivity) {
        // Downloads the profile picture URL as an ARGB_8888 bitmap at immediate priority; a failed
        // download ends in onError, which does nothing, so no card is stored.
        AndroidNetworking.get(swipeUser.getProfilePicture())
                .setTag("imageRequestTag")
                .setPriority(Priority.IMMEDIATE)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
                .getAsBitmap(new BitmapRequestListener() {
                    @Override
                    public void onResponse(Bitmap response) {
                        Timber.d("BITMAP FETCHED");
                        File external = unMatchTripActivity.getExternalCacheDir();
                        // getExternalCacheDir() returns null when shared storage is unavailable,
                        // and the card is then not stored.
                        if (external == null) {
                            Timber.e("NO EXTERNAL CACHE DIR");
                            return;
                        }

                        Long tsLong = System.currentTimeMillis() / 1000;
                        String ts = tsLong.toString();

                        // Digits in ts are not pattern letters, so SimpleDateFormat copies them
                        // literally after the formatted time: the name is a space, JPG_, the date
                        // and time, the epoch seconds, a space and .jpg.
                        String timeStamp = " JPG_" + new SimpleDateFormat("yyyyMMdd_HHmmss" + ts).format(new Date()) + " ";
                        File file = new File(external.getPath(), timeStamp + ".jpg");
                        try {
                            FileOutputStream stream = new FileOutputStream(file);
                            // Quality 100 keeps the most detail; the card is stored only after the
                            // stream is flushed and closed, so its URI points at a complete file.
                            response.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.flush();
                            stream.close();
                            storeUserWithSwipePicture(file, swipeUser);
                        } catch (Exception e) {
                            Timber.e(e.toString());
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }

    @Override
    public void storeUserWithSwipePicture(File outputImageFile, SwipeUser swipeUser) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userN = findInRealm(realm, NIKI_ID);
                // A new UserCard is created on every call; nothing here looks for an existing card
                // with the same fireId.
                UserCard userCard = realm.createObject(UserCard.class);
                storeSwipeCardDetails(realm, userCard, swipeUser, outputImageFile);
                storeSwipeCardInterestAndPics(realm, userCard, swipeUser);
                storeUserTripsSingleCard(realm, userCard, swipeUser);
                // Runs last and ends by appending the filled card to the NIKI_ID user's swipe
                // deck, which storeTheInviteUser checked for before the download began.
                storeUserSwipeSocial(realm, userN, userCard, swipeUser);

            }
        });
        realm.close();
    }

    @Override
    public void storeSwipeCardInterestAndPics(Realm realm, UserCard userCard, SwipeUser swipeUser) {

        // INTERESTS
        RealmList<InterestModel> interestModelRealmList = new RealmList<>();
        // Each interest string becomes its own InterestModel; an empty list gives the card an
        // empty interests list.
        for (String in : swipeUser.getInterests()) {
            InterestModel interestModel = realm.createObject(InterestModel.class);
            interestModel.setInterest(in);
            interestModelRealmList.add(interestModel);
        }
        userCard.setInterests(interestModelRealmList);

        // PICTURES
        RealmList<PictureModel> pictureModelRealmList = new RealmList<>();
        for (String in : swipeUser.getPictures()) {
            PictureModel pictureModel = realm.createObject(PictureModel.class);
            pictureModel.setUrl(in);
            // Every gallery picture is typed as .jpg whatever its URL ends with.
            pictureModel.setType(".jpg");
            pictureModelRealmList.add(pictureModel);
        }
        userCard.setPictureArray(pictureModelRealmList);

    }

    @Override
    public void storeUserSwipeSocial(Realm realm, UserModel userN, UserCard userCard, SwipeUser swipeUser) {

        // Instagram
        InstagramModel instagramModel = realm.createObject(InstagramModel.class);
        // InstagramModel and PinterestModel are created and marked shown on every call, even with
        // no pictures, while SpotifyModel is created only when its picture list is non-null.
        instagramModel.setShowMyProfile(true);

        RealmList<PictureModel> pictureModelRealmList = new RealmList<>();
        for (String inInstagram : swipeUser.getInstagramPictures()) {
            PictureModel pictureModel = realm.createObject(PictureModel.class);
            pictureModel.setUrl(inInstagram);
            pictureModelRealmList.add(pictureModel);
        }

        instagramModel.setImages(pictureModelRealmList);
        userCard.setInstagramModel(instagramModel);

        // Spotify
        if (swipeUser.getSpotifyPictures()!=null) {
            SpotifyModel spotifyModel = realm.createObject(SpotifyModel.class);
            spotifyModel.setShowMyProfile(true);

            RealmList<SpotifyAlbum> spotifyAlbumRealmList = new RealmList<>();

            // All Spotify pictures go into one SpotifyAlbum; setImages is repeated on each pass
            // with the same growing list, so after the last pass the album holds every picture.
            SpotifyAlbum spotifyAlbum = realm.createObject(SpotifyAlbum.class);
            RealmList<PictureModel> pictureModelRealmListSpotify = new RealmList<>();
            for (String inSpotify : swipeUser.getSpotifyPictures()) {
                PictureModel pictureModel = realm.createObject(PictureModel.class);
                pictureModel.setUrl(inSpotify);
                pictureModelRealmListSpotify.add(pictureModel);
                spotifyAlbum.setImages(pictureModelRealmListSpotify);
            }

            spotifyAlbumRealmList.add(spotifyAlbum);

            spotifyModel.setSpotifyAlbums(spotifyAlbumRealmList);
            userCard.setSpotifyModel(spotifyModel);
        }

        // Pinterest
        PinterestModel pinterestModel = realm.createObject(PinterestModel.class);
        pinterestModel.setShowMyProfile(true);

        RealmList<PictureModel> pictureModelRealmListPinterest = new RealmList<>();
        for (String inPinterest : swipeUser.getPinterestPictures()) {
            PictureModel pictureModel = realm.createObject(PictureModel.class);
            pictureModel.setUrl(inPinterest);
            pictureModelRealmListPinterest.add(pictureModel);
        }

        pinterestModel.setPins(pictureModelRealmListPinterest);
        userCard.setPinterestModel(pinterestModel);

        // Relies on storeTheInviteUser having found userN with a swipe deck and card list before
        // the download began.
        userN.getSwipeDeckModel().getUserCards().add(userCard);
    }

    @Override
    public void storeSwipeCardDetails(Realm realm, UserCard userCard, SwipeUser swipeUser, File file) {
        // Copies the profile fields from swipeUser; its location is stored as the card's
        // residence.
        userCard.setId(swipeUser.getFireId());
        userCard.setAbout(swipeUser.getAbout());
        userCard.setDob(swipeUser.getDob());
        userCard.setFirstName(swipeUser.getFirstName());
        userCard.setGender(swipeUser.getGender());
        userCard.setLastName(swipeUser.getLastName());
        userCard.setJob(swipeUser.getJob());
        userCard.setResidence(swipeUser.getLocation());
        userCard.setOrientation(swipeUser.getOrientation());

        PictureModel pictureModel = realm.createObject(PictureModel.class);
        pictureModel.setUrl(swipeUser.getProfilePicture());
        pictureModel.setUri(Uri.fromFile(file).toString());

        userCard.setProfilePicture(pictureModel);

        // Every stored card gets an empty PreferencesModel and has its age marked visible.
        PreferencesModel preferencesModel = realm.createObject(PreferencesModel.class);
        userCard.setAgeVisible(true);
        userCard.setPreferencesModel(preferencesModel);

    }

    @Override
    public void storeUserTripsSingleCard(Realm realm, UserCard userCard, SwipeUser swipeUser) {
        UserTrips userTrips = realm.createObject(UserTrips.class);
        RealmList<TripUserModel> userModelRealmList = new RealmList<>();
        // Copies only the id, picture URL, type and text of each trip into a new TripUserModel.
        for (Trip trip : swipeUser.getTrips()) {
            TripUserModel tripUserModel = realm.createObject(TripUserModel.class);
            tripUserModel.set_id(trip.get_id());
            tripUserModel.setTripPictureUrl(trip.getTripPictureUrl());
            tripUserModel.settTripType(trip.getTripType());
            tripUserModel.setTripText(trip.getTripText());
            userModelRealmList.add(tripUserModel);
        }
        userTrips.setTrips(userModelRealmList);

        userCard.setUserTrips(userTrips);
    }

    @Override
    public void addInterests(ArrayList<String> interests) {
        // Adds one layout entry per string in list order; a duplicate string is added as many
        // times as it appears.
        for (String interest : interests) {
            unMatchProfileView.addInterestToLayout(interest);
        }
    }

    @Override
    public void showInstagramProfile(ArrayList<String> pictures) {
        // Null and empty lists both hide the card; only a list with at least one URL is passed on,
        // so one URL leads to showInstagramPictures with that one-element list.
        if (pictures != null) {
            if (pictures.isEmpty()) {
                unMatchProfileView.hideInstagramCard();
            } else {
                unMatchProfileView.showInstagramPictures(pictures);
            }
        } else {
            unMatchProfileView.hideInstagramCard();
        }
    }

    @Override
    public void showSpotifyProfile(ArrayList<String> pictures) {
        // Same null-or-empty rule as showInstagramProfile, applied to the Spotify card.
        if (pictures != null) {
            if (pictures.isEmpty()) {
                unMatchProfileView.hideSpotifyCard();
            } else {
                unMatchProfileView.showSpotifyPictures(pictures);
            }
        } else {
            unMatchProfileView.hideSpotifyCard();
        }
    }

    @Override
    public void showPinterestProfile(ArrayList<String> pictures) {
        // Same null-or-empty rule as showInstagramProfile, applied to the Pinterest card.
        if (pictures != null) {
            if (pictures.isEmpty()) {
                unMatchProfileView.hidePinterestCard();
            } else {
                unMatchProfileView.showPinterestPictures(pictures);
            }
        } else {
            unMatchProfileView.hidePinterestCard();
        }
    }

    @Override
    public void setupBottomBar() {
        unMatchProfileView.setupBottomBar();
    }

    @Override
    public void dismissMapInvite(String fireid) {


        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        Realm realm = Realm.getDefaultInstance();
        // A one-element array lets the anonymous transaction store the pixel, since an inner class
        // can only capture effectively final locals.
        final String[] pixel = new String[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userN = findInRealm(realm, NIKI_ID);
                // With no NIKI_ID user no request is sent and declineSuccess is never called.
                if (userN != null) {
                    pixel[0] = userN.getPixel();

                    Observable<DismissInviteResponse> observable = tripService.dismissInvite(
                            pixel[0],
                            firebaseUser.getUid(),
                            fireid);

                    compositeDisposable.add(observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<DismissInviteResponse>() {
                                @Override
                                public void onNext(DismissInviteResponse dismissInviteResponse) {
                                    // Any response counts as success; its content is not checked,
                                    // unlike createInvite's isSuccess() test.
                                    unMatchProfileView.declineSuccess();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors are only logged, so the view gets no declineSuccess
                                    // call.
                                    Timber.e("ERROR: " + e);
                                }

                                @Override
                                public void onComplete() {
                                    Timber.e("KINDA COMPLETED");
                                }
                            }));
                }
            }
        });
        // Closing here does not affect the pending request, which received the pixel string rather
        // than the live userN.
        realm.close();
    }
}
