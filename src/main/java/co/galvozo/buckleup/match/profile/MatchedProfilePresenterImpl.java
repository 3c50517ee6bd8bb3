/*
 * Shows a matched person's profile by turning stored user data into view calls (distance label,
 * interests, picture cards) and by running block and unmatch requests through MatchService. Each
 * Realm transaction here starts by loading the UserModel stored under NIKI_ID, whose swipe deck
 * and chat storage hold the other users' cards. Block and unmatch work in two steps. The request
 * goes out on the io scheduler, and on the main thread its response leads to a topic unsubscribe
 * and a Realm transaction that removes or moves cards before the view is told. Both subscriptions
 * go into the shared CompositeDisposable, which onDestroy clears.
 */
package co.galvozo.buckleup.match.profile;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.BlockedResponse;
import co.galvozo.buckleup.models.responses.os.actions.BlockedUserRequest;
import co.galvozo.buckleup.models.responses.os.actions.UnMatchResponse;
import co.galvozo.buckleup.util.util.DistanceUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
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

import javax.inject.Inject;

import timber.log.Timber;

public class MatchedProfilePresenterImpl implements MatchedProfilePresenter {

    /**
     * Id of the stored UserModel that every lookup in this class starts from. The block and
     * unmatch paths call methods on that record directly, so it must exist under this id.
     */
    public static final String NIKI_ID = "nikikeyid";
    /**
     * These fields are injected as well as set by the constructor, so the factory assigns each one
     * twice and the member-injected value is the one kept.
     */
    @Inject
    MatchService matchService;
    @Inject
    CompositeDisposable compositeDisposable;
    @Inject
    MatchedProfileView matchedProfileView;

