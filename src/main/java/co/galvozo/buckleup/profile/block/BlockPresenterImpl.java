/*
 * Loads, caches and unblocks the current user's blocked profiles for the block screen.
 * setBlockedUsers asks ProfileService for the blocked ids, and storeBlockedPeople turns each id
 * into a BlockedUser row. A row comes either from a UserCard already in the local Realm or, when
 * the card is missing, through getUserSingleCard: it fetches the card, saves the profile bitmap to
 * the external cache and passes the file to storeUserCardFromChatsWithPicture, which builds the
 * full UserCard with the store* helpers in one write transaction. When the fetch fails,
 * handleUserExistBlocked falls back to stored cards, and unblockPerson with unblockPersonRealmWork
 * records the chat returned by the server and drops the card from the blocked list. Network work
 * runs on the io scheduler with results on the main thread, each subscription goes into the shared
 * CompositeDisposable, and onDestroy clears it and drops the view.
 */
package co.galvozo.buckleup.profile.block;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.models.models.BlockedUser;
import co.galvozo.buckleup.models.realm.AgeRangeModel;
import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.DistanceModel;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.LocationModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.PreferencesModel;
import co.galvozo.buckleup.models.realm.TripItem;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.realm.socials.InstagramModel;
import co.galvozo.buckleup.models.realm.socials.PinterestModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyAlbum;
import co.galvozo.buckleup.models.realm.socials.SpotifyModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyPlaylist;
import co.galvozo.buckleup.models.responses.os.actions.BlockedUserRequest;
import co.galvozo.buckleup.models.responses.os.actions.UnBlockedResponse;
import co.galvozo.buckleup.models.responses.os.user.BlockedUserResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardSingleResponse;
import co.galvozo.buckleup.util.util.DateUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class BlockPresenterImpl implements BlockPresenter {

    /**
     * Id of the single UserModel record that every findInRealm call here looks up; all reads and
     * writes in this class go to that one local record.
     */
    public static final String NIKI_ID = "nikikeyid";

    /**
     * Receives refresh, unblock and problem calls; onDestroy sets it to null, and the bitmap
     * callback checks for that before writing any file.
     */
    @Inject
    BlockView blockView;


    @Inject
    ProfileService profileService;

    /**
     * Collects the network subscriptions made here so onDestroy can dispose them together;
     * storeBlockedPeople and getUserSingleCard receive this same instance as their
     * CompositeDisposable argument.
     */
    @Inject
    CompositeDisposable compositeDisposable;

    /**
     * Assigns the same three dependencies that are also marked for field injection.
     */
    @Inject
    public BlockPresenterImpl(BlockView blockView, ProfileService profileService, CompositeDisposable compositeDisposable) {
        this.blockView = blockView;
        this.profileService = profileService;
        this.compositeDisposable = compositeDisposable;


    }

    /**
     * Starts loading the blocked list. The stored user is read only for its pixel value, which the
     * request needs. The list passed in is filled later and asynchronously, by storeBlockedPeople
     * on success or handleUserExistBlocked on failure, and the view is refreshed as rows arrive.
     */
    @Override
    public void setBlockedUsers(BlockActivity blockActivity, ArrayList<BlockedUser> blockedUserArrayList) {
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        final Realm realm = Realm.getDefaultInstance();

        // The lookup runs inside a write transaction, but the request is only subscribed here. Its
        // callbacks are delivered later on the main thread, after this transaction has committed
        // and this Realm instance is closed.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel userModel = findInRealm(realm, NIKI_ID);

                // Without a valid stored user there is no pixel value to send, so no request is
                // made and the list stays as passed in.
                if (userModel != null && userModel.isValid()) {

                    Observable<BlockedUserResponse> blockedUserResponseObservable = profileService.getUserBlockedCards(userModel.getPixel(), firebaseUser.getUid());

                    // subscribeOn moves the request to the io scheduler wherever it appears in the
                    // chain, while observeOn delivers onNext and onError on the main thread, where
                    // the view and the Realm work run.
                    compositeDisposable.add(blockedUserResponseObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<BlockedUserResponse>() {

                                @Override
                                public void onNext(BlockedUserResponse blockedUserResponse) {
                                    Timber.e("Blocked People Fetched: " + blockedUserResponse.getBlockedUsers().size());
                                    storeBlockedPeople(blockedUserResponse, firebaseUser, compositeDisposable, blockActivity, blockedUserArrayList);

                                }
                                // On failure the screen shows the blocked cards already in the
                                // local Realm. A fresh default instance is opened because the one
                                // used above was closed when setBlockedUsers returned, and it is
                                // closed again after use.
                                @Override
                                public void onError(Throwable e) {
                                    Timber.e("ERROR: " + e);
                                    Realm errorRealm = Realm.getDefaultInstance();
                                    UserModel cachedUser = findInRealm(errorRealm, NIKI_ID);
                                    if (cachedUser != null && cachedUser.isValid()) {
                                        handleUserExistBlocked(cachedUser, blockedUserArrayList);
                                    }
                                    errorRealm.close();

                                }

                                @Override
                                public void onComplete() {
                                    Timber.e("KINDA COMPLETED");
                                }
                            })
                    );


                }

            }
        });

        realm.close();

    }

    /**
     * For each non-null entry with an id, a card already stored among the user's blocked cards
     * becomes a row at once, while an unknown id starts getUserSingleCard, whose row arrives
     * later. Nothing happens when the user record or its blocked card list is missing, and an
     * empty response leaves the list unchanged. Rows are appended without checking the list for
     * duplicates.
     */
    @Override
    public void storeBlockedPeople(BlockedUserResponse blockedUserResponse, FirebaseUser firebaseUser, CompositeDisposable compositeDisposable, BlockActivity blockActivity, ArrayList<BlockedUser> blockedUserArrayList) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);

                if (userModel != null && userModel.isValid()) {
                    for (BlockedUserResponse.BlockedUsersBean user : blockedUserResponse.getBlockedUsers()) {

                        if (user != null) {
                            if (user.getId() != null) {
                                UserCard cardCheck = userModel.getBlockedUserModels() != null && userModel.getBlockedUserModels().getBlockedUserCards() != null
                                        ? userModel.getBlockedUserModels().getBlockedUserCards().where().equalTo("id", user.getId()).findFirst()
                                        : null;
                                // Example: for ids [a, b] with only a stored, a row for a is added
                                // and refreshed now, and b is fetched from the server.
                                if (userModel.getBlockedUserModels() != null && userModel.getBlockedUserModels().getBlockedUserCards() != null) {
                                    if (cardCheck == null) {
                                        getUserSingleCard(userModel, user.getId(), profileService, firebaseUser, compositeDisposable, blockActivity, blockedUserArrayList);
                                    }  else {
                                        {
                                            // Reads the stored card's profile picture URI; cards
                                            // built by storeUserCardPreferences always have a
                                            // profile picture. The view is refreshed once per
                                            // stored card found.
                                            blockedUserArrayList.add(new BlockedUser(cardCheck.getFirstName(), cardCheck.getProfilePicture().getUri(), cardCheck.getId(), DateUtils.getAge(cardCheck.getDob()), cardCheck.getLastName()));
                                            blockView.refreshVisibilityItems();
                                            Timber.d("User Exist");

                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Offline path: copies each stored blocked card that has both a first name and a profile
     * picture URI into the list, skips cards missing either value, and refreshes the view once at
     * the end.
     */
    @Override
    public void handleUserExistBlocked(UserModel userModel, ArrayList<BlockedUser> blockedUserArrayList) {   for (UserCard userCard : userModel.getBlockedUserModels().getBlockedUserCards()) {
        if (userCard.getFirstName() != null && userCard.getProfilePicture().getUri() != null) {
            blockedUserArrayList.add(new BlockedUser(userCard.getFirstName(), userCard.getProfilePicture().getUri(), userCard.getId(), DateUtils.getAge(userCard.getDob()), userCard.getLastName()));

        }

    }
        blockView.refreshVisibilityItems();

    }

    /**
     * Sends the unblock request for uid, using the stored user's pixel and the signed-in user's
     * id. adapterPosition is carried through so the view can remove the matching row once the
     * server answers. A failed request only shows a problem message and leaves the list and the
     * Realm unchanged.
     */
    @Override
    public void unblockPerson(String uid, final int adapterPosition) {
        // Unblock time in whole seconds, captured before the request and later saved as the chat
        // item's timestamp; integer division drops the milliseconds, so 5,999 ms becomes 5.
        final Long timest = System.currentTimeMillis() / 1000;
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        final BlockedUserRequest blockedUserRequest = new BlockedUserRequest();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {


                final UserModel userModel = findInRealm(realm, NIKI_ID);

                // The request body carries only the id of the person being unblocked.
                blockedUserRequest.setUserId(uid);


                Observable<UnBlockedResponse> unBlockedResponseObservable = profileService.unblockUser(userModel.getPixel(), firebaseUser.getUid(), blockedUserRequest);

                compositeDisposable.add(unBlockedResponseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<UnBlockedResponse>() {

                            @Override
                            public void onNext(UnBlockedResponse unBlockedResponse) {

                                unblockPersonRealmWork(unBlockedResponse, uid, timest, adapterPosition);

                            }



                            @Override
                            public void onError(Throwable e) {
                                Timber.e("ERROR: " + e);
                                blockView.showProblem();

                            }

                            @Override
                            public void onComplete() {
                                Timber.e("KINDA COMPLETED");
                            }
                        })

                );
            }
        });
        realm.close();
    }

    /**
     * Applies a successful unblock locally. When uid matches a stored blocked card, a new
     * ChatItemModel built from the response's chat is appended to the user's chat storage, the
     * device subscribes to that chat's messaging topic, and the card leaves the blocked list. The
     * view is told to remove the row at adapterPosition after the Realm closes, also when no
     * stored card matched.
     */
    public void unblockPersonRealmWork(final UnBlockedResponse unBlockedResponse, final String uid, final Long timest, final int adapterPosition) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                UserModel userModel = findInRealm(realm, NIKI_ID);
                final UserCard userCard = userModel.getBlockedUserModels() != null && userModel.getBlockedUserModels().getBlockedUserCards() != null
                        ? userModel.getBlockedUserModels().getBlockedUserCards().where().equalTo("id", uid).findFirst()
                        : null;

                if (userModel.getBlockedUserModels() != null && userModel.getBlockedUserModels().getBlockedUserCards() != null && userCard != null) {


                    final ChatItemModel chatItemModel = realm.createObject(ChatItemModel.class);
                    chatItemModel.setName(unBlockedResponse.getChat().getName());
                    chatItemModel.setFireChatId(unBlockedResponse.getChat().getFirechatId());
                    chatItemModel.setStatusType(unBlockedResponse.getChat().getStatusType());
                    chatItemModel.setProfilePhotoUri(unBlockedResponse.getChat().getProfilePhotoUri());
                    // Uses the seconds value captured before the request, not the time the
                    // response arrived.
                    chatItemModel.setTimeStamp(String.valueOf(timest));
                    chatItemModel.setSecondPersonId(unBlockedResponse.getChat().getSecondPersonId());
                    // The preview text is a fixed string rather than a value from the response.
                    chatItemModel.setText("Unblock successful!");


                    userModel.getChatStorageModel().getUserCards().add(chatItemModel);

                    FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                    // The topic name joins the chat id and the unblocked user's id with a dot,
                    // e.g. chat id c1 and uid u9 give c1.u9.
                    firebaseMessaging.subscribeToTopic(chatItemModel.getFireChatId() + "." + uid);


                    // Removing from the RealmList only unlinks the card from the blocked list; the
                    // UserCard object stays in the Realm and stays in the swipe deck list if it
                    // was added there.
                    userModel.getBlockedUserModels().getBlockedUserCards().remove(userCard);



                }

            }
        });
        realm.close();

        blockView.ublockUser(adapterPosition);
    }

    /**
     * Fetches one full card by profileId, then downloads its profile picture as an ARGB_8888
     * bitmap and writes it as a JPEG into the activity's external cache before storing the card.
     * The stored card's profile picture URI then points to that file. If the card request, the
     * image download or the file write fails, or the cache directory is null, nothing is stored
     * and no row is added.
     */
    @Override
    public void getUserSingleCard(final UserModel userModel, final String profileId, final ProfileService profileService, final FirebaseUser firebaseUser, final CompositeDisposable compositeDisposable, final Activity activity, final ArrayList<BlockedUser> blockedUserArrayList) {
        // The request is keyed by the stored user's pixel, the signed-in user's id and the target
        // profile id.
        compositeDisposable.add(profileService.getSingleCard(userModel.getPixel(), firebaseUser.getUid(), profileId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<UserCardSingleResponse>() {

                    @Override
                    public void onNext(final UserCardSingleResponse userCardSingleResponse) {
                        Timber.d("USER FETCHED");

                        // The image download is a second network call, started only after the card
                        // arrives. It is tracked by its tag rather than by the
                        // CompositeDisposable, so its callback checks blockView itself.
                        ANRequest anRequest = AndroidNetworking.get(userCardSingleResponse.getCard().getProfilePicture().getUrl())
                                .setTag("imageRequestTag")
                                .setPriority(Priority.IMMEDIATE)
                                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                                .build();

                        anRequest.getAsBitmap(new BitmapRequestListener() {
                            @Override
                            public void onResponse(Bitmap response) {
                                Timber.d("BITMAP FETCHED");
                                // A null view means onDestroy has run, so the bitmap is discarded
                                // and no file is written.
                                if (blockView == null) {
                                    return;
                                }

                                File mediaStorageDir = activity.getExternalCacheDir();

                                if (mediaStorageDir != null) {
                                    // Create a media file name
                                    String timeStamp = " JPG_" + UUID.randomUUID().toString() + " ";

                                    Timber.d("BLoCK: " + UUID.randomUUID().toString());

                                    // A random UUID in the name gives each saved picture its own
                                    // file, so fetching several blocked users never overwrites an
                                    // earlier image.
                                    File mediaFile = new File(mediaStorageDir.getPath(), timeStamp + ".jpg");
                                    try {
                                        FileOutputStream fos = new FileOutputStream(mediaFile);

                                        // Use the compress method on the BitMap object to write image to the OutputStream
                                        response.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                        // Flushing and closing before the card is stored means the
                                        // file is complete when its URI is saved; quality 100 asks
                                        // for the least lossy JPEG output.
                                        fos.flush();
                                        fos.close();

                                        storeUserCardFromChatsWithPicture(mediaFile, activity, userCardSingleResponse, blockedUserArrayList);
                                    } catch (Exception e) {
                                        // Any write or storage failure is only logged; the card is
                                        // then neither stored nor listed.
                                        Timber.e(e.toString());
                                    }
                                }


                            }

                            // A failed image download is ignored, so that blocked user gets no row
                            // from this fetch.
                            @Override
                            public void onError(ANError anError) {

                            }
                        });


                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("ERROR: " + e);
                        Timber.d("User Fetched Error");

                    }

                    @Override
                    public void onComplete() {
                        Timber.e("KINDA COMPLETED");
                    }
                })
        );

    }

    /**
     * Builds and saves one UserCard in a single write transaction, so an exception in any helper
     * rolls back every object created for it. The user record must exist with both a swipe deck
     * and a chat storage model; otherwise nothing is stored and no row is added.
     */
    @Override public void storeUserCardFromChatsWithPicture(final File mediaFile, final Activity activity, final UserCardSingleResponse userCardSingleResponse, final ArrayList<BlockedUser> blockedUserArrayList) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModelSecond = findInRealm(realm, NIKI_ID);
                if (userModelSecond != null && userModelSecond.isValid()) {

                    if (userModelSecond.getSwipeDeckModel() != null && userModelSecond.getChatStorageModel() != null) {

                        UserCard userCard = realm.createObject(UserCard.class);


                        // Order matters: storeUserCardPreferences sets the id, names, date of
                        // birth and profile picture first, because storeUserCardSocials ends by
                        // building the BlockedUser row from those values.
                        storeUserCardPreferences(realm, userCard, userCardSingleResponse, mediaFile);

                        storeUserCardInterestAndPics(realm, userCard, userCardSingleResponse);

                        storeUserTripsSingleCard(realm, userCard, userCardSingleResponse);

                        storeUserCardSocials(realm, userModelSecond, userCard, userCardSingleResponse, blockedUserArrayList);

                    }
                }
            }
        });
        realm.close();
    }


    //STORE THE USER TRIPS
    @Override     public void storeUserTripsSingleCard(Realm realm, UserCard userCard, UserCardSingleResponse userCardSingleResponse) {
        UserTrips userTrips = realm.createObject(UserTrips.class);
        RealmList<TripUserModel> tripUserModels = new RealmList<>();

        for (UserCardSingleResponse.CardBean.UserTripsBean tripUserModel : userCardSingleResponse.getCard().getUserTrips()) {
            TripUserModel tripUserList = realm.createObject(TripUserModel.class);

            tripUserList.set_id(tripUserModel.get_id());
            tripUserList.setTripEndTime(tripUserModel.getTripEndTime());
            tripUserList.setTripPictureUrl(tripUserModel.getTripPictureUrl());
            tripUserList.settTripType(tripUserModel.getTripType());
            tripUserList.setTripText(tripUserModel.getTripText());
            tripUserList.setTripStartTime(tripUserModel.getTripStartTime());


            // Entries are appended in departure city, flight, arrival city order, so a non-flight
            // item naming cities A and B yields [city A, city B], and one naming only B yields
            // [city B].
            RealmList<TripItem> tripItemList = new RealmList<>();
            for (UserCardSingleResponse.CardBean.UserTripsBean.TripItemsBean tripItemsBeans : tripUserModel.getTripItems()) {

                if (tripItemsBeans.getDepartureCityName() != null) {
                    TripItem tripItem = realm.createObject(TripItem.class);
                    tripItem.setCityName(tripItemsBeans.getDepartureCityName());
                    // City entries are written with TRIP_TYPE_CITY and take the trip's start and
                    // end times.
                    tripItem.setTripType(TripItem.TRIP_TYPE_CITY);
                    tripItem.setArrivalCityName(tripItemsBeans.getArrivalCityName());
                    tripItem.setDepartureCityName(tripItemsBeans.getDepartureCityName());
                    tripItem.setTripStartTime(tripUserList.getTripStartTime());
                    tripItem.setTripEndTime(tripUserList.getTripEndTime());
                    tripItemList.add(tripItem);

                }

                // Only items whose type is TRIP_TYPE_FLIGHT get flight details. Such an item that names both
                // cities yields three TripItems.
                if (tripItemsBeans.getTripType() == TripItem.TRIP_TYPE_FLIGHT) {
                    // The flight entry copies its type from the item, which the check above makes
                    // TRIP_TYPE_FLIGHT, and it gets no trip start or end time.
                    TripItem tripItem = realm.createObject(TripItem.class);
                    tripItem.setArrivalCityName(tripItemsBeans.getArrivalCityName());
                    tripItem.setDepartureCityName(tripItemsBeans.getDepartureCityName());
                    tripItem.setArrivalAirportName(tripItemsBeans.getArrivalAirportName());
                    tripItem.setDepartureAirportName(tripItemsBeans.getDepartureAirportName());
                    tripItem.setFlightNumber(tripItemsBeans.getFlightNumber());
                    tripItem.setFlightTimestamp(tripItemsBeans.getFlightTimestamp());
                    tripItem.setAirlineLogo(tripItemsBeans.getAirlineLogo());
                    tripItem.setTripType(tripItemsBeans.getTripType());
                    tripItemList.add(tripItem);

                }


                if (tripItemsBeans.getArrivalCityName() != null) {
                    TripItem tripItem = realm.createObject(TripItem.class);
                    tripItem.setCityName(tripItemsBeans.getArrivalCityName());
                    tripItem.setTripType(TripItem.TRIP_TYPE_CITY);
                    tripItem.setTripStartTime(tripUserList.getTripStartTime());
                    tripItem.setTripEndTime(tripUserList.getTripEndTime());
                    tripItem.setArrivalCityName(tripItemsBeans.getArrivalCityName());
                    tripItem.setDepartureCityName(tripItemsBeans.getDepartureCityName());
                    tripItemList.add(tripItem);

                }
                // The list is set again after each item, so a trip whose item list is empty never
                // has setTripItems called.
                tripUserList.setTripItems(tripItemList);

            }
            tripUserModels.add(tripUserList);
        }
        userTrips.setTrips(tripUserModels);
        userCard.setUserTrips(userTrips);
    }


    /**
     * Builds the Instagram, Spotify and Pinterest models for the card, then links the finished
     * card to the user and adds its row. The Instagram and Pinterest models are always created
     * from the response; the Spotify model is created only when the response has one, and
     * otherwise the card's Spotify model stays unset.
     */
    @Override public void storeUserCardSocials(Realm realm, UserModel userModelSecond, UserCard userCard, UserCardSingleResponse userCardSingleResponse, ArrayList<BlockedUser> blockedUserArrayList) {
        InstagramModel instagramModel = realm.createObject(InstagramModel.class);
        instagramModel.setShowMyProfile(userCardSingleResponse.getCard().getInstagramModel().isShowMyProfile());
        instagramModel.setLoged(userCardSingleResponse.getCard().getInstagramModel().isLoged());
        instagramModel.setToken(userCardSingleResponse.getCard().getInstagramModel().getToken());
        RealmList<PictureModel> pictureModels = new RealmList<>();
        for (UserCardSingleResponse.CardBean.InstagramModelBean.ImagesBeanX instagramModelBean : userCardSingleResponse.getCard().getInstagramModel().getImages()) {
            PictureModel instagramPicture = realm.createObject(PictureModel.class);
            instagramPicture.setUrl(instagramModelBean.getUrl());
            pictureModels.add(instagramPicture);
        }
        instagramModel.setImages(pictureModels);
        userCard.setInstagramModel(instagramModel);


        if (userCardSingleResponse.getCard().getSpotifyModel() != null) {
            SpotifyModel spotifyModel = realm.createObject(SpotifyModel.class);
            spotifyModel.setShowMyProfile(userCardSingleResponse.getCard().getSpotifyModel().isShowMyProfile());
            spotifyModel.setLoged(userCardSingleResponse.getCard().getSpotifyModel().isLoged());
            spotifyModel.setToken(userCardSingleResponse.getCard().getSpotifyModel().getToken());
            RealmList<SpotifyAlbum> albums = new RealmList<>();
            RealmList<SpotifyPlaylist> playlists = new RealmList<>();

            // Each album gets its id, href and images. setImages is called inside the image loop,
            // so an album or playlist with an empty image list never has images set.
            for (UserCardSingleResponse.CardBean.SpotifyModelBean.SpotifyAlbumsBean spotifyAlbumsBeans : userCardSingleResponse.getCard().getSpotifyModel().getSpotifyAlbums()) {
                SpotifyAlbum spotifyAlbum = realm.createObject(SpotifyAlbum.class);
                spotifyAlbum.setUri(spotifyAlbumsBeans.getUri());
                spotifyAlbum.setId(spotifyAlbumsBeans.get_id());
                spotifyAlbum.setHref(spotifyAlbumsBeans.getHref());
                RealmList<PictureModel> spotifyPictures = new RealmList<>();

                for (UserCardSingleResponse.CardBean.SpotifyModelBean.SpotifyAlbumsBean.ImagesBean imagesBean : spotifyAlbumsBeans.getImages()) {
                    PictureModel pictureModel = realm.createObject(PictureModel.class);
                    pictureModel.setUrl(imagesBean.getUrl());
                    spotifyPictures.add(pictureModel);
                    spotifyAlbum.setImages(spotifyPictures);


                }

                albums.add(spotifyAlbum);

            }
            // Playlists are read like albums but keep a name instead of an id and href.
            for (UserCardSingleResponse.CardBean.SpotifyModelBean.SpotifyPlaylistsBean spotifyPlaylistsBeans : userCardSingleResponse.getCard().getSpotifyModel().getSpotifyPlaylists()) {
                SpotifyPlaylist spotifyAlbum = realm.createObject(SpotifyPlaylist.class);
                spotifyAlbum.setUri(spotifyPlaylistsBeans.getUri());
                spotifyAlbum.setName(spotifyPlaylistsBeans.getName());

                RealmList<PictureModel> spotifyPictures = new RealmList<>();

                for (UserCardSingleResponse.CardBean.SpotifyModelBean.SpotifyPlaylistsBean.ImagesBeanXX imagesBeanXX : spotifyPlaylistsBeans.getImages()) {
                    PictureModel pictureModel = realm.createObject(PictureModel.class);
                    pictureModel.setUrl(imagesBeanXX.getUrl());
                    spotifyPictures.add(pictureModel);
                    spotifyAlbum.setImages(spotifyPictures);

                }


                playlists.add(spotifyAlbum);
            }

            spotifyModel.setSpotifyPlaylists(playlists);
            spotifyModel.setSpotifyAlbums(albums);
            userCard.setSpotifyModel(spotifyModel);

        }


        PinterestModel pinterestModel = realm.createObject(PinterestModel.class);
        pinterestModel.setShowMyProfile(userCardSingleResponse.getCard().getPinterestModel().isShowMyProfile());
        pinterestModel.setToken(userCardSingleResponse.getCard().getPinterestModel().getToken());
        pinterestModel.setLoged(userCardSingleResponse.getCard().getPinterestModel().isLoged());
        RealmList<PictureModel> pinterestPictures = new RealmList<>();
        for (UserCardSingleResponse.CardBean.PinterestModelBean.PinsBean pinterestBean : userCardSingleResponse.getCard().getPinterestModel().getPins()) {
            PictureModel pinterestPicture = realm.createObject(PictureModel.class);
            pinterestPicture.setUrl(pinterestBean.getUrl());
            pinterestPictures.add(pinterestPicture);

        }
        pinterestModel.setPins(pinterestPictures);
        userCard.setPinterestModel(pinterestModel);


//Add the card to the swipe deck and to the blocked cards
        userModelSecond.getSwipeDeckModel().getUserCards().add(userCard);
        // The same card object is linked from both lists, so an unblock that removes it from the
        // blocked list leaves it in the swipe deck.
        userModelSecond.getBlockedUserModels().getBlockedUserCards().add(userCard);


        // Built from values that storeUserCardPreferences has already set; the age is computed by
        // DateUtils.getAge from the stored date of birth.
        blockedUserArrayList.add(new BlockedUser(userCard.getFirstName(), userCard.getProfilePicture().getUri(), userCard.getId(), DateUtils.getAge(userCard.getDob()), userCard.getLastName()));

        // This runs inside the caller's transaction, so the view refreshes before that transaction
        // commits.
        blockView.refreshVisibilityItems();

    }


    /**
     * Copies the interests as one InterestModel per string and the regular pictures with their URL
     * and type, each into a new list set on the card; empty arrays in the response leave empty
     * lists.
     */
    @Override public void storeUserCardInterestAndPics(Realm realm, UserCard userCard, UserCardSingleResponse userCardSingleResponse) {
        RealmList<InterestModel> interests = new RealmList<>();

//Store the Interests
        for (String userInterest : userCardSingleResponse.getCard().getInterests()) {
            InterestModel interestModel = realm.createObject(InterestModel.class);
            interestModel.setInterest(userInterest);
            interests.add(interestModel);

        }

        userCard.setInterests(interests);

//Add the Regular Image Array
        RealmList<PictureModel> pictureArray = new RealmList<>();
        for (UserCardSingleResponse.CardBean.PictureArrayBean pictureArrayBean : userCardSingleResponse.getCard().getPictureArray()) {
            PictureModel pictureModel = realm.createObject(PictureModel.class);
            pictureModel.setUrl(pictureArrayBean.getUrl());
            pictureModel.setType(pictureArrayBean.getPictureType());
            pictureArray.add(pictureModel);


        }

        userCard.setPictureArray(pictureArray);


    }

    /**
     * Fills the card's identity fields, profile picture, location and preferences from the
     * response. The profile picture keeps both the remote URL and a URI for the cached JPEG, and
     * the BlockedUser rows display the URI.
     */
    @Override    public void storeUserCardPreferences(Realm realm, UserCard userCard, final UserCardSingleResponse userCardSingleResponse, File file) {
        userCard.setId(userCardSingleResponse.getCard().get_id());
        userCard.setAbout(userCardSingleResponse.getCard().getAbout());
        // The date of birth is stored in the form returned by DateUtils.getOldDobFromUtc, which is
        // the form DateUtils.getAge later reads for the row's age.
        userCard.setDob(DateUtils.getOldDobFromUtc(userCardSingleResponse.getCard().getDob()));
        userCard.setFirstName(userCardSingleResponse.getCard().getFirstName());
        userCard.setGender(userCardSingleResponse.getCard().getGender());
        userCard.setLastName(userCardSingleResponse.getCard().getLastName());
        userCard.setJob(userCardSingleResponse.getCard().getJob());
        userCard.setResidence(userCardSingleResponse.getCard().getResidence());
        userCard.setOrientation(userCardSingleResponse.getCard().getOrientation());


//add the Profile Image to primary Image cache
        PictureModel profilePicture = realm.createObject(PictureModel.class);
        profilePicture.setUrl(userCardSingleResponse.getCard().getProfilePicture().getUrl());
        // Uri.fromFile gives a file scheme URI for the saved JPEG's path.
        profilePicture.setUri(Uri.fromFile(file).toString());
        profilePicture.setType(userCardSingleResponse.getCard().getProfilePicture().getPictureType());
        userCard.setProfilePicture(profilePicture);

//user's location
        LocationModel locationModel = realm.createObject(LocationModel.class);
        // Coordinates arrive longitude first: index 1 is read as the latitude and index 0 as the
        // longitude, each parsed from its string form. For example, [10.5, 45.2] gives latitude
        // 45.2 and longitude 10.5, and the list must hold at least two entries.
        locationModel.setLatitude(Double.parseDouble(userCardSingleResponse.getCard().getLocationModel().getPos().getCoordinates().get(1).toString()));
        locationModel.setLongitude(Double.parseDouble(userCardSingleResponse.getCard().getLocationModel().getPos().getCoordinates().get(0).toString()));
        locationModel.setTimeStamp(userCardSingleResponse.getCard().getLocationModel().getTimestamp());
        userCard.setLocationModel(locationModel);


        //Store the users Preferences data
        PreferencesModel preferencesModel = realm.createObject(PreferencesModel.class);

        AgeRangeModel ageRangeModel = realm.createObject(AgeRangeModel.class);
        ageRangeModel.setMin(userCardSingleResponse.getCard().getPreferencesModel().getAgeRange().getMin());
        ageRangeModel.setMax(userCardSingleResponse.getCard().getPreferencesModel().getAgeRange().getMax());
        preferencesModel.setAgeRange(ageRangeModel);

        RealmList<DatePreference> datePreferences = new RealmList<>();
        for (UserCardSingleResponse.CardBean.PreferencesModelBean.TypeOfDateBean datePreference : userCardSingleResponse.getCard().getPreferencesModel().getTypeOfDate()) {
            DatePreference datePreferenceRealm = realm.createObject(DatePreference.class);
            datePreferenceRealm.setSelected(datePreference.isSelected());
            datePreferenceRealm.setName(datePreference.getName());
            datePreferences.add(datePreferenceRealm);
        }
        preferencesModel.setTypeOfDate(datePreferences);


        DistanceModel distanceModel = realm.createObject(DistanceModel.class);
        distanceModel.setMin(userCardSingleResponse.getCard().getPreferencesModel().getDistance().getMin());
        distanceModel.setMax(userCardSingleResponse.getCard().getPreferencesModel().getDistance().getMax());
        distanceModel.setMetrics(userCardSingleResponse.getCard().getPreferencesModel().getDistance().getMetrics());
        preferencesModel.setDistance(distanceModel);

        preferencesModel.setVisibilityGenderPreferences(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityGenderPreferences());

        preferencesModel.setShowMe(userCardSingleResponse.getCard().getPreferencesModel().getShowMe());
        preferencesModel.setShowMyProfileAs(userCardSingleResponse.getCard().getPreferencesModel().getShowMyProfileAs());
        preferencesModel.setVisibilityAge(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityAge());
        preferencesModel.setLocationAccuracy(userCardSingleResponse.getCard().getPreferencesModel().getLocationAccuracy());
        preferencesModel.setVisibilityFb(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityFb());
        preferencesModel.setVisibilityLocation(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityLocation());
        preferencesModel.setVisibilityDistance(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityDistance());
        // Age visibility is copied both into the preferences and onto the card itself.
        userCard.setAgeVisible(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityAge());
        userCard.setPreferencesModel(preferencesModel);



    }

    /**
     * Returns the first UserModel whose id equals us, or null when none is stored; every caller in
     * this class passes NIKI_ID.
     */
    @Override     public UserModel findInRealm(Realm realm, String us) {
        return realm.where(UserModel.class).equalTo("id", us).findFirst();
    }

    /**
     * clear disposes every pending subscription but leaves the composite usable. Setting the view
     * to null makes a late bitmap callback stop before it writes a file.
     */
    @Override     public void onDestroy() {
        compositeDisposable.clear();

        blockView = null;

    }
}
