/*
 * Presenter for the chat screen. Most calls are passed straight to ChatView. Others read or change
 * the single UserModel row stored in Realm under NIKI_ID. Unmatch and block send a MatchService
 * request through RxJava, and the subscription is kept in compositeDisposable. When a response
 * arrives, the presenter unsubscribes from the chat's messaging topic, edits Realm in a second
 * transaction and tells the view. getSwipeUser builds a SwipeUser from a stored card on a
 * background transaction and opens a screen with it. onDestroy clears the subscriptions and drops
 * the view reference.
 */
package co.galvozo.buckleup.match.chat.standart;

import android.content.Intent;
import android.net.Uri;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.match.chat.realm.ChatStorageModel;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyAlbum;
import co.galvozo.buckleup.models.realm.socials.SpotifyPlaylist;
import co.galvozo.buckleup.models.responses.os.actions.BlockedResponse;
import co.galvozo.buckleup.models.responses.os.actions.BlockedUserRequest;
import co.galvozo.buckleup.models.responses.os.actions.UnMatchResponse;
import co.galvozo.buckleup.util.util.DateUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.StorageReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import timber.log.Timber;

public class ChatPresenterImpl implements ChatPresenter {

    /**
     * Id of the one UserModel row that every findInRealm call in this class looks up.
     */
    public static final String NIKI_ID = "nikikeyid";
    /**
     * These fields are set by the constructor and also assigned again by field injection.
     */
    @Inject
    ChatView chatView;

    /**
     * Collects the network subscriptions so that onDestroy can cancel all of them with one
     * clear().
     */
    @Inject
    CompositeDisposable compositeDisposable;

    @Inject
    MatchService matchService;

    @Inject
    public ChatPresenterImpl(ChatView chatView, MatchService matchService, CompositeDisposable compositeDisposable) {
        this.chatView = chatView;
        this.compositeDisposable = compositeDisposable;
        this.matchService = matchService;
    }

    /**
     * Each is compared with the intent's "ACTION" extra in handleNearbyEvents; an action that
     * matches none of the four is ignored.
     */
    public static String CHAT_ACCEPT_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.accept";
    public static String CHAT_CONNECTED_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.connected";
    public static String CHAT_DISCONNECTED_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.disconnected";
    public static String CHAT_PAYLOAD_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.payload";

    @Override
    public void fetchConfig() {
        chatView.fetchConfig();
    }

    @Override
    public void sendInvitation() {
        chatView.sendInvitation();
    }

    @Override
    public void causeCrash() {
        chatView.causeCrash();
    }

    @Override
    public void setupMenuChat() {
        chatView.setupMenuChat();
    }

    @Override
    public void putImageInStorage(StorageReference storageReference, Uri uri, final String key) {
        chatView.putImageInStorage(storageReference, uri, key);
    }

    /**
     * Returns the current local time as zero-padded 24-hour "HH:mm". For example, 9:05 gives hour
     * 9 < 10 so "09" and minute 5 < 10 so "05", making "09:05"; 14:30 gives "14:30".
     */
    @Override
    public String getTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String resultMinute = "";
        String resultHour = "";

        if (minute < 10) {
            resultMinute = "0" + String.valueOf(minute);
        } else {
            resultMinute = String.valueOf(minute);
        }

        if (hour < 10) {
            resultHour = "0" + String.valueOf(hour);
        } else {
            resultHour = String.valueOf(hour);
        }

