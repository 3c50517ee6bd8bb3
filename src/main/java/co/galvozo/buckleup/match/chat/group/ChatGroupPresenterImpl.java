/*
 * Presenter that passes nearly every call straight to an injected ChatGroupView, so the view does
 * the real work. The view arrives through the constructor and can be set again by field injection.
 * inviteSpecial is the one method with its own logic, writing group members to the Realtime
 * Database. onDestroy clears the view reference, so it must be the last call made on this object.
 */
package co.galvozo.buckleup.match.chat.group;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.nearby.connection.Payload;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.StorageReference;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import javax.inject.Inject;

public class ChatGroupPresenterImpl implements ChatGroupPresenter{

    @Inject ChatGroupView chatGroupView;

    @Inject
    public ChatGroupPresenterImpl(ChatGroupView chatGroupView) {
        this.chatGroupView = chatGroupView;
    }

    @Override
    public void handleTextMessage(Payload payload) {
        // The view's handler declares UnsupportedEncodingException; it is caught and only printed
        // here, so the caller gets no signal that handling failed.
        try {
            chatGroupView.handleTextMessage(payload);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFileMessage(Payload payload) {
        chatGroupView.handleFileMessage(payload);
    }

    @Override
    public void fetchConfig() {
        chatGroupView.fetchConfig();
    }

    @Override
    public void getDataImage(Intent data) {
        chatGroupView.getDataImage(data);
    }

    @Override
    public void putImageInStorage(StorageReference storageReference, Uri uri, String key) {

    }

    @Override
    public void sendInviteFire(int resultCode, Intent data) {
        chatGroupView.sendInviteFire(resultCode, data);
    }

    @Override
    public void sendInvitation() {
        chatGroupView.sendInvitation();
    }

    @Override
    public void causeCrash() {
        chatGroupView.causeCrash();
    }

    @Override
    public void inviteSpecial(FirebaseUser firebaseUser, String groupId) {

        // Maps user id to display name: the current user plus a fixed set of other accounts, each
        // id becoming a key under the group node.
        HashMap<String, Object> mapForGroups = new HashMap<>();
        mapForGroups.put(firebaseUser.getUid(), firebaseUser.getDisplayName());
        mapForGroups.put("QpvRexGrpDT1b0X33Eayfkfhctp2", "Aaron");
        mapForGroups.put("7cNbrwNtOLdWolL1DrW53HOSqWU2", "Bela");
        mapForGroups.put("cFeoycNYT7Sljvioc5LBoYpR9yH2", "Cora");
        mapForGroups.put("Qc9rMFvvE0fRrHWTb3IxihijBpz1", "Dario");
        mapForGroups.put("5978a02ae052fa03d84bf996", "Elias Morrow");
        mapForGroups.put("5976fec6cd4b85363f3a3030", "Fenna Lake");

        // updateChildren merges these entries into group_chat/<groupId> without removing other
        // children, and overwrites the name under any id already present. The write is
        // asynchronous and its result is not observed, so the method returns before the data is
        // stored.
        FirebaseDatabase.getInstance().getReference().child("group_chat").child(groupId).updateChildren(mapForGroups);

    }

    @Override
    public void onDestroy() {
        // Dropping the view lets the screen be released after it is destroyed; any forwarding
        // method called after this reaches a null reference.
        chatGroupView = null;
    }

}
