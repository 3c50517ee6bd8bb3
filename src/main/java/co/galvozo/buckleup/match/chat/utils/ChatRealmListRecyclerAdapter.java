/*
 * Renders a chat list backed by a live Realm collection and turns row clicks into chat screens.
 * The item type picks the divider or chat layout, and binding fills the name, time, last message,
 * photo and status icon. It also attaches a click handler that branches on the item's status at
 * click time. Map-invite rows open a dialog whose Chat button creates the chat in Firebase
 * Realtime Database, stores its key on the Realm item and opens it. Other rows copy the Realm item
 * into a ChatItem and start the one-to-one or group chat activity. Binding, clicks and
 * transactions share the Realm instance, the collection in data and the Handler, and clicks that
 * open a chat or dialog also log a Firebase Analytics event.
 */
package co.galvozo.buckleup.match.chat.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.match.chat.group.ChatSecureGroupActivity;
import co.galvozo.buckleup.match.chat.models.FriendlyChat;
import co.galvozo.buckleup.match.chat.models.FriendlyChatGroup;
import co.galvozo.buckleup.match.chat.models.FriendlyMessage;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.match.match.MatchPresenter;
import co.galvozo.buckleup.match.profile.MatchedProfileActivity;
import co.galvozo.buckleup.match.report.ReportActivity;
import co.galvozo.buckleup.models.models.ChatItem;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmRecyclerViewAdapter;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Shows chat rows from a Realm collection. The item's getType() picks the row: CHAT_DIVIDER is a
 * date divider and CHAT_ITEM is a chat row. For chat rows, getStatusType() picks the indicator
 * icon and what a click does.
 */
public class ChatRealmListRecyclerAdapter extends RealmRecyclerViewAdapter<ChatItemModel, RecyclerView.ViewHolder>  {

    /**
     * Used as the context for intents, the invite dialog, its layout inflater and the analytics
     * instance.
     */
    private Activity activity;
    private OrderedRealmCollection<ChatItemModel> data;
    private Realm realm;
    /**
     * Assigned fresh from FirebaseDatabase.getInstance() each time createAndStartChat runs;
     * nothing else reads it.
     */
    private DatabaseReference mFirebaseDatabaseReference;

    private MatchPresenter matchPresenter;

    /**
     * Values of the item's statusType. CHAT_NORMAL_STATUS shows no icon, CHAT_DONE,
     * CHAT_MAP_INVITE and CHAT_NEW_MSG each show their own icon, and CHAT_USER_BLOCKED hides the
     * row and queues its deletion.
     */
    public static final int CHAT_NORMAL_STATUS = 0;
    public static final int CHAT_DONE = 1;
    public static final int CHAT_MAP_INVITE = 2;
    public static final int CHAT_NEW_MSG = 3;
    public static final int CHAT_USER_BLOCKED = 4;


    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * adapter; it defers the blocked-row deletion out of onBindViewHolder.
     */
    private Handler handler;

    public ChatRealmListRecyclerAdapter(OrderedRealmCollection<ChatItemModel> list, Activity activity, Realm realm, MatchPresenter matchPresenter) {
        // The two true flags turn on automatic updates, so the superclass refreshes rows when the
        // Realm collection changes or its objects are modified, including after the blocked-row
        // deletion.
        super(list, true, true);
        // Binding and view-type lookups read this field, and updateData replaces it along with the
        // superclass's collection.
        this.data = list;
        this.activity = activity;
        this.realm = realm;
        this.matchPresenter = matchPresenter;
        handler = new Handler();
    }

    public OrderedRealmCollection<ChatItemModel> getData() {
        Timber.d("UPDATE");
        return super.getData();
    }

    @Override
    public void updateData(OrderedRealmCollection<ChatItemModel> data) {
        // Both collections must move together: binding and view types read this.data, while
        // getItemCount comes from the superclass, so a mismatch would bind rows from the wrong
        // collection or index past its end.
        super.updateData(data);
        this.data = data;
        Timber.d("WELL UPDATE");
    }



