/*
 * Runs one group chat screen. It reads the chat from the intent, streams the group's messages from
 * Firebase Realtime Database into a GroupAdapter, and writes new text and image messages as pushed
 * children of the same node. A ChildEventListener is attached in onStart and removed in onStop, so
 * messages flow only while the screen is visible. The nearby side works through ChatGroupPresenter
 * and view callbacks here that start ForegroundNearbyGroup with one action per request. Remote
 * Config sets the message length limit, and App Invites sends invitations whose result is handed
 * to the presenter.
 */
package co.galvozo.buckleup.match.chat.group;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.match.group.ChatGroupModule;
import co.galvozo.buckleup.di.match.group.DaggerChatGroupComponent;
import co.galvozo.buckleup.match.chat.groupNearby.FriendlyMessageGroup;
import co.galvozo.buckleup.match.chat.groupNearby.GroupAdapter;
import co.galvozo.buckleup.match.chat.models.FriendlyMessage;
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity;
import co.galvozo.buckleup.models.models.ChatItem;
import co.galvozo.buckleup.util.services.ForegroundNearbyGroup;

import com.bumptech.glide.Glide;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Group chat. Opened with the "ChatItem" extra, whose chat id is the group id: the user is added to
 * group_chat/<groupId> and the messages live under chat_list/<groupId>/messages, as in the
 * one-to-one chat. Nearby requests go to ForegroundNearbyGroup.
 */
public class ChatSecureGroupActivity extends AppCompatActivity implements ChatGroupView {

