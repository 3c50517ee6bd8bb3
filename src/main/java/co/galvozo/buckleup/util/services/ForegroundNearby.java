/*
 * Runs a foreground service that uses Nearby Connections to find app users close by and to
 * exchange offline chat messages with them. Callers drive it with intent actions handled in
 * onStartCommand: the start action posts the ongoing notification, gets the shared
 * ConnectionsClient and the signed-in Firebase user, and begins discovery and advertising under
 * that user's uid. Discovery and connection callbacks record each endpoint in two mirrored maps,
 * look the peer up in local Realm data to raise notifications, and report connections,
 * disconnections and received payloads through package-scoped "NEARBY" broadcasts. The connect,
 * leave and send actions turn a peer's endpoint name into its endpoint id through those maps, so
 * they only reach peers this service has already found or been contacted by.
 */
package co.galvozo.buckleup.util.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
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

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.ConnectionsClient;
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes;
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.realm.Realm;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import timber.log.Timber;

/**
 * Cannot be bound, since onBind returns null, so all input arrives as startService intents and all
 * output leaves as broadcasts and notifications.
 */
public class ForegroundNearby extends Service {

    private static final String LOG_TAG ="ForegroundService";

    public static boolean IS_SERVICE_RUNNING = false;

    /**
     * Id given to startForeground; each repost from showNotification reuses it, so the ongoing
     * notification is replaced rather than duplicated.
     */
    public static int FOREGROUND_SERVICE = 101;
    /**
     * Set on the intent that the ongoing notification opens in MapActivity; this service never
     * receives it.
     */
    public static String MAIN_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.main";
    public static String PAUSE_FOREGROUND_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.pauseforeground";
    /**
     * Sent by the STOP button on the ongoing notification; it leads to stopSelf and then
     * onDestroy, which shuts down Nearby.
     */
    public static String STOPFOREGROUND_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.stopforeground";
    public static String STARTFOREGROUND_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.startforeground";
    public static String DAVID_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.david";
    /**
     * The sender must supply the extras "endpointName", "msg_key", "message" and "mUsername"; if
     * any is null, or the name has no known endpoint id, nothing is sent.
     */
    public static String SEND_MESSAGE_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.sendmessage";
    /**
     * This constant and the ones for disconnected, accept and payload are not service actions:
     * they travel in the "ACTION" extra of the "NEARBY" broadcasts that this service sends.
     */
    public static String CHAT_CONNECTED_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.connected";
    public static String CHAT_DISCONNECTED_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.disconnected";
    public static String CHAT_ACCEPT_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.accept";
    /**
     * Unlike the broadcast values around it, CHAT_LEAVE_ACTION and SERVICE_AGAIN are service
     * actions, handled in onStartCommand.
     */
    public static String CHAT_LEAVE_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.chatleave";
    public static String SERVICE_AGAIN = "co.galvozo.buckleup.util.services.foregroundservice.action.serviceagain";
    public static String CHAT_PAYLOAD_ACTION = "co.galvozo.buckleup.util.services.foregroundservice.action.payload";

    /**
     * Static, so it outlives a single service instance; it stays null until the start action runs,
     * and every branch that uses it checks for null first, except sendPayload and
     * connectToEndpoint, which rely on their callers.
     */
    public static ConnectionsClient connectionsClient;

    /**
     * Its uid is this device's Nearby endpoint name for both advertising and connection requests;
     * it is read on the start action and again on SERVICE_AGAIN.
     */
    private FirebaseUser firebaseUser;

    /**
     * Two maps kept in step, endpoint name to endpoint id here and id to name below. Both are
     * written by the discovery and connection-initiation callbacks; a repeated name or id
     * overwrites the old entry, so the most recent id for a name wins. Nothing removes entries
     * except the reset on the start action.
     */
    private SimpleArrayMap<String,String> endpointsNamesIds = new SimpleArrayMap<>();
    private SimpleArrayMap<String,String> endpointsIdsNames = new SimpleArrayMap<>();


