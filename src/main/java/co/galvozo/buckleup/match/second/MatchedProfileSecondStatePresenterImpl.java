/*
 * Handles a matched person's profile screen. It blocks or unmatches that person through
 * MatchService and then applies the result to the local Realm data. It also builds the trip rows
 * for the trips tab. Each server action reads the local user stored under NIKI_ID and sends the
 * request off the main thread. On a response it unsubscribes from the chat's messaging topic,
 * edits the stored chat, swipe-deck or blocked lists in one transaction, and tells the view to
 * drop the chat. getTripRows resets the trip counters, finds the person's card, classes each trip
 * against the current time and fills tripRows, which the row getters then read. onDestroy disposes
 * pending requests and drops both views.
 */
package co.galvozo.buckleup.match.second;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.fragments.matched.MatchedTripsFragment;
import co.galvozo.buckleup.match.fragments.matched.MatchedTripsView;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.BlockedResponse;
import co.galvozo.buckleup.models.responses.os.actions.BlockedUserRequest;
import co.galvozo.buckleup.models.responses.os.actions.UnMatchResponse;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class MatchedProfileSecondStatePresenterImpl implements MatchedProfileSecondStatePresenter
{

    /**
     * Set by the constructor and then set again by field injection through the members injector,
     * so both paths must agree on the type.
     */
    @Inject
    MatchedProfileSecondStateView                matchedProfileSecondStateView;
    /**
     * Not injected: setMatchedTripsView must run before getTripRows, because proceedWithTrips and
     * checkTripSize call this view; onDestroy sets it back to null.
     */
    private MatchedTripsView                     matchedTripsView;
    @Inject
    CompositeDisposable                          compositeDisposable;
    @Inject
    MatchService matchService;

    /**
     * Realm id of the local user record; every findInRealm call in this class looks up this id.
     */
    public static final String                   NIKI_ID = "nikikeyid";
    /**
     * Holds the list built by the last getTripRows call. If no user or card was found, it is
     * empty.
     */
    private ArrayList<Trip> tripRows;
    /**
     * Counts of future, current and past trips from the last build; generateTrips resets all three
     * to zero before each build.
     */
    private int                                  futureTrips     = 0;
    private int                                  currentTrip     = 0;
    private int                                  pastTrips       = 0;
    /**
     * Index in tripRows of the placeholder Trip, or -1 when none was inserted.
     */
    private int                                  dummyTripPosition = -1;

    @Inject
    public MatchedProfileSecondStatePresenterImpl(
            MatchedProfileSecondStateView matchedProfileSecondStateView,
            MatchService matchService,
            CompositeDisposable compositeDisposable)
    {
        this.matchedProfileSecondStateView = matchedProfileSecondStateView;
        this.compositeDisposable = compositeDisposable;
        this.matchService = matchService;

    }

    @Override
    public int getFutureTripsRow()
    {
        // Rounds half the count up: 5 future trips give 2 + 1 = 3 rows, and 4 give 2 + 0 = 2.
        return (futureTrips / 2) + futureTrips % 2;
    }

    @Override
    public int getCurrentTripRow()
    {
        // Unlike the other two getters, this returns the raw count of current trips without
        // halving it.
        return currentTrip;
    }

    @Override
    public int getPastTripsRow()
    {
        // Same rounding as the future count: 3 past trips give 1 + 1 = 2 rows.
        return (pastTrips / 2) + pastTrips % 2;
    }

    @Override
    public void setMatchedTripsView(MatchedTripsFragment matchedTripsView)
    {
        this.matchedTripsView = matchedTripsView;
    }

    @Override
    public void setCustomTabViewProfile()
    {
        matchedProfileSecondStateView.setCustomTabViewProfile();
    }

    @Override
    public void setCustomTabPhotoGallery()
    {
        matchedProfileSecondStateView.setCustomTabPhotoGallery();
    }

    @Override
    public void setTabViewTrips()
    {
        matchedProfileSecondStateView.setTabViewTrips();
    }

    @Override
    public void blockUser(final String fireChatId, final String personId)
    {
        // The caller's uid is sent with the request.
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        final BlockedUserRequest blockedUserRequest = new BlockedUserRequest();
        // The request is built inside a transaction so the user's pixel value is read from a live
        // object. The response arrives later and is handled by proceedWithBlock, which opens its
        // own Realm rather than reuse this one, closed at the end of this method.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                blockedUserRequest.setUserId(personId);
                // The user's pixel value and Firebase uid go with the call; the request body
                // carries only the id of the person being blocked.
                Observable<BlockedResponse> blockedResponseObservable = matchService
                        .blockUser(userModel.getPixel(), firebaseUser.getUid(), blockedUserRequest);
                // subscribeOn runs the request on the io scheduler, and observeOn delivers the
                // result on the main thread so view calls happen there. Adding the subscription to
                // the composite lets onDestroy cancel it.
                compositeDisposable.add(blockedResponseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<BlockedResponse>()
                        {
                            @Override
                            public void onNext(BlockedResponse handshakeResponse)
                            {
                                proceedWithBlock(handshakeResponse, fireChatId);
                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                Timber.e("ERROR: " + e);
                                // On failure nothing local is changed; only the view is told.
                                matchedProfileSecondStateView.showProblem();
                            }

                            @Override
                            public void onComplete()
                            {
                                Timber.e("KINDA COMPLETED");
                            }
                        }));
            }
        });
        realm.close();
    }

    @Override
    public void proceedWithBlock(final BlockedResponse blockedResponse, final String fireChatId)
    {
        // Topic is the chat id, a dot, then the blocked id from the response: chat "abc" and user
        // "u7" give "abc.u7".
        FirebaseMessaging.getInstance().unsubscribeFromTopic(fireChatId + "." +
                                                             blockedResponse.getBlockedUserId());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                // The card is looked up first among the swipe-deck user cards; the incoming cards
                // are tried only if it is not found there.
                UserCard removeUserCard =
                        userModel.getSwipeDeckModel().getUserCards().where().equalTo("id", blockedResponse
                                .getBlockedUserId()).findFirst();

                if (userModel.getChatStorageModel() != null && userModel.getChatStorageModel().getUserCards() != null)
                {
                    // Removes every chat card with this fireChatId from Realm itself, not just
                    // from the list.
                    userModel.getChatStorageModel().getUserCards().where().equalTo("fireChatId", fireChatId).findAll().deleteAllFromRealm();
                }
                // If the blocked list is null, or neither lookup finds a card, nothing is added to
                // the blocked list, but the chat cards are still deleted.
                if (userModel.getBlockedUserModels().getBlockedUserCards() != null)
                {
                    if (removeUserCard != null)
                    {
                        userModel.getBlockedUserModels().getBlockedUserCards().add(removeUserCard);
                    }
                    else
                    {
                        UserCard incomingBlockUserCard =
                                userModel.getSwipeDeckModel().getIncomingCards().where().equalTo("id", blockedResponse
                                        .getBlockedUserId()).findFirst();

                        if (incomingBlockUserCard != null)
                        {
                            userModel.getBlockedUserModels().getBlockedUserCards().add(incomingBlockUserCard);
                        }
                    }
                }
                // The view is told inside the transaction, after the local changes.
                matchedProfileSecondStateView.removeChatAndUser();
            }
        });
        realm.close();
    }

    @Override
    public void removeChatAndUserCompletely(final String fireChatId, final String personId)
    {
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        final BlockedUserRequest blockedUserRequest = new BlockedUserRequest();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                blockedUserRequest.setUserId(personId);
                // Same flow as blockUser, but it calls unMatchPerson, and proceedWithRemove
                // handles the response.
                Observable<UnMatchResponse> unBlockedResponseObservable = matchService
                        .unMatchPerson(userModel.getPixel(), firebaseUser.getUid(), blockedUserRequest);
                compositeDisposable.add(unBlockedResponseObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<UnMatchResponse>()
                        {
                            @Override
                            public void onNext(UnMatchResponse handshakeResponse)
                            {
                                // personId is passed on so that local deletion uses the id that
                                // was sent rather than one from the response.
                                proceedWithRemove(handshakeResponse, fireChatId, personId);
                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                Timber.e("ERROR: " + e);
                                Timber.d("Unmatch Error " + e.toString());
                                // On failure no local data is removed.
                                matchedProfileSecondStateView.showProblem();
                            }

                            @Override
                            public void onComplete()
                            {
                                Timber.e("KINDA COMPLETED");
                            }
                        }));
            }
        });
        realm.close();
    }

    @Override
    public void proceedWithRemove(final UnMatchResponse response, final String fireChatId, final String personId)
    {
        Timber.d("Unmatch Response " + response);
        // The topic uses the unmatched id from the response, while the deletions below use
        // personId.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(fireChatId + "." +
                                                             response.getUnmatchedUserId());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                // Each list is checked for null on its own. Chat cards for the chat are deleted,
                // then every card with personId is deleted from the user cards and the outgoing
                // cards. Incoming cards are left as they are.
                if (userModel.getChatStorageModel() != null && userModel.getChatStorageModel().getUserCards() != null)
                {
                    userModel.getChatStorageModel().getUserCards().where().equalTo("fireChatId", fireChatId).findAll().deleteAllFromRealm();
                }
                if (userModel.getSwipeDeckModel().getUserCards() != null)
                {
                    userModel.getSwipeDeckModel().getUserCards().where().equalTo("id", personId).findAll().deleteAllFromRealm();
                }
                if (userModel.getSwipeDeckModel().getOutgoingCards() != null)
                {
                    userModel.getSwipeDeckModel().getOutgoingCards().where().equalTo("id", personId).findAll().deleteAllFromRealm();
                }
                matchedProfileSecondStateView.removeChatAndUser();
            }
        });
        realm.close();
    }

    @Override
    public UserModel findInRealm(Realm realm, String userId)
    {
        // Returns the first UserModel with this id, or null when none is stored.
        return realm.where(UserModel.class)
                    .equalTo("id", userId)
                    .findFirst();
    }

    private void generateTrips(final String fireId)
    {
        Realm realm = Realm.getDefaultInstance();
        // Current time in whole seconds. proceedWithTrips compares each trip's parsed start and
        // end times with it.
        final Long timest = System.currentTimeMillis() / 1000;
        Timber.d("FireId " + fireId);
        // Reset on each call so a repeated getTripRows does not add to earlier counts; if no user
        // or card is found, the list stays empty and every count stays zero.
        pastTrips = 0;
        currentTrip = 0;
        futureTrips = 0;
        dummyTripPosition = -1;
        tripRows = new ArrayList<>();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                UserModel user = findInRealm(realm, NIKI_ID);
                // Without a user or a matching card, the trips view is not called at all, so
                // neither the timeline nor the empty state is set.
                if (user == null)
                {
                    Timber.d("NO MODEL USER");
                }
                else
                {
                    if (user.getSwipeDeckModel() != null && user.getSwipeDeckModel().getUserCards() != null)
                    {
                        Timber.d("UserCard Size " + user.getSwipeDeckModel().getUserCards().size());
                        // fireId is matched against the card's id field.
                        UserCard userCard = user.getSwipeDeckModel().getUserCards().where().equalTo("id", fireId).findFirst();
                        if (userCard != null)
                        {
                            proceedWithTrips(userCard, timest);
                        }

                    }
                }

            }
        });
        realm.close();
    }

    /**
     * Sorts by start time, newest first, so future trips come first, then current ones, then past
     * ones. Each trip is classed as TRIP_TIME_TYPE_FUTURE, TRIP_TIME_TYPE_CURRENT or
     * TRIP_TIME_TYPE_PAST.
     */
    @Override
    public void proceedWithTrips(UserCard userCard, Long timest)
    {
        if (userCard.getUserTrips() != null)
        {
            RealmResults<TripUserModel> trips =
                    userCard.getUserTrips().getTrips().where().sort("tripStartTime", Sort.DESCENDING).findAll();
            // Rebuilt here as well, so a direct call also starts from an empty list.
            tripRows = new ArrayList<>();
            if (trips != null)
            {
                for (TripUserModel tripModel : trips)
                {
                    int tripType = 0;
                    // Times are stored as strings; a non-numeric value throws
                    // NumberFormatException and stops the build.
                    long startTime = Long.parseLong(tripModel.getTripStartTime());
                    //If future trip
                    if (startTime > timest)
                    {
                        // Future means the start is strictly after now. Otherwise, an end strictly
                        // before now means past, and anything else is current. With now = 1000, a
                        // trip from 900 to 1000 is current and one from 900 to 999 is past.
                        tripType = Trip.TRIP_TIME_TYPE_FUTURE;
                        futureTrips += 1;
                    }
                    else
                    {
                        long endTime = Long.parseLong(tripModel.getTripEndTime());
                        if (endTime < timest)
                        {
                            //If passed trip
                            tripType = Trip.TRIP_TIME_TYPE_PAST;
                            // Inserted at most once, just before the first past trip, when the
                            // future count is odd and there is no current trip, which pads the
                            // future run to an even length. With 3 future trips, indexes 0 to 2
                            // hold them, the placeholder goes at index 3, and past trips start at
                            // 4.
                            if (futureTrips % 2 == 1 && currentTrip == 0 && dummyTripPosition == -1)
                            {
                                Trip dummyTrip = new Trip();
                                tripRows.add(dummyTrip);
                                dummyTripPosition = tripRows.size() - 1;
                            }
                            pastTrips += 1;
                        }
                        else
                        {
                            //If current Trip
                            tripType = Trip.TRIP_TIME_TYPE_CURRENT;
                            currentTrip += 1;
                        }
                    }
                    Timber.d("TripType " + tripType);
                    // Gets the stored trip type and, separately, the time class computed above.
                    Trip trip = new Trip(tripModel.getTripText(), tripModel.getTripPictureUrl(), tripModel
                            .getTripType(), tripType, tripModel.get_id());
                    tripRows.add(trip);
                }
                // Lets the trips view choose between the timeline and the empty state.
                checkTripSize(trips);
            }
        }
        else
        {
            matchedTripsView.setEmptyTripsVisible();
        }
    }

    @Override
    public void checkTripSize(RealmResults<TripUserModel> trips)
    {
        // A non-empty result sets up and shows the timeline; an empty one shows the empty-trips
        // state.
        if (trips.size() > 0)
        {
            Timber.d("ITEMS");
            matchedTripsView.initTimeline();
            matchedTripsView.setTimelineOutsideLayoutVisibility(true);
            matchedTripsView.initTravelEmpty();
            Timber.d("STOP SHOW CHANCES");
        }
        else
        {
            matchedTripsView.setEmptyTripsVisible();
        }
    }

    @Override
    public ArrayList<Trip> getTripRows(String fireId)
    {
        // Builds synchronously, so the row-count getters reflect this list once the call returns.
        generateTrips(fireId);
        return tripRows;
    }

    @Override
    public void onDestroy()
    {
        // clear() disposes pending requests but leaves the composite usable, unlike dispose().
        compositeDisposable.clear();
        matchedProfileSecondStateView = null;
        matchedTripsView = null;
    }


}