    /**
     * The view reference set here stays in place until onDestroy sets it to null.
     */
    @Inject
    public MatchedProfilePresenterImpl(MatchedProfileView matchedProfileView, MatchService matchService, CompositeDisposable compositeDisposable) {
        this.matchedProfileView = matchedProfileView;
        this.matchService = matchService;
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * Clears pending requests in compositeDisposable, then clears the view reference.
     */
    @Override
    public void onDestroy() {
        // clear disposes pending block or unmatch requests but leaves the container usable for
        // later adds, unlike dispose.
        compositeDisposable.clear();
        matchedProfileView = null;
    }

    @Override
    public void startMatchedProfileSecondStateActivity() {
        matchedProfileView.startMatchedProfileSecondStateActivity();
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    /**
     * Measures the distance between the stored user and the swipe-deck card with id fireId and
     * passes a coarse label to the view. Nothing is shown if the stored user, either location, the
     * swipe deck, its card list or the card itself is missing. executeTransaction runs
     * synchronously on the calling thread, so the view is updated before realm.close.
     */
    @Override
    public void getUserLocation(String fireId) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel realmObjectToUser = findInRealm(realm, NIKI_ID);
                if (realmObjectToUser != null && realmObjectToUser.getLocationModel() != null && realmObjectToUser.getSwipeDeckModel() != null && realmObjectToUser.getSwipeDeckModel().getUserCards() != null) {
                    UserCard realmUser = realmObjectToUser.getSwipeDeckModel().getUserCards().where().equalTo("id", fireId).findFirst();
                    if (realmUser != null && realmUser.getLocationModel() != null) {
                        // Arguments go as both latitudes, then both longitudes, then two 0.0
                        // values; the result is divided by 1000 and treated as kilometres.
                        double distanceInKm = DistanceUtils.distance(
                                realmObjectToUser.getLocationModel().getLatitude(),
                                realmUser.getLocationModel().getLatitude(),
                                realmObjectToUser.getLocationModel().getLongitude(),
                                realmUser.getLocationModel().getLongitude(), 0.0, 0.0) / 1000;
                        // Math.round rounds half up to a long, which is then narrowed to int; for
                        // example 5.4 km gives 5 and 5.5 km gives 6.
                        int distanceFinalInKm = (int) Math.round(distanceInKm);

                        // Largest bucket first so every range is reachable
                        if (distanceFinalInKm < 1) {
                            // Reached for a rounded value of 0, that is under 0.5 km; a rounded
                            // value of exactly 1 falls through to the final else and gets the same
                            // label.
                            matchedProfileView.setLocationText("1 km");
                        } else if (distanceFinalInKm > 50) {
                            // Rounded values of 51 and above.
                            matchedProfileView.setLocationText("+50 km");
                        } else if (distanceFinalInKm > 30) {
                            // Rounded values 31 to 50.
                            matchedProfileView.setLocationText("50 km");
                        } else if (distanceFinalInKm > 10) {
                            // Rounded values 11 to 30.
                            matchedProfileView.setLocationText("30 km");
                        } else if (distanceFinalInKm > 5) {
                            // Rounded values 6 to 10; for example 5.5 km rounds to 6 and lands
                            // here.
                            matchedProfileView.setLocationText("10 km");
                        } else if (distanceFinalInKm > 1) {
                            // Rounded values 2 to 5; for example 4.6 km rounds to 5 and shows "5
                            // km".
                            matchedProfileView.setLocationText("5 km");
                        } else {
                            // Only a rounded value of exactly 1 reaches this branch.
                            matchedProfileView.setLocationText("1 km");
                        }
                    }
                }
            }
        });
        // After close, the UserModel and UserCard objects read above are no longer valid.
        realm.close();
    }

    @Override
    public void addInterests(ArrayList<String> userInterests) {
        // Adds one entry per string in list order, so duplicates appear twice and an empty list
        // adds nothing; a null list throws NullPointerException.
        for (String interest : userInterests) {
            matchedProfileView.addInterestToLayout(interest);
        }
    }

    @Override
    public void showInstagramProfile(ArrayList<String> instagramPictures) {
        // An empty list hides the card instead of showing an empty gallery; the list must not be
        // null because isEmpty is called on it directly.
        if (instagramPictures.isEmpty()) {
            matchedProfileView.hideInstagramCard();
        } else {
            matchedProfileView.showInstagramPictures(instagramPictures);
        }
    }

    @Override
    public void showSpotifyProfile(ArrayList<String> spotifyPictures) {
        // Same empty-means-hide rule as the Instagram card.
        if (spotifyPictures.isEmpty()) {
            matchedProfileView.hideSpotifyCard();
        } else {
            matchedProfileView.showSpotifyPictures(spotifyPictures);
        }
    }

    @Override
    public void showPinterestProfile(ArrayList<String> pinterestPictures) {
        // Same empty-means-hide rule as the Instagram card.
        if (pinterestPictures.isEmpty()) {
            matchedProfileView.hidePinterestCard();
        } else {
            matchedProfileView.showPinterestPictures(pinterestPictures);
        }
    }

    @Override
    public void setupBottomBarState(BottomSheetBehavior bottomSheetBehavior) {
        matchedProfileView.setupBottomBarState(bottomSheetBehavior);
    }

    @Override
    public void setupMenuMatched() {
        matchedProfileView.setupMenuMatched();
    }

    @Override
    public void blockUser(String fireChatId, String personId) {
        // A user must be signed in, because getUid is called on this value without a check.
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        final BlockedUserRequest blockedUserRequest = new BlockedUserRequest();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel realmObjectToUser = findInRealm(realm, NIKI_ID);
                blockedUserRequest.setUserId(personId);
                // The stored user's pixel value and the Firebase uid go with the request. This
                // only builds the Observable, and nothing is sent until subscribeWith below.
                Observable<BlockedResponse> blockUserObservable = matchService.blockUser(realmObjectToUser.getPixel(), firebaseUser.getUid(), blockedUserRequest);
                // subscribeOn moves the request to the io scheduler and observeOn delivers the
                // result on the main thread, whichever order the two are written in. The returned
                // observer is kept in compositeDisposable so onDestroy can cancel it.
                compositeDisposable.add(blockUserObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<BlockedResponse>() {
                            @Override
                            public void onNext(BlockedResponse blockedUserResponse) {
                                // The topic name is the chat id, a dot and the blocked user id
                                // from the response; for example chat "abc" and user "u1" give
                                // "abc.u1".
                                FirebaseMessaging.getInstance().unsubscribeFromTopic(fireChatId + "." + blockedUserResponse.getBlockedUserId());
                                // Local cleanup uses the id the server returned, not personId.
                                proceedWithBlockedUser(blockedUserResponse, fireChatId);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On any error no local data is changed, and the view only shows a
                                // generic problem.
                                Timber.e("ERROR: " + e);
                                matchedProfileView.showProblem();
                            }

                            @Override
                            public void onComplete() {
                                // No work is left for completion, because everything happens in
                                // onNext.
                                Timber.e("KINDA COMPLETED");
                            }
                        }));
            }
        });
        // Close runs right after subscribing, before the response arrives; proceedWithBlockedUser
        // later opens its own Realm instance.
        realm.close();
    }

    /**
     * Applies a successful block locally in one transaction. It deletes the chat cards for
     * fireChatId, adds the blocked user's card to the blocked list and asks the view to drop the
     * chat and user. The card is searched first in the swipe deck's user cards and then in its
     * incoming cards, and it stays in the list where it was found. If it is in neither, nothing is
     * added, but the chat is still deleted and the view is still notified.
     */
    @Override
    public void proceedWithBlockedUser(final BlockedResponse blockedResponse, final String fireChatId) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel realmObjectToUser = findInRealm(realm, NIKI_ID);
                // The stored user must have a swipe deck with a non-null card list here.
                UserCard realmUserToBlock = realmObjectToUser.getSwipeDeckModel().getUserCards().where().equalTo("id", blockedResponse.getBlockedUserId()).findFirst();

                if (realmObjectToUser.getChatStorageModel() != null && realmObjectToUser.getChatStorageModel().getUserCards() != null) {
                    // deleteAllFromRealm removes the matching cards from the database itself, not
                    // only from this list, so any other list holding them loses them too.
                    realmObjectToUser.getChatStorageModel().getUserCards().where()
                            .equalTo("fireChatId", fireChatId)
                            .findAll()
                            .deleteAllFromRealm();
                }

                // When the blocked list is null, the block is not recorded locally.
                if (realmObjectToUser.getBlockedUserModels().getBlockedUserCards() != null) {
                    if (realmUserToBlock != null) {
                        realmObjectToUser.getBlockedUserModels().getBlockedUserCards().add(realmUserToBlock);
                    } else {
                        realmUserToBlock = realmObjectToUser.getSwipeDeckModel().getIncomingCards().where().equalTo("id", blockedResponse.getBlockedUserId()).findFirst();
                        if (realmUserToBlock != null) {
                            realmObjectToUser.getBlockedUserModels().getBlockedUserCards().add(realmUserToBlock);
                        }
                    }
                }
                // The view is notified inside the transaction, before it commits.
                matchedProfileView.removeChatAndUser();
            }
        });
        realm.close();
    }

    /**
     * Follows the same two-step pattern as blockUser but calls unMatchPerson and hands the
     * response to proceedWithUnMatch. The BlockedUserRequest type is reused to carry the person
     * id.
     */
    @Override
    public void removeChatAndUserCompletely(String fireChatId, String personId) {
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        final BlockedUserRequest blockedUserRequest = new BlockedUserRequest();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel realmObjectToUser = findInRealm(realm, NIKI_ID);
                blockedUserRequest.setUserId(personId);
                Observable<UnMatchResponse> unMatchPersonObservable = matchService.unMatchPerson(realmObjectToUser.getPixel(), firebaseUser.getUid(), blockedUserRequest);
                compositeDisposable.add(unMatchPersonObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<UnMatchResponse>() {
                            @Override
                            public void onNext(UnMatchResponse unMatchResponse) {
                                // Passes the caller's personId on; proceedWithUnMatch uses it for
                                // the deletions.
                                proceedWithUnMatch(unMatchResponse, fireChatId, personId);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e("ERROR: " + e);
                                Timber.d("Unmatch Error " + e.toString());
                                matchedProfileView.showProblem();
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
    public void proceedWithUnMatch(final UnMatchResponse unMatchResponse, final String fireChatId, final String personId) {
        Timber.d("Unmatch Response " + unMatchResponse);
        // Runs outside the transaction, before any local change.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(fireChatId + "." + unMatchResponse.getUnmatchedUserId());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel realmObjectToUser = findInRealm(realm, NIKI_ID);
                if (realmObjectToUser.getChatStorageModel() != null && realmObjectToUser.getChatStorageModel().getUserCards() != null) {
                    realmObjectToUser.getChatStorageModel().getUserCards()
                            .where().equalTo("fireChatId", fireChatId)
                            .findAll()
                            .deleteAllFromRealm();
                }

                // getSwipeDeckModel must be non-null here; only its card lists are null-checked.
                if (realmObjectToUser.getSwipeDeckModel().getUserCards() != null) {
                    realmObjectToUser.getSwipeDeckModel().getUserCards()
                            .where().equalTo("id", personId)
                            .findAll()
                            .deleteAllFromRealm();
                }

                if (realmObjectToUser.getSwipeDeckModel().getOutgoingCards() != null) {
                    realmObjectToUser.getSwipeDeckModel().getOutgoingCards()
                            .where().equalTo("id", personId)
                            .findAll()
                            .deleteAllFromRealm();
                }

                matchedProfileView.removeChatAndUser();
            }
        });
        realm.close();
    }
}