    /**
     * Shared by both acceptConnection calls, so every accepted connection delivers its payloads
     * here.
     */
    private final PayloadCallback mPayloadCallback =
            new PayloadCallback() {
                @Override
                public void onPayloadReceived(String endpointId, Payload payload) {
                    Log.i("Payload","Received");
                    // The payload is forwarded as raw bytes together with the sender's endpoint
                    // name, which is null when the endpoint id was never recorded in
                    // endpointsIdsNames.
                    Intent intent = new Intent("NEARBY");
                    intent.putExtra("PAYLOAD_ENDPOINT_NAME", endpointsIdsNames.get(endpointId));
                    intent.putExtra("ACTION", CHAT_PAYLOAD_ACTION);
                    // Payload.asBytes returns null for file or stream payloads, so only byte
                    // payloads, like those built by sendPayload, carry data in this extra.
                    intent.putExtra("PAYLOAD", payload.asBytes());
                    // setPackage limits delivery of the broadcast to receivers inside this app.
                    intent.setPackage(getPackageName());

                    sendBroadcast(intent);

                    pushAnalytics("chat_normal_offline_message_received");

                }

                // Progress updates are ignored; byte payloads arrive whole in onPayloadReceived.
                @Override
                public void onPayloadTransferUpdate(
                        String endpointId, PayloadTransferUpdate update) {}
            };

