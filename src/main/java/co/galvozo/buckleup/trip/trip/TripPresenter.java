/*
 * Defines the presenter behind the trip screen: trip loading and Realm storage, trip rows for
 * display, fragment wiring, navigation, and menu or scroll behaviour. TripActivity holds one
 * through Dagger. It forwards taps to it: changeTripStage with 0 or 1, startProfileEventFromMap
 * with a position string, and startProfileFromMap. It calls setMenuProfilePicture at startup and
 * when the profile screen returns 2005, and onDestroy when the activity is destroyed.
 */
package co.galvozo.buckleup.trip.trip;

import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.util.TripUserResponse;
import co.galvozo.buckleup.trip.FragmentAddTrip;
import co.galvozo.buckleup.trip.FragmentTravelHistory;

import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

import java.util.ArrayList;

public interface TripPresenter {

    void fetchUserTrips(UserModel userModel, FirebaseUser user);

    void normalStateTripAdded();

    void generateTrips();

    void checkForDummyAndAdd();

    void addTripsFromResponse(Realm realm, UserModel userModel, TripUserResponse.TripsBean tripsResponse);

    void handleTripDummyObject(int i);

    /**
     * TripActivity passes "preferences", "settings", "about" or "hide" here.
     */
    void startProfileEventFromMap(String newPosition);

    void proceedWithTripsGen(UserModel user, Long timest);

    void addTripsNotEmpty(Realm realm, UserModel userModel,
                                 TripUserResponse.TripsBean trips);

    void setMenuProfilePicture();

    void setAddTripView(FragmentAddTrip fragmentAddTrip);

    void showAddTripFragment();

    void setTravelHistoryView(FragmentTravelHistory fragmentTravelHistory);

    void showTravelHistoryFragment();

    void deleteCurrentTrip(int position);

    UserModel findInRealm(Realm realm, String id);

    void proceedWithEmptyTrips(Realm realm, UserModel userModel,
                                      TripUserResponse.TripsBean trip);

    /**
     * Called from TripActivity.onDestroy, after the view bindings have been released.
     */
    void onDestroy();

    void getUserTrips();

    int getScreenHeight();

    int getTripTimeType(Long timest, TripUserModel model);

    void startEmailIntent();

    void startTripDetailsActivity();

    void checkCameraPermission();

    void startEnterTripDetailsActivity();

    void startEnterTripDetailsFragmentHistory();

    int getPastTripsRow();

    int getCurrentTripRow();

    int getFutureTripsRow();

    ArrayList<Trip> getTripRows();

    void startEmailActivity();

    void startMatchActivity();

    void startScanActivity();

    void startProfileActivity();

    void initFABMenu();

    void hideOnScroll();
    void showOnScroll();

    void startProfileFromMap();

    void showImageAddTripFragment();

    /**
     * TripActivity passes 1 at startup, and 0 or 1 from the add-trip icon toggle.
     */
    void changeTripStage(int tripStage);

    void showImageTravelHistoryFragment();
}
