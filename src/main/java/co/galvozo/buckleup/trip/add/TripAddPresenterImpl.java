/*
 * Presenter for the add-trip screen: it forwards tab setup calls to the two-way add view, and
 * turns a typed flight code and an MM/dd/yyyy date into a TripSingleRequest sent through
 * TripService. Control runs from makeRequestForDetailsFlight into a background Realm transaction
 * that loads the user and builds the request, then to proceedWithAddingRequest. The response to
 * that request is written to Realm by tripAddFirst or tripAddSecond, each of which then tells the
 * flight view to open the saved trip. The flight view must be set through its setter before a
 * response arrives, and onDestroy drops the views and cancels pending subscriptions.
 */
package co.galvozo.buckleup.trip.add;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class TripAddPresenterImpl implements TripAddPresenter {
    /**
     * Set by the constructor and then set again by field injection, so the field ends up holding
     * the value the injector supplied last.
     */
    @Inject
    TripTwoWaysAddView tripTwoWaysAddView;
    @Inject
    TripService tripService;
    /**
     * Collects every network subscription, so that onDestroy can cancel all of them with one clear
     * call.
     */
    @Inject
    CompositeDisposable compositeDisposable;
    /**
     * Set only through setTripAddFlightView, not by injection; it receives both the error dialog
     * and the navigation to the saved trip.
     */
    private TripAddFlightView tripAddFlightView;
    private TripAddTrainView tripAddTrainView;

    @Inject
    public TripAddPresenterImpl(TripTwoWaysAddView tripTwoWaysAddView, TripService tripService, CompositeDisposable compositeDisposable) {
        this.tripTwoWaysAddView = tripTwoWaysAddView;
        this.tripService = tripService;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void setupTabIcons() {
        tripTwoWaysAddView.setupTabIcons();
    }

    @Override
    public void setCustomTabProfile() {
        tripTwoWaysAddView.setCustomTabProfile();
    }

    @Override
    public void setCustomTabMatch() {
        tripTwoWaysAddView.setCustomTabMatch();
    }

    @Override
    public void setTripAddFlightView(TripAddFlightFragment tripAddFlightFragment) {
        this.tripAddFlightView = tripAddFlightFragment;
    }

    @Override
    public void setTripAddTrainView(TripAddTrainFragment tripAddTrainFragment) {
        this.tripAddTrainView = tripAddTrainFragment;
    }

    @Override
    public void makeRequestForDetailsTrain() {
    }

    /**
     * Expects date as MM/dd/yyyy and flight as a carrier code followed by a number; the work
     * finishes asynchronously, and nothing is returned to the caller.
     */
    @Override
    public void makeRequestForDetailsFlight(String date, String flight) {

        // One-element arrays let the anonymous transaction body assign these values, because
        // locals captured by an inner class must be effectively final.
        final String[] flightNumber = new String[1];
        final String[] carrier = new String[1];

        // Read once on the calling thread; when no user is signed in, the request is still built
        // but is never sent.
        FirebaseUser mFirebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        Realm realm = Realm.getDefaultInstance();
        // If the default Realm already has an open transaction on this thread, that transaction is
        // rolled back and this call sends nothing; only the else path starts a request.
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
            Timber.d("USER CHAT CANCEL TRANSACTIONS");
        } else {
            // Realm runs this body on its own background thread, so the network call below is also
            // started from that thread.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Looks the user up by a fixed id; when no user is found, the request is only
                    // logged and dropped.
                    UserModel userModel = findInRealm(realm, "nikikeyid");

                    if (userModel == null) {
                        Timber.d("NO MODEL USER");
                    } else {

                        // The carrier code is two characters, or three when the third one is not a digit;
                        // the rest is the flight number.
                        if (flight.length() > 2) {
                            // Example: for "XYZ12" the character at index 2 is 'Z', giving carrier
                            // "XYZ" and number "12"; for "AB345" it is '3', giving carrier "AB"
                            // and number "345". Codes of two characters or fewer leave both values
                            // null.
                            char c = flight.charAt(2);
                            if (!Character.isDigit(c)) {
                                carrier[0] = flight.substring(0, 3);
                            } else {
                                carrier[0] = flight.substring(0, 2);
                            }

                            if (!Character.isDigit(c)) {
                                flightNumber[0] = flight.substring(3, flight.length());
                            } else {
                                flightNumber[0] = flight.substring(2, flight.length());
                            }
                        }
                        Timber.d("FLIGHT: " + carrier[0] + flightNumber[0]);
                        Timber.d("DATE: " + getDay(date) + getMonth(date) + getYear(date));
                        TripSingleRequest tripSingleRequest = new TripSingleRequest();
                        tripSingleRequest.setCarrier(carrier[0]);
                        // Each getter parses the date again and returns null when parsing fails,
                        // so the day, month and year can reach the request as null.
                        tripSingleRequest.setDay(getDay(date));
                        tripSingleRequest.setFlight(flightNumber[0]);
                        tripSingleRequest.setMonth(getMonth(date));
                        tripSingleRequest.setYear(getYear(date));

                        if (mFirebaseUser != null) {
                            proceedWithAddingRequest(userModel, tripSingleRequest, mFirebaseUser);
                        }
                    }
                }
            });
        }
        realm.close();
    }

    /**
     * Sends the user's getPixel() value, the Firebase uid and the request to TripService.addTrip;
     * a null user is ignored here as well as in the caller.
     */
    @Override
    public void proceedWithAddingRequest(UserModel userModel, TripSingleRequest tripSingleRequest, FirebaseUser mFirebaseUser) {
        if (mFirebaseUser != null) {
            Observable<TripSingleResponse> observable = tripService.addTrip(userModel.getPixel(), mFirebaseUser.getUid(), tripSingleRequest);
            // subscribeOn moves the call onto the io scheduler, and observeOn delivers onNext and
            // onError on the Android main thread; adding the subscription to the composite lets
            // onDestroy cancel it.
            compositeDisposable.add(observable.
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<TripSingleResponse>() {
                        @Override
                        public void onNext(final TripSingleResponse tripSingleResponse) {
                            Timber.d("TRIP FETCHED");

                            // Opens a separate Realm instance and looks the user up again, because
                            // Realm objects are tied to the instance and thread that loaded them;
                            // executeTransaction commits synchronously before close runs.
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    UserModel userModel = findInRealm(realm, "nikikeyid");

                                    // A user who already has a UserTrips container gets the trip
                                    // appended to it; otherwise tripAddSecond creates the
                                    // container together with a one-trip list.
                                    if (userModel.getUserTrips() != null) {
                                        Timber.e("TImEEEEEE: " + tripSingleResponse.getTrip().getTripStartTime() + " : " + tripSingleResponse.getTrip().getTripEndTime());
                                        tripAddFirst(realm, userModel, tripSingleResponse);
                                    } else {
                                        UserTrips userTrips = realm.createObject(UserTrips.class);
                                        RealmList<TripUserModel> tripUserModelRealmList = new RealmList<>();
                                        tripAddSecond(realm, userModel, userTrips, tripUserModelRealmList, tripSingleResponse);
                                    }

                                }
                            });
                            realm.close();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("ERROR: " + e);
                            // Any failure, network or otherwise, leads to the same no-details
                            // dialog on the flight view.
                            tripAddFlightView.showNoDetailsDialog();
                        }

                        @Override
                        public void onComplete() {
                            Timber.e("KINDA COMPLETED");
                        }
                    }));
        }
    }

    /**
     * Must run inside an open transaction on realm, because it creates managed objects; it builds
     * a TripUserModel from the response, puts it in the given list, and attaches both to the user.
     */
    @Override
    public void tripAddSecond(Realm realm, UserModel userModel, UserTrips userTrips, RealmList<TripUserModel> tripUserModelRealmList, TripSingleResponse tripSingleResponse) {
        TripUserModel tripUserModel = realm.createObject(TripUserModel.class);
        tripUserModel.setTripPictureUrl(tripSingleResponse.getTrip().getTripPictureUrl());
        tripUserModel.settTripType(tripSingleResponse.getTrip().getTripType());
        // Start and end times are stored as the string form of DateUtils.getTimestampFromUtc's
        // result, not as the raw response text.
        tripUserModel.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
        tripUserModel.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
        tripUserModel.set_id(tripSingleResponse.getTrip().get_id());
        tripUserModel.setTripText(tripSingleResponse.getTrip().getTripText());
        // Each response item becomes up to three rows, in this order: departure city
        // (TRIP_TYPE_CITY), flight leg (only when the item's type is TRIP_TYPE_FLIGHT), then
        // arrival city (TRIP_TYPE_CITY). Example: one flight item with both cities gives 3 rows.
        RealmList<TripItem> tripItemsRealmList = new RealmList<>();
        for (TripSingleResponse.TripBean.TripItemsBean tripItem : tripSingleResponse.getTrip().getTripItems()) {
            if (tripItem.getDepartureCityName() != null) {
                TripItem listItem = realm.createObject(TripItem.class);
                listItem.setCityName(tripItem.getDepartureCityName());
                listItem.setTripType(TripItem.TRIP_TYPE_CITY);
                // City rows copy the trip-level start and end times rather than any time belonging
                // to the item.
                listItem.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                listItem.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                listItem.setDepartureCityName(tripItem.getDepartureCityName());
                listItem.setArrivalCityName(tripItem.getArrivalCityName());
                tripItemsRealmList.add(listItem);
            }

            // Only flight items get an airport, flight-number and airline row; other item types
            // yield just their city rows.
            if (tripItem.getTripType() == TripItem.TRIP_TYPE_FLIGHT) {
                TripItem listItem = realm.createObject(TripItem.class);
                listItem.setArrivalCityName(tripItem.getArrivalCityName());
                listItem.setDepartureCityName(tripItem.getDepartureCityName());
                listItem.setArrivalAirportName(tripItem.getArrivalAirportName());
                listItem.setDepartureAirportName(tripItem.getDepartureAirportName());
                listItem.setFlightNumber(tripItem.getFlightNumber());
                listItem.setFlightTimestamp(String.valueOf(DateUtils.getTimestampFromUtc(tripItem.getFlightTimestamp())));
                listItem.setAirlineLogo(tripItem.getAirlineLogo());
                listItem.setTripType(tripItem.getTripType());
                tripItemsRealmList.add(listItem);

            }

            if (tripItem.getArrivalCityName() != null) {
                TripItem listItem = realm.createObject(TripItem.class);
                listItem.setCityName(tripItem.getArrivalCityName());
                listItem.setTripType(TripItem.TRIP_TYPE_CITY);
                listItem.setArrivalCityName(tripItem.getArrivalCityName());
                listItem.setDepartureCityName(tripItem.getDepartureCityName());
                listItem.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                listItem.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                tripItemsRealmList.add(listItem);
            }
        }
        // The items are attached to the trip, the trip to the list, and the list to the new
        // UserTrips, which the user then holds; the trip is reachable from the user only after
        // this chain is complete.
        tripUserModel.setTripItems(tripItemsRealmList);
        tripUserModelRealmList.add(tripUserModel);
        userTrips.setTrips(tripUserModelRealmList);
        Timber.d("TRIPS PAST USER: ");
        for (TripUserModel tripUserModel1 : tripUserModelRealmList) {
            Timber.d(tripUserModel1.getTripText());
        }
        userModel.setUserTrips(userTrips);
        // Navigation is triggered with the server's trip id while the surrounding transaction is
        // still open.
        tripAddFlightView.goToTheAddedTrip(tripSingleResponse.getTrip().get_id());
    }

    /**
     * Builds the trip exactly as tripAddSecond does, but it requires userModel.getUserTrips() to
     * be non-null and appends the trip to that existing list.
     */
    @Override
    public void tripAddFirst(Realm realm, UserModel userModel, TripSingleResponse tripSingleResponse) {
        TripUserModel tripUserModel = realm.createObject(TripUserModel.class);
        tripUserModel.setTripPictureUrl(tripSingleResponse.getTrip().getTripPictureUrl());
        tripUserModel.settTripType(tripSingleResponse.getTrip().getTripType());
        tripUserModel.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
        tripUserModel.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
        tripUserModel.set_id(tripSingleResponse.getTrip().get_id());
        tripUserModel.setTripText(tripSingleResponse.getTrip().getTripText());
        RealmList<TripItem> tripItemsRealmList = new RealmList<>();
        for (TripSingleResponse.TripBean.TripItemsBean tripItem : tripSingleResponse.getTrip().getTripItems()) {
            if (tripItem.getDepartureCityName() != null) {
                TripItem listItem = realm.createObject(TripItem.class);
                listItem.setCityName(tripItem.getDepartureCityName());
                listItem.setTripType(TripItem.TRIP_TYPE_CITY);
                listItem.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                listItem.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                listItem.setDepartureCityName(tripItem.getDepartureCityName());
                listItem.setArrivalCityName(tripItem.getArrivalCityName());
                tripItemsRealmList.add(listItem);
            }

            if (tripItem.getTripType() == TripItem.TRIP_TYPE_FLIGHT) {
                TripItem listItem = realm.createObject(TripItem.class);
                listItem.setArrivalCityName(tripItem.getArrivalCityName());
                listItem.setDepartureCityName(tripItem.getDepartureCityName());
                listItem.setArrivalAirportName(tripItem.getArrivalAirportName());
                listItem.setDepartureAirportName(tripItem.getDepartureAirportName());
                listItem.setFlightNumber(tripItem.getFlightNumber());
                listItem.setFlightTimestamp(String.valueOf(DateUtils.getTimestampFromUtc(tripItem.getFlightTimestamp())));
                listItem.setAirlineLogo(tripItem.getAirlineLogo());
                listItem.setTripType(tripItem.getTripType());
                tripItemsRealmList.add(listItem);

            }

            if (tripItem.getArrivalCityName() != null) {
                TripItem listItem = realm.createObject(TripItem.class);
                listItem.setCityName(tripItem.getArrivalCityName());
                listItem.setTripType(TripItem.TRIP_TYPE_CITY);
                listItem.setArrivalCityName(tripItem.getArrivalCityName());
                listItem.setDepartureCityName(tripItem.getDepartureCityName());
                listItem.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                listItem.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                tripItemsRealmList.add(listItem);
            }
        }
        tripUserModel.setTripItems(tripItemsRealmList);
        // Earlier trips stay in the list, and nothing checks _id, so saving the same trip twice
        // gives two entries.
        userModel.getUserTrips().getTrips().add(tripUserModel);
        Timber.d("TRIPS PAST USER: ");
        for (TripUserModel tripUserModel1 : userModel.getUserTrips().getTrips()) {
            Timber.d(tripUserModel1.getTripText());
        }
        tripAddFlightView.goToTheAddedTrip(tripSingleResponse.getTrip().get_id());
    }


    /**
     * Returns the day of the month without a leading zero: "07" parses to 7 and comes back as "7".
     */
    @Override
    public String getDay(String tripDepartureDate) {
        // SimpleDateFormat is lenient by default, so an out-of-range value rolls over instead of
        // failing; for example, month 13 becomes January of the following year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);


        Date dateObj = null;
        try {
            dateObj = sdf.parse(tripDepartureDate);
        } catch (ParseException e) {
            Timber.e(e.toString());
        }

        Calendar calendar = Calendar
                .getInstance();
        if (dateObj == null) {
            return null;
        }
        calendar.setTime(dateObj);
        return String.valueOf(calendar.get(Calendar.DATE));
    }

    @Override
    public String getMonth(String tripDepartureDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);


        Date dateObj = null;
        try {
            dateObj = sdf.parse(tripDepartureDate);
        } catch (ParseException e) {
            Timber.e(e.toString());
        }

        Calendar calendar = Calendar
                .getInstance();
        if (dateObj == null) {
            return null;
        }
        calendar.setTime(dateObj);
        // Calendar.MONTH counts from 0, so March comes back as 2, and the added 1 gives "3".
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public String getYear(String tripDepartureDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);


        Date dateObj = null;
        try {
            dateObj = sdf.parse(tripDepartureDate);
        } catch (ParseException e) {
            Timber.e(e.toString());
        }

        Calendar calendar = Calendar
                .getInstance();
        if (dateObj == null) {
            return null;
        }
        calendar.setTime(dateObj);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }


    /**
     * Returns the first UserModel whose "id" field equals id, or null when there is none; the
     * result is bound to the given realm.
     */
    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    /**
     * Drops the view references and clears the composite, which disposes pending requests while
     * leaving the composite usable for later subscriptions.
     */
    @Override
    public void onDestroy() {
        tripTwoWaysAddView = null;
        tripAddFlightView = null;
        tripAddTrainView = null;
        compositeDisposable.clear();
    }
}
