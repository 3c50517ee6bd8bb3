/*
 * Keeps the local Realm copy of one user's chats and matched profile cards in step with the
 * server. loadChats finds the stored UserModel under NIKI_ID, and callGetChats fetches the chat
 * list. getChatUser then, inside one Realm transaction, deletes stored chats missing from the
 * response and, for each remaining chat, updates the chat item, builds it from a stored card, or
 * fetches the other person's card. A fetched card is followed by a download of its profile picture
 * to the external cache, and only then does storeUserCardFromChatsWithPicture write the card, its
 * trips, socials and, for new chats, the chat item in a fresh transaction. Each RxJava
 * subscription is added to the caller's disposable container, and results arrive on the main
 * thread.
 */
package co.galvozo.buckleup.match.match.interactors;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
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
import co.galvozo.buckleup.models.responses.os.actions.ChatResponse;
import co.galvozo.buckleup.models.responses.os.actions.DismissInviteResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardSingleResponse;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;
import co.galvozo.buckleup.util.util.DateUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Holds no state of its own: the Realm, the service, the Firebase user, the disposable container
 * and the Activity are all passed into each call, so the same instance can serve any caller.
 */
public class MatchNetworkInteractorImpl implements MatchNetworkInteractor {
    /**
     * Id of the single local UserModel whose swipe deck and chat storage every method here reads
     * and writes; each transaction looks it up again instead of keeping a managed object across
     * threads or transactions.
     */
    public static final String NIKI_ID = "nikikeyid";


    /**
     * Empty constructor marked for injection, so the dependency graph can create this class with
     * no arguments.
     */
    @Inject
    public MatchNetworkInteractorImpl() {

    }

