/*
 * Wraps one ordered Realm list of TripUserModel records so that a user's trips can be linked as a
 * single object.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class UserTrips extends RealmObject {

    private RealmList<TripUserModel> trips;

    public UserTrips() {
    }

    public RealmList<TripUserModel> getTrips() {
        return trips;
    }

    public void setTrips(RealmList<TripUserModel> trips) {
        this.trips = trips;
    }
}
