/*
 * Lists the calls TripDetailsActivity makes on its presenter: Realm lookup and removal of trips,
 * finding a trip's page index, filling the pager, and cleanup when the screen is destroyed.
 */
package co.galvozo.buckleup.trip.detail;

import co.galvozo.buckleup.models.realm.UserModel;

import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

public interface TripDetailsPresenter {
    UserModel findInRealm(Realm realm, String id);
    void proceedWithRemove(UserModel userModel, FirebaseUser currentUser, String id, int position);
    /**
     * The activity passes -1 for position when the removed trip is not the one it was opened with.
     */
    void removeTripFromRealm(String _id, int position);
    int getPosition(String tripId);
    void removeCurrentTrip(int position);
    void setViewPager();
    void onDestroy();
}
