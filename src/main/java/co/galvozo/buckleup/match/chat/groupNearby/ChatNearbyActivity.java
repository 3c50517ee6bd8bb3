/*
 * Runs a group chat over nearby connections through the ForegroundNearbyGroup service. onCreate
 * binds the layout, sets up the message list and starts the service with the enter action under
 * the user's display name. Broadcasts with the "NEARBY" action, each carrying an ACTION extra,
 * drive handleNearbyEvents, which adds entries to the list. The receiver is registered only
 * between onStart and onStop. After a group message is shown, a 30-second timer arms the send
 * button; only once it finishes does a tap send the typed text to the service.
 */
package co.galvozo.buckleup.match.chat.groupNearby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.util.services.ForegroundNearbyGroup;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.UUID;

import timber.log.Timber;

public class ChatNearbyActivity extends AppCompatActivity {


    public static final int DEFAULT_MSG_LENGTH_LIMIT = 250;

    /**
     * Request code under which the image picker is started.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * Set as the action of the service intent in enterGroup.
     */
    static public String CHAT_ENTER_GROUP = "co.galvozo.buckleup.util.services.foregroundservice.action.enter";
    /**
     * This and the OTHER variant are compared against the ACTION extra of incoming broadcasts.
     */
    static public String CHAT_ENTER_GROUP_MESSAGE = "co.galvozo.buckleup.util.services.foregroundservice.action.entermessage";
    static public String CHAT_ENTER_GROUP_OTHER = "co.galvozo.buckleup.util.services.foregroundservice.action.enterother";
    /**
     * Action of the service intent that carries typed text under the "message" extra.
     */
    static public String CHAT_SEND_MESSAGE_GROUP = "co.galvozo.buckleup.util.services.foregroundservice.action.groupsendmessage";

    static public String CHAT_PAYLOAD_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.payload";
    /**
     * Compared in handleNearbyEvents along with the next two, where their branches do nothing.
     */
    static public String CHAT_CONNECTED_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.connected";
    static public String CHAT_DISCONNECTED_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.disconnected";
    static public String CHAT_ACCEPT_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.accept";


    private String mUsername;
    private String mPhotoUrl;
    private SharedPreferences mSharedPreferences;
    private GroupAdapter groupAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Timer that arms the send button; set by showGroupMessage or by a waiting tap, and cancelled
     * and cleared in onStop.
     */
    private CountDownTimer countDownTimer;

    private FirebaseAuth mFirebaseAuth;

    @BindView(R.id.iconMore)
    ImageView menu_icon;

    @BindView(R.id.backArrow)
    ImageView backArrow;

    @BindView(R.id.sendButton)
    ImageView mSendButton;

