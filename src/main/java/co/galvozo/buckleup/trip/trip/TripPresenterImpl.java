/*
 * Runs a trip screen with two child fragments: it forwards UI actions to TripView, AddTripView or
 * TravelHistoryView, and builds the trip timeline list from Realm. getTripRows calls
 * generateTrips, which reads the stored user's trips, sorted by start time descending, and puts
 * each in the future, current or past group against the current time in seconds, counting each
 * group. When the future count is odd and there is no current trip, a placeholder Trip is slotted
 * in before the first past trip. getUserTrips fetches trips from TripService off the main thread,
 * then writes trips not yet stored into Realm on the main thread. setAddTripView and
 * setTravelHistoryView must be called before the methods that use those views, and onDestroy drops
 * all three views.
 */
package co.galvozo.buckleup.trip.trip;

import android.net.Uri;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.models.realm.TripItem;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.responses.os.util.TripUserResponse;
import co.galvozo.buckleup.trip.AddTripView;
import co.galvozo.buckleup.trip.FragmentAddTrip;
import co.galvozo.buckleup.trip.FragmentTravelHistory;
import co.galvozo.buckleup.trip.TravelHistoryView;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;
import co.galvozo.buckleup.util.util.DateUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class TripPresenterImpl implements TripPresenter {

    /**
     * Id passed to findInRealm in every Realm read and write here, so all of them work on the same
     * UserModel.
     */
    public final static String NIKI_ID = "nikikeyid";


    private AddTripView addTripView;
    /**
     * Rows of the history timeline. proceedWithTripsGen rebuilds it and deleteCurrentTrip edits it
     * in place; it may hold one placeholder Trip made by the no-argument constructor, and it stays
     * null until a user with a UserTrips container is found.
     */
    private ArrayList<Trip> tripRows;
    private TravelHistoryView travelHistoryView;

    /**
     * Group counts from the last generateTrips, adjusted by deleteCurrentTrip; the placeholder row
     * is never counted.
     */
    private int futureTrips = 0;
    private int currentTrip = 0;
    private int pastTrips = 0;
    /**
     * Index of the placeholder row in tripRows, or -1 when there is none.
     */
    private int dummyTripPosition = -1;
    private CompositeDisposableBuckle compositeDisposable;

    @Inject
    TripView tripView;

    @Inject
    TripService tripService;

    @Inject
    public TripPresenterImpl(TripView tripView, TripService tripService, CompositeDisposableBuckle compositeDisposable) {
        this.tripView = tripView;
        this.tripService = tripService;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public int getFutureTripsRow() {
        // Future trips take two per row, rounded up: 5 trips give 2 + 1 = 3 rows, 4 give 2 + 0 =
        // 2.
        return (futureTrips / 2) + (futureTrips % 2);
    }

    @Override
    public int getCurrentTripRow() {
        // Unlike the other groups, the current count is returned as is, not halved.
        return currentTrip;
    }

    @Override
    public int getPastTripsRow() {
        // Same two-per-row rounding as future trips: 3 past trips give 1 + 1 = 2 rows.
        return (pastTrips / 2) + (pastTrips % 2);
    }

    @Override
    public void setAddTripView(FragmentAddTrip view) {
        this.addTripView = view;
    }

    @Override
    public void setTravelHistoryView(FragmentTravelHistory view) {
        this.travelHistoryView = view;
    }

    @Override
    public void startTripDetailsActivity() {

    }


    /**
     * After this, every forwarding method that uses one of these views would hit null. clear is
     * called on the container that fetchUserTrips adds its subscription to.
     */
    @Override
    public void onDestroy() {
        tripView = null;
        addTripView = null;
        travelHistoryView = null;
        compositeDisposable.clear();
    }

    @Override
    public void checkCameraPermission() {
        addTripView.checkCameraPermission();
    }

    @Override
    public void startEnterTripDetailsActivity() {
        addTripView.startEnterTripDetailsActivity();
    }

    @Override
    public void startEmailIntent() {
        addTripView.startEmailIntent();
    }

    @Override
    public void showTravelHistoryFragment() {
        tripView.showTravelHistoryFragment();
    }

    @Override
    public void showAddTripFragment() {
        tripView.showAddTripFragment();
    }

    @Override
    public void changeTripStage(int stage) {
        // Only stage 1 is passed through as is; 0 and any other value fall back to stage 0 through
        // normalStateTripAdded.
        switch (stage) {
            case 0:
                normalStateTripAdded();
                break;
            case 1:
                tripView.changeTripStage(1);
                Timber.d("Change Trip Stage Switch 1");
                break;
            default:
                normalStateTripAdded();
        }
    }

    @Override
    public void normalStateTripAdded() {
        tripView.changeTripStage(0);
        Timber.d("Change Trip Stage Switch 0");
    }

    @Override
    public void startProfileActivity() {
        tripView.startProfileActivity();
    }

    @Override
    public void startMatchActivity() {
        tripView.startMatchActivity();
    }

    @Override
    public void initFABMenu() {
        travelHistoryView.initFABMenu();
    }

    @Override
    public int getScreenHeight() {
        return travelHistoryView.getScreenHeight();
    }

    @Override
    public void showImageAddTripFragment() {
        tripView.showImageAddTripFragment();

    }

    @Override
    public void showImageTravelHistoryFragment() {
        tripView.showImageTravelHistoryFragment();
    }

    @Override
    public void startEnterTripDetailsFragmentHistory() {
        travelHistoryView.startEnterTripDetailsActivity();
    }

    @Override
    public void startScanActivity() {
        travelHistoryView.startScanTicketActivity();
    }

    @Override
    public void startEmailActivity() {
        travelHistoryView.startEmailIntent();
    }

    @Override
    public void generateTrips() {
        Realm realm = Realm.getDefaultInstance();
        // Whole seconds since the epoch. getTripTimeType compares it with the stored start and end
        // strings parsed as longs, so those must be in the same unit.
        final Long timest = System.currentTimeMillis() / 1000;

        // Reset before each rebuild so repeated getTripRows calls do not add to the previous
        // counts.
        pastTrips = 0;
        currentTrip = 0;
        futureTrips = 0;
        dummyTripPosition = -1;

        // The work runs inside a write transaction even though it only reads; the view calls in
        // checkTripSize also run inside it. With no valid user, tripRows keeps whatever it held
        // before.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Find definitive user model
                UserModel item_user = findInRealm(realm, NIKI_ID);
                if (item_user != null && item_user.isValid()) {
                    proceedWithTripsGen(item_user, timest);
                }
            }
        });
        realm.close();
    }

    @Override
    public void proceedWithTripsGen(UserModel item_user, Long timest) {
        if (item_user.getUserTrips() != null) {
            // Sorted newest start first. The placeholder logic in getTripTimeType relies on this
            // order, meeting future trips before past ones.
            RealmResults<TripUserModel> tripUserModels = item_user.getUserTrips().getTrips().where().sort("tripStartTime", Sort.DESCENDING).findAll();
            // A fresh list each run, so the old rows and any old placeholder are dropped.
            tripRows = new ArrayList<>();
            if (tripUserModels != null) {
                for (TripUserModel model : tripUserModels) {

                    // This call may append the placeholder before this trip is added, which puts
                    // the placeholder directly ahead of the first past trip.
                    int tripTypePosition = getTripTimeType(timest, model);
                    Timber.d("TripType " + tripTypePosition);

                    Trip trip = new Trip(model.getTripText(), model.getTripPictureUrl(), model.getTripType(), tripTypePosition, model.get_id());

                    tripRows.add(trip);
                }

                // The empty check counts the Realm results, not tripRows, so the placeholder never
                // makes an empty history look non-empty.
                checkTripSize(tripUserModels);
            }
        }
    }

    @Override
    public int getTripTimeType(Long timest, TripUserModel model) {
        int tripTypePosition;
        if (Long.parseLong(model.getTripStartTime()) > timest) {
            futureTrips++;
            tripTypePosition = Trip.TRIP_TIME_TYPE_FUTURE;
        } else if (Long.parseLong(model.getTripEndTime()) < timest) {
            // The placeholder is added at most once per rebuild: only when the future count is
            // odd, no current trip has been seen, and this is a past trip. With 3 future trips it
            // lands at index 3, evening out the future group's slots.
            if (futureTrips % 2 == 1 && currentTrip == 0 && dummyTripPosition == -1) {
                tripRows.add(new Trip());
                dummyTripPosition = tripRows.size() - 1;
            }
            tripTypePosition = Trip.TRIP_TIME_TYPE_PAST;
            pastTrips++;
        } else {
            currentTrip++;
            tripTypePosition = Trip.TRIP_TIME_TYPE_CURRENT;
        }
        return tripTypePosition;
    }

    public void checkTripSize(RealmResults<TripUserModel> tripUserModels) {
        // Shows the timeline when there is at least one trip; otherwise switches the history view
        // to its empty state.
        if (tripUserModels.size() > 0) {
            Timber.d("ITEMS");
            travelHistoryView.initTimeline();
            travelHistoryView.setTimelineOutsideLayoutVisibility(true);
            travelHistoryView.initTravelEmpty();
            Timber.d("STOP SHOW CHANCES");
        } else {
            travelHistoryView.setEmptyTripsVisible();
        }
    }

    @Override
    public ArrayList<Trip> getTripRows() {

        Timber.d("START SHOW CHANCES");
        // Every call rebuilds from Realm. The result can be null on the first call if there is no
        // user or the user has no trips container.
        generateTrips();
        return tripRows;
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns the first UserModel whose id field equals id, or null when none matches.
        return realm.where(UserModel.class)
                .equalTo("id", id)
                .findFirst();
    }

    @Override
    public void handleTripDummyObject(int position) {
        //We deleted another object so position of dummy changed!
        if (dummyTripPosition != -1 && position < dummyTripPosition) {
            // The row removed sat before the placeholder, so the placeholder moved up by one: with
            // the placeholder at 3, deleting row 1 moves it to 2.
            dummyTripPosition--;
        }


        //In case a new `current/old` object popped up, and dummy left there - add, in case we added the necessary one before it - remove it
        if (futureTrips % 2 == 1 && currentTrip == 0 && pastTrips > 0) {

            // The future group is still odd with past trips after it, so a placeholder is needed;
            // this call finds the existing one or inserts it.
            checkForDummyAndAdd();

        } else if (dummyTripPosition != -1) {
            // Padding is no longer needed, so the placeholder row is removed and its index
            // cleared.
            tripRows.remove(dummyTripPosition);
            dummyTripPosition = -1;
        }
    }

    @Override
    public void checkForDummyAndAdd() {
        // Finds the first past row. If the row just before it does not have the _id
        // "dummyFutureTrip", a new Trip() is inserted at that index, pushing the past row down.
        // Otherwise the earlier row's index is recorded. The break after the insert stops the
        // for-each before it moves on over the changed ArrayList, which would throw
        // ConcurrentModificationException.
        for (Trip tripItem : tripRows) {
            if (tripItem.getTripTimeType() == Trip.TRIP_TIME_TYPE_PAST) {
                if (!tripRows.get(tripRows.indexOf(tripItem) - 1).get_id().equals("dummyFutureTrip")) {
                    dummyTripPosition = tripRows.indexOf(tripItem);
                    tripRows.add(tripRows.indexOf(tripItem), new Trip());
                } else {
                    dummyTripPosition = tripRows.indexOf(tripItem) - 1;
                }
                break;
            }
        }
    }

    @Override
    public void deleteCurrentTrip(int position) {
        Timber.d("PRESENTER SHOW CHANCES");

        // The counter for the row's group is decremented before the row is removed, so
        // handleTripDummyObject sees the new counts.
        if (tripRows.get(position).getTripTimeType() == Trip.TRIP_TIME_TYPE_PAST) {
            pastTrips--;
        } else if (tripRows.get(position).getTripTimeType() == Trip.TRIP_TIME_TYPE_CURRENT) {
            currentTrip--;
        } else if (tripRows.get(position).getTripTimeType() == Trip.TRIP_TIME_TYPE_FUTURE) {
            futureTrips--;
        }
        // Only the in-memory list changes; nothing is deleted from Realm here.
        tripRows.remove(position);
        // Example: rows [F,F,F,D,P,P] with the placeholder D at 3. Deleting 0 gives futureTrips 2
        // and [F,F,D,P,P]. The placeholder moves to 2, and since 2 is even it is removed, leaving
        // [F,F,P,P].
        handleTripDummyObject(position);
        travelHistoryView.showChangesToAdapter(tripRows);
        travelHistoryView.initTimeline();
        travelHistoryView.setTimelineOutsideLayoutVisibility(true);
        travelHistoryView.initTravelEmpty();

        // When the last row goes, the adapter gets the empty list and the view switches from
        // timeline to empty state.
        if (tripRows.isEmpty()) {
            travelHistoryView.showChangesToAdapter(tripRows);
            travelHistoryView.setTimelineOutsideLayoutVisibility(false);
            travelHistoryView.setEmptyTripsVisible();
        }
    }

    @Override
    public void getUserTrips() {
        final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Nothing happens without a signed-in Firebase user.
        if (firebaseUser != null) {
            Realm realm = Realm.getDefaultInstance();
            // If this thread's Realm is already in a transaction, that transaction is cancelled
            // and no fetch starts on this call.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
                Timber.d("USER CHAT CANCEL TRANSACTIONS");
            } else {


                // The transaction is used only to look up the user; the network request starts
                // from inside it.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        UserModel user = findInRealm(realm, NIKI_ID);

                        if (user == null) {
                            Timber.d("NO MODEL USER");
                        } else {
                            fetchUserTrips(user, firebaseUser);
                        }
                    }
                });
            }
            //Release
            realm.close();
        }
    }

    @Override
    public void fetchUserTrips(final UserModel finalModel, FirebaseUser firebaseUser) {
        // The request uses the stored user's getPixel value and the Firebase uid.
        Observable<TripUserResponse> observable = tripService.getAllUserTrips(finalModel.getPixel(), firebaseUser.getUid());

        // The request runs on an io thread and results arrive on the main thread, so onNext can
        // touch the views. The subscription goes into compositeDisposable, which onDestroy clears.
        compositeDisposable.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<TripUserResponse>() {

                    @Override
                    public void onNext(final TripUserResponse tripSingleResponse) {

                        // A new Realm and a new user lookup are needed, because the instance that
                        // loaded finalModel was closed at the end of getUserTrips.
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                UserModel user = findInRealm(realm, NIKI_ID);
                                proceedTripChecks(realm, user, tripSingleResponse);
                            }
                        });
                        realm.close();
                        // The recycler view is set up after a write and also on error, so the list
                        // appears either way.
                        travelHistoryView.initRecyclerView();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Timber.e("ERROR: " + e);
                        travelHistoryView.initRecyclerView();
                    }

                    @Override
                    public void onComplete() {
                        Timber.e("KINDA COMPLETED");
                    }
                })
        );
    }

    public void proceedTripChecks(Realm realm, UserModel user, TripUserResponse tripUserResponse) {
        // Only trips whose _id is not stored yet are added, so repeating the fetch creates no
        // duplicates. A user without a UserTrips container gets one created for the first trip.
        if (user != null && user.isValid()) {
            for (TripUserResponse.TripsBean tripsBean : tripUserResponse.getTrips()) {
                if (user.getUserTrips() == null
                        || user.getUserTrips().getTrips().where().equalTo("_id", tripsBean.get_id()).findFirst() == null) {
                    addTripsFromResponse(realm, user, tripsBean);
                }
            }
        }
    }

    @Override
    public void addTripsFromResponse(Realm realm, UserModel user, TripUserResponse.TripsBean tripsBean) {
        if (user.getUserTrips() != null) {
            addTripsNotEmpty(realm, user, tripsBean);
        } else {
            proceedWithEmptyTrips(realm, user, tripsBean);
        }
    }

    @Override
    public void proceedWithEmptyTrips(Realm realm, UserModel user, TripUserResponse.TripsBean tripsBean) {
        // Creates the container with this one trip as its only entry and attaches it to the user.
        UserTrips userTrips = realm.createObject(UserTrips.class);
        RealmList<TripUserModel> tripUserModels = new RealmList<>();

        TripUserModel tripUserModel = realm.createObject(TripUserModel.class);
        //ADD to model
        tripUserModel.setTripPictureUrl(tripsBean.getTripPictureUrl());
        tripUserModel.settTripType(tripsBean.getTripType());
        // Start and end are converted by DateUtils.getTimestampFromUtc and stored as strings;
        // getTripTimeType parses them back with Long.parseLong.
        tripUserModel.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripsBean.getTripStartTime())));
        tripUserModel.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripsBean.getTripEndTime())));
        tripUserModel.set_id(tripsBean.get_id());
        tripUserModel.setTripText(tripsBean.getTripText());

        RealmList<TripItem> tripItems = new RealmList<>();
        // Each leg expands to up to three items in order: departure city (TRIP_TYPE_CITY), then a
        // flight item when the leg type is TRIP_TYPE_FLIGHT, then arrival city (TRIP_TYPE_CITY). A
        // flight leg with both cities gives 3 items, and a non-flight leg with only a departure
        // city gives 1.
        for (TripUserResponse.TripsBean.TripItemsBean tripItemsBean : tripsBean.getTripItems()) {
            if (tripItemsBean.getDepartureCityName() != null) {
                TripItem tripItemDeparture = realm.createObject(TripItem.class);
                tripItemDeparture.setCityName(tripItemsBean.getDepartureCityName());
                // The departure city item also stores its name as the departure city name.
                tripItemDeparture.setDepartureCityName(tripItemsBean.getDepartureCityName());
                tripItemDeparture.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItems.add(tripItemDeparture);
            }

            if (tripItemsBean.getTripType() == TripItem.TRIP_TYPE_FLIGHT) {
                TripItem tripItemPlane = realm.createObject(TripItem.class);
                tripItemPlane.setArrivalCityName(tripItemsBean.getArrivalCityName());
                tripItemPlane.setDepartureCityName(tripItemsBean.getDepartureCityName());
                tripItemPlane.setArrivalAirportName(tripItemsBean.getArrivalAirportName());
                tripItemPlane.setDepartureAirportName(tripItemsBean.getDepartureAirportName());
                tripItemPlane.setFlightNumber(tripItemsBean.getFlightNumber());
                tripItemPlane.setFlightTimestamp(String.valueOf(DateUtils.getTimestampFromUtc(tripItemsBean.getFlightTimestamp())));
                tripItemPlane.setAirlineLogo(tripItemsBean.getAirlineLogo());
                // The flight item keeps the leg's own type, which the check above makes
                // TRIP_TYPE_FLIGHT.
                tripItemPlane.setTripType(tripItemsBean.getTripType());
                tripItems.add(tripItemPlane);
            }

            if (tripItemsBean.getArrivalCityName() != null) {
                TripItem tripItemArrival = realm.createObject(TripItem.class);
                tripItemArrival.setCityName(tripItemsBean.getArrivalCityName());
                tripItemArrival.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItems.add(tripItemArrival);
            }
        }
        tripUserModel.setTripItems(tripItems);
        tripUserModels.add(tripUserModel);
        userTrips.setTrips(tripUserModels);

        Timber.d("TRIPS PAST USER: ");
        for (TripUserModel tripix : tripUserModels) {
            Timber.d(tripix.getTripText());
        }

        // The new container is only attached after its list is filled.
        user.setUserTrips(userTrips);

        // Called inside the write transaction, once for each trip added.
        travelHistoryView.refreshTripsUI();
    }

    @Override
    public void addTripsNotEmpty(Realm realm, UserModel user, TripUserResponse.TripsBean tripsBean) {
        TripUserModel tripUserModel = realm.createObject(TripUserModel.class);

        tripUserModel.setTripPictureUrl(tripsBean.getTripPictureUrl());
        tripUserModel.settTripType(tripsBean.getTripType());
        tripUserModel.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripsBean.getTripStartTime())));
        tripUserModel.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripsBean.getTripEndTime())));
        tripUserModel.set_id(tripsBean.get_id());
        tripUserModel.setTripText(tripsBean.getTripText());

        RealmList<TripItem> tripItems = new RealmList<>();
        for (TripUserResponse.TripsBean.TripItemsBean tripItemsBean : tripsBean.getTripItems()) {

            if (tripItemsBean.getDepartureCityName() != null) {
                TripItem tripItemDeparture = realm.createObject(TripItem.class);
                tripItemDeparture.setCityName(tripItemsBean.getDepartureCityName());
                tripItemDeparture.setDepartureCityName(tripItemsBean.getDepartureCityName());
                tripItemDeparture.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItems.add(tripItemDeparture);
            }

            if (tripItemsBean.getTripType() == TripItem.TRIP_TYPE_FLIGHT) {
                TripItem tripItemPlane = realm.createObject(TripItem.class);

                tripItemPlane.setArrivalCityName(tripItemsBean.getArrivalCityName());
                tripItemPlane.setDepartureCityName(tripItemsBean.getDepartureCityName());
                tripItemPlane.setArrivalAirportName(tripItemsBean.getArrivalAirportName());
                tripItemPlane.setDepartureAirportName(tripItemsBean.getDepartureAirportName());
                tripItemPlane.setFlightNumber(tripItemsBean.getFlightNumber());
                tripItemPlane.setFlightTimestamp(String.valueOf(DateUtils.getTimestampFromUtc(tripItemsBean.getFlightTimestamp())));
                tripItemPlane.setAirlineLogo(tripItemsBean.getAirlineLogo());
                tripItemPlane.setTripType(tripItemsBean.getTripType());
                tripItems.add(tripItemPlane);
            }

            if (tripItemsBean.getArrivalCityName() != null) {
                TripItem tripItemArrival = realm.createObject(TripItem.class);
                tripItemArrival.setCityName(tripItemsBean.getArrivalCityName());
                tripItemArrival.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItems.add(tripItemArrival);
            }


        }
        tripUserModel.setTripItems(tripItems);
        // Added at the end; display order comes from the sort in proceedWithTripsGen, not from
        // this list.
        user.getUserTrips().getTrips().add(tripUserModel);

        Timber.d("TRIPS PAST USER: ");
        for (TripUserModel tripix : user.getUserTrips().getTrips()) {
            Timber.d(tripix.getTripText());
        }
        travelHistoryView.refreshTripsUI();
    }

    @Override
    public void setMenuProfilePicture() {

        // A write transaction is used only to read the user. The finally block closes the instance
        // even when reading the picture throws.
        final Realm realm = Realm.getDefaultInstance();
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    Timber.d("PROFILEURI " + user.getProfilePicture().getUri());
                    tripView.setMenuProfilePicture(Uri.parse(user.getProfilePicture().getUri()));
                }
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void hideOnScroll() {
        tripView.hideOnScroll();
    }

    @Override
    public void showOnScroll() {
        tripView.showOnScroll();
    }

    @Override
    public void startProfileFromMap() {
        // Hands the presenter's own disposable container to the view.
        tripView.startProfileFromMap(compositeDisposable);
    }

    @Override
    public void startProfileEventFromMap(String newPosition) {
        tripView.startProfileEventFromMap(newPosition, compositeDisposable);
    }
}