    /**
     * Passed to both startAdvertising and requestConnection, so it sees connections that peers
     * start toward this device as well as those this device requests.
     */
    private final ConnectionLifecycleCallback mConnectionLifecycleCallback =
            new ConnectionLifecycleCallback() {
                @Override
                public void onConnectionInitiated(String endpointId, ConnectionInfo connectionInfo) {

                    Timber.d("Nearby Connection Initiated Endpoint Name "+connectionInfo.getEndpointName());

                    // Recorded here too because an incoming connection can come from a peer that
                    // discovery never reported.
                    endpointsNamesIds.put(connectionInfo.getEndpointName(),endpointId);
                    endpointsIdsNames.put(endpointId,connectionInfo.getEndpointName());

                    Timber.d("Is incoming connection "+connectionInfo.isIncomingConnection());

                    // An incoming connection is not accepted here: the peer is looked up for a
                    // notification and the UI is told through CHAT_ACCEPT_ACTION, and acceptance
                    // happens later when the connect action calls connectToEndpoint. An outgoing
                    // one was requested by this device, so it is accepted at once. Nearby reports
                    // success in onConnectionResult only after both sides accept.
                    if (connectionInfo.isIncomingConnection()){
                        checkUserWantsToChat(connectionInfo.getEndpointName());
                        Intent intent = new Intent("NEARBY");
                        intent.putExtra("ACTION", CHAT_ACCEPT_ACTION);
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);

                    }else {
                        if (connectionsClient!=null){

                            Timber.d("Nearby Client Initiated");

                            connectionsClient.acceptConnection(endpointId, mPayloadCallback)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void avoid) {
                                            Timber.d("Nearby Accepted Success");
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            Timber.d("Nearby Accepted Error");
                                        }
                                    });
                        }else {
                            Timber.d("Nearby Client Not Initiated");
                        }
                    }

                }

                @Override
                public void onConnectionResult(String endpointId, ConnectionResolution result) {
                    // Only a STATUS_OK result is broadcast; rejected or failed connections produce
                    // no broadcast, only the absence of CHAT_CONNECTED_ACTION.
                    if (result.getStatus().getStatusCode() == ConnectionsStatusCodes.STATUS_OK) {
                        // We're connected! Can now start sending and receiving data.

                        Intent intent = new Intent("NEARBY");
                        intent.putExtra("ACTION", CHAT_CONNECTED_ACTION);
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);

                        pushAnalytics("chat_normal_offline_nearby_connected");

                        Log.i("Connected to",endpointId);
                    }
                }

                @Override
                public void onDisconnected(String endpointId) {

                    // The maps are not cleared on disconnect, so the peer's name still resolves to
                    // its old endpoint id afterwards.
                    Intent intent = new Intent("NEARBY");
                    intent.putExtra("ACTION", CHAT_DISCONNECTED_ACTION);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);

                    Log.i("Disconnected from ",endpointId);
                }
            };


    private final EndpointDiscoveryCallback mEndpointDiscoveryCallback =
            new EndpointDiscoveryCallback() {
                @Override
                public void onEndpointFound(
                        String endpointId, DiscoveredEndpointInfo info) {

                    Timber.d("Nearby endpoint found id"+endpointId);
                    Timber.d("Nearby endpoint found name"+info.getEndpointName());

                    Log.i("Endpoint found",endpointId);
                    // The found name is whatever the peer advertised; startAdvertising in this
                    // service advertises the Firebase uid, and the map lets later actions address
                    // the peer by that name.
                    endpointsNamesIds.put(info.getEndpointName(),endpointId);
                    endpointsIdsNames.put(endpointId,info.getEndpointName());
                    // Raises a notification and a CHAT_ACCEPT_ACTION broadcast only when the name
                    // matches a card in the local swipe deck; other endpoints are only recorded.
                    checkUserFound(info.getEndpointName());

                }

                @Override
                public void onEndpointLost(String endpointId) {
                    // Lost endpoints stay in both maps.
                    Log.i("Endpoint lost",endpointId);
                }
            };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Because onStartCommand returns START_STICKY, the system may restart the service with a
        // null intent; that case does nothing, not even reposting the notification.
        if (intent!=null){

            String action = intent.getAction();

            if (action!=null){
                // The client and user are assigned before startDiscovery and startAdvertising
                // because both methods silently do nothing while either is null.
                if (action.equals(STARTFOREGROUND_ACTION)){
                    Log.i(LOG_TAG, "Received Start Foreground Intent ");
                    showNotification();
                    connectionsClient = Nearby.getConnectionsClient(this);
                    firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                    startDiscovery();
                    startAdvertising();
                    // Replacing the maps drops entries from any earlier run; the discovery and
                    // advertising just started report endpoints later through callbacks, which
                    // write into these new maps.
                    endpointsNamesIds  = new SimpleArrayMap<>();
                    endpointsIdsNames  = new SimpleArrayMap<>();

                }else if (action.equals(STOPFOREGROUND_ACTION)){
                    Log.i(LOG_TAG, "Received Stop Foreground Intent");
                    // stopForeground(true) also removes the ongoing notification; stopSelf then
                    // leads to onDestroy, which stops Nearby.
                    stopForeground(true);
                    stopSelf();
                }else if (action.equals(PAUSE_FOREGROUND_ACTION)){
                    Log.i(LOG_TAG, "Received Stop Foreground Intent");
                    // Removes the ongoing notification and reposts it through showNotification,
                    // which calls startForeground again with the same id.
                    stopForeground(true);
                    showNotification();
                }else if (action.equals(DAVID_ACTION)){
                    // The extra carries the peer's endpoint name; it takes effect only after a
                    // start action has set the user and client. A name not in the map yields a
                    // null id, which connectToEndpoint ignores.
                    String endpointName = intent.getStringExtra("BuckleUp");
                    if (firebaseUser!=null && connectionsClient!=null){

                        Timber.d("Nearby Service Connect");

                        if (endpointName!=null){

                            Timber.d( "Endpoint name received "+endpointName);
                            Timber.d( "EndpointNames Size "+endpointsNamesIds.size());

                            connectToEndpoint(endpointsNamesIds.get(endpointName));
                        }


                    }
                }else if (action.equals(CHAT_LEAVE_ACTION)){
                    String endpointName = intent.getStringExtra("BuckleUp");

                    Timber.d("Nearby Service ChatLeave");

                    // Disconnects only when the name resolves to a known endpoint id; otherwise
                    // the action does nothing.
                    if (connectionsClient!=null && endpointsNamesIds!=null && endpointsNamesIds.get(endpointName)!=null){
                        connectionsClient.disconnectFromEndpoint(endpointsNamesIds.get(endpointName));
                    }
                } else if (action.equals(SEND_MESSAGE_ACTION)){

                    Timber.d("Nearby SEND MESSAGE");

                    if (connectionsClient!=null){

                        Timber.d("Nearby Endpoint name "+intent.getStringExtra("endpointName"));

                        if (endpointsNamesIds!=null){

                            Timber.d("Nearby Endpoint id "+endpointsNamesIds.get(intent.getStringExtra("endpointName")));
                            Timber.d("Nearby MSG Key "+intent.getStringExtra("msg_key"));
                            Timber.d("Nearby MSG "+intent.getStringExtra("message"));
                            Timber.d("Nearby Username "+intent.getStringExtra("mUsername"));

                            String endpointName = intent.getStringExtra("endpointName");
                            // The id comes from the name-to-id map; an unknown name gives null,
                            // and the check below then skips sending.
                            String endpointId = endpointsNamesIds.get(intent.getStringExtra("endpointName"));
                            String msgKey = intent.getStringExtra("msg_key");
                            String msg = intent.getStringExtra("message");
                            String username = intent.getStringExtra("mUsername");

                            if (endpointName!=null && endpointId!=null && msgKey!=null && msg!=null && username!=null){
                                sendPayload(
                                        endpointsNamesIds.get(endpointName),
                                        msgKey,
                                        msg,
                                        username
                                );
                            }

                        }

                    }
                }else if (action.equals(SERVICE_AGAIN)){

                    // Restarts discovery and advertising with a freshly read user, keeping the
                    // existing maps and notification; nothing happens if no start action has
                    // created the client.
                    if (connectionsClient!=null){

                        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                        startDiscovery();
                        startAdvertising();

                        Intent intent1 = new Intent("NEARBY");
                        intent1.putExtra("ACTION", CHAT_ACCEPT_ACTION);
                        intent1.setPackage(getPackageName());
                        sendBroadcast(intent1);

                    }

                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, which is why a
        // null intent is handled above.
        return START_STICKY;
    }

    /**
     * First accepts any pending connection that this endpoint initiated, then also requests a
     * connection to it under this device's uid; both results are only logged. A null id, from an
     * unknown name, makes the call a no-op.
     */
    private void connectToEndpoint(String endpointId){
        Timber.d("Nearby Connect to Endpoint "+endpointId);

        if (endpointId!=null){
            // For an incoming connection left pending in onConnectionInitiated, this is the local
            // acceptance that completes it.
            connectionsClient.acceptConnection(endpointId, mPayloadCallback)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void avoid) {
                            Timber.d("Nearby Accepted Success");

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Timber.d("Nearby Accepted Error");

                        }
                    });

            // firebaseUser is not null here because the only caller checks it before calling.
            connectionsClient.requestConnection(firebaseUser.getUid(), endpointId, mConnectionLifecycleCallback)
                    .addOnSuccessListener(
                            new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unusedResult) {
                                    Timber.d("Nearby Connection requested");
                                }
                            })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Timber.d("Nearby Connection failed to request "+e.toString());
                                }
                            });
        }
    }

    /**
     * Builds the ongoing notification and promotes the service to the foreground with it; tapping
     * it opens MapActivity in a fresh task.
     */
    private void showNotification() {
        Intent notificationIntent = new Intent(this, MapActivity.class);
        notificationIntent.setAction(MAIN_ACTION);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // All three PendingIntents use request code 0; the two service intents stay distinct
        // because their actions differ.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);

        Intent stopServiceIntent = new Intent(this,ForegroundNearby.class);stopServiceIntent.setAction(STOPFOREGROUND_ACTION);
        PendingIntent stopServicePendingIntent = PendingIntent.getService(this,0,stopServiceIntent,0);

        Intent startServiceIntent = new Intent(this,ForegroundNearby.class);
        startServiceIntent.setAction(STARTFOREGROUND_ACTION);
        PendingIntent startServicePendingIntent = PendingIntent.getService(this,0,startServiceIntent,0);

        // The decoded bitmap is scaled to 128 by 128 pixels before it is used as the large icon.
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_notif_circle);

        String NOTIFICATION_CHANNEL_ID = "offline";

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);;
        CharSequence channelTitle = "BuckleUpMsgOff";

        // Notification channels exist only from API 26; creating a channel whose id already exists
        // keeps its current importance, so whichever of this method and the two notification
        // helpers creates "offline" first decides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelTitle, importance);
            notificationChannel.setDescription("Channel description");
            notificationChannel.setShowBadge(true);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);

            }
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_MAX) // this is deprecated and ignored on devices O and above
                .setContentTitle("Buckle Up Offline Mode")
                .setTicker("Nearby")
                .setContentText("You can find people offline!")
                .setSmallIcon(R.drawable.ic_buckle_logo_notif)
                .setColor(ContextCompat.getColor(this, R.color.matchBackground))
                .setLargeIcon(
                        Bitmap.createScaledBitmap(icon, 128, 128, false))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentIntent(pendingIntent)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .addAction(R.drawable.icons_more_resvert,"STOP",stopServicePendingIntent)
                .setOngoing(true);

        // Reposting with the same FOREGROUND_SERVICE id updates the existing foreground
        // notification.
        startForeground(FOREGROUND_SERVICE,
                notificationBuilder.build());


    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops discovery, advertising and all endpoint connections together, so no callback
        // reaches this service after it is destroyed.
        if (connectionsClient!=null){
            connectionsClient.stopDiscovery();
            connectionsClient.stopAdvertising();
            connectionsClient.stopAllEndpoints();
        }
        Log.i(LOG_TAG, "In onDestroy");
    }

    /**
     * Nearby only pairs peers that use the same service id and strategy, so this must match the
     * values in startAdvertising.
     */
    public void startDiscovery() {

        if (connectionsClient!=null){
            connectionsClient.startDiscovery(
                    "co.galvozo.buckleup",
                    mEndpointDiscoveryCallback,
                    new DiscoveryOptions(Strategy.P2P_CLUSTER))
                    .addOnSuccessListener(
                            new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unusedResult) {
                                    Log.i("Discovering", "started");
                                }
                            })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.i("Discovering", "cannot start");
                                    Timber.d("Nearby Discovery Status "+e.toString());
                                }
                            });
        }

    }

    /**
     * Advertises the uid as this device's endpoint name, which peers then see as the name in their
     * discovery and connection callbacks; it does nothing while the user or client is null.
     */
    public void startAdvertising() {
        if (firebaseUser!=null && connectionsClient!=null){

            Timber.d("Nearby Firebase Id advertising "+firebaseUser.getUid());

            connectionsClient.startAdvertising(
                    firebaseUser.getUid(),
                    "co.galvozo.buckleup",
                    mConnectionLifecycleCallback,
                    new AdvertisingOptions(Strategy.P2P_CLUSTER))
                    .addOnSuccessListener(
                            new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unusedResult) {
                                    Log.i("Advertising", "started");

                                }
                            })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // We were unable to start Advertising.
                                    Log.i("Advertising", "cannot start");

                                }
                            });
        }

    }

    /**
     * Looks up an incoming peer by endpoint name and, if a stored chat with them exists, posts a
     * notification that reopens that chat. The one-element arrays let the anonymous transaction
     * assign results, because Java only lets inner classes capture effectively final locals.
     */
    private void checkUserWantsToChat(String endpointName) {

        final Realm realm = Realm.getDefaultInstance();

        final String[] userDisplayName = new String[1];
        final String[] fireChatId = new String[1];
        final ChatItem[] chatItem = new ChatItem[1];

        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // The fixed id "nikikeyid" selects the local user record; if it is missing,
                // nothing is shown.
                UserModel currentUSerModel = findInRealm(realm,"nikikeyid");
                if (currentUSerModel!=null){

                    // Matches the swipe-deck card whose id equals the peer's endpoint name, the
                    // uid the peer advertised.
                    UserCard userCard = currentUSerModel.getSwipeDeckModel().getUserCards().where().equalTo("id",endpointName).findFirst();

                    if (userCard!=null){

                        Timber.d("Nearby user wants to chat name "+userCard.getFirstName());

                        // Builds the display name from the first name and the last name's initial,
                        // for example "Ana" and "lopez" give "Ana L. " with a trailing space.
                        char middleInitial = Character.toUpperCase(userCard.getLastName().charAt(0));

                        userDisplayName[0] = userCard.getFirstName() + " " + middleInitial +". ";

                        // A notification is raised only when a chat whose second person is this
                        // peer is already stored; otherwise the peer gets only the caller's
                        // broadcast.
                        ChatItemModel chatItemModel = currentUSerModel.getChatStorageModel().getUserCards().where().equalTo("secondPersonId",endpointName).findFirst();

                        if (chatItemModel!=null){

                            fireChatId[0] = chatItemModel.getFireChatId();
                            // The stored chat's fields are copied into a new ChatItem, which is
                            // put in the notification intent as an extra.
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

                            // Do notification to go back to chat
                            showNotificationUserWantsToChat(userDisplayName[0],chatItem[0],fireChatId[0]);
                            pushAnalytics("chat_normal_offline_nearby_wantsToChat");
                        }



                    }else {
                        // Clears the results when the peer has no card, so the notification
                        // helper's null checks skip it.
                        userDisplayName[0]=null;
                        fireChatId[0]=null;
                        chatItem[0]=null;
                    }


                }
            }
        });
        } finally {
            // Closing in finally balances getDefaultInstance even when the transaction throws.
            realm.close();
        }

    }

    /**
     * Called for every discovered endpoint; when the name matches a card in the local swipe deck,
     * it notifies that the person is nearby, broadcasts CHAT_ACCEPT_ACTION and logs an analytics
     * event.
     */
    public void checkUserFound(String personName){

        final Realm realm = Realm.getDefaultInstance();

        final String[] userDisplayName = new String[1];

        Timber.d("Nearby UserDisplayName "+personName);

        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                UserModel currentUSerModel = findInRealm(realm,"nikikeyid");
                if (currentUSerModel!=null){

                    UserCard userCard = currentUSerModel.getSwipeDeckModel().getUserCards().where().equalTo("id",personName).findFirst();

                    if (userCard!=null){
                        char middleInitial = Character.toUpperCase(userCard.getLastName().charAt(0));

                        userDisplayName[0] = userCard.getFirstName() + " " + middleInitial +". ";
                    }else {
                        userDisplayName[0]=null;
                    }

                    // A non-null display name means userCard was found, so its profile picture is
                    // available for the notification.
                    if (userDisplayName[0]!=null){
                        // Notify that the found user is nearby
                        showNotificationOtherUserFound(personName,userDisplayName[0],userCard.getProfilePicture().getUri());
                        Intent intent = new Intent("NEARBY");
                        intent.putExtra("ACTION", CHAT_ACCEPT_ACTION);
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        pushAnalytics("chat_normal_offline_nearby_match");
                    }


                }
            }
        });
        } finally {
            realm.close();
        }
    }

    /**
     * Returns the first UserModel with this id, or null when there is none.
     */
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    /**
     * Posts a "near you" notification for a matched peer; the first argument receives the peer's
     * endpoint name from checkUserFound and serves only to derive the notification id.
     */
    public void showNotificationOtherUserFound(String endpointId,String displayName, String uri){

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        InputStream picture = null;
        // If the picture cannot be opened, the exception is printed and the notification is posted
        // without a large icon.
        try {
            picture = getContentResolver()
                    .openInputStream(Uri.parse(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"offline")
                .setSmallIcon(R.drawable.ic_buckle_logo_notif)
                .setColor(ContextCompat.getColor(this, R.color.matchBackground))
                .setContentTitle(displayName)
                .setContentText("Is near you!")
                .setSound(notificationSound)
                .setAutoCancel(true);

        if (picture!=null){
            // The stream is decoded into a bitmap and closed before the bitmap is set as the large
            // icon.
            Bitmap bitmap = BitmapFactory.decodeStream(picture);
            try {
                picture.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            notificationBuilder.setLargeIcon(bitmap);
        }

        int notificationId = 0;

        // Notification id from the last three digits of the endpoint id
        if (endpointId.replaceAll("\\D+","").length()>3){


            String digitsOnly = endpointId.replaceAll("\\D+","");

            notificationId = Integer.parseInt(digitsOnly.substring(digitsOnly.length() - 3));

        }


        NotificationManager notificationManager =

                (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        String NOTIFICATION_CHANNEL_ID = "offline";

        CharSequence channelTitle = "BuckleUpMsgOff";

        // IMPORTANCE_DEFAULT applies only if the channel does not exist yet; after
        // showNotification has created it, the channel keeps high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager!=null) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelTitle, importance);
            notificationChannel.setDescription("Channel description");
            notificationChannel.setShowBadge(true);

            notificationManager.createNotificationChannel(notificationChannel);

        }

        // Reusing an id replaces the earlier notification posted under that id.
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    /**
     * Posts a notification that opens the stored chat with the peer; it does nothing unless all
     * three values are non-null, which checkUserWantsToChat sets together.
     */
    public void showNotificationUserWantsToChat(String displayName,ChatItem chatItem, String fireChatId){


        if (displayName!=null && chatItem!=null && fireChatId!=null) {
            Timber.d("Nearby User Chat Item name "+chatItem.getName());

            Intent intent = new Intent(this, ChatSecureActivity.class);
            intent.putExtra("ChatItem",chatItem);
            intent.putExtra("ChatId",fireChatId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The random id serves as both notification id and PendingIntent request code, so each
            // notification gets its own PendingIntent with its own extras instead of reusing an
            // earlier one that matches on intent and code. FLAG_ONE_SHOT lets it fire once.
            int notificationId = getRandId();
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"offline")
                    .setSmallIcon(R.drawable.ic_buckle_logo_notif)
                    .setColor(ContextCompat.getColor(this, R.color.matchBackground))
                    .setContentTitle(displayName)
                    .setContentText("Is nearby and wants to chat with you!")
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setContentIntent(pendingIntent);

            String NOTIFICATION_CHANNEL_ID = "offline";
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);;
            CharSequence channelTitle = "BuckleUpMsgOff";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager!=null) {

                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel =
                        new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelTitle, importance);
                notificationChannel.setDescription("Channel description");
                notificationChannel.setShowBadge(true);

                notificationManager.createNotificationChannel(notificationChannel);

            }

            notificationManager.notify(notificationId, notificationBuilder.build());

        }

    }

    /**
     * nextInt(8999) yields 0 to 8998, so the returned id lies between 1000 and 9998.
     */
    public int getRandId(){

        Random random = new Random();
        int randToSend = random.nextInt(8999) + 1000;

        if (randToSend>0){
            return random.nextInt(8999) + 1000;
        }else {
            return 0;
        }
    }

    /**
     * Sends one byte payload made of body, message key, user name and current time in seconds,
     * joined by a fixed separator string and encoded as UTF-8; for example, a send at 1234
     * milliseconds ends with "1". A null or empty body sends nothing.
     */
    public void sendPayload(String endpointId,String msgKey,String body,String userName) {
        if (body!=null && !body.isEmpty()){
            try {
                // connectionsClient is not checked here; an exception thrown while encoding or
                // sending is caught below and only logged.
                connectionsClient.sendPayload(endpointId, Payload.fromBytes((body+"keyGalvozoNearbyConn"+msgKey+"keyGalvozoNearbyConn"+userName+"keyGalvozoNearbyConn"+(System.currentTimeMillis()/1000)).getBytes("UTF-8")))
                        .addOnSuccessListener(
                                new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {

                                        Timber.d("Nearby Result status Success ");

                                        pushAnalytics("chat_normal_offline_message_send");
                                    }
                                })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Timber.d("Nearby Result status Failure");
                            }
                        });

                // Logged as soon as the send is queued, before the success or failure listener
                // runs.
                Timber.d("Nearby Payload Sent "+body);

            } catch (Exception e) {
                Log.e("Nearby Convert bytes","Exception");
            }
        }

    }

    /**
     * Records the named event in Firebase Analytics with no parameters.
     */
    public void pushAnalytics(String event) {
        Timber.d("BuckleUp Analytics");

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (firebaseAnalytics!=null){
            firebaseAnalytics.logEvent(event,null);
        }

    }

}
