/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and keeps the locally stored
 * user's chat list in step with them. A data payload sends a "MATCH_NOTIFICATION" broadcast and is
 * copied into a ChatMessageNotification. That object is then merged into the user's chat storage
 * inside one Realm write transaction: it updates the chat item with the same fire chat id, or adds
 * a new item when the sender is among the user's swipe-deck cards. A notification payload posts a
 * system notification unless NetworkUtils reports the chat or match component as running. CHAT_ID
 * is shared state, set by the data handler and read by the notification builder, so data must be
 * handled first. New tokens are written onto the same local user record.
 */
package co.galvozo.buckleup.util.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.match.chat.realm.ChatStorageModel;
import co.galvozo.buckleup.match.match.MatchActivity;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.util.util.NetworkUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = "NOTIFICATIONS";
    /**
     * Chat id from the latest data payload, read by actOnNotification to deep-link the tapped
     * notification; set to null when a data payload has no "chatId" key.
     */
    private String CHAT_ID;
    /**
     * Strings in ComponentName.toString form, "ComponentInfo{package/class}", compared by
     * NetworkUtils.isActivityRunning; they must be kept equal to the activities' fully qualified
     * class names.
     */
    public static final String CHAT_NOTIFICATION_CON = "ComponentInfo{co.galvozo.buckleup/co.galvozo.buckleup.match.chat.standart.ChatSecureActivity}";
    public static final String CHAT_LIST_NOTIFICATION_CON = "ComponentInfo{co.galvozo.buckleup/co.galvozo.buckleup.match.match.MatchActivity}";


    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Receive time in whole seconds by integer division, e.g. 12345678 ms gives 12345; this
        // value, not the payload's own "timestamp" field, is what gets stored on chat items.
        Long tsLong = System.currentTimeMillis()/1000;

        // Check if message contains a data payload.
        Timber.d( "Message From: "  + remoteMessage.getFrom());

        // Runs before the notification branch so that CHAT_ID is already set when
        // actOnNotification builds the tap intent.
        if (remoteMessage.getData().size() > 0) {
            handleNotificationHaveData(remoteMessage, tsLong);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Timber.d( "Notification: " + remoteMessage.getNotification().getBody());
            //Show notification only when no chat screen is open
            if(!NetworkUtils.isActivityRunning(this,CHAT_NOTIFICATION_CON) && !NetworkUtils.isActivityRunning(this,CHAT_LIST_NOTIFICATION_CON)){
               // A null title does not skip the notification; actOnNotification switches to its
               // fallback-title branch instead.
               actOnNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
            }
            handleNotificationClickAction();
        }

    }



    /**
     * Reads the keys id, chatId, name, personId, text, timestamp and statusType, and a missing key
     * leaves that field null. The broadcast goes out before any parsing, so listeners are told
     * even if storing later fails.
     */
    public void handleNotificationHaveData(final RemoteMessage remoteMessage , final Long timestamp){
        Timber.d( "Data: " + remoteMessage.getData());

        //Let the app know notification coming
        sendBroadcast(new Intent("MATCH_NOTIFICATION"));

        CHAT_ID = remoteMessage.getData().get("chatId");

        //update user chat with data comming
        final ChatMessageNotification chatMessageNotification = new ChatMessageNotification();
        chatMessageNotification.setId(remoteMessage.getData().get("id"));
        chatMessageNotification.setChatId(remoteMessage.getData().get("chatId"));
        chatMessageNotification.setName(remoteMessage.getData().get("name"));
        chatMessageNotification.setPersonId(remoteMessage.getData().get("personId"));
        chatMessageNotification.setText(remoteMessage.getData().get("text"));
        chatMessageNotification.setTimestamp(remoteMessage.getData().get("timestamp"));
        // statusType must be present and numeric; otherwise Integer.parseInt throws
        // NumberFormatException and nothing is written to Realm.
        chatMessageNotification.setStatusType(Integer.parseInt(remoteMessage.getData().get("statusType")));


        Timber.d( "CHAT NOTIFICATION: " + chatMessageNotification.getName() + " " + chatMessageNotification.getChatId());

        //check if chat id is inside chat list models chat ids and create new chat map item inside
        handleNotificationDataChecks(remoteMessage,timestamp,chatMessageNotification);

    }


    /**
     * Runs one synchronous write transaction on the default Realm; the finally block closes the
     * instance even when the transaction throws, since executeTransaction cancels the write and
     * rethrows. With no user stored under the fixed id, nothing is changed.
     */
    public void handleNotificationDataChecks(final RemoteMessage remoteMessage , final Long timestamp, final ChatMessageNotification chatMessageNotification){
        Realm realm = Realm.getDefaultInstance();
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                //Get user from realm update chats locally
                UserModel userModel = findInRealm(realm,"nikikeyid");
                if(userModel != null){
                    // The sender's card is looked up by personId among the swipe-deck cards and
                    // may be null; that null later decides whether a new chat item can be created.
                    final UserCard modelCard =
                            userModel.getSwipeDeckModel().getUserCards().where().equalTo("id",chatMessageNotification.getPersonId()).findFirst();
                    handleChatStorageModel(realm,userModel,modelCard,chatMessageNotification,remoteMessage,timestamp);
                }
            }
        });
        } finally {
            realm.close();
        }
    }

    /**
     * Called inside the transaction from handleNotificationDataChecks, so every change to the
     * managed objects here is saved on commit. It does nothing when the user has no chat storage,
     * the storage list is null, or the payload has no chatId.
     */
    public void handleChatStorageModel(Realm realm, UserModel userModel, UserCard modelCard, ChatMessageNotification chatMessageNotification, RemoteMessage remoteMessage, Long timestamp){

        if(userModel.getChatStorageModel() != null){
            ChatStorageModel chatStorageModel = userModel.getChatStorageModel();
            Timber.d( "EXISTS");

            if(chatStorageModel.getUserCards() != null){
                //Check if Chat id Exists
                if(chatMessageNotification.getChatId() != null){
                  // This first match only chooses between updating and creating; the loop below
                  // then updates every item whose fire chat id matches.
                  ChatItemModel chatItem  =  chatStorageModel.getUserCards().where().equalTo("fireChatId",chatMessageNotification.getChatId()).findFirst();
                  if(chatItem != null){
                      //update
                      for (ChatItemModel item : chatStorageModel.getUserCards()){
                          if(item != null){
                              if(item.getFireChatId() != null){
                                  if(item.getFireChatId().matches(chatMessageNotification.getChatId())){
                                      // An existing item changes only when the same message also
                                      // has a notification payload with a body, so data-only
                                      // messages leave existing chat items as they are.
                                      if(remoteMessage.getNotification() != null){
                                          if(remoteMessage.getNotification().getBody() != null){
                                              //Update Chat Item info

                                              item.setText(chatMessageNotification.getText());
                                              item.setStatusType(chatMessageNotification.getStatusType());
                                              // Stores the seconds value computed in
                                              // onMessageReceived, as a decimal string.
                                              item.setTimeStamp(String.valueOf(timestamp));
                                          }
                                      }
                                  }
                              }
                          }
                      }

                  }else{
                    //Check if UserCard Matches and create new Map ChatItem
                    createMapInviteOnlyIfUserInUserCards(realm,modelCard,chatStorageModel,chatMessageNotification,remoteMessage,timestamp);
                  }
                }

            }
            
        }
    }



    /**
     * Needs the active write transaction from handleNotificationDataChecks, because
     * realm.createObject fails outside one. A new item is built only when the sender's card was
     * found, because its photo URI comes from that card. With a null card nothing is added and
     * only a log line is written.
     */
    public void createMapInviteOnlyIfUserInUserCards(Realm realm, UserCard modelCard, ChatStorageModel chatStorageModel, ChatMessageNotification chatMessageNotification, RemoteMessage remoteMessage, Long timestamp){
        if (modelCard != null){
            Timber.d("NEED TO CREATE MAP INVITE");
            //create new chat map item
            ChatItemModel mapItem = realm.createObject(ChatItemModel.class);

            mapItem.setName(chatMessageNotification.getName());
            mapItem.setProfilePhotoUri(modelCard.getProfilePicture().getUri());
            mapItem.setStatusType(chatMessageNotification.getStatusType());
            mapItem.setText(chatMessageNotification.getText());
            mapItem.setFireChatId(chatMessageNotification.getChatId());
            mapItem.setSecondPersonId(chatMessageNotification.getPersonId());
            mapItem.setTimeStamp(String.valueOf(timestamp));

            // Add the new chat item to the chat list
            chatStorageModel.getUserCards().add(mapItem);
        }else{
            Timber.d("NEED TO PROCEED TO CHAT NO MODEL");
        }
    }


    /**
     * Builds and posts the system notification. A tap opens MatchActivity on the "chat" position,
     * with CHAT_ID when one is known, and FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance.
     * Request code 0 with FLAG_UPDATE_CURRENT means each new notification replaces the extras of
     * the earlier pending intent, and FLAG_ONE_SHOT lets it fire once.
     */
    private void actOnNotification(String name,String messageBody) {

        Intent resultIntent = new Intent(this, MatchActivity.class);
        resultIntent.putExtra("position", "chat");
        if(CHAT_ID != null){
            resultIntent.putExtra("chatId", CHAT_ID);
        }
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);



        // The two branches differ only in the title source and in colorizing; without a title, the
        // fallback branch builds a name from a fixed string.
        if(name != null){
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "default")
                    .setSmallIcon(R.drawable.ic_buckle_logo_notif)
                    .setContentTitle(name)
                    .setContentText(messageBody)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setColor(ContextCompat.getColor(this, R.color.matchBackground))
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                    .setSound(notificationSound)
                    .setContentIntent(resultPendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android O and above the "default" channel must exist before notify, or the
            // notification is not shown. Creating a channel whose id already exists does not
            // duplicate it, so it is created on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O  && notificationManager != null) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel("default", "BuckleUpMsg",importance);
                notificationChannel.setDescription("Channel description");
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                }
            // The fixed id 0 makes each new notification replace the one currently shown.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }else{
            String userName = "Jane Doe";
            // Keeps the first word and adds the uppercased first letter of the last word plus a
            // period, e.g. "ab cd" becomes "ab C.".
            String[] words = userName.split(" ");
            char lastCharCapital = Character.toUpperCase(words[words.length-1].charAt(0));
            String customName = words[0] + " " + lastCharCapital + ".";

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "default")
                    .setSmallIcon(R.drawable.ic_buckle_logo_notif)
                    .setContentTitle(customName)
                    .setContentText(messageBody)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setColor(ContextCompat.getColor(this, R.color.matchBackground))
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody)).setContentIntent(resultPendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel("default", "BuckleUpMsg", importance);
                notificationChannel.setDescription("Channel description");
                notificationChannel.setShowBadge(true);
                // Colorizing is set only in this branch and only on Android O and above.
                notificationBuilder.setColorized(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }



    //region REALM HELPER
    public UserModel findInRealm(Realm realm,String id) {
        // findFirst returns null when no user has that id; every caller checks for that null.
        return realm.where(UserModel.class).equalTo("id",id).findFirst();
    }
    //endregion

    //region USER IDENTIFICATION
    @Override
    public void onNewToken(@NonNull String token){
        // The token is stored only once a local user exists; before that, the refresh is logged
        // and dropped.
        super.onNewToken(token);
        if (token != null){
                setupUserNewToken(token);
        }


    }

    public void setupUserNewToken(final String token){
        Timber.d( "NEW_TOKEN: " + token);
        // The token is written in a synchronous transaction, so it is on the user record before
        // close is called.
        Realm realm  = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                //Get user from realm and store the new token
                UserModel userModel = findInRealm(realm,"nikikeyid");
                if(userModel != null){
                    userModel.setFcmToken(token);
                }
            }
        });
        realm.close();

    }

    public void handleNotificationClickAction(){

    }

    //endregion

}
