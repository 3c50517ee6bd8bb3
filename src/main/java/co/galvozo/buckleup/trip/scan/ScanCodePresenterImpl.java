/*
 * Adds a trip from an airline, flight number and date, then stores the returned trip locally and
 * opens it. makeRequestForAddTrip looks up the local user in Realm and builds the request, and
 * proceedWithScanRequest sends it through TripService with the user's pixel value and the Firebase
 * uid. The response is written into the user's stored trips, by addTripFirst when the user already
 * has a UserTrips object and by addTripSecond when not, and each then tells the view to open the
 * trip. The request subscription lives in compositeDisposable; onDestroy clears it and nulls the
 * view, which is why every view call checks for null.
 */
package co.galvozo.buckleup.trip.scan;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.models.realm.TripItem;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.responses.os.util.TripSingleRequest;
import co.galvozo.buckleup.models.responses.os.util.TripSingleResponse;
import co.galvozo.buckleup.util.util.DateUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import javax.inject.Inject;

import timber.log.Timber;

public class ScanCodePresenterImpl implements ScanCodePresenter {
    /**
     * The three fields are set by the constructor and set again by field injection; scanCodeView
     * becomes null after onDestroy.
     */
    @Inject ScanCodeView scanCodeView;
    @Inject TripService tripService;
    /**
     * Holds the add-trip subscription so that onDestroy can drop it while a request is still
     * running.
     */
    @Inject CompositeDisposable compositeDisposable;

