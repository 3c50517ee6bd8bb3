/*
 * Declares what the matched-profile screen asks of its presenter: cleanup, the three tab setup
 * steps, blocking and removing a match by chat item id and fire id, and handling block and unmatch
 * responses. It also covers reading a user's trips from Realm into rows for the trips fragment.
 * The activity calls the tab methods in profile, gallery, trips order during setup, calls
 * blockUser from its block dialog, and calls onDestroy after unbinding its views.
 */
package co.galvozo.buckleup.match.second;

import co.galvozo.buckleup.match.fragments.matched.MatchedTripsFragment;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.BlockedResponse;
import co.galvozo.buckleup.models.responses.os.actions.UnMatchResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public interface MatchedProfileSecondStatePresenter {

    void onDestroy();

    void setCustomTabViewProfile();

    void setCustomTabPhotoGallery();

    void setTabViewTrips();

    /**
     * chatItemId is null when the launching intent lacked the "ChatItemId" extra, because
     * getStringExtra returns null for a missing key.
     */
    void blockUser(String chatItemId,String fireId);

    void removeChatAndUserCompletely(String chatItemId, String fireId);

    void proceedWithBlock(BlockedResponse blockedResponse, String fireChatId);

    void proceedWithRemove(UnMatchResponse unMatchResponse, String chatItemId, String fireId);

    /**
     * timest is a boxed Long, so it can be null.
     */
    void proceedWithTrips(UserCard userCard, Long timest);

    UserModel findInRealm(Realm realm, String userId);

    ArrayList<Trip> getTripRows(String fromFireUserId);

    void setMatchedTripsView(MatchedTripsFragment matchedTripsFragment);

    int getPastTripsRow();

    int getCurrentTripRow();

    int getFutureTripsRow();

    void checkTripSize(RealmResults<TripUserModel> results);
}
