/*
 * Declares what the add-trip views may ask of their presenter: tab setup for the activity, view
 * registration and detail requests for the train and flight pages, adding a trip for a user, two
 * Realm-based trip-add steps, and teardown. It also reads day, month and year out of a departure
 * date string and looks up a user by uid. Realm instances are passed in by the caller rather than
 * held by the interface.
 */
package co.galvozo.buckleup.trip.add;

import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.responses.os.util.TripSingleRequest;
import co.galvozo.buckleup.models.responses.os.util.TripSingleResponse;

import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;
import io.realm.RealmList;

public interface TripAddPresenter {
    void setupTabIcons();

    void setCustomTabProfile();

    void setCustomTabMatch();


    // Call methods for Train Fragment
    void setTripAddTrainView(TripAddTrainFragment fragment);
    void makeRequestForDetailsTrain();

    // Call methods for Flight Fragment
    void setTripAddFlightView(TripAddFlightFragment fragment);
    void makeRequestForDetailsFlight(String date, String flightNumber);

    void proceedWithAddingRequest(UserModel user, TripSingleRequest tripAddRequest,FirebaseUser firebaseUser);

    void tripAddFirst(Realm realm, UserModel user, TripSingleResponse response);

    void tripAddSecond(Realm realm, UserModel user, UserTrips trips, RealmList<TripUserModel> tripUsersList, TripSingleResponse response);

    void onDestroy();

    String getDay(String tripDepartureDate);
    String getMonth(String tripDepartureDate);
    String getYear(String tripDepartureDate);


    UserModel findInRealm(Realm realm, String uid);
}
