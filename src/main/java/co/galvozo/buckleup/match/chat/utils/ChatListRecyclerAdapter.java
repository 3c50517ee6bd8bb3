/*
 * Fills a RecyclerView from a list of ChatItem objects held by reference. Each item's getType()
 * picks a divider row or a chat row. Chat rows show name, time, last message, avatar and a status
 * icon. The same status code then decides what a tap does: open a group or standard chat screen,
 * or show a map invite dialog. setmList swaps the list without notifying the view, and item ids
 * are simply positions.
 */
package co.galvozo.buckleup.match.chat.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity;
import co.galvozo.buckleup.models.models.ChatItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Chat list with two row kinds, chosen by ChatItem.getType(): CHAT_DIVIDER is a date divider and
 * any other value is a chat row.
 */
public class ChatListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Compared with ChatItem.getStatusType() both for the icon and for the tap action. Any other
     * value keeps the icon visible with whatever image the recycled view last held, and makes taps
     * do nothing.
     */
    public static final int CHAT_NORMAL_STATUS = 0;
    public static final int CHAT_MAP_INVITE = 2;
    public static final int CHAT_NEW_MSG = 3;
    public static final int CHAT_DONE = 1;

    /**
     * Shared with the caller and returned by getmList(), so changes the caller makes appear here
     * after a notify call.
     */
    private ArrayList<ChatItem> mList;

    /**
     * Used to inflate the invite dialog and to start chat activities, so it must stay alive while
     * rows can be tapped.
     */
    private Activity activity;

    public ChatListRecyclerAdapter(ArrayList<ChatItem> list, Activity activity) {
        mList = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Types other than CHAT_DIVIDER and CHAT_ITEM still get the chat row layout, but
        // onBindViewHolder leaves them unbound.
        switch (type) {
            case ChatItem.CHAT_DIVIDER:
                View viewDivider = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.chat_row_date_line, viewGroup, false);
                return new ChatDividerHolder(viewDivider);

            case ChatItem.CHAT_ITEM:
                View actionView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.chat_row_layout, viewGroup, false);
                return new ChatItemHolder(actionView);
            default:
                viewDivider = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.chat_row_layout, viewGroup, false);
                return new ChatItemHolder(viewDivider);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)  {

        // The item is read by adapter position, so mList must have at least i + 1 entries at bind
        // time.
        final ChatItem chatItem = mList.get(i);
        Timber.d("Position " + i);
        Timber.d("Object Name " + chatItem.getText());
        if (chatItem != null) {
            switch (chatItem.getType()) {
                case ChatItem.CHAT_ITEM:
                    // CHAT_ITEM always produced a ChatItemHolder in onCreateViewHolder.
                    final ChatItemHolder chatHolder = (ChatItemHolder) viewHolder;

                    // Each visibility is set in both branches because holders are recycled and
                    // would otherwise keep the previous row's state.
                    if (!chatItem.isShortLineVisible()){
                        chatHolder.shortLine.setVisibility(View.GONE);
                    } else {
                        chatHolder.shortLine.setVisibility(View.VISIBLE);
                    }

                    if (chatItem.getName() != null) {
                        chatHolder.nameTextView.setText(
                                chatItem.getName());
                    } else {
                        chatHolder.nameTextView.setText("");
                    }
                    if (chatItem.getTimeStamp() != null){
                        chatHolder.timeTextView.setText(
                                chatItem.getTimeStamp());
                    } else {
                        chatHolder.timeTextView.setText("");
                    }
                    if (chatItem.getText() != null) {
                        chatHolder.lastMessageTextView.setText(
                                chatItem.getText());
                    } else {
                        chatHolder.lastMessageTextView.setText("text null");
                    }
                    // A null or empty URI cancels any pending Glide load and removes the drawable.
                    // Otherwise a recycled row could show the previous chat's picture.
                    if (chatItem.getProfilePhotoUri() != null && !chatItem
                            .getProfilePhotoUri().isEmpty()) {
                        Timber.d("Profile Picture URI " + chatItem.getProfilePhotoUri());
                        Glide.with(chatHolder.profilePictureCircleImageView.getContext())
                                .load(chatItem.getProfilePhotoUri())
                                .into(chatHolder.profilePictureCircleImageView);
                    } else {
                        Glide.with(chatHolder.profilePictureCircleImageView.getContext())
                                .clear(chatHolder.profilePictureCircleImageView);
                        chatHolder.profilePictureCircleImageView.setImageDrawable(null);
                    }
                    if (chatItem != null) {
                        // Made visible first because CHAT_NORMAL_STATUS hides it, and a reused
                        // holder would otherwise stay hidden for other statuses.
                        chatHolder.chatStatusType.setVisibility(View.VISIBLE);
                        switch (chatItem.getStatusType()) {
                            case CHAT_DONE:

                                chatHolder.chatStatusType
                                        .setImageResource(
                                                R.drawable.icon_indicator_freshbuckleup);
                                break;
                            case CHAT_MAP_INVITE:
                                chatHolder.chatStatusType
                                        .setImageResource(
                                                R.drawable.icon_indicator_invitefrommap);
                                break;
                            case CHAT_NEW_MSG:
                                chatHolder.chatStatusType
                                        .setImageResource(
                                                R.drawable.icon_indicator_newmessage);
                                break;
                            case CHAT_NORMAL_STATUS:
                                chatHolder.chatStatusType
                                        .setVisibility(View.GONE);
                                break;
                        }
                    }

                    ((ChatItemHolder) viewHolder).itemView
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The status is read when the row is tapped, not when it is
                                    // bound, from the same item object captured at bind time.
                                    if (chatItem != null) {
                                        switch (chatItem.getStatusType()) {
                                            case CHAT_DONE:
                                                checkAndStartProperChat(chatItem);
                                                break;
                                            case CHAT_MAP_INVITE:
                                                startMapInviteDialog();
                                                break;
                                            case CHAT_NEW_MSG:
                                                // A new-message row without a chat id ignores the
                                                // tap. The other three statuses open a chat at once.
                                                if (chatItem.getFireChatId() != null) {
                                                    checkAndStartProperChat(chatItem);
                                                }
                                                break;
                                            case CHAT_NORMAL_STATUS:
                                                checkAndStartProperChat(chatItem);
                                                break;
                                        }

                                    }

                                }
                            });
                    break;
                case ChatItem.CHAT_DIVIDER:
                    final ChatDividerHolder dividerHolder = (ChatDividerHolder) viewHolder;
                    // Divider rows use only the date text and the long-line flag; the chat fields
                    // of the item are ignored.
                    dividerHolder.dateTextView.setText(chatItem.getDividerDateText());

                    if (!chatItem.isLongLineVisible()){
                        dividerHolder.dividerLine.setVisibility(View.GONE);
                    } else {
                        dividerHolder.dividerLine.setVisibility(View.VISIBLE);
                    }

                    break;

            }
        }

    }


    private class ChatItemHolder extends RecyclerView.ViewHolder {

        private LinearLayout shortLine;

        private TextView nameTextView;

        private TextView timeTextView;

        private TextView lastMessageTextView;

        private ImageView chatStatusType;

        private ImageView profilePictureCircleImageView;

        /**
         * Holds the same view passed to the superclass; the click listener is attached to this
         * view.
         */
        private View itemView;

        ChatItemHolder(View itemView) {

            super(itemView);
            this.itemView = itemView;
            shortLine = itemView.findViewById(R.id.shortLine);
            nameTextView = (TextView) itemView.findViewById(
                    R.id.nameTextView);
            chatStatusType = (ImageView) itemView.findViewById(
                    R.id.icon_chat_status_type);

            profilePictureCircleImageView = (ImageView) itemView.findViewById(
                    R.id.profilePictureCircleImageView);

            timeTextView = (TextView) itemView.findViewById(
                    R.id.timeTextView);
            lastMessageTextView = (TextView) itemView.findViewById(
                    R.id.lastMessageTextView);

        }
    }

    private class ChatDividerHolder extends RecyclerView.ViewHolder {

        private TextView dateTextView;
        private LinearLayout dividerLine;


        ChatDividerHolder(View itemView) {

            super(itemView);

            dateTextView = (TextView) itemView.findViewById(
                    R.id.dateTextView);
            // The dividerLine view is cast to LinearLayout, so the divider layout's dividerLine id
            // must be a LinearLayout.
            dividerLine = (LinearLayout) itemView.findViewById(R.id.dividerLine);

        }
    }

    public ArrayList<ChatItem> getmList() {
        return mList;
    }

    public void setmList(ArrayList<ChatItem> mList) {
        // Only replaces the reference; the RecyclerView keeps showing the old rows until a notify
        // method is called.
        this.mList = mList;
    }



    private void startMapInviteDialog() {
        // The ContextThemeWrapper applies the MapAlertDialog style to the dialog without changing
        // the activity's theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.MapAlertDialog));
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent because an AlertDialog supplies its own container through
        // setView.
        View layout = inflater.inflate(R.layout.chat_invite_dialog, null);
        builder.setView(layout);


        layout.findViewById(R.id.avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //  set positive button
        builder.setPositiveButton("Chat", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        // negative button
        builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // do nothing
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void startChatActivity(ChatItem chatItem) {
        Intent intent = new Intent(activity, ChatSecureActivity.class);
        // The whole item is passed under the key "ChatItem", so ChatItem must be Parcelable or
        // Serializable for putExtra to accept it. Both target activities read it back under that
        // key.
        intent.putExtra("ChatItem", chatItem);
        activity.startActivity(intent);
    }

    private void startChatGroupActivity(ChatItem chatItem) {
        Intent intent = new Intent(activity, ChatSecureGroupActivity.class);
        intent.putExtra("ChatItem", chatItem);
        activity.startActivity(intent);
    }

    /**
     * A case-sensitive "Group" in the name routes to the group chat. A null name routes to the
     * standard chat.
     */
    public void checkAndStartProperChat(ChatItem chatItem) {
        // For example, "Group ride" opens ChatSecureGroupActivity, while "group ride" opens
        // ChatSecureActivity.
        if (chatItem.getName() != null && chatItem.getName().contains("Group")){
            startChatGroupActivity(chatItem);
        } else {
            startChatActivity(chatItem);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView and no exception.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // A null list or null item is reported as CHAT_DIVIDER, so a divider holder is created.
        // onBindViewHolder then leaves a null item unbound.
        if (mList != null) {
            ChatItem object = mList.get(position);
            if (object != null) {
                return object.getType();
            }
        }
            return ChatItem.CHAT_DIVIDER;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not items, so a row that moves to a new position gets a new id.
        return position;
    }
}
