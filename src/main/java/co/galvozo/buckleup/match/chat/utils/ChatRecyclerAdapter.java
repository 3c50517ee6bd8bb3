/*
 * Shows a conversation from an in-memory list of Message objects. Each message's type picks the
 * layout: 0 is a sent card and 1 a received card, and a null list or null message counts as type
 * 0. Binding fills the text and timestamp string, and the row at the last position gets a 15 dp
 * top margin. The Activity sits in a static field so the static holder classes can reach a context
 * for the dp conversion, and constructing another adapter replaces it for all instances.
 */
package co.galvozo.buckleup.match.chat.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.models.models.Message;
import co.galvozo.buckleup.util.util.ImageUtils;

import java.util.ArrayList;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Message> mList;
    private static Activity activity;

    public ChatRecyclerAdapter(ArrayList<Message> messages, Activity activity) {
        mList = messages;
        ChatRecyclerAdapter.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0: // Message Sent
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.card_message_sent, parent, false);
                holder = new MessageSentHolder(view);
                break;
            case 1: // Message Received
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.card_message_received, parent, false);
                holder = new MessageReceivedHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = mList.get(position);

        if (message != null) {
            switch (message.getMessageType()) {
                case 0:
                    // With 5 messages only position 4 gets the extra top margin.
                    if(position == getItemCount() - 1){
                        ((MessageSentHolder)holder).addTopMargin();
                    }
                    ((MessageSentHolder) holder).cardMessage.setText(message.getMessage());
                    ((MessageSentHolder) holder).timestamp.setText(message.getTimeStamp());
                    break;
                case 1:
                    if(position == getItemCount() - 1){
                        ((MessageReceivedHolder)holder).addTopMargin();
                    }
                    ((MessageReceivedHolder) holder).cardMessage.setText(message.getMessage());
                    ((MessageReceivedHolder) holder).timestamp.setText(message.getTimeStamp());
                    break;
                default:
                    break;
            }
        }
    }

    public void addItem(int position, Message model) {
        // Position must be between 0 and the list size inclusive, or ArrayList throws
        // IndexOutOfBoundsException; notifyItemInserted animates only that row and shifts the rows
        // after it.
        mList.add(position, model);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (mList != null) {
            Message message = mList.get(position);
            if (message != null) {
                return message.getMessageType();
            }
        }
        // Falls back to the sent-card layout when the list or the message is null.
        return 0;
    }


    public static class MessageSentHolder extends RecyclerView.ViewHolder {

        private TextView cardMessage;
        private TextView timestamp;

        public MessageSentHolder(View view) {
            super(view);

            cardMessage =  view.findViewById(R.id.messageTextView);
            timestamp =  view.findViewById(R.id.messengerTextView);

        }

        public void addTopMargin(){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // The 15 dp value is converted to pixels with ImageUtils.dpToPx through the static
            // activity's context, and the row's existing layout params are changed in place.
            params.setMargins(0,(int) ImageUtils.dpToPx(activity.getApplicationContext()
                    , 15f),0,0);

        }

    }

    public static class MessageReceivedHolder extends RecyclerView.ViewHolder {

        private TextView cardMessage;
        private TextView timestamp;

        public MessageReceivedHolder(View view) {
            super(view);

            cardMessage =   view.findViewById(R.id.messageTextView);
            timestamp =   view.findViewById(R.id.messengerTextView);
        }

        public void addTopMargin(){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.setMargins(0,(int) ImageUtils.dpToPx(activity.getApplicationContext()
                    , 15f),0,0);

        }

    }


}
