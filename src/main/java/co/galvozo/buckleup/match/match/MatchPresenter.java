/*
 * Presenter contract behind MatchActivity: the activity forwards clicks and lifecycle events here,
 * and the presenter answers through MatchView. It also covers card, chat and user lookups, plus
 * bookkeeping that links Nearby Connections payload ids to payloads and endpoint ids.
 */
package co.galvozo.buckleup.match.match;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import co.galvozo.buckleup.match.fragments.chat.ChatListFragment;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.models.realm.UserModel;

import com.google.android.gms.nearby.connection.Payload;

import io.realm.Realm;

public interface MatchPresenter {

    void onScrollHide();

    void onScrollShow();

    void createInvite(String uid, String mapMsg);

    void startBuckleUpEventActivity(String cardId);

    void getChatList();

    void setChatListView(ChatListFragment chatListFragment);

    Bitmap getCircleBitmap(Bitmap bitmap);

    /**
     * MatchActivity passes 0 for the chat position, 2 for the map position and 1 otherwise.
     */
    void changeMatchStage(int desiredStage);

    Bitmap drawCircleOutsideBitmap(Bitmap bitmap, Context context, int statusCode);

    void startProfileActivity();

    void startTripActivity();

    void showChatListFragment();

    SwipeUser getSwipeUserForChatInvite(String userId);

    void handleFlightGroupChats();

    void sendProfileCard(String userId);

    void checkCard(String cardId, String userId);

    void storeUserCard(long payloadId);

    void removeTempUser();

    void storeTempUserCard(String collapseKey, String recipientId);

    void loadChats(Activity context);

    /**
     * Called once from initUI and again when the profile screen returns result 2005.
     */
    void setMenuProfilePicture();

    /**
     * The payload bookkeeping below is keyed by the long payload id, while endpoint names are
     * keyed by endpoint id.
     */
    void addPayloadEnpointHash(long id, String endpointId);

    void addPayloadHash(long id, Payload payload);

    Payload getPayloadHash(long id);

    void setProfilePictureForEndpoint(String remoteEndpointId, long id);

    void setEndpointsName(String remoteEndpointId, String remoteEndpointName);

    String getEndpointsName(String remoteEndpointId);

    String getEndpointPayloadHash(long payloadId);

    void setDisconnectReceived(long payloadId);

    UserModel findInRealm(Realm realm, String keyId);

    String getId();

    void startProfileFromMap();

    /**
     * MatchActivity passes "preferences", "settings", "about" or "hide".
     */
    void startProfileEventFromMap(String position);

    void startStopBuckleUp();

    /**
     * Called from MatchActivity.onDestroy after its view bindings have been released.
     */
    void onDestroy();

    void setSwipeDeckField();

    void startOfflineMode();

    void stopOfflineMode();

    void dismissMapInvite(String id);
}
