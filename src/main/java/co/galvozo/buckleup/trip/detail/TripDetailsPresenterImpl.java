/*
 * Drives the trip-detail screen. It reads the UserModel whose id is NIKI_ID from the default
 * Realm, turns its trips into view models for a pager, and removes a trip both on the server and
 * locally. setViewPager and getPosition each run a synchronous Realm transaction and sort the
 * trips by tripStartTime, newest first, so the shown pages and the index returned use the same
 * order. removeCurrentTrip only hands the position back to the view. removeTripFromRealm starts
 * the server delete through proceedWithRemove, whose response deletes the local TripUserModel and
 * tells the view which page to drop. onDestroy clears the view, and the delete callbacks check it
 * for null before use.
 */
package co.galvozo.buckleup.trip.detail;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.models.models.TripViewItem;
import co.galvozo.buckleup.models.models.TripViewUserModel;
import co.galvozo.buckleup.models.realm.TripItem;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.DeleteUserTripResponse;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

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

public class TripDetailsPresenterImpl implements TripDetailsPresenter {
    /**
     * Id of the UserModel row that every lookup in this class reads through findInRealm.
     */
    public static final String NIKI_ID = "nikikeyid";

    /**
     * The three dependencies are set both by the constructor and by field injection, so the fields
     * stay package-visible for the member injector to assign.
     */
    @Inject
    TripDetailsView tripDetailsView;
    @Inject
    TripService tripService;
    @Inject
    CompositeDisposable compositeDisposable;

