/*
 * Steps for adding a trip from scanned flight data, working with the local Realm user, a
 * TripSingleRequest and TripSingleResponse, and the signed-in FirebaseUser, with a Realm lookup of
 * a user by id.
 */
package co.galvozo.buckleup.trip.scan;

import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.responses.os.util.TripSingleRequest;
import co.galvozo.buckleup.models.responses.os.util.TripSingleResponse;

import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;
import io.realm.RealmList;

public interface ScanCodePresenter {

    void onDestroy();

    /**
     * ScanCode calls this with a trimmed carrier and flight number and a month from 1 to 12.
     */
    void makeRequestForAddTrip(String carrier, String flight, int day, int month, int year);

    void proceedWithScanRequest(UserModel realmUser, TripSingleRequest tripSingleRequest, FirebaseUser firebaseUser);

    void addTripFirst(Realm mRealm, UserModel realmUser, TripSingleResponse finalTripSingleResponse);

    void addTripSecond(Realm mRealm, UserModel realmUser, UserTrips userTrips, RealmList<TripUserModel> newTripUsers, TripSingleResponse finalTripSingleResponse);

    UserModel findInRealm(Realm mRealmInUi, String idd);
}
