/*
 * Shows group chat messages in a RecyclerView, drawing each one with a sent or a received card
 * depending on whether its sender name matches the user name given at construction. The adapter
 * keeps the caller's list itself, so addMessage appends to that same list and reports the single
 * inserted row, skipping any message whose ID is already present. Each bound row gets the message
 * text, the sender name and a time label built from the message's timestamp in seconds.
 */
package co.galvozo.buckleup.match.chat.groupNearby;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.MessageViewHolder> {

    private static final int RIGHT_MSG = 0;
    private static final int LEFT_MSG = 1;

    private Activity activity;
    private ArrayList<FriendlyMessageGroup> messages;

    private String userName;

    public GroupAdapter(Activity activity, ArrayList<FriendlyMessageGroup> messages, String userName) {
        this.activity = activity;
        this.messages = messages;
        this.userName = userName;
    }

    @Override
    public int getItemViewType(int position) {

        // Only a non-null message whose name equals userName is drawn on the sent side; a null
        // entry or a null name falls through to LEFT_MSG.
        if (messages.get(position) != null && messages.get(position).getName() != null && messages.get(position).getName().equals(userName)) {
            return RIGHT_MSG;
        } else {
            return LEFT_MSG;
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Both layouts are read through the same holder, so each must contain the text views that
        // onBindViewHolder writes to.
        if (type == RIGHT_MSG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_message_sent_group, parent, false);
            return new MessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_message_received_group, parent, false);
            return new MessageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        FriendlyMessageGroup message = messages.get(position);
        holder.messageTextView.setText(message.getText());
        holder.nameTextView.setText(message.getName());

        if (message.getTimeStamp() != null) {
            // The timestamp's string form must parse as a whole number of seconds, otherwise
            // parseLong throws NumberFormatException; with no timestamp the label is cleared so a
            // recycled row does not keep another message's time.
            holder.messengerTextView.setText(getFormattedDate(activity, Long.parseLong(message.getTimeStamp().toString())));
        } else {
            holder.messengerTextView.setText("");
        }
    }

    /**
     * Returns true when no message in the list has this ID, meaning the ID is new; it scans the
     * whole list, so each call costs one pass over all messages.
     */
    public boolean checkId(String id) {
        for (FriendlyMessageGroup msg : messages) {
            if (msg.getId().equals(id)) {
                return false;
            }
        }
        return true;
    }

    public void addMessage(FriendlyMessageGroup message) {
        // A message whose ID is already present is dropped, so one delivered twice shows once; the
        // insert notice uses the last index because the message was appended at the end.
        if (checkId(message.getId())) {
            messages.add(message);
            notifyItemInserted(this.messages.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView messageTextView;
        ImageView messageImageView;
        TextView messengerTextView;
        CircleImageView messengerImageView;
        TextView nameTextView;

        MessageViewHolder(View v) {
            super(v);
            messageTextView = itemView.findViewById(R.id.messageTextView);
            messageImageView = itemView.findViewById(R.id.messageImageView);
            messengerTextView = itemView.findViewById(R.id.messengerTextView);
            messengerImageView = itemView.findViewById(R.id.messengerImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
        }
    }

    // The timestamp is in seconds.
    private String getFormattedDate(Context context, long timeStamp) {
        // The seconds value passes through Timestamp unchanged and is multiplied by 1000 to give
        // milliseconds, so 90 seconds becomes a Date 90,000 ms after the epoch.
        Timestamp stamp = new Timestamp(timeStamp);
        Date date = new Date(stamp.getTime() * 1000L);
        String time = new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date);
        String todayTime = new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date);
        String monthTime = new SimpleDateFormat("h:mm a, d MMM", Locale.ENGLISH).format(date);

        // A time from the current day ends in ", Today", one from the previous calendar day in ",
        // Yesterday", and any other shows the time followed by day and short month name.
        if (DateUtils.isToday(date.getTime())) {
            String newTime = time;
            newTime = newTime + ", Today";

            return newTime;
        } else if (isYesterday(date.getTime())) {
            String newTime = todayTime;
            newTime = newTime + ", Yesterday";
            return newTime;
        }

        return monthTime;
    }

    /**
     * Compares year, month and day of the target with the moment one day before now; Calendar.add
     * rolls across month and year ends, so on the first of a month the last day of the previous
     * month matches.
     */
    private static boolean isYesterday(long date) {
        Calendar yesterday = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(date);
        yesterday.add(Calendar.DATE, -1);
        return (yesterday.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && yesterday.get(Calendar.MONTH) == target.get(Calendar.MONTH)
                && yesterday.get(Calendar.DATE) == target.get(Calendar.DATE));
    }
}
