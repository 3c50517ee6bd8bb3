/*
 * Declares void callbacks that a chat screen class must implement; it holds no state and sets no
 * call order, so any ordering comes from the implementing class.
 */
package co.galvozo.buckleup.match.chat.standart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;

import com.google.firebase.storage.StorageReference;

import java.io.File;

public interface ChatView {

    void causeCrash();

    void initDI();

    void pushAnalytics(String param);

    void fetchConfig();

    void applyRetrievedLengthLimit();

    void acceptConnection();

    /**
     * Receives a document id string to check against. The final modifier on an interface parameter
     * does not bind implementations.
     */
    void checkConnection(final String docId);

    void handleNetworkConnection(Context context, Intent intent);

    void changeStatusBarColor(int id);

    void startMatchedProfileActivity(SwipeUser user);

    void startReportActivity(SwipeUser user);

    void initUI();

    void initFire();

    void sendInvitation();

    /**
     * The message text is passed along with both sender and receiver ids.
     */
    void sendPayload(String message, String fromId, String toId);

    /**
     * Content arrives as raw bytes with only the sender id, so decoding is left to the
     * implementing class.
     */
    void receivePayloadMessage(byte[] payload, String fromId);

    /**
     * A message id and a local File identify what is sent.
     */
    void sendPayloadFile(String fromId, String messageId, File file);

    void removeChatAndUser();

    void showBlockDialog();

    void setOfflineLayout();

    void setOnlineLayout();

    void openProfileFromPicture();

    void showProblem();

    void setupMenuChat();

    /**
     * Takes a request code and a result Intent.
     */
    void makeInvite(int requestCode, Intent data);

    /**
     * Takes a Firebase Storage reference, a local content Uri and a key string.
     */
    void putImageInStorage(StorageReference storageReference, Uri uri, final String key);

    void getImageData(Intent data);

    void handleAirplaneLife(Context context, Intent intent);

    void handleBluetoothLifecycle();

    void handleBluetoothLife(Intent intent, final String address);

    void setOfflineDisconnected();

    void setOfflineConnected();

    /**
     * The picture location is passed as a String, not a Uri.
     */
    void setProfilePicture(String uri);
}