    public RealmQuery<ChatItemModel> getChatItemModel(String fireChatId){
        // Returns the query without running it, and it searches only the collection this adapter
        // currently holds, not the whole Realm.
        return data.where().equalTo("fireChatId",fireChatId);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only CHAT_DIVIDER gets the divider layout; CHAT_ITEM and any other type get the chat row
        // layout.
        switch (viewType) {
            case ChatItemModel.CHAT_DIVIDER:
                final View dateViewLine = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_row_date_line, parent, false);
                return new ChatDividerHolder(dateViewLine);
            case ChatItemModel.CHAT_ITEM:
                final View chatViewNormal = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_row_layout, parent, false);
                return new ChatItemHolder(chatViewNormal);
            default:
                final View chatItemViewDefault = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_row_layout, parent, false);
                return new ChatItemHolder(chatItemViewDefault);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are read from data rather than through getItem, which relies on data being the same
        // collection whose size the superclass reports.
        final ChatItemModel object = data.get(position);
        Timber.d("Position " + position);
        Timber.d("Object Name " + object.getName());
        switch (object.getType()){
            case ChatItemModel.CHAT_DIVIDER:
                ChatDividerHolder view = (ChatDividerHolder) holder;
                view.dateTextView.setText(object.getDividerDateText());
                // Both branches set visibility because holders are recycled; a line hidden for an
                // earlier row would otherwise stay hidden here.
                if(!object.isLongLineVisible()){
                    view.dividerLine.setVisibility(View.GONE);
                } else {
                    view.dividerLine.setVisibility(View.VISIBLE);
                }
                break;
            case ChatItemModel.CHAT_ITEM:
                ChatItemHolder item = (ChatItemHolder) holder;
                // Reset to visible because this recycled holder may last have shown a blocked row,
                // which that case hides.
                item.itemView.setVisibility(View.VISIBLE);
                if(!object.isShortLineVisible()){
                    item.shortLine.setVisibility(View.GONE);
                } else {
                    item.shortLine.setVisibility(View.VISIBLE);
                }
                if(object.getName() != null && !object.getName().trim().isEmpty()){
                    String[] nameNotif = object.getName().split(" ");
                    for(String nameofNotif : nameNotif){
                        Timber.d("NameNotif " + nameofNotif);
                    }
                    // Shows the first word plus the upper-cased first letter of the last word, for
                    // example "ab cd" becomes "ab C."; a one-word name such as "ab" uses the same
                    // word twice and becomes "ab A.".
                    char lastNameChar = Character.toUpperCase(nameNotif[nameNotif.length -1].charAt(0));
                    item.nameTextView.setText(nameNotif[0] + " " + lastNameChar + ".");
                } else {
                    item.nameTextView.setText("");
                }
                if(object.getTimeStamp() != null){
                    // The timestamp is stored as a numeric string; a non-numeric value makes
                    // parseLong throw NumberFormatException. getFormattedDate treats the parsed
                    // number as seconds.
                    item.timeTextView.setText((getFormattedDate(activity, Long.parseLong(object.getTimeStamp()))));
                } else {
                    item.timeTextView.setText("");
                }
                if(object.getText() != null) {
                    item.lastMessageTextView.setText(object.getText());
                } else {
                    item.lastMessageTextView.setText("text null");
                }

                // Glide is only called for a non-empty URI; a row with no photo has its image
                // cleared.
                if(object.getProfilePhotoUri() != null && !object.getProfilePhotoUri().isEmpty()){
                    Timber.d("Profile Picture URI " + object.getProfilePhotoUri());
                    Glide.with(item.profilePictureCircleImageView.getContext())
                            .load(object.getProfilePhotoUri())
                            .into(item.profilePictureCircleImageView);
                } else {
                    // Clearing cancels any Glide load still pending for this recycled view, so an
                    // earlier row's photo cannot land in a row that has none.
                    Glide.with(item.profilePictureCircleImageView.getContext())
                            .clear(item.profilePictureCircleImageView);
                    item.profilePictureCircleImageView.setImageDrawable(null);
                }

                switch (object.getStatusType()){
                    case CHAT_NORMAL_STATUS:
                        // Resource id 0 removes the icon, so a recycled holder does not keep the
                        // previous row's indicator.
                        item.chatStatusType.setImageResource(0);
                        break;
                    case CHAT_DONE:
                        item.chatStatusType.setImageResource(R.drawable.icon_indicator_freshbuckleup);
                        break;
                    case CHAT_MAP_INVITE:
                        item.chatStatusType.setImageResource(R.drawable.icon_indicator_invitefrommap);
                        break;
                    case CHAT_NEW_MSG:
                        item.chatStatusType.setImageResource(R.drawable.icon_indicator_newmessage);
                        break;
                    case CHAT_USER_BLOCKED:
                        // Hide the item and delete all blocked entries from Realm
                        item.itemView.setVisibility(View.GONE);
                        // The queued transaction deletes every blocked item in data, not only this
                        // one; with automatic updates on, the superclass then refreshes the list.
                        // Posting keeps the write out of the bind pass itself.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        data.where().equalTo("statusType",CHAT_USER_BLOCKED).findAll().deleteAllFromRealm();
                                    }
                                });
                            }
                        });

                        break;
                }

                // The status is read when the row is clicked, not when it was bound.
                // CHAT_USER_BLOCKED has no case, so a click on it does nothing, and a new-message
                // row without a chat id does nothing either.
                item.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (object.getStatusType()){
                            case CHAT_MAP_INVITE:
                                // Map invites go through the dialog first; the chat itself is only
                                // created if the user presses Chat there.
                                startMapInviteDialog(object, holder.getAdapterPosition());
                                pushAnalytics("chatListMapInviteClicked");
                                break;
                            case CHAT_DONE:
                                checkAndStartProperChat(object, holder.getAdapterPosition());
                                pushAnalytics("chatListNewChatClicked");
                                break;
                            case CHAT_NEW_MSG:
                                if(object.getFireChatId() != null) {
                                    checkAndStartProperChat(object, holder.getAdapterPosition());
                                    pushAnalytics("chatListNewMsgClicked");
                                }
                                break;
                            case CHAT_NORMAL_STATUS:
                                checkAndStartProperChat(object, holder.getAdapterPosition());
                                pushAnalytics("chatListNormalChatClicked");
                                break;
                        }
                    }
                });


                break;

            default:
                break;
        }

    }

    private void startMapInviteDialog(final ChatItemModel object, final int adapterPosition) {
        // The dialog appears only when the presenter returns a user with first name, last name,
        // picture and gender all non-null; otherwise the click shows nothing, although the caller
        // still logs the analytics event.
        final SwipeUser swipeUser = matchPresenter.getSwipeUserForChatInvite(object.getSecondPersonId());
        if(swipeUser != null && swipeUser.getFirstName() != null && swipeUser.getLastName() != null
                && swipeUser.getProfilePicture() != null && swipeUser.getGender() != null){
            Timber.d("SwipeUser " + swipeUser.getFirstName() + " " + swipeUser.getLastName());
            // ContextThemeWrapper applies the MapAlertDialog style to the dialog without changing
            // the activity's theme.
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(activity, R.style.MapAlertDialog));


            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogContentView = inflater.inflate(R.layout.chat_invite_dialog, null);
            builder.setView(dialogContentView);

            if(swipeUser.getProfilePicture() != null)
                Glide.with(activity).load(swipeUser.getProfilePicture()).into(((ImageView)dialogContentView.findViewById(R.id.avatar)));

            ((TextView) dialogContentView.findViewById(R.id.titleAbout)).setText(swipeUser.getFirstName()
                    + ", " + swipeUser.getAge());

            // The line is hidden only when gender and orientation are both empty; otherwise they
            // are joined with a space, so a single empty value leaves a leading or trailing space.
            if(swipeUser.getGender().isEmpty() && swipeUser.getOrientation().isEmpty())
                dialogContentView.findViewById(R.id.orientationGenderTextView).setVisibility(View.GONE);
            else
                ((TextView) dialogContentView.findViewById(R.id.orientationGenderTextView)).setText(swipeUser.getOrientation()
                    + " " + swipeUser.getGender());

            ((TextView) dialogContentView.findViewById(R.id.inviteTextView)).setText(object.getText());

            ((TextView) dialogContentView.findViewById(R.id.jobTextView)).setText(swipeUser.getJob());

            ((ImageView)dialogContentView.findViewById(R.id.icon_menu)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startReportActivity(swipeUser);
                }
            });

            dialogContentView.findViewById(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startUnmatchedProfileActivity(swipeUser, activity);
                    pushAnalytics("chatListMapInviteDialogProfileClicked");

                }
            });

            // Pressing Chat creates the Firebase chat, updates the Realm item and opens the chat
            // screen in one step.
            builder.setPositiveButton("Chat", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // create the chat and open it
                    createAndStartChat(object, adapterPosition);
                    pushAnalytics("chatListMapInviteDialogChatCreated");
                }
            });
            builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Dismiss only informs the presenter; the Realm item keeps its map-invite
                    // status here.
                    matchPresenter.dismissMapInvite(object.getSecondPersonId());
                    pushAnalytics("chatListMapInviteDialogChatDismiss");

                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public void startReportActivity(SwipeUser swipeUser){
        pushAnalytics("chatDialogInviteReportClicked");
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("SwipeUser", swipeUser);
        activity.startActivity(intent);
    }

    public void startUnmatchedProfileActivity(SwipeUser user, Activity activity){
        Intent intent = new Intent(activity, MatchedProfileActivity.class);
        intent.putExtra("SwipeUser", user);
        intent.putExtra("Profile", "Full");
        activity.startActivity(intent);
    }


    private void createAndStartChat(final ChatItemModel object, final int adapterPosition) {

        // Needs a signed-in user, since getUid is called on the result below without a null check.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference();
        // Timestamps in this method are whole seconds, for example 1,234,567 ms becomes 1,234 s,
        // which matches the seconds that getFormattedDate expects.
        Long timeStampChatId = System.currentTimeMillis() / 1000;
        FriendlyChatGroup friendlyChatGroup = new FriendlyChatGroup();

        // push() creates a new child with a generated key; that key becomes the chat id used under
        // both "chat" and "chat_list". None of the writes below wait for the server.
        DatabaseReference ref = mFirebaseDatabaseReference.child("chat").push();
        friendlyChatGroup.setTimeStamp(timeStampChatId);
        ref.setValue(friendlyChatGroup);

        final String chatId = ref.getKey();

        Long timeStampMessage = System.currentTimeMillis() / 1000;
        // The invite text becomes the chat's first message, attributed with the item's name and
        // the second person's id and stamped with the chat's creation time.
        FriendlyMessage friendlyMessage = new FriendlyMessage(object.getText()
                , object.getName(), null, null, object.getSecondPersonId(), timeStampChatId);
        FriendlyChat chat = new FriendlyChat();
        chat.setFirstUser(currentUser.getUid());
        chat.setTimeStamp(timeStampMessage);
        chat.setSecondUser(object.getSecondPersonId());
        // chat_list/<chatId> is set before the message is pushed under it, because setValue
        // replaces the node and all its children; in the other order the new message would be
        // wiped.
        mFirebaseDatabaseReference.child("chat_list")
                .child(chatId).setValue(chat);

        mFirebaseDatabaseReference.child("chat_list")
                .child(chatId)
                .child("messages").push().setValue(friendlyMessage);

        // Chat id and normal status are stored in one transaction so the row turns into a normal
        // chat. The chat is opened inside this transaction, so the Map path avoids
        // normalMessageCHange, which would try to open a second transaction on the same Realm.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                object.setFireChatId(chatId);
                object.setStatusType(CHAT_NORMAL_STATUS);
                checkAndStartProperChatMap(object, adapterPosition);
            }
        });

    }

    /**
     * Copies the managed Realm model into a ChatItem for the intent extra. Names containing
     * "Group" open the group chat; a null name opens the one-to-one chat.
     */
    public void checkAndStartProperChat(ChatItemModel object, int adapterPosition){
        if(object != null){
            ChatItem item = new ChatItem();
            item.setName(object.getName());
            item.setFireChatId(object.getFireChatId());
            item.setProfilePhotoUri(object.getProfilePhotoUri());
            item.setText(object.getText());
            item.setType(object.getType());
            item.setStatusType(object.getStatusType());
            item.setShortLineVisible(object.isShortLineVisible());
            item.setSecondPersonId(object.getSecondPersonId());
            item.setTimeStamp(object.getTimeStamp());
            if(object.getName() != null && object.getName().contains("Group")) {
                startChatGroupActivity(item, object);
            } else {
                startChatActivity(item, object);
            }
        }
    }

    /**
     * Same copy as checkAndStartProperChat, but the Map starters only refresh the list, because
     * the caller's open transaction has already reset the status.
     */
    private void checkAndStartProperChatMap(ChatItemModel object, final int adapterPosition) {
        if(object != null){
            ChatItem item = new ChatItem();
            item.setName(object.getName());
            item.setFireChatId(object.getFireChatId());
            item.setProfilePhotoUri(object.getProfilePhotoUri());
            item.setText(object.getText());
            item.setType(object.getType());
            item.setStatusType(object.getStatusType());
            item.setShortLineVisible(object.isShortLineVisible());
            item.setSecondPersonId(object.getSecondPersonId());
            item.setTimeStamp(object.getTimeStamp());
            if(object.getName() != null && object.getName().contains("Group")) {
                startChatGroupActivityMap(item, object);
            } else {
                startChatActivityMap(item, object);
            }
        }
    }

    private void normalMessageCHange(final ChatItemModel object) {
        // Resetting to CHAT_NORMAL_STATUS clears the indicator once the chat has been opened;
        // notifyDataSetChanged then rebinds every row.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                object.setStatusType(CHAT_NORMAL_STATUS);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public long getItemId(int index) {
        // Ids equal positions, so an item's id changes whenever rows before it are inserted or
        // removed.
        return index;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ChatItemModel getItem(int index) {
        return super.getItem(index);
    }

    @Override
    public int getItemViewType(int position) {

        // With no data, or with a null item, the row falls back to CHAT_DIVIDER.
        if (data != null) {
            ChatItemModel item = data.get(position);
            if (item != null) {
                return item.getType();
            }
        }
        // For example, a null item at position 2 is given the divider type, so it gets a divider
        // layout.
        return ChatItemModel.CHAT_DIVIDER;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Timber.d("DETACH ADAPTER");
        // Cancels any transaction still open on the shared Realm when the adapter is detached, so
        // none is left open after the list goes away.
        if(realm != null && realm.isInTransaction()){
            realm.cancelTransaction();
        }
    }

    private class ChatDividerHolder extends RecyclerView.ViewHolder {
        private TextView dateTextView;
        private LinearLayout dividerLine;

        ChatDividerHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.dateTextView);
            dividerLine = itemView.findViewById(R.id.dividerLine);
        }
    }

     /**
      * Keeps the row view in its own itemView field, the same view passed to the superclass, so
      * binding can hide or show the whole row.
      */
     private class ChatItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout shortLine;
        private TextView nameTextView;
        private ImageView chatStatusType;
        private ImageView profilePictureCircleImageView;
        private TextView timeTextView;
        private TextView lastMessageTextView;
        private View itemView;

        ChatItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            shortLine = itemView.findViewById(R.id.shortLine);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            chatStatusType = itemView.findViewById(R.id.icon_chat_status_type);
            profilePictureCircleImageView = itemView.findViewById(R.id.profilePictureCircleImageView);
            timeTextView = itemView.findViewById(R.id.timeTextView);
            lastMessageTextView = itemView.findViewById(R.id.lastMessageTextView);
        }
    }
    /**
     * The one-to-one screen gets the ChatItem plus the chat id as a separate extra; the status is
     * reset after the activity is started, clearing the row's indicator.
     */
    private void startChatActivity(ChatItem chatItem, final ChatItemModel object) {
        Intent intent = new Intent(activity, ChatSecureActivity.class);
        intent.putExtra("ChatItem", chatItem);
        intent.putExtra("ChatId", object.getFireChatId());
        activity.startActivity(intent);
        normalMessageCHange(object);

    }

    /**
     * The group screen gets only the ChatItem; the chat id travels inside it.
     */
    private void startChatGroupActivity(ChatItem chatItem, final ChatItemModel object) {
        Intent intent = new Intent(activity, ChatSecureGroupActivity.class);
        intent.putExtra("ChatItem", chatItem);
        activity.startActivity(intent);
        normalMessageCHange(object);

    }

    /**
     * Map variants skip the status reset, since createAndStartChat has already set
     * CHAT_NORMAL_STATUS in its own transaction, and only refresh the rows.
     */
    private void startChatActivityMap(ChatItem chatItem, final ChatItemModel object) {
        Intent intent = new Intent(activity, ChatSecureActivity.class);
        intent.putExtra("ChatItem", chatItem);
        intent.putExtra("ChatId", object.getFireChatId());
        activity.startActivity(intent);
        notifyDataSetChanged();

    }

    private void startChatGroupActivityMap(ChatItem chatItem, final ChatItemModel object) {
        Intent intent = new Intent(activity, ChatSecureGroupActivity.class);
        intent.putExtra("ChatItem", chatItem);
        activity.startActivity(intent);
        notifyDataSetChanged();

    }

    /**
     * The argument is treated as seconds: it is multiplied by 1000 before formatting, so 90
     * becomes 90,000 ms. The result is "h:mm a, Today", "h:mm a, Yesterday", or the time followed
     * by day and short month name.
     */
    private String getFormattedDate(Context context, long mUnixMillis) {
        long unixSeconds = mUnixMillis;
        Timber.d("HERE " + unixSeconds);
        Timestamp timestamp = new Timestamp(unixSeconds);
        Date date = new Date(timestamp.getTime() * 1000);
        // Locale.ENGLISH keeps AM/PM and month names in English whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        String today = sdf.format(date);
        SimpleDateFormat sdfDate = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        String dateNow = sdfDate.format(date);
        SimpleDateFormat sdfDay = new SimpleDateFormat("h:mm a, d MMM", Locale.ENGLISH);
        String dateDay = sdfDay.format(date);
        if (DateUtils.isToday(date.getTime())) {
            return today + ", " + "Today";
        } else if (isYesterday(date.getTime())) {
            return dateNow + ", " + "Yesterday";
        } else {
            return dateDay;
        }
    }

    /**
     * Returns <code>true</code> if {@code millis} is yesterday (could be 24 hours ago or less
     * than 48 hours ago depending on the current time).
     */
    private static boolean isYesterday(long millis) {
        final Calendar now = Calendar.getInstance();
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        // Moving now back one calendar day and comparing year, month and day means a time at 23:00
        // counts as yesterday when checked at 00:30 the next day.
        now.add(Calendar.DAY_OF_MONTH, -1);
        return now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH);
    }

    public void pushAnalytics(String name){
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // A null bundle logs the event with no parameters, only its name.
        Bundle bundle = null;
        firebaseAnalytics.logEvent(name, bundle);
    }
}
