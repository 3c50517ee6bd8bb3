/*
 * Runs one secure chat between the signed-in Firebase user and one matched peer. Messages go both
 * to the Realtime Database and, through the ForegroundNearby service, to nearby devices. onCreate
 * must run initDI, then initFire, then initUI, because the UI code reads the user, chat item, chat
 * id and peer id that initFire sets. Messages from the peer arrive over Nearby through
 * receivePayloadMessage and are written into the same message list the adapter shows. Broadcast
 * receivers registered in onStart and removed in onStop track network, airplane-mode and Bluetooth
 * changes, switching the presenter between offline and online mode and restarting the Nearby
 * service.
 */
package co.galvozo.buckleup.match.chat.standart;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.match.chat.ChatModule;
import co.galvozo.buckleup.di.match.chat.DaggerChatComponent;
import co.galvozo.buckleup.match.chat.models.FriendlyMessage;
import co.galvozo.buckleup.match.chat.utils.ChatFireRecyclerViewAdapter;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.match.profile.MatchedProfileActivity;
import co.galvozo.buckleup.match.report.ReportActivity;
import co.galvozo.buckleup.models.models.ChatItem;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.util.services.ForegroundNearby;
import co.galvozo.buckleup.util.util.NetworkUtils;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.tapadoo.alerter.Alerter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class ChatSecureActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, ChatView {

    /**
     * Result code expected back from the matched-profile screen (request MATCHED_PROFILE);
     * onActivityResult closes this chat when it arrives.
     */
    public static final int BLOCKED_SUCCESS = 200;
    public static final String ANONYMOUS = "anonymous";
    /**
     * Fallback for the "friendly_msg_length" preference when initUI sets the input length filter;
     * applyRetrievedLengthLimit may later replace it with the remote-config value.
     */
    public static final int DEFAULT_MSG_LENGTH_LIMIT = 250;
    /**
     * Chat id from the launching intent, used in every database path and topic name. It is static,
     * so every instance shares it and the last instance to run initFire decides it for all of
     * them.
     */
    public static String MESSAGE_FOR_ME_SENDER;
    public static final String MESSAGES_CHILD = "messages";
    private static final String TAG = "MainActivity";
    private static final int REQUEST_INVITE = 1;
    private static final int REQUEST_IMAGE = 2;
    private static final int MATCHED_PROFILE = 3;
    private static final String LOADING_IMAGE_URL = "https://www.google.com/images/spin-32.gif";
    private static final String MESSAGE_SENT_EVENT = "chat_normal_message_sent";
    /**
     * Actions understood by ForegroundNearby: send a message, restart the service, leave the chat
     * and accept a connection with the peer.
     */
    public static String SEND_MESSAGE_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.sendmessage";
    public static String SERVICE_AGAIN = "co.galvozo.buckleup.util.services.foregroundservice.action.serviceagain";
    public static String CHAT_LEAVE_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.chatleave";
    public static String DAVID_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.david";
    @Inject
    ChatPresenter chatPresenter;
    @BindView(R.id.profilePictureCircleImageView)
    CircleImageView profilePictureCircleImageView;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.backArrow)
    ImageView backArrow;
    @BindView(R.id.nameAgeTextView)
    TextView nameAgeTextView;
    @BindView(R.id.iconMore)
    ImageView menu_icon;
    @BindView(R.id.messageRecyclerView)
    RecyclerView mMessageRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.addMessageImageView)
    ImageView mAddMessageImageView;
    @BindView(R.id.messageEditText)
    EditText mMessageEditText;
    @BindView(R.id.sendButton)
    ImageView mSendButton;
    /**
     * Second filter for chatAirReceiver; onStart registers it alongside the Bluetooth state
     * filter.
     */
    IntentFilter intentFilterAir = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
    /**
     * Null on a device without Bluetooth, which is why every enable() call is guarded.
     */
    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Receives both Bluetooth state broadcasts and airplane-mode broadcasts and passes each one to
     * both handlers, so the airplane handler also runs on Bluetooth changes.
     */
    BroadcastReceiver chatAirReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            handleBluetoothLife(intent, action);
            handleAirplaneLife(context, intent);
        }
    };
    /**
     * Registered in onStart for the custom "NEARBY" action; the presenter decides what each event
     * means.
     */
    BroadcastReceiver nearbyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            chatPresenter.handleNearbyEvents(intent);
        }
    };
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleNetworkConnection(context, intent);
        }
    };
    private FirebaseAnalytics mFirebaseAnalytics;
    private String mUsername;
    private String mPhotoUrl;
    private SharedPreferences mSharedPreferences;
    private GoogleApiClient mGoogleApiClient;
    private FirebaseAuth mFirebaseAuth;
    private FirebaseUser mFirebaseUser;
    private LinearLayoutManager mLinearLayoutManager;
    private DatabaseReference mFirebaseDatabaseReference;
    private ChatFireRecyclerViewAdapter mFirebaseAdapter;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private ChatItem chatItem;
    private String firstUserProfilePhoto;
    /**
     * Firebase id of the other person in this chat, read from the ChatItem. It also serves as the
     * Nearby endpoint name for sending and as the filter for incoming payloads.
     */
    private String PERSON_2;
    /**
     * Holds the last payload from the peer that did not contain the message delimiter.
     */
    private String theKey;
    private String endpoint;
    private Unbinder unbinder;

    @Override
    public void handleNetworkConnection(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    String activeConnection = networkInfo.getTypeName();
                    Timber.d("Network connected " + activeConnection);
                    chatPresenter.stopOfflineMode();
                } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    Timber.d("Network not connected ");
                    chatPresenter.startOfflineMode();
                }
            }
        }
    }

    @Override
    public void handleAirplaneLife(Context context, Intent intent) {
        boolean state = intent.getBooleanExtra("state", false);
        Timber.d("AirplaneMode Service state changed: " + state);
        if (state) {
            pushAnalytics("chat_normal_airplane_on");
            NetworkUtils.startWifi(context);
            if (mBluetoothAdapter != null)
                mBluetoothAdapter.enable();
            Intent airplaneOn = new Intent(this, ForegroundNearby.class);
            airplaneOn.setAction(SERVICE_AGAIN);
            startService(airplaneOn);
        } else {
            pushAnalytics("chat_normal_airplane_off");
            NetworkUtils.startWifi(context);
            if (mBluetoothAdapter != null)
                mBluetoothAdapter.enable();
            Intent airplaneOff = new Intent(this, ForegroundNearby.class);
            airplaneOff.setAction(SERVICE_AGAIN);
            startService(airplaneOff);
        }
    }

    @Override
    public void handleBluetoothLife(Intent intent, String action) {
        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                case BluetoothAdapter.STATE_ON:
                    handleBluetoothLifecycle();
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of the chat and blanks it in the
        // recent-apps view.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_main_chat);
        // Injection has to come first, because the very next line already uses chatPresenter.
        initDI();
        chatPresenter.initProfilePicture();
        initFire();
        // initFire calls finish() when nobody is signed in. Returning here skips initUI, so
        // unbinder and mFirebaseAdapter stay null; onStart, onStop and onDestroy check for that.
        if (mFirebaseUser == null) {
            return;
        }
        initUI();
        // Puts the presenter into the correct mode from the start, since the network receiver only
        // reports later changes.
        if (NetworkUtils.isNetAvailable(this)) {
            chatPresenter.stopOfflineMode();
        } else {
            chatPresenter.startOfflineMode();
        }
        if (mBluetoothAdapter != null)
            mBluetoothAdapter.enable();
        // onStart also calls acceptConnection, so on first launch the service gets the accept
        // request twice.
        acceptConnection();
        // Shows the same "Searching" banner that setOfflineDisconnected shows while no network is
        // available.
        if (!NetworkUtils.isNetAvailable(this)) {
            Alerter.create(this)
                    .setTitle("Offline")
                    .setText("Searching")
                    .enableProgress(true)
                    .setBackgroundColorRes(R.color.backgroundOffline)
                    .enableInfiniteDuration(true)
                    .showProgressBarIntermediate(true)
                    .setIcon(R.drawable.icon_no_connection)
                    .setSecondIcon(R.drawable.icon_chat_searching)
                    .setFirstIconColor(ContextCompat.getColor(this, R.color.matchBackground))
                    .setSecondIconColor(ContextCompat.getColor(this, R.color.matchBackground))
                    .show();
        }
    }

    @Override
    public void acceptConnection() {
        Intent intent = new Intent(ChatSecureActivity.this, ForegroundNearby.class);
        intent.putExtra("BuckleUp", PERSON_2);
        intent.setAction(DAVID_ACTION);
        startService(intent);
    }

    @Override
    public void handleBluetoothLifecycle() {
        Intent intent = new Intent(ChatSecureActivity.this, ForegroundNearby.class);
        intent.setAction(SERVICE_AGAIN);
        startService(intent);
    }

    @Override
    public void initFire() {
        mFirebaseAuth = FirebaseAuth.getInstance();
        mFirebaseUser = mFirebaseAuth.getCurrentUser();
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mUsername = ANONYMOUS;
        // With no signed-in user the activity finishes and returns before the chat item, peer id
        // or chat id are read.
        if (mFirebaseUser == null) {
            finish();
            return;
        } else {
            Timber.d("FirebaseId " + mFirebaseUser.getUid());
            mUsername = mFirebaseUser.getDisplayName();
            if (mFirebaseUser.getPhotoUrl() != null) {
                mPhotoUrl = mFirebaseUser.getPhotoUrl().toString();
            }
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        // The launching intent must carry a "ChatItem" parcelable and a "ChatId" string; the next
        // line calls a method on the chat item straight away.
        chatItem = getIntent().getParcelableExtra("ChatItem");
        Timber.d("Nearby Chat Item chat  name " + chatItem.getName());
        PERSON_2 = chatItem.getSecondPersonId();
        MESSAGE_FOR_ME_SENDER = getIntent().getStringExtra("ChatId");
        // With chat id "c1" and peer "p2", this subscribes to topic "c1.p2" and unsubscribes from
        // "c1.<own uid>".
        FirebaseMessaging.getInstance().subscribeToTopic(MESSAGE_FOR_ME_SENDER + "." + PERSON_2);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(MESSAGE_FOR_ME_SENDER + "." + mFirebaseUser.getUid());
    }

    @Override
    public void initDI() {
        DaggerChatComponent.builder().chatModule(new ChatModule(this)).build().inject(this);
    }

    @Override
    public void initUI() {
        // Binding has to happen before any of the bound views below get listeners.
        unbinder = ButterKnife.bind(this);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        menu_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatPresenter.setupMenuChat();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        // Stacks the list from the bottom, so a short conversation sits next to the input field
        // like a normal chat.
        mLinearLayoutManager.setStackFromEnd(true);
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference();
        // Keeps this reference cached locally, so the list and writes keep working while offline.
        mFirebaseDatabaseReference.keepSynced(true);
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // The adapter and every write in this class use the same path: chat_list/<chat
        // id>/messages.
        Query query = ref.child("chat_list").child(MESSAGE_FOR_ME_SENDER).child(MESSAGES_CHILD);
        FirebaseRecyclerOptions<FriendlyMessage> options =
                new FirebaseRecyclerOptions.Builder<FriendlyMessage>()
                        .setQuery(query, FriendlyMessage.class)
                        .build();
        // firstUserProfilePhoto comes from setProfilePicture; only a value set before this line
        // reaches the adapter.
        mFirebaseAdapter = new ChatFireRecyclerViewAdapter(options, mFirebaseUser.getUid(), mProgressBar, this, firstUserProfilePhoto, chatItem.getProfilePhotoUri());
        mFirebaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                int friendlyMessageCount = mFirebaseAdapter.getItemCount();
                int lastVisiblePosition =
                        mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                // The list scrolls to a new item only on first load, or when the user was already
                // at the bottom. For example, with 10 items, a new item at 9 and the last visible
                // item at 8, it scrolls to 9. If the user has scrolled up to item 5, it stays put.
                if ((lastVisiblePosition == -1 ||
                        (positionStart >= (friendlyMessageCount - 1) &&
                                lastVisiblePosition == (positionStart - 1)))
                        && mMessageRecyclerView != null) {
                    mMessageRecyclerView.scrollToPosition(positionStart);
                }
            }
        });
        mMessageRecyclerView.setLayoutManager(mLinearLayoutManager);
        mMessageRecyclerView.setAdapter(mFirebaseAdapter);
        // Caps typed text at the saved preference, or 250 characters when none is saved.
        mMessageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                mSharedPreferences.getInt("friendly_msg_length", DEFAULT_MSG_LENGTH_LIMIT))});
        // The watcher turns the send button on and off as the text changes, so it starts off.
        mSendButton.setEnabled(false);
        mMessageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text made only of whitespace keeps the send button disabled.
                if (charSequence.toString().trim().length() > 0) {
                    mSendButton.setEnabled(true);
                } else {
                    mSendButton.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mAddMessageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system document picker for images; the chosen Uri comes back in
                // onActivityResult under REQUEST_IMAGE.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                pushAnalytics("chat_normal_image_send");
            }
        });
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timestamp is in seconds, not milliseconds; onPause and the Nearby path use
                // the same unit.
                FriendlyMessage friendlyMessage = new FriendlyMessage(mMessageEditText.getText().toString(), mUsername, mPhotoUrl, null,
                        mFirebaseUser.getUid(), (System.currentTimeMillis() / 1000L));
                // push() creates a new unique key. The same key is sent over Nearby, so the peer
                // can write its copy under the same node.
                DatabaseReference ref = mFirebaseDatabaseReference.child("chat_list").child(MESSAGE_FOR_ME_SENDER).child(MESSAGES_CHILD).push();
                ref.setValue(friendlyMessage);
                String key = ref.getKey();
                // The text is read again before it is cleared, so the Nearby copy matches what was
                // written to the database.
                sendPayload(PERSON_2, key, mMessageEditText.getText().toString());
                mFirebaseAnalytics.logEvent(MESSAGE_SENT_EVENT, null);
                // Clearing the field fires the watcher, which disables the send button again.
                mMessageEditText.setText("");
                pushAnalytics("chat_normal_message_send_clicked");
            }
        });
        profilePictureCircleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfileFromPicture();
            }
        });
        if (chatItem != null) {
            if (chatItem.getName() != null && !chatItem.getName().trim().isEmpty()) {
                // Shows the first word plus the capitalised first letter of the last word. "ann
                // marie lee" becomes "ann L. ", and a single name "Ann" becomes "Ann A. ".
                String[] parts = chatItem.getName().split(" ");
                Timber.d("SWIPE NAME: " + chatItem.getName());
                char index = Character.toUpperCase(parts[parts.length - 1].charAt(0));
                nameAgeTextView.setText(parts[0] + " " + index + ". ");
            }
            Glide.with(profilePictureCircleImageView.getContext()).load(chatItem.getProfilePhotoUri()).into(profilePictureCircleImageView);
        }
    }

    @Override
    public void openProfileFromPicture() {
        chatPresenter.getSwipeUser(PERSON_2, false);
        pushAnalytics("chat_normal_person_image_clicked");
    }

    @Override
    public void setupMenuChat() {
        // The popup menu is anchored to the overflow icon and styled through the wrapped theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenuTextView);
        PopupMenu popupMenu = new PopupMenu(wrapper, menu_icon, Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.main_menu_chat, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each of the three handled items returns true to consume the click; any other id
                // falls through to false.
                switch (item.getItemId()) {
                    case R.id.block_report:
                        showBlockDialog();
                        pushAnalytics("chat_normal_block_clicked");
                        return true;
                    case R.id.report_action:
                        chatPresenter.getSwipeUser(PERSON_2, true);
                        pushAnalytics("chat_normal_report_clicked");
                        return true;
                    case R.id.unbuckle_action:
                        chatPresenter.removeChatAndUserCompletely(chatItem.getFireChatId(), PERSON_2);
                        pushAnalytics("chat_normal_unbuckle_clicked");
                        return true;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void showBlockDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog));
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.add_interest_dialog_text, null);
        alert.setView(dialoglayout);
        TextView mMessageLabel = (TextView) dialoglayout.findViewById(R.id.deleteAccountTextViewInfo);
        mMessageLabel.setText("Blocking a user will prevent any contact and will make you invisible to each other.");
        alert.setTitle("Are you sure you want to block " + chatItem.getName() + "?");
        alert.setPositiveButton("BLOCK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Blocking needs both the Firebase chat id and the peer id; the presenter does the
                // actual work.
                chatPresenter.blockUser(chatItem.getFireChatId(), PERSON_2);
                pushAnalytics("chat_normal_block_dialog_positive_clicked");
            }
        });
        alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                pushAnalytics("chat_normal_block_dialog_cancel_clicked");
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    @Override
    public void causeCrash() {
        // Throws a NullPointerException every time it is called.
        throw new NullPointerException("Fake null pointer exception");
    }

    @Override
    public void sendInvitation() {
        Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title))
                .setMessage(getString(R.string.invitation_message))
                .setCallToActionText(getString(R.string.invitation_cta))
                .build();
        startActivityForResult(intent, REQUEST_INVITE);
    }

    @Override
    public void fetchConfig() {
        // Cached remote-config values are reused for up to 3600 seconds, except in developer mode,
        // where every fetch goes to the server.
        long cacheExpiration = 3600;
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // A successful fetch is activated first, so getLong in
                        // applyRetrievedLengthLimit sees the new value.
                        mFirebaseRemoteConfig.activateFetched();
                        applyRetrievedLengthLimit();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG, "Error fetching config", e);
                        // A failed fetch still applies the limit, using whatever value is already
                        // active.
                        applyRetrievedLengthLimit();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Routes results by request code: picked images upload, invite results are logged, and a
        // block from the matched profile closes this chat.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    getImageData(data);
                }
            }
        } else if (requestCode == REQUEST_INVITE) {
            makeInvite(resultCode, data);
        } else if (requestCode == MATCHED_PROFILE) {
            // Any result code other than BLOCKED_SUCCESS leaves the chat open.
            if (resultCode == BLOCKED_SUCCESS) {
                removeChatAndUser();
            }
        }
    }

    @Override
    public void makeInvite(int resultCode, Intent data) {
        // Logs a SHARE event with the value "inv_sent" or "inv_not_sent", depending on the result.
        if (resultCode == RESULT_OK) {
            Bundle payload = new Bundle();
            payload.putString(FirebaseAnalytics.Param.VALUE, "inv_sent");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, payload);
            String[] ids = AppInviteInvitation.getInvitationIds(resultCode, data);
            Log.d(TAG, "Invitations sent: " + ids.length);
        } else {
            Bundle payload = new Bundle();
            payload.putString(FirebaseAnalytics.Param.VALUE, "inv_not_sent");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, payload);
            Log.d(TAG, "Failed to send invitation.");
        }
    }

    @Override
    public void getImageData(Intent data) {
        // Uploads an image in two steps. First a placeholder message carrying the loading image
        // URL is pushed. Once it is stored, putImageInStorage overwrites that same key with the
        // real download URL.
        final Uri uri = data.getData();
        Log.d(TAG, "Uri: " + uri.toString());
        FriendlyMessage tempMessage = new FriendlyMessage(null, mUsername, mPhotoUrl, LOADING_IMAGE_URL,
                mFirebaseUser.getUid(), (System.currentTimeMillis() / 1000L));
        // The completion listener supplies the generated key. The storage path and the final
        // message both depend on it, so nothing can start before the write completes.
        mFirebaseDatabaseReference.child("chat_list").child(MESSAGE_FOR_ME_SENDER).child(MESSAGES_CHILD).push().setValue(tempMessage,
                new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                        if (databaseError == null) {
                            String key = databaseReference.getKey();
                            // The storage path is <uid>/<message key>/<last Uri segment>. For
                            // example, uid "u1", key "-Mx" and segment "image:7" give
                            // u1/-Mx/image:7.
                            StorageReference storageReference =
                                    FirebaseStorage.getInstance()
                                            .getReference(mFirebaseUser.getUid())
                                            .child(key)
                                            .child(uri.getLastPathSegment());
                            chatPresenter.putImageInStorage(storageReference, uri, key);
                            // Builds a File from the Uri path and hands it to sendPayloadFile
                            // together with the endpoint field.
                            File file = new File(uri.getPath());
                            sendPayloadFile(endpoint, key, file);
                        } else {
                            Log.w(TAG, "Unable to write message to database.",
                                    databaseError.toException());
                        }
                    }
                });
    }

    @Override
    public void applyRetrievedLengthLimit() {
        // Replaces the filter set in initUI; the remote Long is narrowed with intValue.
        Long friendly_msg_length = mFirebaseRemoteConfig.getLong("friendly_msg_length");
        mMessageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(friendly_msg_length.intValue())});
        Log.d(TAG, "FML is: " + friendly_msg_length);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Timber.d("Connection result " + connectionResult.getErrorMessage());
        Timber.d("Connection result error code " + connectionResult.getErrorCode());
    }

    @Override
    public void sendPayload(String endpointName, String msgKey, String message) {
        Intent sendMessage = new Intent(this, ForegroundNearby.class);
        sendMessage.putExtra("endpointName", endpointName);
        sendMessage.putExtra("msg_key", msgKey);
        sendMessage.putExtra("message", message);
        sendMessage.putExtra("mUsername", mUsername);
        sendMessage.setAction(SEND_MESSAGE_ACTION);
        startService(sendMessage);
    }

    @Override
    public void sendPayloadFile(String endpoint, String theKey, File fromUri) {
        // Acts only when the endpoint field is non-empty and a file was given, and in that case it
        // only logs the analytics event and a debug line.
        if (this.endpoint != null && !this.endpoint.isEmpty() && fromUri != null) {
            try {
                pushAnalytics("chat_normal_offline_file_send");
                Timber.d("Payload Sent " + fromUri);
            } catch (Exception e) {
                Log.e("Convert bytes", "Exception");
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void putImageInStorage(final StorageReference storageReference, Uri uri, final String key) {
        storageReference.putFile(uri).addOnCompleteListener(this, new OnCompleteListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<UploadTask.TaskSnapshot> task) {
                if (task.isSuccessful()) {
                    storageReference.getDownloadUrl().addOnCompleteListener(ChatSecureActivity.this, new OnCompleteListener<Uri>() {
                        @Override
                        public void onComplete(@NonNull Task<Uri> task) {
                            if (task.isSuccessful()) {
                                // The rewritten message gets a fresh timestamp in seconds, taken
                                // when the download URL arrives, not when the image was picked.
                                FriendlyMessage friendlyMessage = new FriendlyMessage(null, mUsername, mPhotoUrl, task.getResult().toString(),
                                        mFirebaseUser.getUid(), (System.currentTimeMillis() / 1000L));
                                mFirebaseDatabaseReference.child("chat_list").child(MESSAGE_FOR_ME_SENDER).child(MESSAGES_CHILD).child(key)
                                        .setValue(friendlyMessage);
                            }
                        }
                    });
                } else {
                    Log.w(TAG, "Image upload task was not successful.", task.getException());
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Receivers registered here are removed in onStop, so each start and stop pair stays
        // balanced.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(chatAirReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registerReceiver(nearbyReceiver, new IntentFilter("NEARBY"));
        // The same chatAirReceiver is registered a second time with the airplane filter; the
        // single unregisterReceiver call in onStop removes both registrations.
        registerReceiver(chatAirReceiver, intentFilterAir);
        // Asks for the peer connection again on every start, for example when coming back from the
        // profile screen.
        acceptConnection();
        if (mFirebaseAdapter != null) {
            mFirebaseAdapter.startListening();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tells ForegroundNearby that the user left the chat with this peer before the receivers
        // are removed.
        Intent intent = new Intent(this, ForegroundNearby.class);
        intent.putExtra("BuckleUp", PERSON_2);
        intent.setAction(CHAT_LEAVE_ACTION);
        startService(intent);
        // The unregister calls match the registrations made in onStart and must stay paired with
        // them, or the second call would throw.
        unregisterReceiver(networkReceiver);
        unregisterReceiver(chatAirReceiver);
        unregisterReceiver(nearbyReceiver);
        if (mFirebaseAdapter != null) {
            mFirebaseAdapter.stopListening();
        }
    }

    @Override
    public void startMatchedProfileActivity(SwipeUser swipeUser) {
        Intent intent = new Intent(this, MatchedProfileActivity.class);
        intent.putExtra("SwipeUser", swipeUser);
        intent.putExtra("ChatItemId", chatItem.getFireChatId());
        startActivityForResult(intent, MATCHED_PROFILE);
    }

    @Override
    public void startReportActivity(SwipeUser swipeUser) {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("SwipeUser", swipeUser);
        startActivity(intent);
    }

    @Override
    public void setProfilePicture(String firstUserProfilePhoto) {
        this.firstUserProfilePhoto = firstUserProfilePhoto;
    }

    @Override
    public void setOfflineLayout() {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundOffline));
        mMessageRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.backgroundOffline));
        changeStatusBarColor(R.color.backgroundOffline);
    }

    @Override
    public void changeStatusBarColor(int color) {
        // Status bar colouring only exists from API 21 on; older devices keep their default
        // colour. The color argument is a resource id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    @Override
    public void setOnlineLayout() {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.matchBackground));
        mMessageRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.matchBackground));
        changeStatusBarColor(R.color.matchBackground);
    }

    @Override
    public void removeChatAndUser() {
        // Finishing is all this does here; any database removal happens elsewhere, for example
        // through the presenter from the menu.
        finish();
    }

    @Override
    public void showProblem() {
        Toast.makeText(this, "Please try again later!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // chatPresenter is not null-checked, because initDI runs before anything else can return
        // from onCreate.
        chatPresenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the newest message's text and timestamp as the chat's last message, and does so
        // only when the list has loaded at least one item. Image messages have null text.
        if (mFirebaseAdapter != null && mFirebaseAdapter.getItemCount() > 0) {
            if (chatPresenter != null && chatItem != null) {
                chatPresenter.updateLastMessage(chatItem.getFireChatId(), mFirebaseAdapter.getItem(mFirebaseAdapter.getItemCount() - 1).getText(),
                        mFirebaseAdapter.getItem(mFirebaseAdapter.getItemCount() - 1).getTimeStamp());
            }
        }
        // On every pause the banner is hidden, and shown again as "Searching" only if there is no
        // network.
        setOfflineDisconnected();
    }

    @Override
    public void setOfflineConnected() {
        // Any banner already showing is hidden first, so only one offline banner is visible at a
        // time.
        if (Alerter.isShowing())
            Alerter.hide();
        Alerter.create(this)
                .setTitle("Offline")
                .setText("Connected")
                .enableSwipeToDismiss()
                .showProgressBar(false)
                .setBackgroundColorRes(R.color.backgroundOffline)
                .enableInfiniteDuration(true)
                .setIcon(R.drawable.icon_no_connection)
                .setSecondIcon(R.drawable.icon_chat_connected)
                .setFirstIconColor(ContextCompat.getColor(this, R.color.matchBackground))
                .setSecondIconColor(ContextCompat.getColor(this, R.color.matchBackground))
                .show();
    }

    @Override
    public void setOfflineDisconnected() {
        if (Alerter.isShowing())
            Alerter.hide();
        // With a network available, this method only hides the current banner.
        if (!NetworkUtils.isNetAvailable(this)) {
            Alerter.create(this)
                    .setTitle("Offline")
                    .setText("Searching")
                    .enableProgress(true)
                    .setBackgroundColorRes(R.color.backgroundOffline)
                    .enableInfiniteDuration(true)
                    .showProgressBarIntermediate(true)
                    .setIcon(R.drawable.icon_no_connection)
                    .setSecondIcon(R.drawable.icon_chat_searching)
                    .setFirstIconColor(ContextCompat.getColor(this, R.color.matchBackground))
                    .setSecondIconColor(ContextCompat.getColor(this, R.color.matchBackground))
                    .show();
        }
    }

    public UserModel findInRealm(Realm realm, String key) {
        // Returns the first UserModel whose "id" equals key, or null when there is none.
        return realm.where(UserModel.class).equalTo("id", key).findFirst();
    }

    @Override
    public void pushAnalytics(String eventName) {
        Timber.d("BuckleUp Analytics");
        // Analytics is null when initFire returned early, and events are then dropped without
        // error.
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent(eventName, null);
        }
    }

    @Override
    public void receivePayloadMessage(byte[] payload, String endpointId) {
        // Only payloads from the peer's endpoint are handled; anything from other endpoints is
        // ignored.
        if (endpointId.equals(PERSON_2)) {
            try {
                String message = new String(payload, "UTF-8");
                if (message.contains("keyGalvozoNearbyConn")) {
                    // Expects four delimiter-separated parts: text, message key, sender name and a
                    // timestamp in seconds. For example, "hi", "-Mx", "Ann", "42" update node -Mx
                    // with timeStamp 42. Fewer parts, or a timestamp that isn't a number, throw
                    // and end up in the catch below. A payload without the delimiter is stored
                    // whole in theKey.
                    String[] payloadArray = message.split("keyGalvozoNearbyConn");
                    String messageNearby = payloadArray[0];
                    String nearbyKeyMsg = payloadArray[1];
                    String message_from = payloadArray[2];
                    String sent = payloadArray[3];
                    // Refuses keys that could point elsewhere in the database, or that belong to a
                    // message by someone other than the peer.
                    if (!isPeerMessageKey(nearbyKeyMsg)) {
                        Timber.d("Nearby Payload message key rejected");
                        return;
                    }
                    Timber.d("Nearby Payload message " + messageNearby);
                    Timber.d("Payload Sent " + message);
                    Map<String, Object> childUpdates = new HashMap<>();
                    childUpdates.put("name", message_from);
                    childUpdates.put("text", messageNearby);
                    childUpdates.put("author", PERSON_2);
                    // Written with updateChildren, so only these four fields change on that node
                    // and any others stay as they are.
                    childUpdates.put("timeStamp", Long.parseLong(sent));
                    mFirebaseDatabaseReference.child("chat_list").child(MESSAGE_FOR_ME_SENDER).child(MESSAGES_CHILD).child(nearbyKeyMsg).updateChildren(childUpdates);
                } else
                    theKey = new String(payload, "UTF-8");
            } catch (Exception e) {
                Timber.e("Exception Payload Message " + e.toString());
            }
        }
    }

    private boolean isPeerMessageKey(String key) {
        // An empty key or one containing "/" would resolve to the messages node itself or to a
        // deeper path, so such keys are refused.
        if (key == null || key.isEmpty() || key.contains("/")) {
            return false;
        }
        // Searches the messages the adapter has loaded for a node with the same key.
        if (mFirebaseAdapter != null) {
            for (int i = 0; i < mFirebaseAdapter.getSnapshots().size(); i++) {
                DataSnapshot snapshot = mFirebaseAdapter.getSnapshots().getSnapshot(i);
                if (key.equals(snapshot.getKey())) {
                    // An existing message may only be overwritten when its author is the peer. A
                    // key found with author "p2" while PERSON_2 is "p2" passes, but one authored
                    // by the local user is refused.
                    return PERSON_2 != null && PERSON_2.equals(snapshot.child("author").getValue(String.class));
                }
            }
        }
        // A key that is not yet in the loaded list is accepted and creates a new message node.
        return true;
    }

    @Override
    public void checkConnection(String endpointId) {
        Timber.d("Nearby User Check" + endpointId.toString());
        Timber.d("Nearby User Check User2" + PERSON_2);
        // Only the peer's endpoint triggers a new accept request; other endpoints are only logged.
        if (endpointId.equals(PERSON_2)) {
            acceptConnection();
        }
    }
}
