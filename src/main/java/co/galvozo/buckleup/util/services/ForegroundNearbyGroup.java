/*
 * Runs a foreground service that keeps a Google Play services client alive and uses Nearby
 * Connections for two offline chat modes. In one-to-one mode the device advertises its Firebase
 * user id and accepts every connection. In group mode each message travels inside a freshly
 * advertised endpoint name that peers discover. The start-foreground intent must come first,
 * because it builds the shared client, loads the signed-in user and posts the ongoing notification
 * that the other actions rely on. Results go out as broadcasts with action NEARBY whose ACTION
 * extra names the event, and Realm lookups turn nearby user ids into notifications.
 */
package co.galvozo.buckleup.util.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity;
import co.galvozo.buckleup.models.models.ChatItem;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.Connections;
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.UUID;

import timber.log.Timber;

/**
 * Registers itself as the client's connection callbacks; of these, only a suspension has an
 * effect, sending a disconnected broadcast.
 */
public class ForegroundNearbyGroup extends Service implements
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {
    private static final String LOG_TAG = "ForegroundService";
    public static boolean IS_SERVICE_RUNNING = false;
    /**
     * Static, so the client built by the start-foreground action outlives this instance and can be
     * read without one; it is replaced each time that action arrives.
     */
    public static GoogleApiClient mGoogleApiClient;
    /**
     * Set as the action of the notification's tap intent to MapActivity.
     */
    public static String MAIN_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.main";
    public static String DAVID_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.sample";
    public static String STARTFOREGROUND_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.startforeground";
    public static String STOPFOREGROUND_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.stopforeground";
    public static String SEND_MESSAGE_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.sendmessage";
    public static String SERVICE_AGAIN = "co.galvozo.buckleup.util.services.foregroundservice.action.serviceagain";
    /**
     * Values of the ACTION extra in NEARBY broadcasts. Connected and disconnected come from the
     * connection callbacks and client suspension, payload from received bytes, and accept after a
     * one-to-one restart or a found user.
     */
    public static String CHAT_CONNECTED_ACTION= "co.galvozo.buckleup.util.services.foregroundservice.action.connected";
    public static String CHAT_DISCONNECTED_ACTION= "co.galvozo.buckleup.util.services.foregroundservice.action.disconnected";
    public static String CHAT_PAYLOAD_ACTION= "co.galvozo.buckleup.util.services.foregroundservice.action.payload";
    public static String CHAT_ACCEPT_ACTION= "co.galvozo.buckleup.util.services.foregroundservice.action.accept";

    /**
     * Enter and groupsendmessage are incoming intent actions. Entermessage and enterother are
     * ACTION values broadcast when this device's group advertisement starts and when any endpoint
     * is discovered.
     */
    public static String CHAT_ENTER_GROUP = "co.galvozo.buckleup.util.services.foregroundservice.action.enter";
    public static String CHAT_ENTER_GROUP_MESSAGE= "co.galvozo.buckleup.util.services.foregroundservice.action.entermessage";
    public static String CHAT_ENTER_GROUP_OTHER= "co.galvozo.buckleup.util.services.foregroundservice.action.enterother";
    public static String CHAT_LEAVE_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.chatleave";
    public static String CHAT_SEND_MESSAGE_GROUP = "co.galvozo.buckleup.util.services.foregroundservice.action.groupsendmessage";

    /**
     * Id passed to startForeground for the ongoing notification.
     */
    public static int FOREGROUND_SERVICE = 101;
    /**
     * Maps endpoint name to endpoint id; it is filled only when a connection is initiated.
     */
    private SimpleArrayMap<String, String> endpointsNamesIds = new SimpleArrayMap<>();
    /**
     * Maps endpoint id to a name. Group discovery stores the parsed user name and connection
     * initiation stores the full endpoint name, so the later write for an id wins. Payload
     * broadcasts read their sender name from here.
     */
    private SimpleArrayMap<String, String> endpointsIdsNames = new SimpleArrayMap<>();
    private FirebaseUser firebaseUser;
    /**
     * Drives the repeating group discovery cycle; it is kept so a new cycle or onDestroy can
     * cancel the pending one.
     */
    private CountDownTimer groupDiscoveryTimer;



    public ForegroundNearbyGroup() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }


    /**
     * Dispatches on the intent action. START_STICKY asks the system to recreate the service after
     * it is killed, and that restart can deliver a null intent, which the outer check turns into a
     * no-op.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            String action = intent.getAction();

            if (action != null) {
                if (action.equals(STARTFOREGROUND_ACTION)) {
                    Log.i(LOG_TAG, "Received Start Foreground Intent ");

                    // The ongoing notification is posted before the client is built, which makes
                    // this a foreground service from the first start.
                    showNotification();


                    // This instance is registered as both the connection callback and the failure
                    // listener of the new client.
                    mGoogleApiClient = new GoogleApiClient.Builder(this)
                            .addApi(Nearby.CONNECTIONS_API)
                            .addApi(LocationServices.API)
                            .addApi(Places.GEO_DATA_API)
                            .addApi(Places.PLACE_DETECTION_API)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(this)
                            .build();

                    // The user is read here; a user who signs in later is picked up only by a
                    // service-again intent.
                    firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                    // connect() returns before the connection is made and onConnected does
                    // nothing. The later actions therefore check isConnected themselves and skip
                    // their work until it is true.
                    mGoogleApiClient.connect();

                    // Fresh maps drop endpoint names left from any earlier session.
                    endpointsNamesIds = new SimpleArrayMap<>();
                    endpointsIdsNames = new SimpleArrayMap<>();


                } else if (action.equals(STOPFOREGROUND_ACTION)) {
                    Log.i(LOG_TAG, "Received Stop Foreground Intent");
                    // Removes the ongoing notification; stopSelf then leads to onDestroy, which
                    // stops Nearby work and disconnects the client.
                    stopForeground(true);
                    stopSelf();

                } else if (action.equals(CHAT_ENTER_GROUP)) {

                    // Group entry advertises the given name with a fixed greeting as its message,
                    // then starts the repeating group discovery.
                    String name = intent.getStringExtra("endpointName");
                    startAdvertisingGroup(name,"Entered group chat");
                    startDiscoveryGroup();


                } else if (action.equals(CHAT_SEND_MESSAGE_GROUP)) {

                    // A group message is sent by re-advertising with the message in the endpoint
                    // name. firebaseUser must already be set by a start-foreground or
                    // service-again intent, because its display name is read here.
                    String message = intent.getStringExtra("message");
                    startAdvertisingGroup(firebaseUser.getDisplayName(), message);

                } else if (action.equals(SERVICE_AGAIN)) {

                    // When connected, restarts one-to-one discovery and advertising under the
                    // current user id and sends an accept broadcast. When not connected it only
                    // reconnects, and nothing is restarted on this call.
                    if (mGoogleApiClient != null) {
                        if (mGoogleApiClient.isConnected()) {
                            firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                            startDiscovery();
                            startAdvertising();

                            Intent broadCastIntent = new Intent("NEARBY");
                            broadCastIntent.putExtra("ACTION", CHAT_ACCEPT_ACTION);
                            sendBroadcast(broadCastIntent);

                        }else mGoogleApiClient.connect();
                    }

                }
            }
        }


        return START_STICKY;
    }
    

    /**
     * Builds the group endpoint name from a four-character random prefix, the user name and the
     * message, joined by BCKL. For example, prefix 3f2a, user Ann and message hi give
     * 3f2aBCKLAnnBCKLhi. The random prefix gives every message a different endpoint name. Nothing
     * happens unless the client exists and is connected.
     */
    private void startAdvertisingGroup(String userName,String message) {

        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                Timber.d("Random Group Id " + UUID.randomUUID().toString().substring(0, 4));

                String endpointName = UUID.randomUUID().toString().substring(0, 4) + "BCKL" + userName + "BCKL" + message;

                // Stops any current advertisement so the new name, carrying the latest message,
                // takes its place.
                Nearby.Connections.stopAdvertising(mGoogleApiClient);

                Nearby.Connections.startAdvertising(
                        mGoogleApiClient,
                        endpointName,
                        "co.galvozo.buckleup.group",
                        mConnectionLifecycleCallback,
                        new AdvertisingOptions(Strategy.P2P_CLUSTER))
                        .setResultCallback(new ResultCallback<Connections.StartAdvertisingResult>() {
                            @Override
                            public void onResult(@NonNull Connections.StartAdvertisingResult result) {
                                if (result.getStatus().isSuccess()) {
                                    Log.i("Advertising GroupNearby", "started");
                                    // Only a successful start echoes the message to local
                                    // listeners as an entermessage broadcast, so a message whose
                                    // advertisement failed is not shown.
                                    showMessagGroupChat(message);
                                } else {
                                    Log.i("Advertising GroupNearby", "cannot start");
                                }
                            }
                        });
            }
        }


    }

    /**
     * Broadcasts this device's own group message under the MESSAGE extra.
     */
    private void showMessagGroupChat(String message) {

        Intent broadCastIntent = new Intent("NEARBY");
        broadCastIntent.putExtra("ACTION", CHAT_ENTER_GROUP_MESSAGE);
        broadCastIntent.putExtra("MESSAGE",message);
        sendBroadcast(broadCastIntent);


    }

    private void enteredGroupChat() {


    }

    /**
     * Each call cancels the previous timer, schedules the next call and restarts discovery on the
     * group service id. The cycle continues only while the client stays connected; once it is not,
     * the outer check stops rescheduling. onDestroy cancels the pending timer.
     */
    public void startDiscoveryGroup() {

        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                // Restarts group discovery every 15 seconds
                if (groupDiscoveryTimer != null) {
                    groupDiscoveryTimer.cancel();
                }
                // The interval equals the total time, so onTick does no work and only onFinish
                // matters.
                groupDiscoveryTimer = new CountDownTimer(15000, 15000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        startDiscoveryGroup();
                    }
                }.start();
                // Discovery is stopped before every restart, so each cycle starts from a single
                // fresh group discovery.
                Nearby.Connections.stopDiscovery(mGoogleApiClient);
                if(mGoogleApiClient.isConnected()) {
                    Nearby.Connections.startDiscovery(mGoogleApiClient, "co.galvozo.buckleup.group", mEndpointDiscoveryCallback, new DiscoveryOptions(Strategy.P2P_CLUSTER))
                            .setResultCallback(new ResultCallback<Status>() {
                                @Override
                                public void onResult(@NonNull Status status) {
                                    if (status.isSuccess()) {
                                        Log.i("Discovering Group", "started");
                                    } else {
                                        Log.i("Discovering Group", "cannot start");
                                        Timber.d("Nearby Discovery Status " + status.getStatusCode());

                                    }
                                }
                            });
                }
            }
        }

    }

    /**
     * Builds the ongoing notification that puts the service in the foreground; tapping it opens
     * MapActivity as a new task, clearing any existing one.
     */
    private void showNotification() {

        Intent notificationIntent = new Intent(this, MapActivity.class);
        notificationIntent.setAction(MAIN_ACTION);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_notif_circle);

        NotificationManager mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);


        String channelId = "offline";
        // From Android O a notification needs a channel. Creating a channel whose id already
        // exists does not duplicate it, so the same offline channel is created again before each
        // notification in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationManager != null) {
                NotificationChannel mChannel = new NotificationChannel(channelId, "BuckleUpMsgOff", NotificationManager.IMPORTANCE_DEFAULT);
                // Configure the notification channel.
                mChannel.setDescription("Channel description");

                mChannel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }


        // The large icon is the decoded drawable, scaled to 128 by 128 pixels without filtering.
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("Buckle Up Group Offline Mode")
                .setTicker("Nearby")
                .setContentText("You can chat offline in the group chat!")
                .setSmallIcon(R.drawable.ic_buckle_logo_notif)
                .setColor(ContextCompat.getColor(this, R.color.matchBackground))
                .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentIntent(pendingIntent)
                .setChannelId(channelId)
                .setOngoing(true).build();

        startForeground(FOREGROUND_SERVICE,
                notification);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Used only in case of bound services.
        return null;
    }


    /**
     * Cancels the group timer first so onFinish cannot restart discovery after teardown. If the
     * shared client is connected, it then stops advertising and discovery and disconnects it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (groupDiscoveryTimer != null) {
            groupDiscoveryTimer.cancel();
        }
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                Nearby.Connections.stopAdvertising(mGoogleApiClient);
                Nearby.Connections.stopDiscovery(mGoogleApiClient);
                mGoogleApiClient.disconnect();
            }
        }

        Log.i(LOG_TAG, "In onDestroy");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    /**
     * Uses the same disconnected action as an endpoint disconnect, so listeners react alike to
     * either loss.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Intent broadCastIntent = new Intent("NEARBY");
        broadCastIntent.putExtra("ACTION", CHAT_DISCONNECTED_ACTION);
        sendBroadcast(broadCastIntent);
    }


    /**
     * Discovers one-to-one peers on the plain service id and reuses the group discovery callback,
     * so these endpoints also reach listeners as enterother broadcasts. mGoogleApiClient must be
     * built before the call.
     */
    public void startDiscovery() {
        if (mGoogleApiClient.isConnected()) {
            Nearby.Connections.startDiscovery(mGoogleApiClient, "co.galvozo.buckleup", mEndpointDiscoveryCallback, new DiscoveryOptions(Strategy.P2P_CLUSTER))
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            if (status.isSuccess()) {
                                Log.i("Discovering", "started");
                            } else {
                                Log.i("Discovering", "cannot start");
                                Timber.d("Nearby Discovery Status " + status.getStatusCode());


                            }
                        }
                    });
        }
    }


    /**
     * Shared by both discovery modes. Every found endpoint is broadcast with its raw name under
     * CONTENT, whether or not the name parses.
     */
    private final EndpointDiscoveryCallback mEndpointDiscoveryCallback =
            new EndpointDiscoveryCallback() {
                @Override
                public void onEndpointFound(String endpointId, DiscoveredEndpointInfo discoveredEndpointInfo) {
                    // An endpoint was found; its name is broadcast to the group chat.

                    Timber.d("Group Endpoint Found " + discoveredEndpointInfo.getEndpointName());

                    String intentAction = "NEARBY";

                    Intent broadCastIntent = new Intent(intentAction);

                    String content = discoveredEndpointInfo.getEndpointName();
                    // Names without BCKL, such as a one-to-one user id, are broadcast but not
                    // recorded.
                    if (content.contains("BCKL")) {

                        // Endpoint name format: groupId BCKL userName BCKL message
                        String[] groupNameUserName = content.split("BCKL", -1);
                        // The limit of -1 keeps empty fields, so 3f2aBCKLAnnBCKL gives three parts
                        // with an empty message and is still recorded. A message that itself
                        // contains BCKL is cut at that point: the text after it falls into a
                        // fourth part, which is ignored.
                        if (groupNameUserName.length >= 3) {
                            String groupIdName = groupNameUserName[0];
                            String userName = groupNameUserName[1];
                            String message = groupNameUserName[2];

                            // Only the user name is kept, keyed by endpoint id, for later payload
                            // broadcasts.
                            endpointsIdsNames.put(endpointId, userName);
                        }


                    }
                    broadCastIntent.putExtra("ACTION", CHAT_ENTER_GROUP_OTHER);
                    broadCastIntent.putExtra("CONTENT", discoveredEndpointInfo.getEndpointName());
                    sendBroadcast(broadCastIntent);


                }

                @Override
                public void onEndpointLost(String endpointId) {

                    Timber.d("Group endpoint Lost");
                    // Looks up the name recorded for the lost endpoint; no other action follows
                    // and the map entry remains.
                    String name = endpointsIdsNames.get(endpointId);
                    if (name != null) {
                        if (!name.isEmpty()) {

                        }
                    }
                }
            };

    /**
     * Used by both advertising modes.
     */
    private final ConnectionLifecycleCallback mConnectionLifecycleCallback =
            new ConnectionLifecycleCallback() {
                @Override
                public void onConnectionInitiated(String endpointId, ConnectionInfo connectionInfo) {
                    Timber.d("Nearby Connection Initiated Endpoint Name " + connectionInfo.getEndpointName());

                    // Every initiated connection is recorded in both maps and accepted at once,
                    // whether incoming or outgoing, with received payloads routed to
                    // mPayloadCallback.
                    endpointsNamesIds.put(connectionInfo.getEndpointName(), endpointId);
                    endpointsIdsNames.put(endpointId, connectionInfo.getEndpointName());

                    boolean isIncomingConnection = connectionInfo.isIncomingConnection();
                    Timber.d("Is incoming connection " + isIncomingConnection);
                    Nearby.Connections.acceptConnection(mGoogleApiClient, endpointId, mPayloadCallback);
                }

                @Override
                public void onConnectionResult(String endpointId, ConnectionResolution result) {

                    // Status code 0 is the Play services success code; any other result sends no
                    // broadcast.
                    if (result.getStatus().getStatusCode() == 0) {
                        Intent broadCastIntent = new Intent("NEARBY");
                        broadCastIntent.putExtra("ACTION", CHAT_CONNECTED_ACTION);
                        sendBroadcast(broadCastIntent);
                        Log.i("Connected to", endpointId);


                    }

                }

                @Override
                public void onDisconnected(String endpointId) {
                    // Fires when an established connection ends; listeners get a disconnected
                    // broadcast.
                    Intent broadCastIntent = new Intent("NEARBY");
                    broadCastIntent.putExtra("ACTION", CHAT_DISCONNECTED_ACTION);
                    sendBroadcast(broadCastIntent);
                    Log.i("Disconnected from ", endpointId);
                }
            };


    /**
     * Advertises on the one-to-one service id with the user's Firebase uid as the endpoint name.
     * firebaseUser is read before the connection check, so it and mGoogleApiClient must both be
     * set before the call.
     */
    public void startAdvertising() {
        Timber.d("Nearby Firebase Id advertising " + firebaseUser.getUid());

        if (mGoogleApiClient.isConnected()) {
            Nearby.Connections.startAdvertising(
                    mGoogleApiClient,
                    firebaseUser.getUid(),
                    "co.galvozo.buckleup",
                    mConnectionLifecycleCallback,
                    new AdvertisingOptions(Strategy.P2P_CLUSTER))
                    .setResultCallback(new ResultCallback<Connections.StartAdvertisingResult>() {
                        @Override
                        public void onResult(@NonNull Connections.StartAdvertisingResult result) {
                            if (result.getStatus().isSuccess()) {
                                Log.i("Advertising", "started");
                            } else {
                                Log.i("Advertising", "cannot start");
                            }
                        }
                    });
        }

    }

    /**
     * Forwards the received bytes unchanged as the PAYLOAD extra, with the sender name looked up
     * by endpoint id; an id that was never recorded yields a null name.
     */
    private final PayloadCallback mPayloadCallback =
            new PayloadCallback() {
                @Override
                public void onPayloadReceived(String endpointId, Payload payload) {

                    Log.i("Payload", "Received");

                    String name = "";


                    name = endpointsIdsNames.get(endpointId);


                    Intent broadCastIntent = new Intent("NEARBY");
                    broadCastIntent.putExtra("PAYLOAD_ENDPOINT_NAME", name);
                    broadCastIntent.putExtra("ACTION", CHAT_PAYLOAD_ACTION);
                    broadCastIntent.putExtra("PAYLOAD", payload.asBytes());
                    sendBroadcast(broadCastIntent);


                }

                @Override
                public void onPayloadTransferUpdate(String endpointId, PayloadTransferUpdate update) {

                }
            };

    /**
     * Finds a nearby user among the swipe-deck cards of the stored user model and, when a chat
     * with that user exists, copies the Realm chat record into a plain ChatItem and posts a
     * notification that opens the chat. One-element arrays let the transaction body, an inner
     * class, write results that plain local variables could not. executeTransaction runs
     * synchronously, and the finally block closes the Realm instance even when the body throws.
     */
    private void checkUserWantsToChat(String userId) {

        Realm realm = Realm.getDefaultInstance();

        final String[] userDisplayName = {""};
        final String[] fireChatId = new String[1];
        final ChatItem[] chatItem = new ChatItem[1];

        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, "nikikeyid");
                if (userModel != null) {
                    UserCard userCard = userModel.getSwipeDeckModel().getUserCards().where().equalTo("id", userId).findFirst();
                    if (userCard != null) {
                        Timber.d("Nearby user wants to chat name " + userCard.getFirstName());
                        // The display name is the first name plus the upper-cased first letter of
                        // the last name, so Ann smith gives "Ann S. " with a trailing space; the
                        // last name must be non-empty or charAt(0) throws.
                        Character lastNameLetter = Character.toUpperCase(userCard.getLastName().charAt(0));
                        userDisplayName[0] = userCard.getFirstName() + " " + lastNameLetter + ". ";

                        // The chat is matched by the other person's id; without a stored chat no
                        // notification is posted.
                        ChatItemModel chatItemModel = userModel.getChatStorageModel().getUserCards().where().equalTo("secondPersonId", userId).findFirst();

                        if (chatItemModel != null) {
                            fireChatId[0] = chatItemModel.getFireChatId();
                            chatItem[0] = new ChatItem();
                            chatItem[0].setName(chatItemModel.getName());
                            chatItem[0].setFireChatId(chatItemModel.getFireChatId());
                            chatItem[0].setProfilePhotoUri(chatItemModel.getProfilePhotoUri());
                            chatItem[0].setText(chatItemModel.getText());
                            chatItem[0].setType(chatItemModel.getType());
                            chatItem[0].setStatusType(chatItemModel.getStatusType());
                            chatItem[0].setShortLineVisible(chatItemModel.isShortLineVisible());
                            chatItem[0].setSecondPersonId(chatItemModel.getSecondPersonId());
                            chatItem[0].setTimeStamp(chatItemModel.getTimeStamp());

                            showNotificationUserWantsToChat(userDisplayName[0], chatItem[0], fireChatId[0]);
                        }
                    } else {
                        userDisplayName[0] = null;
                        fireChatId[0] = null;
                        chatItem[0] = null;
                    }

                }
            }
        });
        } finally {
            realm.close();
        }

    }

    /**
     * Uses the same card lookup as checkUserWantsToChat, but needs no stored chat. It posts an
     * is-near-you notification with the card's profile picture and sends an accept broadcast; ids
     * with no card do nothing.
     */
    public void checkUserFound(String person_2) {
        Realm realm = Realm.getDefaultInstance();

        final String[] userDisplayName = {""};

        Timber.d("Nearby UserDisplayName " + person_2);

        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, "nikikeyid");
                if (userModel != null) {
                    UserCard userCard = userModel.getSwipeDeckModel().getUserCards().where().equalTo("id", person_2).findFirst();
                    if (userCard != null) {
                        Character lastNameLetter = Character.toUpperCase(userCard.getLastName().charAt(0));
                        userDisplayName[0] = userCard.getFirstName() + " " + lastNameLetter + ". ";
                    } else userDisplayName[0] = null;

                    if (userDisplayName[0] != null) {
                        // userCard is non-null here, because the name is set only when the card
                        // was found.
                        showNotificationOtherUserFound(person_2, userDisplayName[0], userCard.getProfilePicture().getUri());
                        Intent broadCastIntent = new Intent("NEARBY");
                        broadCastIntent.putExtra("ACTION", CHAT_ACCEPT_ACTION);
                        sendBroadcast(broadCastIntent);
                    }


                }
            }
        });
        } finally {
            realm.close();
        }
    }

    /**
     * Returns the first UserModel whose id matches, or null when none does; callers check for
     * null.
     */
    public UserModel findInRealm(Realm realm, String id) {
        UserModel realmUser = realm.where(UserModel.class)
                .equalTo("id", id).findFirst();
        return realmUser;
    }

    /**
     * Posts an auto-cancelling notification that a user is near. The profile photo becomes the
     * large icon when its URI can be opened; a missing file is logged and the notification is
     * shown without a photo.
     */
    public void showNotificationOtherUserFound(String userId, String userDisplayName, String profilePhotoUri) {

        int randId = 0;

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        InputStream largeIcon = null;
        try {
            largeIcon = getContentResolver().openInputStream(Uri.parse(profilePhotoUri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "offline")
                        .setSmallIcon(R.drawable.ic_buckle_logo_notif)
                        .setColor(ContextCompat.getColor(this, R.color.matchBackground))
                        .setContentTitle(userDisplayName)
                        .setContentText("Is near you!")
                        .setSound(notification)
                        .setAutoCancel(true);

        //Adds photo to the notification
        if (largeIcon != null) {
            try {
                Bitmap profilePicBitmap = BitmapFactory.decodeStream(largeIcon);
                mBuilder.setLargeIcon(profilePicBitmap);
            } finally {
                try {
                    // The stream is closed in finally, so it is released even if decoding throws.
                    largeIcon.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        final NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification id from the last three digits of the user id
        if (userId.replaceAll("\\D+", "").length() > 3) {
            String id_1 = userId.replaceAll("\\D+", "");
            randId = Integer.parseInt(id_1.substring(id_1.length() - 3));
        } else {
            randId = 0;
        }

        String channelId = "offline";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (mNotificationManager != null) {
                NotificationChannel mChannel = new NotificationChannel(channelId, "BuckleUpMsgOff", NotificationManager.IMPORTANCE_DEFAULT);
                // Configure the notification channel.
                mChannel.setDescription("Channel description");

                mChannel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(mChannel);
            }

        }

        mNotificationManager.notify(randId, mBuilder.build());
    }

    /**
     * Posts a notification that opens ChatSecureActivity with the chat item and chat id; it does
     * nothing unless all three arguments are non-null.
     */
    public void showNotificationUserWantsToChat(String userDisplayName, ChatItem chatItemGot, String fireChatId) {

        if (userDisplayName != null) {
            if (chatItemGot != null) {
                if (fireChatId != null) {
                    Timber.d("Nearby User Chat Item name " + chatItemGot.getName());

                    Intent resultIntent = new Intent(ForegroundNearbyGroup.this, ChatSecureActivity.class);

                    resultIntent.putExtra("ChatItem", chatItemGot);
                    resultIntent.putExtra("ChatId", fireChatId);

                    // CLEAR_TOP reuses an existing ChatSecureActivity in the task by clearing the
                    // activities above it.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The random id serves as both the request code and the notification id. A
                    // distinct request code keeps this PendingIntent from matching an earlier one
                    // whose extras would otherwise be reused, and ONE_SHOT lets it fire once.
                    int notificationId = getRandId();
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(ForegroundNearbyGroup.this, notificationId,
                            resultIntent, PendingIntent.FLAG_ONE_SHOT);


                    Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    //Builds the notification that opens the chat
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(this, "offline")
                                    .setSmallIcon(R.drawable.ic_buckle_logo_notif)
                                    .setColor(ContextCompat.getColor(this, R.color.matchBackground))
                                    .setContentTitle(userDisplayName)
                                    .setContentText("Is nearby and wants to chat with you!")
                                    .setAutoCancel(true)
                                    .setSound(notification).setContentIntent(resultPendingIntent);


                    final NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    String channelId = "offline";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        if (mNotificationManager != null) {
                            NotificationChannel mChannel = new NotificationChannel(channelId, "BuckleUpMsgOff", NotificationManager.IMPORTANCE_DEFAULT);
                            // Configure the notification channel.
                            mChannel.setDescription("Channel description");

                            mChannel.setShowBadge(true);
                            mNotificationManager.createNotificationChannel(mChannel);
                        }

                    }
                        mNotificationManager.notify(notificationId, mBuilder.build());

                    }
            }
                    }

            }

            /**
             * Returns a value from 1000 to 9998 inclusive, because nextInt(8999) yields 0 to 8998
             * before the offset. Equal draws are possible, and then the later notification
             * replaces the earlier one.
             */
            public int getRandId () {
                Random r = new Random();
                if ((r.nextInt(9999 - 1000) + 1000) > 0) {
                    return r.nextInt(9999 - 1000) + 1000;
                } else return 0;

            }


            /**
             * Sends one bytes payload to a single endpoint. It holds the message, user name,
             * message id and Unix time in seconds, joined by a fixed separator token and encoded
             * as UTF-8; hi, Ann and m1 become hi, token, Ann, token, m1, token, then the seconds.
             * A null or empty message sends nothing. The send is asynchronous, so the sent log
             * runs before the result callback, and any exception is logged, not rethrown.
             */
            public void sendPayload (String endpointId, String userName, String message,String messageId){

                if (message != null) {
                    if (!message.isEmpty()) {

                        try {

                            // Dividing milliseconds by 1000 gives whole seconds, dropping the
                            // remainder.
                            long timeStamp = System.currentTimeMillis() / 1000L;
                            Nearby.Connections.sendPayload(
                                    mGoogleApiClient,
                                    endpointId,
                                    Payload.fromBytes((message + "keyGalvozoNearbyConn" + userName + "keyGalvozoNearbyConn" + messageId + "keyGalvozoNearbyConn" + timeStamp).getBytes("UTF-8")))
                                    .setResultCallback(new ResultCallback<Status>() {
                                        @Override
                                        public void onResult(@NonNull Status status) {
                                            if (status.isSuccess()) {
                                                Timber.d("Nearby Result status Success code " + status.getStatusCode());
                                            } else Timber.d("Nearby Result status code " + status.getStatusCode());
                                        }
                                    });

                            Timber.d("Nearby Payload Sent " + message);
                        } catch (
                                Exception exception) {
                            Log.e("Nearby Convert bytes", "Exception");
                        }

                    }
                }
            }
        }
