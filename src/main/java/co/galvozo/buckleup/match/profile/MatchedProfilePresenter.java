/*
 * Declares the calls MatchedProfileActivity makes on its presenter: profile content such as
 * interests, the three social picture lists and location, then the menu and bottom sheet, unmatch
 * and block, and teardown.
 */
package co.galvozo.buckleup.match.profile;

import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.actions.BlockedResponse;
import co.galvozo.buckleup.models.responses.os.actions.UnMatchResponse;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.realm.Realm;

import java.util.ArrayList;

public interface MatchedProfilePresenter {
    void addInterests(ArrayList<String> interests);

    void startMatchedProfileSecondStateActivity();

    void blockUser(String chatItemId, String fireId);

    UserModel findInRealm(Realm realm, String id);

    void showSpotifyProfile(ArrayList<String> spotifyPictures);

    void showPinterestProfile(ArrayList<String> pinterestPictures);

    void showInstagramProfile(ArrayList<String> instagramPictures);

    void setupBottomBarState(BottomSheetBehavior bottomSheetBehavior);

    void setupMenuMatched();

    void getUserLocation(String fireId);

    /**
     * Called from the menu's unbuckle item with the activity's chat id and the matched user's fire
     * id.
     */
    void removeChatAndUserCompletely(String chatItemId, String matchedUid);

    void proceedWithUnMatch(UnMatchResponse unMatchResponse, String chatItemId, String matchedUid);

    void proceedWithBlockedUser(BlockedResponse blockedResponse, String fireChatId);

    /**
     * The activity calls this from its own onDestroy, after its views are unbound.
     */
    void onDestroy();
}
