/*
 * Turns the manual trip form into a trip creation request, sends it, and stores the server's reply
 * in Realm under the local user record. addManualTrip parses the entered date and time strings,
 * builds a one-item flight request inside an async Realm transaction and hands it to
 * proceedWithManualRequest. That method subscribes to the trip service on the io scheduler, and
 * the reply arrives on the main thread. There a second transaction calls addTripFirst when the
 * user already has a trips holder, or addTripSecond to create one. Both then tell the view to open
 * the new trip by its server id, and onDestroy drops the view and clears the shared disposables.
 */
package co.galvozo.buckleup.trip.enter;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.models.realm.TripItem;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.responses.os.util.TripAddManualRequest;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class EnterTripDetailsPresenterImpl implements EnterTripDetailsPresenter{
    /**
     * These three fields are set by the constructor and then set again by the members injector
     * when the Dagger factory builds the presenter; they are package-visible so that injector can
     * write them.
     */
    @Inject EnterTripDetailsView enterTripDetailsView;
    @Inject TripService tripService;
    @Inject CompositeDisposable compositeDisposable;
    @Inject
    public EnterTripDetailsPresenterImpl(EnterTripDetailsView enterTripDetailsView, TripService tripService, CompositeDisposable compositeDisposable) {
        this.enterTripDetailsView = enterTripDetailsView;
        this.tripService = tripService;
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * Trims the text and parses it with a new SimpleDateFormat in the device's default time zone,
     * returning epoch milliseconds; e.g. "03/15/2020, 14:30" with "MM/dd/yyyy, HH:mm" gives the
     * instant of that local time. Text that does not match the pattern throws ParseException, and
     * null text throws NullPointerException at trim.
     */
    public static Long createTimeStamp(String mTimeStamp, String format) throws Exception{
        mTimeStamp = mTimeStamp.trim();
        return new SimpleDateFormat(format).parse(mTimeStamp).getTime();
    }

    @Override
    public void addManualTrip(String airline, String flightNumber, String departureCity,
                              String departureAirport, String departureDate, String departureTime,
                              String arrivalCity, String arrivalAirport, String arrivalDate, String arrivalTime) {
        // These parses only feed the log; a failure here is logged and the method carries on, and
        // the same strings are parsed again inside the transaction, where a failure stops the
        // request.
        try {
            Timber.d("START TIME " + departureDate + " " + departureTime);
            Timber.d("START TIME " + arrivalDate + " " + arrivalTime);
            // toString().substring(0, 10) keeps the first ten digits of the millisecond value,
            // which for a thirteen-digit value is whole seconds: 1584282600000 becomes
            // "1584282600".
            Timber.d("START TIME DEPARTURE: "+createTimeStamp(departureDate+", "+departureTime, "MM/dd/yyyy, HH:mm").toString().substring(0, 10));
            Timber.d("END TIME ARRIVAL: "+createTimeStamp(arrivalDate +", "+arrivalTime, "MM/dd/yyyy, HH:mm").toString().substring(0, 10));
        }catch (Exception e){
            Timber.e(e.toString());
        }
        // Read on the calling thread and captured by the async transaction, which later passes it
        // to proceedWithManualRequest for its uid.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        final Realm realm = Realm.getDefaultInstance();
        // When the default instance on this thread is already inside a transaction, that
        // transaction is cancelled and the instance closed, and nothing is built or sent on this
        // call.
        if(realm != null && realm.isInTransaction()){
            realm.cancelTransaction();
            Timber.d("USER CHAT CANCEL TRANSACTIONS");
            realm.close();
        }else {
            // Realm runs this body on a background thread with its own Realm instance, so the
            // request is built and sent from that thread, while the close below only releases this
            // thread's instance.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(final Realm realm) {
                    // Looks the user up in the background instance by the id "nikikeyid"; with no
                    // such row only a log line is written and no request is made.
                    UserModel user = findInRealm(realm, "nikikeyid");
                    if (user == null) {
                        Timber.d("NO MODEL USER");
                    } else {
                        TripAddManualRequest tripAddManualRequest = new TripAddManualRequest();
                        TripAddManualRequest.TripBean tripBean = new TripAddManualRequest.TripBean();
                        // The trip's text and the item's city name both take the arrival city.
                        tripBean.setTripText(arrivalCity);

                        try {
                            // The seconds string is multiplied back by 1000, so milliseconds are
                            // dropped before conversion: 1584282645123 becomes "1584282645" and
                            // then 1584282645000, which DateUtils.getUtcFromTimestamp turns into
                            // the request's start time.
                            tripBean.setTripStartTime(DateUtils.getUtcFromTimestamp(Long.parseLong(createTimeStamp(departureDate+", "+departureTime, "MM/dd/yyyy, HH:mm").toString().substring(0, 10))*1000));
                            tripBean.setTripEndTime(DateUtils.getUtcFromTimestamp(Long.parseLong(createTimeStamp(arrivalDate +", "+arrivalTime, "MM/dd/yyyy, HH:mm").toString().substring(0, 10))*1000));
                            Timber.d("NewTimes: "+tripBean.getTripStartTime() +" "+tripBean.getTripEndTime());

                            ArrayList<TripAddManualRequest.TripBean.TripItemsBean> list = new ArrayList<>();
                            TripAddManualRequest.TripBean.TripItemsBean tripItemsBean = new TripAddManualRequest.TripBean.TripItemsBean();
                            // When the response is stored, only items with TRIP_TYPE_FLIGHT
                            // produce a flight entry in addTripFirst and addTripSecond.
                            tripItemsBean.setTripType(TripItem.TRIP_TYPE_FLIGHT);
                            tripItemsBean.setArrivalAirportName(arrivalAirport);
                            // Picture, cab and layover fields are sent as empty strings.
                            tripItemsBean.setArrivalMatchesPicture("");
                            tripItemsBean.setArrivalCityName(arrivalCity);
                            tripItemsBean.setDepartureAirportName(departureAirport);
                            tripItemsBean.setDepartureMatchesPicture("");
                            tripItemsBean.setDepartureCityName(departureCity);
                            tripItemsBean.setCityMatchesPicture("");
                            tripItemsBean.setCityName(arrivalCity);
                            tripItemsBean.setFlightMatchesPicture("");
                            tripItemsBean.setFlightNumber(flightNumber);
                            // The flight timestamp is the arrival time as the ten-digit seconds
                            // string, without the factor of 1000 used for the trip times.
                            tripItemsBean.setFlightTimestamp(String.valueOf(createTimeStamp(arrivalDate +", "+arrivalTime, "MM/dd/yyyy, HH:mm")).substring(0, 10));
                            tripItemsBean.setTripCabName("");
                            tripItemsBean.setTripLayOverTime("");
                            // The request holds exactly one item on this path.
                            list.add(tripItemsBean);
                            tripBean.setTripItems(list);
                            tripAddManualRequest.setTrip(tripBean);
                        }catch (Exception e){
                            Timber.e(e.toString());
                            // Leaving here ends the transaction without writing anything and
                            // without sending a request.
                            return;
                        }
                        // This runs only when parsing succeeded, and the bean's trip type is
                        // always 0.
                        tripBean.setTripType(0);
                        // Called inside the background transaction, so the user's pixel is read
                        // from the managed user before the transaction ends.
                        proceedWithManualRequest(user, tripAddManualRequest, firebaseUser);
                    }
                }
            });
            realm.close();
        }
    }

    @Override
    public void proceedWithManualRequest(final UserModel retrivedUser, TripAddManualRequest tripAddManualRequest, FirebaseUser firebaseUser) {
        Timber.d("Times: "+tripAddManualRequest.getTrip().getTripStartTime() +" "+tripAddManualRequest.getTrip().getTripEndTime());
        // The user's pixel value, the Firebase uid and the request body are read when the
        // observable is built, which happens while the caller's transaction is still open.
        Observable<TripSingleResponse> observable = tripService.addTripManual(retrivedUser.getPixel(), firebaseUser.getUid(), tripAddManualRequest);
        // Adding the subscription to the shared CompositeDisposable lets onDestroy cancel a
        // request still in flight; subscribeOn(io) runs the call off the main thread and
        // observeOn(mainThread) delivers onNext and onError on it.
        compositeDisposable.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<TripSingleResponse>() {
                    @Override
                    public void onNext(final TripSingleResponse tripSingleResponse) {
                        // Opens the main thread's own Realm instance, since the managed user from
                        // the sending transaction belongs to another thread; executeTransaction
                        // runs synchronously, so the close below comes after the write has
                        // finished.
                        final Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                final UserModel user1 = findInRealm(realm, "nikikeyid");
                                // isValid guards against a user row that has been deleted; when
                                // the user is missing nothing is stored and the view is not told
                                // to navigate.
                                if (user1 != null && user1.isValid()) {
                                    // An existing trips holder gets the new trip appended by
                                    // addTripFirst; without one, a new managed UserTrips and a
                                    // fresh list are made and addTripSecond attaches them to the
                                    // user.
                                    if (user1.getUserTrips() != null) {
                                        Timber.d("Start Date Time Server Manuel " + tripSingleResponse.getTrip().getTripStartTime());
                                        Timber.d("End Date Time Server Manuel " + tripSingleResponse.getTrip().getTripEndTime());
                                        addTripFirst(realm, user1, tripSingleResponse);
                                    } else {
                                        UserTrips userTrips = realm.createObject(UserTrips.class);
                                        RealmList<TripUserModel> pastTrips = new RealmList<>();
                                        Timber.d("Start Date Time Server Manuel " + tripSingleResponse.getTrip().getTripStartTime());
                                        Timber.d("End Date Time Server Manuel " + tripSingleResponse.getTrip().getTripEndTime());
                                        addTripSecond(realm, user1, userTrips, pastTrips, tripSingleResponse);
                                    }
                                }
                            }
                        });
                        realm.close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("ERROR: "+e);
                        // Any error from the request shows the no-details dialog, and nothing is
                        // written to Realm.
                        enterTripDetailsView.showNoDetailsDialog();
                    }

                    @Override
                    public void onComplete() {
                        // Completion only logs; all storing happens in onNext.
                        Timber.e("KINDA COMPLETED");
                    }
                }));
    }

    /**
     * Builds a managed TripUserModel from the reply, fills its item list, puts it into the
     * supplied list and UserTrips, and attaches that holder to the user. It must run inside an
     * open write transaction on the given realm, because every object is made with createObject.
     * For a reply with one flight item naming both cities, the trip gets three items.
     */
    @Override
    public void addTripSecond(Realm realm, UserModel user, UserTrips userTrips, RealmList<TripUserModel> pastTrips, TripSingleResponse tripSingleResponse) {
        final TripUserModel tripUserModel1= realm.createObject(TripUserModel.class);
        tripUserModel1.setTripPictureUrl(tripSingleResponse.getTrip().getTripPictureUrl());
        tripUserModel1.settTripType(tripSingleResponse.getTrip().getTripType());
        // Trip times are stored as strings of the DateUtils.getTimestampFromUtc results for the
        // server's start and end values.
        tripUserModel1.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
        tripUserModel1.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
        tripUserModel1.set_id(tripSingleResponse.getTrip().get_id());
        tripUserModel1.setTripText(tripSingleResponse.getTrip().getTripText());
        RealmList<TripItem> tripItemList = new RealmList<>();
        // Each server item produces up to three TripItem rows, in this order: departure city,
        // flight (TRIP_TYPE_FLIGHT only), arrival city. The city rows take the whole trip's start and
        // end times.
        for (TripSingleResponse.TripBean.TripItemsBean tripItemsBean: tripSingleResponse.getTrip().getTripItems()) {
            if(tripItemsBean.getDepartureCityName() != null){
                TripItem tripItem = realm.createObject(TripItem.class);
                tripItem.setCityName(tripItemsBean.getDepartureCityName());
                tripItem.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItem.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                tripItem.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                tripItem.setDepartureCityName(tripItemsBean.getDepartureCityName());
                tripItem.setArrivalCityName(tripItemsBean.getArrivalCityName());
                tripItemList.add(tripItem);
            }
            // An item of any type still gives city rows when its city names are set; only the
            // middle flight row depends on the type.
            if(tripItemsBean.getTripType() == TripItem.TRIP_TYPE_FLIGHT){
                TripItem tripItem = realm.createObject(TripItem.class);
                tripItem.setArrivalCityName(tripItemsBean.getArrivalCityName());
                tripItem.setDepartureCityName(tripItemsBean.getDepartureCityName());

                tripItem.setArrivalAirportName(tripItemsBean.getArrivalAirportName());
                tripItem.setDepartureAirportName(tripItemsBean.getDepartureAirportName());

                tripItem.setFlightNumber(tripItemsBean.getFlightNumber());
                // Unlike the city rows, the flight row takes the item's own flight timestamp
                // rather than the trip's times, along with airports, flight number and airline
                // logo.
                tripItem.setFlightTimestamp(String.valueOf(DateUtils.getTimestampFromUtc(tripItemsBean.getFlightTimestamp())));

                tripItem.setAirlineLogo(tripItemsBean.getAirlineLogo());

                tripItem.setTripType(tripItemsBean.getTripType());
                tripItemList.add(tripItem);
            }
            if(tripItemsBean.getArrivalCityName() != null){
                TripItem tripItem = realm.createObject(TripItem.class);
                tripItem.setCityName(tripItemsBean.getArrivalCityName());
                tripItem.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItem.setArrivalCityName(tripItemsBean.getArrivalCityName());
                tripItem.setDepartureCityName(tripItemsBean.getDepartureCityName());
                tripItem.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                tripItem.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                tripItemList.add(tripItem);
            }
        }
        tripUserModel1.setTripItems(tripItemList);
        // pastTrips is the empty list made by the caller, so after this it holds just this trip.
        pastTrips.add(tripUserModel1);
        userTrips.setTrips(pastTrips);
        Timber.d("TRIPS PAST USER: ");
        for (TripUserModel trip: pastTrips) {
            Timber.d(trip.getTripText());
        }
        // Linking the holder to the user is what makes the new trip reachable from the user
        // record.
        user.setUserTrips(userTrips);
        // The view is told to open the trip while the caller's transaction on the main thread is
        // still open.
        enterTripDetailsView.goToTheAddedTrip(tripSingleResponse.getTrip().get_id());
    }
    @Override
    public void addTripFirst(Realm realm, UserModel user1, TripSingleResponse tripSingleResponse) {
        TripUserModel tripUserModel1= realm.createObject(TripUserModel.class);
        tripUserModel1.setTripPictureUrl(tripSingleResponse.getTrip().getTripPictureUrl());
        tripUserModel1.settTripType(tripSingleResponse.getTrip().getTripType());
        tripUserModel1.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
        tripUserModel1.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
        tripUserModel1.set_id(tripSingleResponse.getTrip().get_id());
        tripUserModel1.setTripText(tripSingleResponse.getTrip().getTripText());
        RealmList<TripItem> tripItemList = new RealmList<>();
        for (TripSingleResponse.TripBean.TripItemsBean tripItemsBean: tripSingleResponse.getTrip().getTripItems()) {
            if(tripItemsBean.getDepartureCityName() != null){
                TripItem tripItem = realm.createObject(TripItem.class);
                tripItem.setCityName(tripItemsBean.getDepartureCityName());
                tripItem.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItem.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                tripItem.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                tripItem.setDepartureCityName(tripItemsBean.getDepartureCityName());
                tripItem.setArrivalCityName(tripItemsBean.getArrivalCityName());
                tripItemList.add(tripItem);
            }
            if(tripItemsBean.getTripType() == TripItem.TRIP_TYPE_FLIGHT){
                TripItem tripItem = realm.createObject(TripItem.class);
                tripItem.setArrivalCityName(tripItemsBean.getArrivalCityName());
                tripItem.setDepartureCityName(tripItemsBean.getDepartureCityName());

                tripItem.setArrivalAirportName(tripItemsBean.getArrivalAirportName());
                tripItem.setDepartureAirportName(tripItemsBean.getDepartureAirportName());

                tripItem.setFlightNumber(tripItemsBean.getFlightNumber());
                tripItem.setFlightTimestamp(String.valueOf(DateUtils.getTimestampFromUtc(tripItemsBean.getFlightTimestamp())));

                tripItem.setAirlineLogo(tripItemsBean.getAirlineLogo());

                tripItem.setTripType(tripItemsBean.getTripType());
                tripItemList.add(tripItem);
            }
            if(tripItemsBean.getArrivalCityName() != null){
                TripItem tripItem = realm.createObject(TripItem.class);
                tripItem.setCityName(tripItemsBean.getArrivalCityName());
                tripItem.setTripType(TripItem.TRIP_TYPE_CITY);
                tripItem.setArrivalCityName(tripItemsBean.getArrivalCityName());
                tripItem.setDepartureCityName(tripItemsBean.getDepartureCityName());
                tripItem.setTripStartTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripStartTime())));
                tripItem.setTripEndTime(String.valueOf(DateUtils.getTimestampFromUtc(tripSingleResponse.getTrip().getTripEndTime())));
                tripItemList.add(tripItem);
            }
        }
        tripUserModel1.setTripItems(tripItemList);
        // Appending to the managed list keeps earlier trips in place, with the new one after them;
        // the link is stored when the enclosing transaction commits.
        user1.getUserTrips().getTrips().add(tripUserModel1);
        Timber.d("TRIPS PAST USER: ");
        // Logs the text of every trip the user now has, the new one last.
        for (TripUserModel trip: user1.getUserTrips().getTrips()) {
            Timber.d(trip.getTripText());
        }
        enterTripDetailsView.goToTheAddedTrip(tripSingleResponse.getTrip().get_id());
    }
    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class)
                .equalTo("id", id)
                .findFirst();
    }

    @Override
    public void onDestroy() {
        enterTripDetailsView = null;
        compositeDisposable.clear();
    }
}
