/*
 * Declares the calls a group-chat screen hands to its presenter: nearby payload handling, config
 * fetch, image picking and upload, invitations, a crash trigger, teardown and adding members to a
 * group; the implementation below forwards most of them to a ChatGroupView.
 */
package co.galvozo.buckleup.match.chat.group;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.nearby.connection.Payload;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.StorageReference;

public interface ChatGroupPresenter {
    void handleTextMessage(Payload payload);
    void handleFileMessage(Payload payload);
    void fetchConfig();
    void getDataImage(Intent data);
    void putImageInStorage(StorageReference storageReference, Uri uri, final String key);
    void sendInviteFire(int resultCode, Intent data);
    void sendInvitation();
    void causeCrash();
    void onDestroy();
    void inviteSpecial(FirebaseUser firebaseUser, String groupId);
}