    @Inject
    public TripDetailsPresenterImpl(TripDetailsView tripDetailsView, TripService tripService,
                                    CompositeDisposable compositeDisposable) {
        this.tripDetailsView = tripDetailsView;
        this.tripService = tripService;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onDestroy() {
        // Cleared so the asynchronous delete callbacks, which check for null, stop calling a
        // destroyed view; setViewPager does not check, so it must not run after this.
        tripDetailsView = null;
    }

    @Override
    public void removeCurrentTrip(int position) {
        // Only forwards the position; the view decides whether to go on with the removal.
        tripDetailsView.continueWithRemove(position);
    }

    @Override
    public void removeTripFromRealm(String tripId, int positionTravelHistory) {
        // Read on the calling thread and captured by the async transaction, which passes it to
        // proceedWithRemove for its uid.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        Realm realm = Realm.getDefaultInstance();
        // The delete starts only when this instance is not already inside a write transaction;
        // otherwise the open transaction is cancelled and nothing is deleted.
        if (realm == null || !realm.isInTransaction()) {

            // The lookup runs on Realm's background write thread, and proceedWithRemove is called
            // from inside this transaction with the UserModel read there.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel userModel = findInRealm(realm, NIKI_ID);
                    if (userModel == null) {
                        Timber.d("NO MODEL USER");
                    } else {
                        proceedWithRemove(userModel, firebaseUser, tripId, positionTravelHistory);
                    }
                }
            });
            // Closing here releases this thread's instance; the async transaction works on the
            // separate Realm passed to execute.
            realm.close();
        } else {
            realm.cancelTransaction();
            Timber.d("USER CHAT CANCEL TRANSACTIONS");
            realm.close();
        }
    }

    @Override
    public void proceedWithRemove(UserModel userModel, FirebaseUser firebaseUser, String tripId, int positionTravelHistory) {
        // getPixel and getUid are read at once, while the caller's transaction is still open,
        // before the request is built.
        final Observable<DeleteUserTripResponse> deleteUserTripResponseObservable = tripService.deleteUserTrip(userModel.getPixel(),
                firebaseUser.getUid(), tripId);
        // The subscription is kept in the shared CompositeDisposable so its owner can dispose it;
        // the request runs on the io scheduler and its results are handled on the main thread.
        compositeDisposable.add(deleteUserTripResponseObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<DeleteUserTripResponse>() {
                    @Override
                    public void onNext(DeleteUserTripResponse response) {
                        // A new Realm is opened on the main thread because the UserModel passed in
                        // belongs to another thread's instance; the response body itself is not
                        // inspected.
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                UserModel userModel = findInRealm(realm, NIKI_ID);
                                // isValid guards against the row having been deleted since it was
                                // read.
                                if (userModel != null && userModel.isValid() && userModel.getUserTrips() != null) {
                                    TripUserModel tripUserModel = userModel.getUserTrips().getTrips().where().equalTo("_id", tripId).findFirst();
                                    if (tripUserModel != null) {
                                        tripUserModel.deleteFromRealm();
                                    }
                                    // The view is told to drop the page even when no trip with
                                    // that id was found, as long as the user model and its trips
                                    // exist.
                                    if (tripDetailsView != null) {
                                        tripDetailsView.proceedWithDelete(positionTravelHistory);
                                    }
                                }
                            }
                        });
                        realm.close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure nothing is deleted locally and the view offers a retry.
                        Timber.e("ERROR: " + e);
                        if (tripDetailsView != null) {
                            tripDetailsView.showRetryDialogForUser();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Timber.e("KINDA COMPLETED");
                    }
                }));
    }

    @Override
    public UserModel findInRealm(Realm realm, String nikiKeyId) {
        // Returns the first row with that id, or null when there is none, so callers must check
        // for null.
        return realm.where(UserModel.class)
                .equalTo("id", nikiKeyId).findFirst();
    }

    @Override
    public void setViewPager() {
        // Filled inside the transaction and handed to the view after the Realm closes; it stays
        // empty if there is no user model or no trips.
        ArrayList<TripViewUserModel> tripViewList = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
            // executeTransaction runs on the calling thread, so the list is complete when it
            // returns; the entries are new objects built in setTrip, so they can still be used
            // after realm.close().
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel userModel = findInRealm(realm, NIKI_ID);
                    if (userModel == null) {
                        Timber.d("NO MODEL USER");
                    } else {
                        if (userModel.getUserTrips() != null) {
                            // Newest start time first; getPosition applies the same sort, so its
                            // index matches the pager page.
                            RealmResults<TripUserModel> tripUserModels = userModel.getUserTrips().getTrips().where().sort("tripStartTime",
                                    Sort.DESCENDING).findAll();

                            setTrip(tripUserModels, tripViewList);
                        }
                    }
                }
            });
            realm.close();
        tripDetailsView.showViewPager(tripViewList);
    }

    @Override
    public int getPosition(String tripId) {
        // One-element array so the anonymous transaction can write the result back; it stays 0
        // when there is no user model or trip list.
        int temp[] = new int[1];
        Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel userModel = findInRealm(realm, NIKI_ID);
                    if (userModel == null) {
                        Timber.d("NO MODEL USER");
                    } else {
                        if (userModel.getUserTrips() != null) {
                            RealmResults<TripUserModel> tripUserModels = userModel.getUserTrips().getTrips().where().sort("tripStartTime",
                                    Sort.DESCENDING).findAll();
                            TripUserModel tripUserModel = userModel.getUserTrips().getTrips().where().equalTo("_id", tripId).findFirst();
                            // Index in the descending list, e.g. trips starting at 300, 200 and
                            // 100 with the target at 200 give 1.
                            temp[0] = tripUserModels.indexOf(tripUserModel);
                        }
                    }
                }
            });
            realm.close();

        return temp[0];
    }

    /**
     * Builds one TripViewUserModel per sorted trip, keeping their order, each with one
     * TripViewItem per trip item.
     */
    private void setTrip(RealmResults<TripUserModel> tripUserModels, ArrayList<TripViewUserModel> tripViewList) {
        for (TripUserModel tripUserModel : tripUserModels) {
            TripViewUserModel tripViewUserModel = new TripViewUserModel();
            ArrayList<TripViewItem> tripItems = new ArrayList<>();

            tripViewUserModel.setTripText(tripUserModel.getTripText());
            tripViewUserModel.setTripStartTime(tripUserModel.getTripStartTime());
            tripViewUserModel.setTripPictureUrl(tripUserModel.getTripPictureUrl());
            tripViewUserModel.set_id(tripUserModel.get_id());

            for (TripItem tripItem : tripUserModel.getTripItems()) {
                TripViewItem tripViewItem = new TripViewItem();
                tripViewItem.set_id(tripItem.get_id());
                // Start and end times come from the parent trip, not the item, so every item of a
                // trip carries the same pair.
                tripViewItem.setTripStartTime(tripUserModel.getTripStartTime());
                tripViewItem.setTripEndTime(tripUserModel.getTripEndTime());
                tripViewItem.setArrivalCityName(tripItem.getArrivalCityName());
                tripViewItem.setDepartureCityName(tripItem.getDepartureCityName());
                tripViewItem.setArrivalAirportName(tripItem.getArrivalAirportName());
                tripViewItem.setDepartureAirportName(tripItem.getDepartureAirportName());
                tripViewItem.setTripCabName(tripItem.getTripCabName());
                tripViewItem.setFlightGate(tripItem.getFlightGate());
                tripViewItem.setFlightNumber(tripItem.getFlightNumber());
                tripViewItem.setFlightTimestamp(tripItem.getFlightTimestamp());
                tripViewItem.setCityName(tripItem.getCityName());
                tripViewItem.setTripLayOverTime(tripItem.getTripLayOverTime());
                tripViewItem.setTripType(tripItem.getTripType());
                tripViewItem.setAirlineLogo(tripItem.getAirlineLogo());
                tripViewItem.setTripMatchesCity(tripItem.getTripMatchesCity());
                tripViewItem.setTripMatchesArrival(tripItem.getTripMatchesArrival());
                tripViewItem.setTripMatchesDeparture(tripItem.getTripMatchesDeparture());
                tripViewItem.setTripBetweenMatches(tripItem.getTripBetweenMatches());
                tripItems.add(tripViewItem);


                // Set inside the item loop with the same list each time; a trip with no items
                // never reaches this call and keeps the model's default item list.
                tripViewUserModel.setTripItems(tripItems);
            }

            tripViewList.add(tripViewUserModel);
        }
    }

}
