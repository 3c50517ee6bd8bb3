/*
 * Declares what the activity needs from its presenter: addManualTrip takes the ten form values,
 * and onDestroy runs when the screen is destroyed. The other methods take Realm, user and trip
 * models and a server response type. EnterTripDetailsActivity calls none of them.
 */
package co.galvozo.buckleup.trip.enter;

import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.responses.os.util.TripAddManualRequest;
import co.galvozo.buckleup.models.responses.os.util.TripSingleResponse;

import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;
import io.realm.RealmList;

public interface EnterTripDetailsPresenter {

    void proceedWithManualRequest(UserModel user, TripAddManualRequest tripAddManualRequest,
                                  final FirebaseUser firebaseUser);

    void addTripFirst(Realm realm, UserModel user, TripSingleResponse tripSaved);

    void addTripSecond(Realm realm, UserModel user, UserTrips userTrips, RealmList<TripUserModel> trips, TripSingleResponse tripSaved);

    UserModel findInRealm(Realm realm, String id);

    /**
     * Argument order matters here: all ten parameters are String, so the compiler cannot catch two
     * values passed in swapped positions.
     */
    void addManualTrip(final String airline, final String flightnumber, final String departureCity,
                       final String departureAirport, final String departureDate, final String departureTime,
                       final String arrivalCity, final String arrivalAirport, final String arrivalDate,
                       final String arrivalTime);

    void onDestroy();
}