    /**
     * Returns the first UserModel whose "id" field equals the given id, or null when none is
     * stored; the result belongs to the passed realm and is only usable while that realm is open.
     */
    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    /**
     * Asks the server to dismiss the invite between firebaseId and secondPersonId, and on success
     * removes the matching chat item from local storage.
     */
    @Override
    public void dismissMapInvite(final MatchService matchService, final CompositeDisposableBuckle mDisposable, final String firebaseId, final String secondPersonId, String pixel) {
        // The subscription is registered with the caller's container so it can be disposed
        // together with the screen's other requests.
        mDisposable.add(
                matchService.dismissInvite(pixel, firebaseId, secondPersonId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<DismissInviteResponse>() {
                            @Override
                            public void onNext(final DismissInviteResponse dismissInviteResponse) {
                                // onNext runs on the main thread, so a default instance is opened
                                // here for that thread and closed right after the synchronous
                                // transaction below.
                                Realm realm = Realm.getDefaultInstance();
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Looks the user up inside the transaction's own realm; if
                                        // the local user has been removed, the dismissal is only
                                        // logged and nothing is deleted.
                                        UserModel userModel = findInRealm(realm, NIKI_ID);
                                        if (userModel == null) {
                                            Timber.d("NO MODEL USER");
                                        } else {

                                            // Only the first chat item for this second person is
                                            // deleted; a second item with the same secondPersonId
                                            // would stay stored.
                                            ChatItemModel incoming = userModel.getChatStorageModel().getUserCards().where().equalTo("secondPersonId", secondPersonId).findFirst();
                                            if (incoming != null) {
                                                incoming.deleteFromRealm();
                                            }

                                        }
                                    }
                                });
                                // Closing balances the getDefaultInstance call above, so each
                                // successful response leaves no open instance behind.
                                realm.close();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed dismissal leaves the local chat item in place; nothing
                                // is retried.
                                Timber.e("ERROR: " + e);
                            }

                            @Override
                            public void onComplete() {
                                Timber.e("KINDA COMPLETED");
                            }
                        })
        );
    }


    /**
     * Entry point of the chat sync: reads the current Firebase user, then on a Realm background
     * thread checks the stored user and hands off to callGetChats.
     */
    @Override
    public void loadChats(final Activity activity, final MatchService matchService, final CompositeDisposableBuckle mDisposable) {
        // Read before the async transaction so the background block gets the user through its
        // captured final variable; it may be null, in which case callGetChats does nothing.
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        Realm realm = Realm.getDefaultInstance();
        try {
        // If the default instance is already inside a transaction, that transaction is cancelled
        // and this call ends without fetching chats; the fetch only starts when no transaction is
        // open.
        if (realm != null && realm.isInTransaction()) {
            realm.cancelTransaction();
            Timber.d("USER CHAT CANCEL TRANSACTIONS");
        } else {
            // executeTransactionAsync runs the block on a Realm worker thread with its own realm,
            // so the user found there is only valid inside this block.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel user = findInRealm(realm, NIKI_ID);
                    // The chain stops quietly unless the user exists, is still valid, and has both
                    // a swipe deck and a chat storage model, since every later step reads those
                    // two.
                    if (user == null || !user.isValid() || user.getSwipeDeckModel() == null || user.getChatStorageModel() == null) {
                        //user is Deleted
                    } else {
                        callGetChats(user, matchService, firebaseUser, mDisposable, activity);      //If user exists
                    }
                }
            });
        }
        } finally {
            // Closes this thread's instance in both branches; the async block uses its own realm,
            // which is not the one closed here.
            realm.close();
        }
    }

    /**
     * Requests the chat list for the stored user, identified by its pixel value and the Firebase
     * uid, and passes the response to getChatUser; with a null Firebase user no request is made.
     */
    @Override
    public void callGetChats(final UserModel user, final MatchService matchService, final FirebaseUser firebaseUser, final CompositeDisposableBuckle mDisposable, final Activity activity) {
        if (firebaseUser != null) {
            mDisposable.add(
                    matchService.getUserChats(user.getPixel(), firebaseUser.getUid())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribeWith(new DisposableObserver<ChatResponse>() {
                                @Override
                                public void onNext(final ChatResponse chatResponse) {
                                    // Only the response is passed on, not the user, because the
                                    // managed user object came from another realm; getChatUser
                                    // looks it up again.
                                    getChatUser(chatResponse, matchService, firebaseUser, mDisposable, activity);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the local chats are left exactly as they were; no
                                    // partial cleanup happens.
                                    Timber.e("ERROR: " + e);
                                }

                                @Override
                                public void onComplete() {
                                    Timber.e("KINDA COMPLETED");
                                }
                            })
            );
        }
    }


    /**
     * Applies one chat-list response to local storage in a single synchronous transaction on the
     * calling thread, so the deletions and creations done by the helpers it calls either all
     * commit or none do.
     */
    @Override
    public void getChatUser(final ChatResponse chatResponse, final MatchService matchService, final FirebaseUser firebaseUser, final CompositeDisposableBuckle mDisposable, final Activity activity) {
        Realm realm = Realm.getDefaultInstance();
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);
                // Same guard as in loadChats; if the user was removed meanwhile, the response is
                // ignored.
                if (user == null || !user.isValid() || user.getSwipeDeckModel() == null || user.getChatStorageModel() == null) {
                    //user is deleted
                } else {

                    // Runs before the loop so chats no longer listed by the server are gone before
                    // any new chat item is created for this response.
                    removeUnavailableChats(user, chatResponse);

                    for (final ChatResponse.ChatsBean chatsBean : chatResponse.getChats()) {
                        // A chat is matched to local storage by its Firebase chat id, not by the
                        // other person's id.
                        ChatItemModel chatItemModel = user.getChatStorageModel().getUserCards().where().equalTo("fireChatId", chatsBean.getFirechatId()).findFirst();
                        // indexOf uses equals, so for duplicate entries it returns the first
                        // matching index; the position only feeds into the picture file name in
                        // getUserSingleCard.
                        int position = chatResponse.getChats().indexOf(chatsBean);
                        if (chatItemModel == null) {
                            chatModelWasNull(realm, user, chatsBean, position, matchService, firebaseUser, mDisposable, activity);

                        } else {
                            // Keeps the first ten characters of the timestamp as a number; for
                            // example a thirteen-character millisecond string 1234567890123
                            // becomes 1234567890. A timestamp shorter than ten characters throws
                            // StringIndexOutOfBoundsException and a non-digit one throws
                            // NumberFormatException, both ending the transaction.
                            Long timest = Long.parseLong(chatsBean.getTimestamp().substring(0, 10));
                            chatModelNotNull(user, chatsBean, position, matchService, firebaseUser, mDisposable, activity, timest);
                        }
                    }

                }
            }
        });
        } finally {
            realm.close();
        }
    }

    /**
     * Handles a chat with no local chat item. Any card for the other person is first taken out of
     * the incoming and outgoing lists, since a chat replaces the pending match; then the chat item
     * is built from a stored card, or the card is fetched first.
     */
    @Override
    public void chatModelWasNull(Realm realm, UserModel user, final ChatResponse.ChatsBean chatsBean, int position, final MatchService matchService,
                                 final FirebaseUser firebaseUser, final CompositeDisposableBuckle mDisposable, final Activity activity) {
        Timber.d("CHAT ITEM NOT EXISTING");

        // Both lookups compare the card id with the chat's secondPersonId, which is the id stored
        // cards are keyed by in this class.
        UserCard card1 = user.getSwipeDeckModel().getIncomingCards().where().equalTo("id", chatsBean.getSecondPersonId()).findFirst();
        UserCard card2 = user.getSwipeDeckModel().getOutgoingCards().where().equalTo("id", chatsBean.getSecondPersonId()).findFirst();

        if (card1 != null) {
            // remove only takes the card out of the list; the UserCard object itself is not
            // deleted from the realm.
            user.getSwipeDeckModel().getIncomingCards().remove(card1);
        }
        if (card2 != null) {
            user.getSwipeDeckModel().getOutgoingCards().remove(card2);
        }
        // False tells the fetch path that no chat item exists yet, so storeUserCardSocials will
        // create one and the topic subscription will happen there.
        final boolean existingChat = false;
        // A full card for this person already in the swipe deck means everything the chat item
        // needs is local, and no network request is made.
        final UserCard userCard = user.getSwipeDeckModel().getUserCards().where().equalTo("id", chatsBean.getSecondPersonId()).findFirst();
        if (userCard != null) {
            //USER Exists
            Timber.d("CHAT ITEM NOT EXISTING: USER HERE");
            // Must run inside the transaction opened by getChatUser; createObject outside a
            // transaction throws.
            ChatItemModel chatItemModel = realm.createObject(ChatItemModel.class);

            chatItemModel.setName(chatsBean.getName());
            chatItemModel.setFireChatId(chatsBean.getFirechatId());
            chatItemModel.setStatusType(chatsBean.getStatusType());
            chatItemModel.setProfilePhotoUri(chatsBean.getProfilePhotoUri());
            // Same ten-character cut as in getChatUser, kept as a string; a timestamp shorter than
            // ten characters throws here.
            chatItemModel.setTimeStamp(chatsBean.getTimestamp().substring(0, 10));
            chatItemModel.setSecondPersonId(chatsBean.getSecondPersonId());
            chatItemModel.setText(chatsBean.getText());

            user.getChatStorageModel().getUserCards().add(chatItemModel);

            // The topic name is the Firebase chat id and the second person's id joined by a dot,
            // for example chat id c1 and person p9 give "c1.p9"; storeUserCardSocials' caller
            // builds the same form.
            final String finTopic = chatItemModel.getFireChatId() + "." + chatsBean.getSecondPersonId();
            FirebaseMessaging.getInstance().subscribeToTopic(finTopic);

        } else {
            Timber.d("CHAT ITEM USER NOT EXISTING");
            Long timest = Long.parseLong(chatsBean.getTimestamp().substring(0, 10));
            // The card is fetched asynchronously, so the chat item for this chat is only written
            // after this transaction has committed, in storeUserCardFromChatsWithPicture.
            getUserSingleCard(user, chatsBean, position, matchService, firebaseUser, mDisposable, activity, timest, existingChat);
        }
    }

    /**
     * Handles a chat that already has a local chat item. If the other person's full card is
     * missing, it is fetched again with existingChat set, so only the card is rebuilt; otherwise
     * only the item's text and status may change.
     */
    @Override
    public void chatModelNotNull(UserModel user, ChatResponse.ChatsBean chatsBean, int position, MatchService matchService,
                                 FirebaseUser firebaseUser, CompositeDisposableBuckle mDisposable, Activity activity, Long timest) {
        //chat item exists, check if UserCard exists


        if (user.getSwipeDeckModel() != null) {
            // Only the swipe deck's full-card list counts here; a card sitting in the incoming or
            // outgoing list is not enough and is removed below.
            final UserCard userCard = user.getSwipeDeckModel().getUserCards().where().equalTo("id", chatsBean.getSecondPersonId()).findFirst();

            if (userCard == null) {
                //Chat item exists, userCard not, pull user card, store it
                UserCard card1 = user.getSwipeDeckModel().getIncomingCards().where().equalTo("id", chatsBean.getSecondPersonId()).findFirst();
                UserCard card2 = user.getSwipeDeckModel().getOutgoingCards().where().equalTo("id", chatsBean.getSecondPersonId()).findFirst();
                if (card1 != null) {
                    user.getSwipeDeckModel().getIncomingCards().remove(card1);
                }
                if (card2 != null) {
                    user.getSwipeDeckModel().getOutgoingCards().remove(card2);
                }
                // True makes storeUserCardSocials skip creating a second chat item and makes the
                // caller skip the topic subscription, since both were done when the chat item was
                // first created.
                final boolean existingChat = true;
                // Unlike chatModelWasNull, this path checks the Firebase user itself before
                // fetching, because getUserSingleCard reads its uid without a check.
                if (firebaseUser != null) {
                    getUserSingleCard(user, chatsBean, position, matchService, firebaseUser, mDisposable, activity, timest, existingChat);
                }

            } else { //Chat item exists and usercard exists
                // The card is already stored, so the only possible change comes from the chat
                // bean's text and status.
                updateNewMessageChat(user, chatsBean);
            }
        }

    }

    /**
     * Copies status and text from the server into the stored chat item only when the server's
     * status type is 3 and its text differs from the stored text; any other status or identical
     * text leaves the item unchanged.
     */
    @Override
    public void updateNewMessageChat(UserModel userModel, ChatResponse.ChatsBean chatsBean) {
        ChatItemModel chatItemModel = userModel.getChatStorageModel().getUserCards().where().equalTo("fireChatId", chatsBean.getFirechatId()).findFirst();
        // A stored item with null text is never updated, since equals is called on the stored
        // text.
        if (chatItemModel != null && chatItemModel.getText() != null) {
            if (chatsBean.getStatusType() == 3 && !chatItemModel.getText().equals(chatsBean.getText())) {
                chatItemModel.setStatusType(chatsBean.getStatusType());
                chatItemModel.setText(chatsBean.getText());
            }
        }
    }

    /**
     * Fetches one person's card, downloads its profile picture, writes it as a JPEG into the
     * Activity's external cache directory, and then stores the card with the file's path; any
     * failure on the way stops the chain and only logs it.
     */
    @Override
    public void getUserSingleCard(final UserModel user, final ChatResponse.ChatsBean chatsBean, final int position, final MatchService matchService,
                                  final FirebaseUser firebaseUser, final CompositeDisposableBuckle mDisposable, final Activity activity, final Long timest, final boolean existingChat) {

        // The passed user is only read here for its pixel value, before the request starts; the
        // later store step finds the user again in its own realm.
        mDisposable.add(
                matchService.getSingleCard(user.getPixel(), firebaseUser.getUid(), chatsBean.getSecondPersonId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<UserCardSingleResponse>() {
                            @Override
                            public void onNext(final UserCardSingleResponse userCardSingleResponse) {
                                Timber.d("USER FETCHED");
                                // The picture download is a separate request started from onNext
                                // and is not added to the disposable container, so disposing the
                                // container does not cancel it.
                                AndroidNetworking.get(userCardSingleResponse.getCard().getProfilePicture().getUrl())
                                        .setTag("imageRequestTag")
                                        .setPriority(Priority.IMMEDIATE)
                                        .setBitmapConfig(Bitmap.Config.ARGB_8888)
                                        .build()
                                        .getAsBitmap(new BitmapRequestListener() {
                                            @Override
                                            public void onResponse(Bitmap bitmap) {
                                                Timber.d("BITMAP FETCHED");

                                                OutputStream outputStream;
                                                // The file goes into the external cache directory of
                                                // the Activity, so the stored URI depends on that
                                                // directory still holding it.
                                                File outputDir = activity.getExternalCacheDir(); // context being the Activity pointer
                                                String pos = String.valueOf(position);
                                                String SDF = "yyyyMMdd_HHmmss";
                                                // The position digits appended to the pattern are
                                                // not pattern letters, so SimpleDateFormat copies
                                                // them literally after the seconds; position 3 gives
                                                // the date, an underscore, the time and then 3.
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SDF + pos);
                                                String currentDateAndTime = simpleDateFormat.format(new Date());
                                                String divide = " ";
                                                // The final name has a space before JPG_ and another
                                                // before the extension; appending the position keeps
                                                // names distinct when downloads for different chats
                                                // finish in the same second.
                                                String stringWithMeaningsOfLife = divide + "JPG_" + currentDateAndTime + divide;
                                                final File outputImageFile = new File(outputDir.getPath(), stringWithMeaningsOfLife + ".jpg");

                                                try {
                                                    outputStream = new FileOutputStream(outputImageFile);
                                                    // Quality 100 is the highest JPEG quality setting;
                                                    // the full bitmap is written before the stream is
                                                    // flushed and closed.
                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                                                    outputStream.flush();
                                                    outputStream.close();
                                                    // The card is stored only after the file has been
                                                    // written, so the profile picture's URI always
                                                    // points at a file that was created; if writing
                                                    // throws, the card is not stored at all.
                                                    storeUserCardFromChatsWithPicture(chatsBean, outputImageFile, userCardSingleResponse, timest, existingChat);

                                                } catch (Exception e) {
                                                    Timber.e(e.toString());
                                                }

                                            }

                                            @Override
                                            public void onError(ANError anError) {
                                                // A failed picture download means the card and, for
                                                // a new chat, its chat item are not stored in this
                                                // sync.
                                                Timber.e("ERROR: " + anError);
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
     * Writes a fetched card into the stored user's swipe deck in a new synchronous transaction. It
     * opens its own realm because it runs from a network callback, after the transaction that
     * asked for the card has already committed.
     */
    @Override
    public void storeUserCardFromChatsWithPicture(final ChatResponse.ChatsBean chatsBean, final File outputImageFile, final UserCardSingleResponse userCardSingleResponse, final Long timest, final boolean existingChat) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);
                // If the user was removed while the card and picture were downloading, the fetched
                // data is dropped.
                if (user == null || !user.isValid() || user.getSwipeDeckModel() == null || user.getChatStorageModel() == null) {
                    //user is deleted
                } else {

                    // The card object is created first and then filled by the helpers; they all
                    // rely on running inside this transaction.
                    UserCard userCard = realm.createObject(UserCard.class);

                    // Sets the card's id first; the swipe-deck lookups in chatModelWasNull and
                    // chatModelNotNull match on that id.
                    storeUserCardPreferences(realm, userCard, userCardSingleResponse, outputImageFile);
                    storeUserCardInterestAndPics(realm, userCard, userCardSingleResponse);
                    storeUserTripsSingleCard(realm, userCard, userCardSingleResponse, existingChat);
                    // Also adds the card to the swipe deck and, when existingChat is false,
                    // creates and returns the chat item; with existingChat true it returns null.
                    ChatItemModel chatItemModel = storeUserCardSocials(realm, user, userCard, userCardSingleResponse, chatsBean, timest, existingChat);
                    // The returned chat item is only read on this branch, where
                    // storeUserCardSocials never returns null.
                    if (!existingChat) {
                        FirebaseMessaging.getInstance().subscribeToTopic(chatItemModel.getFireChatId() + "." + chatsBean.getSecondPersonId());
                    }
                }
            }
        });
        // Not inside a finally block, so an exception from the transaction skips this close.
        realm.close();

    }

    /**
     * Builds the card's trips from the response. Each trip gets its start and end times converted
     * by DateUtils.getTimestampFromUtc and stored as strings, and its items are expanded as
     * described below.
     */
    @Override
    public void storeUserTripsSingleCard(Realm realm, UserCard userCard, UserCardSingleResponse userCardSingleResponse, boolean existingChat) {
        UserTrips userTrips = realm.createObject(UserTrips.class);
        final RealmList<TripUserModel> trips = new RealmList<>();
        for (UserCardSingleResponse.CardBean.UserTripsBean tripsBean : userCardSingleResponse.getCard().getUserTrips()) {
            final TripUserModel tripUserModel = realm.createObject(TripUserModel.class);

            tripUserModel.set_id(tripsBean.get_id());
            // The end time is converted before the trip items are built because the city items
            // copy it from this model.
            tripUserModel.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripsBean.getTripEndTime())));
            tripUserModel.setTripPictureUrl(tripsBean.getTripPictureUrl());
            tripUserModel.settTripType(tripsBean.getTripType());
            tripUserModel.setTripText(tripsBean.getTripText());
            tripUserModel.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripsBean.getTripStartTime())));

            final RealmList<TripItem> tripItems = new RealmList<>();
            // Each trip item expands into up to three stored items, in this order: the departure
            // city (TRIP_TYPE_CITY) if one is named, the flight if the trip type is
            // TRIP_TYPE_FLIGHT, and the arrival city (TRIP_TYPE_CITY) if one is named.
            for (UserCardSingleResponse.CardBean.UserTripsBean.TripItemsBean tripItem : tripsBean.getTripItems()) {
                // Because every item emits its own departure and arrival cities, consecutive legs
                // repeat cities: legs A to B and B to C both flagged as flights give A, flight, B,
                // B, flight, C.
                if (tripItem.getDepartureCityName() != null) {
                    final TripItem tripStartCity = realm.createObject(TripItem.class);
                    tripStartCity.setCityName(tripItem.getDepartureCityName());
                    tripStartCity.setTripType(TripItem.TRIP_TYPE_CITY);
                    tripStartCity.setArrivalCityName(tripItem.getArrivalCityName());
                    tripStartCity.setDepartureCityName(tripItem.getDepartureCityName());
                    // City items carry the whole trip's already converted start and end times, not
                    // times of their own.
                    tripStartCity.setTripStartTime(tripUserModel.getTripStartTime());
                    tripStartCity.setTripEndTime(tripUserModel.getTripEndTime());
                    tripItems.add(tripStartCity);
                }


                if (tripItem.getTripType() == TripItem.TRIP_TYPE_FLIGHT) {
                    final TripItem tripPlaneItem = realm.createObject(TripItem.class);
                    tripPlaneItem.setArrivalCityName(tripItem.getArrivalCityName());
                    tripPlaneItem.setDepartureCityName(tripItem.getDepartureCityName());
                    tripPlaneItem.setArrivalAirportName(tripItem.getArrivalAirportName());
                    tripPlaneItem.setDepartureAirportName(tripItem.getDepartureAirportName());
                    tripPlaneItem.setFlightNumber(tripItem.getFlightNumber());
                    // Unlike the city items, the flight keeps its own converted flight timestamp
                    // instead of the trip's times.
                    tripPlaneItem.setFlightTimestamp(String.valueOf(DateUtils.getTimestampFromUtc(tripItem.getFlightTimestamp())));
                    tripPlaneItem.setAirlineLogo(tripItem.getAirlineLogo());
                    tripPlaneItem.setTripType(tripItem.getTripType());//@flight
                    tripItems.add(tripPlaneItem);
                }

                // A leg with only an arrival city yields a single city item, and a non-flight leg
                // with neither city yields nothing.
                if (tripItem.getArrivalCityName() != null) {
                    final TripItem tripEndCity = realm.createObject(TripItem.class);
                    tripEndCity.setCityName(tripItem.getArrivalCityName());
                    tripEndCity.setTripType(TripItem.TRIP_TYPE_CITY);
                    tripEndCity.setTripStartTime(tripUserModel.getTripStartTime());
                    tripEndCity.setTripEndTime(tripUserModel.getTripEndTime());
                    tripEndCity.setArrivalCityName(tripItem.getArrivalCityName());
                    tripEndCity.setDepartureCityName(tripItem.getDepartureCityName());
                    tripItems.add(tripEndCity);
                }
            }
            tripUserModel.setTripItems(tripItems);

            trips.add(tripUserModel);

        }
        // A response with no trips still creates a UserTrips object, holding an empty list.
        userTrips.setTrips(trips);
        userCard.setUserTrips(userTrips);
    }


    /**
     * Copies the card's Instagram, optional Spotify and Pinterest data, adds the card to the swipe
     * deck, and for a new chat creates the chat item and returns it; for an existing chat it
     * returns null.
     */
    @Override
    public ChatItemModel storeUserCardSocials(Realm realm, UserModel user, UserCard userCard, UserCardSingleResponse userCardSingleResponse, ChatResponse.ChatsBean chatsBean, Long timest, boolean existingChat) {

        InstagramModel instagramModel = realm.createObject(InstagramModel.class);
        // Instagram data is read without a null check, so a response without it throws and ends
        // the transaction in storeUserCardFromChatsWithPicture.
        instagramModel.setShowMyProfile(userCardSingleResponse.getCard().getInstagramModel().isShowMyProfile());
        instagramModel.setLoged(userCardSingleResponse.getCard().getInstagramModel().isLoged());
        instagramModel.setToken(userCardSingleResponse.getCard().getInstagramModel().getToken());
        final RealmList<PictureModel> instaImages = new RealmList<>();
        for (UserCardSingleResponse.CardBean.InstagramModelBean.ImagesBeanX image : userCardSingleResponse.getCard().getInstagramModel().getImages()) {
            final PictureModel pictureModel = realm.createObject(PictureModel.class);
            pictureModel.setUrl(image.getUrl());
            instaImages.add(pictureModel);
        }
        instagramModel.setImages(instaImages);


        userCard.setInstagramModel(instagramModel);


        // Spotify is the only optional social block; when it is absent the card keeps no Spotify
        // model.
        if (userCardSingleResponse.getCard().getSpotifyModel() != null) {
            SpotifyModel spotifyModel = realm.createObject(SpotifyModel.class);
            spotifyModel.setShowMyProfile(userCardSingleResponse.getCard().getSpotifyModel().isShowMyProfile());
            spotifyModel.setLoged(userCardSingleResponse.getCard().getSpotifyModel().isLoged());
            spotifyModel.setToken(userCardSingleResponse.getCard().getSpotifyModel().getToken());
            final RealmList<SpotifyAlbum> spotifyAlbums = new RealmList<>();
            final RealmList<SpotifyPlaylist> spotifyPlaylists = new RealmList<>();

            for (UserCardSingleResponse.CardBean.SpotifyModelBean.SpotifyAlbumsBean alm : userCardSingleResponse.getCard().getSpotifyModel().getSpotifyAlbums()) {
                SpotifyAlbum spotifyAlbum = realm.createObject(SpotifyAlbum.class);
                spotifyAlbum.setUri(alm.getUri());
                spotifyAlbum.setId(alm.get_id());
                spotifyAlbum.setHref(alm.getHref());
                final RealmList<PictureModel> almPics = new RealmList<>();
                for (UserCardSingleResponse.CardBean.SpotifyModelBean.SpotifyAlbumsBean.ImagesBean iamgeAlm : alm.getImages()) {
                    final PictureModel pictureModel = realm.createObject(PictureModel.class);
                    pictureModel.setUrl(iamgeAlm.getUrl());
                    almPics.add(pictureModel);
                    // The image list is set inside the loop, so an album whose response has no
                    // images never has setImages called on it.
                    spotifyAlbum.setImages(almPics);
                }
                spotifyAlbums.add(spotifyAlbum);
            }


            for (UserCardSingleResponse.CardBean.SpotifyModelBean.SpotifyPlaylistsBean pl : userCardSingleResponse.getCard().getSpotifyModel().getSpotifyPlaylists()) {
                SpotifyPlaylist spotifyPlaylist = realm.createObject(SpotifyPlaylist.class);
                spotifyPlaylist.setUri(pl.getUri());
                spotifyPlaylist.setName(pl.getName());

                final RealmList<PictureModel> playlistPics = new RealmList<>();
                for (UserCardSingleResponse.CardBean.SpotifyModelBean.SpotifyPlaylistsBean.ImagesBeanXX playlistImages : pl.getImages()) {
                    final PictureModel pictureModel = realm.createObject(PictureModel.class);
                    pictureModel.setUrl(playlistImages.getUrl());
                    playlistPics.add(pictureModel);
                    // Same pattern as the albums: a playlist with no images never has its image
                    // list set.
                    spotifyPlaylist.setImages(playlistPics);
                }

                spotifyPlaylists.add(spotifyPlaylist);
            }
            spotifyModel.setSpotifyPlaylists(spotifyPlaylists);
            spotifyModel.setSpotifyAlbums(spotifyAlbums);
            userCard.setSpotifyModel(spotifyModel);

        }

        PinterestModel pinterestModel = realm.createObject(PinterestModel.class);
        // Pinterest, like Instagram, is read without a null check.
        pinterestModel.setShowMyProfile(userCardSingleResponse.getCard().getPinterestModel().isShowMyProfile());
        pinterestModel.setToken(userCardSingleResponse.getCard().getPinterestModel().getToken());
        pinterestModel.setLoged(userCardSingleResponse.getCard().getPinterestModel().isLoged());
        final RealmList<PictureModel> pinterestModels = new RealmList<>();
        for (UserCardSingleResponse.CardBean.PinterestModelBean.PinsBean pin : userCardSingleResponse.getCard().getPinterestModel().getPins()) {
            final PictureModel pictureModel = realm.createObject(PictureModel.class);
            pictureModel.setUrl(pin.getUrl());
            pinterestModels.add(pictureModel);
        }
        pinterestModel.setPins(pinterestModels);
        userCard.setPinterestModel(pinterestModel);
        // The card is added to the swipe deck only after all its parts are set; from then on
        // getChatUser treats this person's card as present.
        user.getSwipeDeckModel().getUserCards().add(userCard);

        if (!existingChat) {
            ChatItemModel chatItemModel = realm.createObject(ChatItemModel.class);
            chatItemModel.setName(chatsBean.getName());
            chatItemModel.setFireChatId(chatsBean.getFirechatId());
            chatItemModel.setStatusType(chatsBean.getStatusType());
            chatItemModel.setProfilePhotoUri(chatsBean.getProfilePhotoUri());
            // Uses the ten-character timestamp parsed earlier and turned back into a string, so
            // the stored value has the same form as in chatModelWasNull.
            chatItemModel.setTimeStamp(String.valueOf(timest));
            chatItemModel.setSecondPersonId(chatsBean.getSecondPersonId());
            chatItemModel.setText(chatsBean.getText());
            user.getChatStorageModel().getUserCards().add(chatItemModel);
            return chatItemModel;
        } else {
            return null;
        }
    }

    /**
     * Copies the card's interests into one InterestModel per string and its picture array into
     * PictureModels carrying URL and type; empty lists in the response give empty stored lists.
     */
    @Override
    public void storeUserCardInterestAndPics(Realm realm, UserCard userCard, UserCardSingleResponse userCardSingleResponse) {
        final RealmList<InterestModel> interestModels = new RealmList<>();
        for (String interestaken : userCardSingleResponse.getCard().getInterests()) {
            InterestModel interestModel = realm.createObject(InterestModel.class);
            interestModel.setInterest(interestaken);
            interestModels.add(interestModel);
        }
        userCard.setInterests(interestModels);

        final RealmList<PictureModel> pictureModelRealmList = new RealmList<>();
        for (UserCardSingleResponse.CardBean.PictureArrayBean pictureArrayBean : userCardSingleResponse.getCard().getPictureArray()) {
            final PictureModel pictureModel = realm.createObject(PictureModel.class);
            pictureModel.setUrl(pictureArrayBean.getUrl());
            pictureModel.setType(pictureArrayBean.getPictureType());
            pictureModelRealmList.add(pictureModel);
        }
        userCard.setPictureArray(pictureModelRealmList);

    }

    /**
     * Sets the card's identity and profile fields, its profile picture with both the remote URL
     * and the local file URI, its location and its preferences.
     */
    @Override
    public void storeUserCardPreferences(Realm realm, UserCard userCard, UserCardSingleResponse userCardSingleResponse, File outputImageFile) {
        userCard.setId(userCardSingleResponse.getCard().get_id());
        userCard.setAbout(userCardSingleResponse.getCard().getAbout());
        // The date of birth is converted by DateUtils.getOldDobFromUtc before storing.
        userCard.setDob(DateUtils.getOldDobFromUtc(userCardSingleResponse.getCard().getDob()));
        userCard.setFirstName(userCardSingleResponse.getCard().getFirstName());
        userCard.setGender(userCardSingleResponse.getCard().getGender());
        userCard.setLastName(userCardSingleResponse.getCard().getLastName());
        userCard.setJob(userCardSingleResponse.getCard().getJob());
        userCard.setResidence(userCardSingleResponse.getCard().getResidence());
        userCard.setOrientation(userCardSingleResponse.getCard().getOrientation());

        PictureModel profilePicture = realm.createObject(PictureModel.class);
        profilePicture.setUrl(userCardSingleResponse.getCard().getProfilePicture().getUrl());
        // Uri.fromFile gives a file URI for the downloaded JPEG, so the picture can be shown from
        // the cache without another download.
        profilePicture.setUri(Uri.fromFile(outputImageFile).toString()); //OutputImage file contains the uri of the file loaded from network
        profilePicture.setType(userCardSingleResponse.getCard().getProfilePicture().getPictureType());

        userCard.setProfilePicture(profilePicture);

        LocationModel locationModel = realm.createObject(LocationModel.class);
        {
            // The coordinates are read as longitude at index 0 and latitude at index 1; toString
            // followed by parseDouble accepts whatever numeric type the list holds, and a list
            // shorter than two entries throws.
            double latitude = (Double.parseDouble(userCardSingleResponse.getCard().getLocationModel().getPos().getCoordinates().get(1).toString()));
            locationModel.setLatitude(latitude);

            double longitude = (Double.parseDouble(userCardSingleResponse.getCard().getLocationModel().getPos().getCoordinates().get(0).toString()));
            locationModel.setLongitude(longitude);

            int loctimest = (userCardSingleResponse.getCard().getLocationModel().getTimestamp());
            locationModel.setTimeStamp(loctimest);
        }
        userCard.setLocationModel(locationModel);

        PreferencesModel preferencesModel = realm.createObject(PreferencesModel.class);
        {
            AgeRangeModel ageRangeModel = realm.createObject(AgeRangeModel.class);
            {
                ageRangeModel.setMin(userCardSingleResponse.getCard().getPreferencesModel().getAgeRange().getMin());
                ageRangeModel.setMax(userCardSingleResponse.getCard().getPreferencesModel().getAgeRange().getMax());
            }
            preferencesModel.setAgeRange(ageRangeModel);

            final RealmList<DatePreference> datePreferenceList = new RealmList<>();
            {
                for (UserCardSingleResponse.CardBean.PreferencesModelBean.TypeOfDateBean datepref : userCardSingleResponse.getCard().getPreferencesModel().getTypeOfDate()) {
                    DatePreference datePreference = realm.createObject(DatePreference.class);
                    datePreference.setSelected(datepref.isSelected());
                    datePreference.setName(datepref.getName());
                    datePreferenceList.add(datePreference);
                }
            }
            preferencesModel.setTypeOfDate(datePreferenceList);

            DistanceModel distanceModel = realm.createObject(DistanceModel.class);
            {
                distanceModel.setMin(userCardSingleResponse.getCard().getPreferencesModel().getDistance().getMin());
                distanceModel.setMax(userCardSingleResponse.getCard().getPreferencesModel().getDistance().getMax());
                distanceModel.setMetrics(userCardSingleResponse.getCard().getPreferencesModel().getDistance().getMetrics());
            }
            preferencesModel.setDistance(distanceModel);

            preferencesModel.setVisibilityGenderPreferences(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityGenderPreferences());
            preferencesModel.setShowMe(userCardSingleResponse.getCard().getPreferencesModel().getShowMe());
            preferencesModel.setShowMyProfileAs(userCardSingleResponse.getCard().getPreferencesModel().getShowMyProfileAs());
            preferencesModel.setVisibilityAge(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityAge());
            preferencesModel.setLocationAccuracy(userCardSingleResponse.getCard().getPreferencesModel().getLocationAccuracy());
            preferencesModel.setVisibilityFb(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityFb());
            preferencesModel.setVisibilityLocation(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityLocation());
            preferencesModel.setVisibilityDistance(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityDistance());
            // The age visibility flag is stored twice: in the preferences model above and directly
            // on the card.
            userCard.setAgeVisible(userCardSingleResponse.getCard().getPreferencesModel().isVisibilityAge());

        }
        userCard.setPreferencesModel(preferencesModel);
    }

    /**
     * Deletes every stored chat item whose Firebase chat id is not listed in the response; an
     * empty chat list deletes all stored chat items, and stored cards are left untouched.
     */
    @Override
    public void removeUnavailableChats(UserModel user, ChatResponse chatResponse) {
        // Lookup is a linear contains on a list, so the cost grows with the number of stored chats
        // times the number of listed chats.
        List<String> available = new ArrayList<>();
        for (ChatResponse.ChatsBean chatsBean : chatResponse.getChats()) {
            available.add(chatsBean.getFirechatId());
        }
        for (ChatItemModel chatItemModel : user.getChatStorageModel().getUserCards().where().findAll()) {
            if (!available.contains(chatItemModel.getFireChatId())) {
                chatItemModel.deleteFromRealm();
            }
        }
    }

}