        return resultHour + ":" + resultMinute;
    }

    @Override
    public void onDestroy() {
        // clear() cancels the running requests but still lets the same CompositeDisposable take
        // new ones; setting chatView to null releases the screen.
        compositeDisposable.clear();
        chatView = null;
    }

    @Override
    public void getSwipeUser(String personId, boolean isReport) {

        // A one-element array is used because the anonymous transaction and success callbacks
        // cannot assign a local variable; they share the profile through this array.
        SwipeUser[] user = new SwipeUser[1];
        final String personID = personId;
        boolean reportActivity = isReport;


        Realm realm = Realm.getDefaultInstance();
        // The transaction runs on a Realm background thread with its own instance, which is the
        // realm parameter inside execute. onSuccess runs after it commits, and it reads user[0],
        // which stays null when no matching card is found.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                UserModel userModel = findInRealm(realm, NIKI_ID);

                if (userModel != null &&
                        userModel.getSwipeDeckModel() != null
                        && userModel.getSwipeDeckModel().getUserCards() != null) {

                    Timber.d("UserCard Size " + userModel.getSwipeDeckModel().getUserCards().size());


                    // Searches only the swipe deck's user cards for an "id" equal to the person
                    // id.
                    UserCard  userCard = userModel.getSwipeDeckModel().getUserCards().where().equalTo("id", personID).findFirst();


                    Timber.d("PersonId " + personID);

                    if (userCard != null) {
                            setupSwipeUserProfile(userCard, user, personID);
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The report flag chooses which screen opens with the profile.
                if (reportActivity) {
                    chatView.startReportActivity(user[0]);
                } else {
                    chatView.startMatchedProfileActivity(user[0]);
                }
            }
        });
        realm.close();
    }

    @Override
    public void setupSwipeUserProfile(UserCard userCard, SwipeUser[] user, String fireId) {
        // Stays "" when there is no profile picture or its uri is null. The value shown is the
        // profile picture's uri, while the duplicate check below compares urls.
        String profilePicture = "";
        ArrayList<String> picturesArray = new ArrayList<>();
        ArrayList<String> instagramPhotos = new ArrayList<>();
        ArrayList<String> spotifyPhotos = new ArrayList<>();
        ArrayList<String> pinterestPhotos = new ArrayList<>();

        if (userCard.getProfilePicture() != null) {
            if (userCard.getProfilePicture().getUri() != null) {
                profilePicture = userCard.getProfilePicture().getUri();
            }
            Timber.d("Profile Picture " + profilePicture);
        }


        for (PictureModel pictureModel : userCard.getPictureArray()) {
            // Leaves the profile picture out of the gallery by comparing urls. With no profile
            // picture, every picture is a candidate.
            if (userCard.getProfilePicture() == null || !pictureModel.getUrl().equals(userCard.getProfilePicture().getUrl())) {
                if (!pictureModel.getUrl().equals("none yet") && !pictureModel.getUrl().isEmpty()) {
                    String pic = pictureModel.getUrl();

                    picturesArray.add(pic);
                } else {
                    if (!pictureModel.getUri().isEmpty()) {
                        String pic = pictureModel.getUri();
                        picturesArray.add(pic);
                    }
                }

            }
        }
        // Uses the same url-then-uri rule as the gallery, but nothing is left out for matching the
        // profile picture.
        if (userCard.getInstagramModel() != null) {
            for (PictureModel pictureModel : userCard.getInstagramModel().getImages()) {

                if (!pictureModel.getUrl().equals("none yet") && !pictureModel.getUrl().isEmpty()) {
                    String pic = pictureModel.getUrl();
                    instagramPhotos.add(pic);
                } else {
                    if (!pictureModel.getUri().isEmpty()) {
                        String pic = pictureModel.getUri();
                        instagramPhotos.add(pic);
                    }
                }
            }
        }
        if (userCard.getSpotifyModel() != null) {
            // only the first usable cover of each playlist and album is taken
            for (SpotifyPlaylist spotifyPlaylist : userCard.getSpotifyModel().getSpotifyPlaylists()) {
                for (PictureModel pictureModel : spotifyPlaylist.getImages()) {
                    // Null urls are skipped here, and, unlike the other lists, there is no
                    // fallback to the uri.
                    if (pictureModel.getUrl() != null) {
                        if (!pictureModel.getUrl().equals("none yet") && !pictureModel.getUrl().isEmpty()) {
                            String pic = pictureModel.getUrl();
                            spotifyPhotos.add(pic);
                            break;
                        }
                    }
                }
            }
            for (SpotifyAlbum spotifyAlbum : userCard.getSpotifyModel().getSpotifyAlbums()) {
                for (PictureModel pictureModel : spotifyAlbum.getImages()) {
                    if (pictureModel.getUrl() != null) {
                        if (!pictureModel.getUrl().equals("none yet") && !pictureModel.getUrl().isEmpty()) {
                            String pic = pictureModel.getUrl();
                            spotifyPhotos.add(pic);
                            break;
                        }
                    }
                }
            }
        }
        if (userCard.getPinterestModel() != null) {
            for (PictureModel pictureModel : userCard.getPinterestModel().getPins()) {

                // Pins check the url for null before comparing, then fall back to a non-empty uri.
                if (pictureModel.getUrl() != null && !pictureModel.getUrl().equals("none yet") && !pictureModel.getUrl().isEmpty()) {
                    String pic = pictureModel.getUrl();

                    pinterestPhotos.add(pic);
                } else {
                    if (!pictureModel.getUri().isEmpty()) {
                        String pic = pictureModel.getUri();
                        pinterestPhotos.add(pic);
                    }
                }
            }
        }
        ArrayList<String> typeOfDates = new ArrayList<>();
        // Keeps only the names of the selected date preferences. The card's preferences model is
        // dereferenced without a check, so it has to be present.
        for (DatePreference datePreference : userCard.getPreferencesModel().getTypeOfDate()) {
            if (datePreference.isSelected()) {
                typeOfDates.add(datePreference.getName());
            }
        }

        ArrayList<String> interestsArray = new ArrayList<>();
        // Copies every interest in order, with no filtering.
        for (InterestModel interestModel : userCard.getInterests()) {
            interestsArray.add(interestModel.getInterest());
        }
        setupFullSwipeUserProfile(userCard, user, fireId, profilePicture, picturesArray, instagramPhotos, spotifyPhotos, pinterestPhotos, typeOfDates, interestsArray);
    }

    @Override
    public void setupFullSwipeUserProfile(UserCard userCard, SwipeUser[] user, String fireId, String profilePicture, ArrayList<String> picturesArray, ArrayList<String> instagramPhotos, ArrayList<String> spotifyPhotos, ArrayList<String> pinterestPhotos, ArrayList<String> typeOfDates, ArrayList<String> interestsArray) {
        // Replaces whatever user[0] held with a new SwipeUser filled from the card and the
        // prepared lists.
        user[0] = new SwipeUser();
        user[0].setFireId(fireId);
        user[0].setProfilePicture(profilePicture);
        user[0].setFirstName(userCard.getFirstName());
        user[0].setLastName(userCard.getLastName());
        // DateUtils.getAge returns text that is parsed here; text that is not a number throws
        // NumberFormatException.
        user[0].setAge(Integer.parseInt(DateUtils.getAge(userCard.getDob())));
        user[0].setAbout(userCard.getAbout());
        user[0].setJob(userCard.getJob());
        user[0].setDob(userCard.getDob());

        user[0].setPictures(picturesArray);

        user[0].setSpotifyPictures(spotifyPhotos);

        user[0].setPinterestPictures(pinterestPhotos);

        user[0].setInstagramPictures(instagramPhotos);

        user[0].setTypeOfDates(typeOfDates);

        user[0].setInterests(interestsArray);

        user[0].setLocation(userCard.getResidence());

        // Orientation and gender are shown only when the card's visibility flag is set; otherwise
        // both are set to empty strings.
        if (userCard.getPreferencesModel().isVisibilityGenderPreferences()) {
            user[0].setOrientation(userCard.getOrientation());
            user[0].setGender(userCard.getGender());
        } else {
            user[0].setOrientation("");
            user[0].setGender("");
        }
    }

    @Override
    public UserModel findInRealm(Realm realm, String nikiKeyId) {
        // Returns the first UserModel whose "id" equals the key, or null.
        return realm.where(UserModel.class).equalTo("id", nikiKeyId).findFirst();
    }

    @Override
    public void initProfilePicture() {
        Realm realm = Realm.getDefaultInstance();
        // Runs on the caller's thread and blocks until it finishes; when no user row exists, the
        // view is not called.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null) {
                    chatView.setProfilePicture(userModel.getProfilePicture().getUri());
                }
            }
        });
        realm.close();
    }

    @Override
    public void stopOfflineMode() {
        chatView.setOnlineLayout();
    }

    @Override
    public void startOfflineMode() {
        chatView.setOfflineLayout();
    }

    /**
     * Works in two phases. Inside a Realm transaction, it reads the user's pixel value and sends
     * the unmatch request with the signed-in Firebase uid. When the response comes back, it
     * unsubscribes from the topic and runs a second transaction. That transaction deletes the chat
     * item with this fireChatId and removes the person's card from the swipe deck's user and
     * outgoing lists, then tells the view to remove the chat.
     */
    @Override
    public void removeChatAndUserCompletely(String fireChatId, String personId) {
        final String personID = personId;
        final String fireChatIdFinal = fireChatId;

        // getUid() is called on this later, so a signed-in Firebase user is expected.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        BlockedUserRequest blockedUserRequest = new BlockedUserRequest();

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                blockedUserRequest.setUserId(personID);

                Observable<UnMatchResponse> unMatchResponseObservable = matchService.unMatchPerson(userModel.getPixel(),
                        user.getUid(), blockedUserRequest);

                // subscribeOn(io) sends the request off the main thread; observeOn(mainThread)
                // makes onNext and its Realm writes run on the main thread.
                compositeDisposable.add(
                        unMatchResponseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<UnMatchResponse>() {
                    @Override
                    public void onNext(UnMatchResponse unMatchResponse) {
                        Timber.d("Unmatch Response " + unMatchResponse);

                        // The topic name is the chat id and the returned user id joined by a dot;
                        // chat "c1" with user "u2" gives "c1.u2".
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(fireChatIdFinal + "." + unMatchResponse.getUnmatchedUserId());


                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                UserModel userModel = findInRealm(realm, NIKI_ID);


                                // deleteAllFromRealm removes every matching object from the
                                // database, not only from the list, so duplicates with the same
                                // key are all deleted.
                                if (userModel.getChatStorageModel() != null && userModel.getChatStorageModel().getUserCards() != null) {
                                    userModel.getChatStorageModel().getUserCards().where().equalTo("fireChatId", fireChatIdFinal).findAll().deleteAllFromRealm();
                                }
                                if (userModel.getSwipeDeckModel().getUserCards() != null) {
                                    userModel.getSwipeDeckModel().getUserCards().where().equalTo("id", personID).findAll().deleteAllFromRealm();
                                }
                                if (userModel.getSwipeDeckModel().getOutgoingCards() != null) {
                                    userModel.getSwipeDeckModel().getOutgoingCards().where().equalTo("id", personID).findAll().deleteAllFromRealm();
                                }

                                chatView.removeChatAndUser();
                            }
                        });
                        realm.close();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("ERROR: " + e);
                        Timber.d("Unmatch Error " + e.toString());
                        // On any request error nothing local changes; the view only shows a
                        // problem message.
                        chatView.showProblem();
                    }

                    @Override
                    public void onComplete() {
                        Timber.e("KINDA COMPLETED");
                    }
                }));
            }
        });
        realm.close();
    }

    /**
     * Has the same request-then-local-update shape as removeChatAndUserCompletely, but uses the
     * block endpoint. After success, it deletes the chat item and adds the blocked person's card
     * to the blocked list.
     */
    @Override
    public void blockUser(String fireChatId, String personId) {
        final String personID = personId;
        final String fireChatIdFinal = fireChatId;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        BlockedUserRequest blockedUserRequest = new BlockedUserRequest();

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                blockedUserRequest.setUserId(personID);

                Observable<BlockedResponse> blockedResponseObservable = matchService.blockUser(userModel.getPixel(),
                        user.getUid(), blockedUserRequest);

                compositeDisposable.add(blockedResponseObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribeWith(new DisposableObserver<BlockedResponse>() {
                                    @Override
                                    public void onNext(BlockedResponse blockedResponse) {

                                        FirebaseMessaging.getInstance().unsubscribeFromTopic(fireChatIdFinal + "." + blockedResponse.getBlockedUserId());

                                        Realm realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {

                                                UserModel userModel = findInRealm(realm, NIKI_ID);

                                                // The lookup uses the id returned by the server, not
                                                // personId, and it runs before the chat item is
                                                // deleted.
                                                UserCard userCard = userModel.getSwipeDeckModel().getUserCards().where().equalTo("id", blockedResponse.getBlockedUserId()).findFirst();


                                                if (userModel.getChatStorageModel() != null && userModel.getChatStorageModel().getUserCards() != null) {
                                                    userModel.getChatStorageModel().getUserCards().where().equalTo("fireChatId", fireChatIdFinal).findAll().deleteAllFromRealm();
                                                }


                                                // The card is looked up first among the swipe deck's
                                                // user cards and then among its incoming cards. If
                                                // neither holds it, nothing is added, but the chat
                                                // is still removed.
                                                if (userModel.getBlockedUserModels().getBlockedUserCards() != null) {
                                                    if (userCard != null) {
                                                        userModel.getBlockedUserModels().getBlockedUserCards().add(userCard);
                                                    } else {
                                                        UserCard incomingCard = userModel.getSwipeDeckModel().getIncomingCards().where().equalTo("id", blockedResponse.getBlockedUserId()).findFirst();
                                                        if (incomingCard != null) {
                                                            userModel.getBlockedUserModels().getBlockedUserCards().add(incomingCard);
                                                        }
                                                    }
                                                }

                                                chatView.removeChatAndUser();


                                            }
                                        });
                                        realm.close();

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.e("ERROR: " + e);
                                        chatView.showProblem();
                                    }

                                    @Override
                                    public void onComplete() {
                                        Timber.e("KINDA COMPLETED");
                                    }
                                }));

                    }
                });
        realm.close();
    }

    @Override
    public void updateLastMessage(String fireChatId, String message, Long timestamp) {
        final String messageFinal = message;
        final String fireChatIdFinal = fireChatId;
        final Long timestampFinal = timestamp;

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);

                if (userModel != null && userModel.getChatStorageModel() != null) {
                    ChatStorageModel chatStorageModel = userModel.getChatStorageModel();
                    Timber.d("EXISTS");

                    // This query checks for a match before the loop, so the loop runs only when at
                    // least one item has this fireChatId.
                    if (chatStorageModel.getUserCards() != null &&  chatStorageModel.getUserCards().where().equalTo("fireChatId", fireChatIdFinal).findFirst() != null) {
                        for (ChatItemModel chatItemModel : chatStorageModel.getUserCards()) {
                            if (chatItemModel != null && fireChatIdFinal != null && chatItemModel.getFireChatId() != null) {
                                // String.matches treats fireChatIdFinal as a regular expression
                                // over the whole string; for an id with no regex metacharacters
                                // this is the same as equality.
                                if (chatItemModel.getFireChatId().matches(fireChatIdFinal)) {
                                    chatItemModel.setText(messageFinal);
                                    chatItemModel.setStatusType(0);
                                    chatItemModel.setTimeStamp(String.valueOf(timestampFinal));

                                }
                            }
                        }
                    }
                }
            }
        });
        realm.close();
    }

    @Override
    public void handleNearbyEvents(Intent intent) {
        Timber.d("Intent Nearby Action " + intent.getStringExtra("ACTION"));
        if (intent.getStringExtra("ACTION").equals(CHAT_CONNECTED_ACTION)) {
            chatView.setOfflineConnected();

        } else if (intent.getStringExtra("ACTION").equals(CHAT_DISCONNECTED_ACTION)) {
            chatView.setOfflineDisconnected();

        } else if (intent.getStringExtra("ACTION").equals(CHAT_ACCEPT_ACTION)) {
            chatView.acceptConnection();

        } else if (intent.getStringExtra("ACTION").equals(CHAT_PAYLOAD_ACTION)) {
            Timber.d("Nearby Payload Received");
            byte[] payloadArray = intent.getByteArrayExtra("PAYLOAD");
            String endpoint = intent.getStringExtra("PAYLOAD_ENDPOINT_NAME");

            chatView.receivePayloadMessage(payloadArray, endpoint);
        }

    }
}