    @BindView(R.id.messageRecyclerView)
    RecyclerView mMessageRecyclerView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.addMessageImageView)
    ImageView mAddMessageImageView;

    @BindView(R.id.messageEditText)
    EditText mMessageEditText;

    @BindView(R.id.profilePictureCircleImageView)
    CircleImageView profilePictureCircleImageView;

    @BindView(R.id.nameAgeTextView)
    TextView nameAgeTextView;

    private Unbinder unbind;
    private FirebaseUser mFirebaseUser;


    /**
     * One instance for the activity's lifetime, so the object registered in onStart is the same
     * one unregistered in onStop.
     */
    BroadcastReceiver nearbyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleNearbyEvents(intent);
        }
    };
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because ButterKnife.bind looks the annotated views
        // up in it.
        setContentView(R.layout.activity_group_chat);

        mFirebaseAuth = FirebaseAuth.getInstance();
        // getCurrentUser returns null when no one is signed in; initUI and enterGroup both call
        // getDisplayName on this value, so the screen needs a signed-in user.
        mFirebaseUser = mFirebaseAuth.getCurrentUser();


        initUI();
        enterGroup();
    }

    private void initUI() {

        // Must run before any @BindView field is used below; the returned Unbinder is kept so
        // onDestroy can release the views.
        unbind = ButterKnife.bind(this);

        //Click Events
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Starts with an empty list; handleNearbyEvents and showGroupMessage append to it later.
        groupAdapter = new GroupAdapter(this, new ArrayList<FriendlyMessageGroup>(), mFirebaseUser.getDisplayName());
        mLinearLayoutManager = new LinearLayoutManager(this);
        // Fills the list from the bottom, so a short conversation sits just above the input and
        // new entries appear at the bottom edge.
        mLinearLayoutManager.setStackFromEnd(true);
        mMessageRecyclerView.setLayoutManager(mLinearLayoutManager);
        mMessageRecyclerView.setAdapter(groupAdapter);


        // Enable Send button when there's text to send
        mMessageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Trimming keeps the button disabled for text made only of spaces, e.g. "   "
                // trims to length 0.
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
            public void onClick(View view) {
                // Select image for image message on click.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });

        // SRC_IN keeps the spinner drawable's shape and replaces its color with the given one.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.backgroundOffline), PorterDuff.Mode.SRC_IN);

    }


    public void enterGroup(){
        Intent intent = new Intent(this, ForegroundNearbyGroup.class);
        intent.putExtra("endpointName", mFirebaseUser.getDisplayName());
        intent.setAction(CHAT_ENTER_GROUP);
        // Each startService call delivers this intent to the service, starting it first if it is
        // not running.
        startService(intent);
    }


    public void handleNearbyEvents(Intent intent) {
        Timber.d("Intent Nearby Action " + intent.getStringExtra("ACTION"));

        // Each branch reads the ACTION extra again; the connected, disconnected and accept actions
        // are recognised but lead to no change.
        if (intent.getStringExtra("ACTION").equals(CHAT_CONNECTED_ACTION)) {

        }else if (intent.getStringExtra("ACTION").equals(CHAT_DISCONNECTED_ACTION)) {

        }else if (intent.getStringExtra("ACTION").equals(CHAT_ACCEPT_ACTION)) {

        }else if (intent.getStringExtra("ACTION").equals(CHAT_ENTER_GROUP_MESSAGE)) {
            String message = intent.getStringExtra("MESSAGE");
            // The text goes to showGroupMessage, which also shows the send button and restarts the
            // 30-second wait.
            showGroupMessage(message);


        }else if (intent.getStringExtra("ACTION").equals(CHAT_ENTER_GROUP_OTHER)) {
            // Content is "name BCKL date BCKL message"
            String CONTENT = intent.getStringExtra("CONTENT");
            // Whole seconds since the epoch; integer division drops the remainder, e.g. 12,345 ms
            // gives 12.
            Long tsLong = System.currentTimeMillis()/1000;
            if(CONTENT != null && CONTENT.contains("BCKL")){
                // split treats "BCKL" as a regex and drops trailing empty pieces: "aBCKLbBCKLc"
                // gives three pieces, while "aBCKLbBCKL" gives two and is rejected by the length
                // check. In "aBCKLbBCKLcBCKLd" the fourth piece is ignored, so messM is just "c".
                String[] contentArray = CONTENT.split("BCKL");
                if (contentArray.length < 3) {
                    return;
                }
                String nameM = contentArray[0];
                String dateM = contentArray[1];
                String messM = contentArray[2];

                FriendlyMessageGroup friendlyMessageGroup = new FriendlyMessageGroup(nameM, messM, dateM, null, null, null, tsLong);
                groupAdapter.addMessage(friendlyMessageGroup);
                // getItemCount() - 1 is the index of the entry just added, e.g. five items scroll
                // to position 4, keeping the newest message in view.
                mMessageRecyclerView.scrollToPosition(groupAdapter.getItemCount() - 1);



            }
        }

    }


    private void showGroupMessage(String message) {

        Long tsLong = System.currentTimeMillis()/1000;

        // The first argument is four characters of a fresh random UUID, e.g. "3f9a" from
        // "3f9a1c2e-...", so it differs on each call.
        FriendlyMessageGroup friendlyMessageGroup = new FriendlyMessageGroup(UUID.randomUUID().toString().substring(0, 4), message, mFirebaseUser.getDisplayName(), null, null, null, tsLong);
        groupAdapter.addMessage(friendlyMessageGroup);

        // Reverses what a send does: the button comes back and the spinner hides.
        mSendButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

        // Until a timer finishes, every tap only shows the wait notice. A tap starts its own timer
        // only when countDownTimer is null, which, after the assignment below, happens only once
        // onStop has cleared it.
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(countDownTimer == null){
                    // The interval equals the total length, so onTick does no work and only
                    // onFinish matters.
                    countDownTimer = new CountDownTimer(30000, 30000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        // Does the same as the onFinish of the timer below, installing the same
                        // sending listener.
                        public void onFinish() {
                            ChatNearbyActivity.this.mSendButton.setImageDrawable(ContextCompat.getDrawable(ChatNearbyActivity.this, R.drawable.message_send_icon_offline));

                            ChatNearbyActivity.this.mSendButton.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    Long tsLong = System.currentTimeMillis() / 1000;
                                    if (ChatNearbyActivity.this.mMessageEditText != null && !ChatNearbyActivity.this.mMessageEditText.getText().toString().isEmpty()) {
                                        Intent intent = new Intent(ChatNearbyActivity.this, ForegroundNearbyGroup.class);
                                        intent.putExtra("message", ChatNearbyActivity.this.mMessageEditText.getText().toString());
                                        intent.setAction(CHAT_SEND_MESSAGE_GROUP);
                                        startService(intent);

                                        ChatNearbyActivity.this.mSendButton.setVisibility(View.INVISIBLE);
                                        ChatNearbyActivity.this.progressBar.setVisibility(View.VISIBLE);
                                    }
                                    ChatNearbyActivity.this.mMessageEditText.setText("");
                                }
                            });


                        }
                    }.start();
                }
                Toast.makeText(ChatNearbyActivity.this," Please wait 30 seconds until send button enabled", Toast.LENGTH_SHORT).show();
            }
        });

        // The icon shown while waiting; onFinish swaps in a different one when sending becomes
        // possible.
        mSendButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.message_send_icon));


        // After 30 seconds the send button sends the typed message and clears the EditText
        countDownTimer = new CountDownTimer(30000, 30000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                ChatNearbyActivity.this.mSendButton.setImageDrawable(ContextCompat.getDrawable(ChatNearbyActivity.this, R.drawable.message_send_icon_offline));

                // Replaces the waiting listener, so from here on each tap sends instead of showing
                // the notice.
                ChatNearbyActivity.this.mSendButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Long tsLong = System.currentTimeMillis() / 1000;
                        // Nothing is sent for empty text, but the field is cleared either way.
                        if (ChatNearbyActivity.this.mMessageEditText != null && !ChatNearbyActivity.this.mMessageEditText.getText().toString().isEmpty()) {
                            Intent intent = new Intent(ChatNearbyActivity.this, ForegroundNearbyGroup.class);
                            intent.putExtra("message", ChatNearbyActivity.this.mMessageEditText.getText().toString());
                            intent.setAction(CHAT_SEND_MESSAGE_GROUP);
                            startService(intent);

                            // The button stays hidden and the spinner shown until the next message
                            // broadcast reaches showGroupMessage, which reverses both.
                            ChatNearbyActivity.this.mSendButton.setVisibility(View.INVISIBLE);
                            ChatNearbyActivity.this.progressBar.setVisibility(View.VISIBLE);
                        }
                        ChatNearbyActivity.this.mMessageEditText.setText("");
                    }
                });


            }
        }.start();



        mMessageRecyclerView.scrollToPosition(groupAdapter.getItemCount() - 1);



    }



    @Override
    public void onStart() {
        super.onStart();
        // The filter matches only the "NEARBY" action, and RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering to this receiver.
        ContextCompat.registerReceiver(this, nearbyReceiver, new IntentFilter("NEARBY"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // A cancelled timer never reaches onFinish. After a restart the next tap starts a new
        // 30-second wait.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Mirrors the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay paired.
        unregisterReceiver(nearbyReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in initUI; the @BindView fields must not be used after
        // this.
        unbind.unbind();
    }
}