    /**
     * Request code of the invitation screen; onActivityResult passes only this code on to the
     * presenter.
     */
    private static final int REQUEST_INVITE = 1;
    /**
     * Image url set on a new image message while its picture is being stored.
     */
    private static final String LOADING_IMAGE_URL = "https://www.google.com/images/spin-32.gif";
    @Inject
    ChatGroupPresenter chatGroupPresenter;
    @BindView(R.id.iconMore)
    ImageView menu_icon;
    @BindView(R.id.backArrow)
    ImageView backArrow;
    @BindView(R.id.sendButton)
    ImageView mSendButton;
    @BindView(R.id.messageRecyclerView)
    RecyclerView mMessageRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.addMessageImageView)
    ImageView mAddMessageImageView;
    @BindView(R.id.messageEditText)
    EditText mMessageEditText;
    @BindView(R.id.profilePictureCircleImageView)
    CircleImageView profilePictureCircleImageView;
    @BindView(R.id.nameAgeTextView)
    TextView nameAgeTextView;
    private FirebaseUser mFirebaseUser;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Null when onCreate ended early, which onStart and onStop check before touching the listener.
     */
    private DatabaseReference messagesReference;
    private GroupAdapter groupAdapter;
    /**
     * Read once in onCreate; its chat id becomes groupId, and its name and photo fill the header.
     */
    private ChatItem chatItem;
    private String groupId;
    private String mUsername;
    private String mPhotoUrl;
    private Unbinder unbinder;

    /**
     * Each message of the group enters the list once; the adapter drops keys it already shows.
     */
    private final ChildEventListener messagesListener = new ChildEventListener() {
        // Called once for each existing message when the listener is attached and then for each
        // new one, so every onStart replays the group's whole history.
        @Override
        public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
            FriendlyMessage message = snapshot.getValue(FriendlyMessage.class);
            if (message != null) {
                // The spinner is hidden when the first message arrives; an empty group leaves it
                // showing.
                mProgressBar.setVisibility(View.INVISIBLE);
                groupAdapter.addMessage(new FriendlyMessageGroup(snapshot.getKey(), message.getText(), message.getName(),
                        message.getPhotoUrl(), message.getImageUrl(), message.getAuthor(), message.getTimeStamp()));
                // Keeps the newest message in view after each addition.
                mMessageRecyclerView.scrollToPosition(groupAdapter.getItemCount() - 1);
            }
        }

        @Override
        public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        }

        @Override
        public void onChildRemoved(DataSnapshot snapshot) {
        }

        public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        }

        public void onCancelled(DatabaseError databaseError) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the chat out of screenshots and off non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_group_chat);
        // Injection comes before any use of chatGroupPresenter, and binding comes before initUI
        // touches the views.
        initDI();
        unbinder = ButterKnife.bind(this);
        mFirebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Without a signed-in user the screen closes before reading the intent or building the
        // message reference.
        if (mFirebaseUser == null) {
            finish();
            return;
        }
        mUsername = mFirebaseUser.getDisplayName();
        // A user without a photo leaves mPhotoUrl null, and the messages they send carry null as
        // their photo.
        if (mFirebaseUser.getPhotoUrl() != null) {
            mPhotoUrl = mFirebaseUser.getPhotoUrl().toString();
        }
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        chatItem = getIntent().getParcelableExtra("ChatItem");
        groupId = chatItem.getFireChatId();
        // The presenter gets the user and the group id before the message reference is built.
        chatGroupPresenter.inviteSpecial(mFirebaseUser, groupId);
        // Same messages child name as the one-to-one chat, under this group's id.
        messagesReference = FirebaseDatabase.getInstance().getReference()
                .child("chat_list").child(groupId).child(ChatSecureActivity.MESSAGES_CHILD);
        initUI();
    }

    @Override
    public void initDI() {
        DaggerChatGroupComponent.builder().chatGroupModule(new ChatGroupModule(this)).build().inject(this);
    }

    private void initUI() {
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        nameAgeTextView.setText(chatItem.getName());
        // Glide loads the chat's photo into the header.
        Glide.with(profilePictureCircleImageView.getContext()).load(chatItem.getProfilePhotoUri()).into(profilePictureCircleImageView);
        groupAdapter = new GroupAdapter(this, new ArrayList<FriendlyMessageGroup>(), mUsername);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacks from the bottom, so a short conversation sits just above the input.
        linearLayoutManager.setStackFromEnd(true);
        mMessageRecyclerView.setLayoutManager(linearLayoutManager);
        mMessageRecyclerView.setAdapter(groupAdapter);
        // Starting limit taken from ChatSecureActivity; applyRetrievedLengthLimit can replace it
        // later.
        mMessageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ChatSecureActivity.DEFAULT_MSG_LENGTH_LIMIT)});
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = mMessageEditText.getText().toString();
                // Blank or whitespace-only text is not sent; any other text is sent untrimmed.
                if (text.trim().isEmpty()) {
                    return;
                }
                // push creates a new time-ordered key, and the message is not added to the list
                // here but comes back through messagesListener. The timestamp is in seconds, so
                // 5,500 ms becomes 5.
                messagesReference.push().setValue(new FriendlyMessage(text, mUsername, mPhotoUrl, null,
                        mFirebaseUser.getUid(), System.currentTimeMillis() / 1000L));
                // The field is cleared right after the write is started, without waiting for it to
                // finish.
                mMessageEditText.setText("");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (messagesReference != null) {
            // Attaching here pairs with the removal in onStop.
            messagesReference.addChildEventListener(messagesListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (messagesReference != null) {
            messagesReference.removeEventListener(messagesListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored.
        if (requestCode == REQUEST_INVITE) {
            chatGroupPresenter.sendInviteFire(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The presenter is told after the views are unbound.
        chatGroupPresenter.onDestroy();
    }

    @Override
    public void handleBluetoothLife(Intent intent, String methodType) {
        // Only a Bluetooth state change to STATE_ON restarts discovery; other actions and states
        // do nothing.
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(methodType)
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
            startDiscovery();
        }
    }

    @Override
    public void handleAirplaneLife(Context context, Intent intent) {
        // A true "state" extra stops the group service's foreground run; false or missing restarts
        // it.
        if (intent.getBooleanExtra("state", false)) {
            removeClientConnection();
        } else {
            restoreClientConnection();
        }
    }

    @Override
    public void figureTypeToReceive(Payload payload) {
        // Text arrives as bytes; anything else is a file.
        if (payload.asBytes() != null) {
            chatGroupPresenter.handleTextMessage(payload);
        } else {
            chatGroupPresenter.handleFileMessage(payload);
        }
    }

    @Override
    public void sendPayload(String codeToShare, String nearbyMessageToSend, String userName) {
        // The text travels to the service as the "message" extra of a CHAT_SEND_MESSAGE_GROUP
        // request.
        startService(groupServiceIntent(ForegroundNearbyGroup.CHAT_SEND_MESSAGE_GROUP).putExtra("message", nearbyMessageToSend));
    }

    @Override
    public void sendPayloadFile(String idEndpointToSendData, String filePath, File file) {
        Timber.d("Group payload file " + filePath + " to " + idEndpointToSendData);
    }

    /**
     * The text is the group service's "<id>BCKL<userName>BCKL<message>".
     */
    @Override
    public void handleTextMessage(Payload payload) throws UnsupportedEncodingException {
        // Splits on the separator: "a1BCKLSamBCKLhi" gives ["a1", "Sam", "hi"], used as key, name
        // "Sam" and text "hi". split drops trailing empty parts, so "a1BCKLSamBCKL" gives two
        // parts and is ignored.
        String[] content = new String(payload.asBytes(), "UTF-8").split("BCKL");
        if (content.length >= 3) {
            // Nearby messages have no photo, image or author, and are stamped with the local
            // receive time in seconds.
            groupAdapter.addMessage(new FriendlyMessageGroup(content[0], content[2], content[1], null, null, null,
                    System.currentTimeMillis() / 1000L));
            mMessageRecyclerView.scrollToPosition(groupAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void handleFileMessage(Payload payload) {
        Timber.d("Group file payload received");
    }

    @Override
    public void startAdvertising() {
        // The user's display name goes to the service as the endpoint name.
        startService(groupServiceIntent(ForegroundNearbyGroup.CHAT_ENTER_GROUP).putExtra("endpointName", mUsername));
    }

    @Override
    public void startDiscovery() {
        // Sends the service its SERVICE_AGAIN action.
        startService(groupServiceIntent(ForegroundNearbyGroup.SERVICE_AGAIN));
    }

    @Override
    public void removeClientConnection() {
        startService(groupServiceIntent(ForegroundNearbyGroup.STOPFOREGROUND_ACTION));
    }

    @Override
    public void restoreClientConnection() {
        startService(groupServiceIntent(ForegroundNearbyGroup.STARTFOREGROUND_ACTION));
    }

    /**
     * Each nearby request is an explicit intent to ForegroundNearbyGroup carrying one action;
     * repeated startService calls deliver each intent to the same service.
     */
    private Intent groupServiceIntent(String action) {
        return new Intent(this, ForegroundNearbyGroup.class).setAction(action);
    }

    @Override
    public void applyRetrievedLengthLimit() {
        // setFilters replaces every earlier filter, including the starting one from initUI; the
        // long value is cast to int.
        long length = mFirebaseRemoteConfig.getLong("friendly_msg_length");
        mMessageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter((int) length)});
    }

    @Override
    public void fetchConfig() {
        // Fetched values are cached for 3600 seconds, one hour; developer mode drops that to 0 so
        // each fetch goes to the server.
        long cacheExpiration = 3600;
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Activation makes the fetched values the ones getLong reads.
                        mFirebaseRemoteConfig.activateFetched();
                        applyRetrievedLengthLimit();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Timber.w(e, "Error fetching config");
                        // On failure the limit still comes from whatever values are currently
                        // active.
                        applyRetrievedLengthLimit();
                    }
                });
    }

    /**
     * Posts a loading image message and hands the picked image to the presenter for storage under
     * <uid>/<messageKey>/<fileName>.
     */
    @Override
    public void getDataImage(Intent data) {
        final Uri uri = data.getData();
        // Pushes the message first, so its key exists for the storage path.
        DatabaseReference reference = messagesReference.push();
        // The message starts with no text and the loading image as its image url.
        reference.setValue(new FriendlyMessage(null, mUsername, mPhotoUrl, LOADING_IMAGE_URL,
                mFirebaseUser.getUid(), System.currentTimeMillis() / 1000L));
        // For uid u1, key k9 and a picked file photo.jpg, the path is u1/k9/photo.jpg.
        StorageReference storageReference = FirebaseStorage.getInstance()
                .getReference(mFirebaseUser.getUid())
                .child(reference.getKey())
                .child(uri.getLastPathSegment());
        chatGroupPresenter.putImageInStorage(storageReference, uri, reference.getKey());
    }

    @Override
    public void putImageInStorage(StorageReference storageReference, Uri uri, String key) {
    }

    @Override
    public void sendInviteFire(int resultCode, Intent data) {
        // On success, logs how many invitation ids came back.
        if (resultCode == RESULT_OK) {
            Timber.d("Invitations sent: " + AppInviteInvitation.getInvitationIds(resultCode, data).length);
        } else {
            Timber.d("Failed to send invitation.");
        }
    }

    @Override
    public void sendInvitation() {
        Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title))
                .setMessage(getString(R.string.invitation_message))
                .setCallToActionText(getString(R.string.invitation_cta))
                .build();
        // The result comes back in onActivityResult under REQUEST_INVITE.
        startActivityForResult(intent, REQUEST_INVITE);
    }

    @Override
    public void causeCrash() {
        throw new NullPointerException("Fake null pointer exception");
    }
}