    @Inject public ScanCodePresenterImpl(ScanCodeView scanCodeView,
            TripService tripService, CompositeDisposable compositeDisposable) {
        this.scanCodeView = scanCodeView;
        this.tripService = tripService;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onDestroy() {
        // The view reference is released and pending subscriptions are cleared.
        compositeDisposable.clear();
        this.scanCodeView = null;
    }

    /**
     * Date parts become plain decimal strings with no padding, so day 5, month 3, year 2019 are
     * sent as "5", "3" and "2019".
     */
    @Override public void makeRequestForAddTrip(String airline, String flightNo, int day, int month,
            int year) {
        // The user is looked up by this fixed id, and the same literal is used again in onNext;
        // both must be changed together.
        final String userId = "nikikeyid";
        final FirebaseUser firebaseUser =
                FirebaseAuth.getInstance().getCurrentUser();
        Realm realm = Realm.getDefaultInstance();
        // When the default Realm is already inside a transaction on this thread, it cancels that
        // transaction, closes the instance and sends no request; the request is built only in the
        // other branch.
        if (realm != null && realm
                .isInTransaction()) {
            realm.cancelTransaction();
            Timber.d("USER CHAT CANCEL TRANSACTIONS");
            realm.close();
        } else {
            // The transaction body runs on a background thread with its own Realm passed in as the
            // parameter, which shadows the outer variable; it writes nothing and only reads the
            // user before starting the request.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    UserModel userModel = findInRealm(realm, userId);
                    if (userModel == null) {
                        Timber.d("NO MODEL USER");
                    } else {
                        TripSingleRequest tripSingleRequest = new TripSingleRequest();
                        tripSingleRequest.setCarrier(airline);
                        tripSingleRequest.setDay(String.valueOf(day));
                        tripSingleRequest.setFlight(flightNo);
                        tripSingleRequest.setMonth(String.valueOf(month));
                        tripSingleRequest.setYear(String.valueOf(year));
                        // With no signed-in Firebase user, nothing is sent and the view gets no
                        // callback.
                        if (firebaseUser != null) {
                            proceedWithScanRequest(userModel, tripSingleRequest,
                                    firebaseUser);
                        }
                    }
                }
            });
            realm.close();
        }
    }

    /**
     * Sends the add-trip call and handles its single result asynchronously, so nothing is
     * returned; the outcome reaches the view through goToTheAddedTrip or finishActivity.
     */
    @Override
    public void proceedWithScanRequest(UserModel current, TripSingleRequest tripSingleRequest,
            FirebaseUser firebaseUser) {
        if (firebaseUser != null) {
            Observable<TripSingleResponse> tripSingleResponseObservable = tripService.addTrip(
                    current.getPixel(), firebaseUser.getUid(), tripSingleRequest);
            // subscribeOn runs the network call on an io thread, while observeOn delivers onNext
            // and onError on the Android main thread, so the synchronous Realm write in onNext
            // runs on the main thread.
            compositeDisposable.add(tripSingleResponseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<TripSingleResponse>() {
                        @Override public void onNext(final TripSingleResponse tripSingleResponse) {
                            Timber.d("TRIP FETCHED");
                            // A separate Realm instance is opened for this thread, written to
                            // synchronously and closed once the transaction returns.
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override public void execute(Realm realm) {
                                    // The user is fetched again from this instance, because a
                                    // Realm object is tied to the instance and thread that loaded
                                    // it, so current from the background transaction cannot be
                                    // used here.
                                    UserModel userModel = findInRealm(realm, "nikikeyid");
                                    if (userModel != null && userModel.isValid()) {
                                        // Chooses the branch: an existing UserTrips gets the trip
                                        // appended, and otherwise a new UserTrips and a new list
                                        // are created.
                                        if (userModel.getUserTrips() != null) {
                                            Timber.e("TImEEEEEE: "
                                                    + tripSingleResponse.getTrip().getTripStartTime()
                                                    + " : "
                                                    + tripSingleResponse.getTrip().getTripEndTime());
                                            addTripFirst(realm, userModel, tripSingleResponse);
                                        } else {
                                            // The new UserTrips is managed, but the RealmList is a
                                            // fresh unmanaged list; addTripSecond fills it and
                                            // attaches both to the user.
                                            UserTrips userTrips = realm.createObject(UserTrips.class);
                                            RealmList<TripUserModel> tripUserdbmodel =
                                                    new RealmList<TripUserModel>();
                                            addTripSecond(realm, userModel, userTrips,
                                                    tripUserdbmodel, tripSingleResponse);
                                        }
                                    }
                                }
                            });
                            realm.close();
                        }

                        // A failed request only logs and closes the screen, and the view is
                        // touched only if it is still attached.
                        @Override public void onError(Throwable e) {
                            Timber.e("ERROR: " + e);
                            if (scanCodeView != null) {
                                scanCodeView.finishActivity();
                            }
                        }

                        // Navigation happens in onNext, so completion only logs.
                        @Override public void onComplete() {
                            Timber.e("KINDA COMPLETED");
                        }
                    }));
        }
    }

    /**
     * Must run inside a write transaction because it calls createObject. It builds one
     * TripUserModel, adds it to tripUserdbmodel, sets that list on userTrips, attaches userTrips
     * to the user and then tells the view to open the trip.
     */
    @Override
    public void addTripSecond(Realm realm, UserModel userModel, UserTrips userTrips,
            RealmList<TripUserModel> tripUserdbmodel, TripSingleResponse tripSingleResponse) {
        TripUserModel tripUserModel = realm.createObject(TripUserModel.class);
        tripUserModel.setTripPictureUrl(tripSingleResponse.getTrip().getTripPictureUrl());
        tripUserModel.settTripType(tripSingleResponse.getTrip().getTripType());
        // Start and end times go through DateUtils.getTimestampFromUtc and are stored as strings.
        tripUserModel.setTripStartTime(String.valueOf(
                DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
        tripUserModel.setTripEndTime(String.valueOf(
                DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
        tripUserModel.set_id(tripSingleResponse.getTrip().get_id());
        tripUserModel.setTripText(tripSingleResponse.getTrip().getTripText());
        // Each server item yields up to three rows, in this order: departure city
        // (TRIP_TYPE_CITY), flight details (only for TRIP_TYPE_FLIGHT), then arrival city
        // (TRIP_TYPE_CITY). A TRIP_TYPE_FLIGHT item with both cities gives three rows.
        RealmList<TripItem> tripItems = new RealmList<>();
        for (TripSingleResponse.TripBean.TripItemsBean tripItem : tripSingleResponse.getTrip()
                .getTripItems()) {
            if (tripItem.getDepartureCityName() != null) {
                TripItem tripItem1 = realm.createObject(TripItem.class);
                tripItem1.setCityName(tripItem.getDepartureCityName());
                tripItem1.setTripType(TripItem.TRIP_TYPE_CITY);
                // City rows take the whole trip's start and end time, not any time of their own
                // item.
                tripItem1.setTripStartTime(String.valueOf(
                        DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                tripItem1.setTripEndTime(String.valueOf(
                        DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                tripItem1.setArrivalCityName(tripItem.getArrivalCityName());
                tripItem1.setDepartureCityName(tripItem.getDepartureCityName());
                tripItems.add(tripItem1);
            }
            // The flight row copies the flight-only fields and keeps the item's own trip type.
            if (tripItem.getTripType() == TripItem.TRIP_TYPE_FLIGHT) {
                TripItem tripItem1 = realm.createObject(TripItem.class);
                tripItem1.setArrivalCityName(tripItem.getArrivalCityName());
                tripItem1.setDepartureCityName(tripItem.getDepartureCityName());
                tripItem1.setArrivalAirportName(tripItem.getArrivalAirportName());
                tripItem1.setDepartureAirportName(tripItem.getDepartureAirportName());
                tripItem1.setFlightNumber(tripItem.getFlightNumber());
                tripItem1.setFlightTimestamp(String.valueOf(
                        DateUtils.getTimestampFromUtc(tripItem.getFlightTimestamp())));
                tripItem1.setAirlineLogo(tripItem.getAirlineLogo());
                tripItem1.setTripType(tripItem.getTripType());
                tripItems.add(tripItem1);
            }
            if (tripItem.getArrivalCityName() != null) {
                TripItem tripItem1 = realm.createObject(TripItem.class);
                tripItem1.setCityName(tripItem.getArrivalCityName());
                tripItem1.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItem1.setDepartureCityName(tripItem.getDepartureCityName());
                tripItem1.setArrivalCityName(tripItem.getArrivalCityName());
                tripItem1.setTripStartTime(String.valueOf(
                        DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                tripItem1.setTripEndTime(String.valueOf(
                        DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                tripItems.add(tripItem1);
            }
        }
        tripUserModel.setTripItems(tripItems);
        // Called from onNext with a fresh list, so after this add the list holds exactly this one
        // trip.
        tripUserdbmodel.add(tripUserModel);
        userTrips.setTrips(tripUserdbmodel);

        Timber.d("TRIPS PAST USER: ");
        for (TripUserModel tripUserModel1 : tripUserdbmodel) {
            Timber.d(tripUserModel1.getTripText());
        }
        // The new trip becomes reachable from the user only through this link.
        userModel.setUserTrips(userTrips);
        // Navigates by the server id of the trip just stored.
        if (scanCodeView != null) {
            scanCodeView.goToTheAddedTrip(tripSingleResponse.getTrip().get_id());
        }
    }

    /**
     * Builds rows the same way as addTripSecond but appends to the user's existing trip list. The
     * caller must have checked that getUserTrips is non-null and must be inside a write
     * transaction.
     */
    @Override
    public void addTripFirst(Realm realm, UserModel userModel,
            TripSingleResponse tripSingleResponse) {
        TripUserModel tripUserModel = realm.createObject(TripUserModel.class);
        tripUserModel.setTripPictureUrl(tripSingleResponse.getTrip().getTripPictureUrl());
        tripUserModel.settTripType(tripSingleResponse.getTrip().getTripType());
        tripUserModel.setTripStartTime(String.valueOf(
                DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
        tripUserModel.setTripEndTime(String.valueOf(
                DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
        tripUserModel.set_id(tripSingleResponse.getTrip().get_id());
        tripUserModel.setTripText(tripSingleResponse.getTrip().getTripText());

        // Applies the same departure city, flight, arrival city order per item as addTripSecond.
        RealmList<TripItem> tripItems = new RealmList<TripItem>();
        for (TripSingleResponse.TripBean.TripItemsBean tripItem : tripSingleResponse.getTrip()
                .getTripItems()) {
            if (tripItem.getDepartureCityName() != null) {
                TripItem tripItem1 = realm.createObject(TripItem.class);
                tripItem1.setCityName(tripItem.getDepartureCityName());
                tripItem1.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItem1.setArrivalCityName(tripItem.getArrivalCityName());
                tripItem1.setDepartureCityName(tripItem.getDepartureCityName());
                tripItem1.setTripStartTime(String.valueOf(
                        DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                tripItem1.setTripEndTime(String.valueOf(
                        DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                tripItems.add(tripItem1);
            }
            if (tripItem.getTripType() == TripItem.TRIP_TYPE_FLIGHT) {
                TripItem tripItem1 = realm.createObject(TripItem.class);
                tripItem1.setArrivalCityName(tripItem.getArrivalCityName());
                tripItem1.setDepartureCityName(tripItem.getDepartureCityName());
                tripItem1.setArrivalAirportName(tripItem.getArrivalAirportName());
                tripItem1.setDepartureAirportName(tripItem.getDepartureAirportName());
                tripItem1.setFlightNumber(tripItem.getFlightNumber());
                tripItem1.setFlightTimestamp(String.valueOf(
                        DateUtils.getTimestampFromUtc(tripItem.getFlightTimestamp())));
                tripItem1.setAirlineLogo(tripItem.getAirlineLogo());
                tripItem1.setTripType(tripItem.getTripType());
                tripItems.add(tripItem1);
            }
            if (tripItem.getArrivalCityName() != null) {
                TripItem tripItem1 = realm.createObject(TripItem.class);
                tripItem1.setCityName(tripItem.getArrivalCityName());
                tripItem1.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItem1.setTripStartTime(String.valueOf(
                        DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                tripItem1.setTripEndTime(String.valueOf(
                        DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                tripItem1.setArrivalCityName(tripItem.getArrivalCityName());
                tripItem1.setDepartureCityName(tripItem.getDepartureCityName());
                tripItems.add(tripItem1);
            }
        }
        tripUserModel.setTripItems(tripItems);
        // Earlier trips are kept. There is no check for an existing trip with the same _id, so
        // adding the same trip twice stores two entries.
        userModel.getUserTrips().getTrips().add(tripUserModel);
        Timber.d("TRIPS PAST USER: ");
        for (TripUserModel tripUserModel1 : userModel.getUserTrips().getTrips()) {
            Timber.d(tripUserModel1.getTripText());
        }
        if (scanCodeView != null) {
            scanCodeView.goToTheAddedTrip(tripSingleResponse.getTrip().get_id());
        }
    }

    /**
     * Returns the first UserModel whose "id" field equals userId in the given Realm, or null when
     * none matches.
     */
    @Override
    public UserModel findInRealm(Realm realm, String userId) {
        UserModel userModel = null;
        RealmQuery<UserModel> realmQuery = realm.where(UserModel.class);
        realmQuery.equalTo("id", userId);
        userModel = realmQuery.findFirst();
        return userModel;
    }
}
