/*
 * Declares what the group-chat screen must do: react to Bluetooth and airplane-mode changes,
 * advertise and discover over nearby connections, send and receive text and file payloads, drop
 * and restore connections, apply a length limit, fetch config, pick and upload images, send
 * invitations and trigger a crash. The presenter forwards its calls to these methods.
 */
package co.galvozo.buckleup.match.chat.group;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.nearby.connection.Payload;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.UnsupportedEncodingException;

public interface ChatGroupView {
    void initDI();
    void handleBluetoothLife(Intent intent, String methodType);
    void handleAirplaneLife(Context context, Intent intent);
    void figureTypeToReceive( Payload payload);
    void sendPayload(String codeToShare, String nearbyMessageToSend, String userName);
    void sendPayloadFile(String idEndpointToSendData, String filePath, File file);
    /**
     * The only method here with a checked exception; the presenter catches and prints it.
     */
    void handleTextMessage(Payload payload) throws UnsupportedEncodingException;
    void handleFileMessage(Payload payload);
    void startAdvertising();
    void startDiscovery();
    void removeClientConnection();
    void restoreClientConnection();
    void applyRetrievedLengthLimit();
    void fetchConfig();
    void getDataImage(Intent data);
    void putImageInStorage(StorageReference storageReference, Uri uri, final String key);
    void sendInviteFire(int resultCode, Intent data);
    void sendInvitation();
    void causeCrash();
}
