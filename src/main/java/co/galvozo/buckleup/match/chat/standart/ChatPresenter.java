/*
 * Declares what the chat screen's presenter offers: forwarding screen actions to the view, reading
 * and editing stored chat and match data, unmatching and blocking, and switching between online
 * and offline layouts. The profile methods run as a chain. getSwipeUser calls
 * setupSwipeUserProfile, which calls setupFullSwipeUserProfile. Each passes along a one-element
 * SwipeUser array that the last step fills in.
 */
package co.galvozo.buckleup.match.chat.standart;

import android.content.Intent;
import android.net.Uri;

import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;

import com.google.firebase.storage.StorageReference;

import io.realm.Realm;

import java.util.ArrayList;

public interface ChatPresenter {
    void fetchConfig();

    void sendInvitation();

    void causeCrash();

    void setupMenuChat();

    void putImageInStorage(StorageReference storageReference, Uri uri, final String key);

    String getTimeStamp();

    void onDestroy();

    void getSwipeUser(String personId, boolean isReport);

    /**
     * user is a one-element holder; the chain writes the built profile into user[0] and does not
     * return it.
     */
    void setupSwipeUserProfile(UserCard userCard, SwipeUser[] user, String fireId);

    void setupFullSwipeUserProfile(UserCard userCard, SwipeUser[]  user, String fireId, String profilePicture, ArrayList<String> picturesArray, ArrayList<String> instagramPhotos, ArrayList<String> spotifyPhotos, ArrayList<String> pinterestPhotos, ArrayList<String> typeOfDates, ArrayList<String> interestsArray);

    void initProfilePicture();

    void stopOfflineMode();

    void startOfflineMode();

    void removeChatAndUserCompletely(String fireChatId, String personId);

    void blockUser(String fireChatId, String personId);

    void updateLastMessage(String fireChatId, String message, Long millis);

    void handleNearbyEvents(Intent intent);

    /**
     * Looks up a stored user row by its id and returns null when none matches.
     */
    UserModel findInRealm(Realm realm, String nikiKeyId);
}
