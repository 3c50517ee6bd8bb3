/*
 * Declares what the trip people screen needs from its presenter: loading user cards by city,
 * airport or flight name for a timestamp, handling each kind of response, looking users up in
 * Realm, formatting distances between two points as text, refreshing and cleanup.
 */
package co.galvozo.buckleup.trip.people;

import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.util.UserTripCardResponse;

import com.google.firebase.auth.FirebaseUser;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.realm.Realm;

import java.util.ArrayList;

public interface TripPeoplePresenter {

    /**
     * The activity passes its tripName extra here, along with the trip's time.
     */
    void loadCardsCity(String cityName, String timestamp);

    void proceedWithCity(UserModel user, FirebaseUser firebaseUser, ArrayList<SwipeUser> swipeUserList, UserTripCardResponse.Card card);

    void callGetTrips(UserModel user, FirebaseUser firebaseUser, String name, String timestamp);

    /**
     * The activity uses this for both arrival and departure airport names.
     */
    void loadCardsAirport(String airportName, String timestamp);

    void handleUserSearchAirport(UserModel user, UserTripCardResponse response, FirebaseUser firebaseUser);

    void  callGetAirport(UserModel user, FirebaseUser firebaseUser, String airport, String timestamp);

    void loadCardsFlight(String flightNumber, String timestamp);

    void handleUserFlightSearch(UserModel user, UserTripCardResponse response, FirebaseUser fireUser);

    void proceedWithGetUserCardsFlight(UserModel user, FirebaseUser firebaseUser, String flight, String timestamp);

    void proceedAfterFlight(UserModel user, FirebaseUser firebaseUser, ArrayList<SwipeUser> swipeUserList, UserTripCardResponse.Card card);

    UserModel findInRealm(Realm realm, String id);

    /**
     * Both distance methods return text rather than a number.
     */
    String calculateDistance(LatLng myLocation, LatLng friendLocation);

    String calculateDistanceRound(LatLng myLocation, LatLng friendLocation);

    /**
     * The activity calls this from its pull-to-refresh listener only once a list has been shown.
     */
    void handleSwipeToRefreshRequest();

    /**
     * Called from the activity's onDestroy after its view bindings are cleared.
     */
    void onDestroy();

    void handleUserSeachCity(UserModel user, UserTripCardResponse response, FirebaseUser firebaseUser);
}
