package co.galvozo.buckleup.match.chat.utils;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.match.chat.models.FriendlyMessage;
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class ChatFireRecyclerViewAdapter extends FirebaseRecyclerAdapter<FriendlyMessage, ChatFireRecyclerViewAdapter.MessageViewHolder> {
    /**
     * Other users' messages; also the fallback type for null items and unknown view types.
     */
    private static final int LEFT_MSG = 1;

    /**
     * getItemViewType returns these values, and onBindViewHolder tests RIGHT_MSG for the avatar
     * choice.
     */
    private static final int RIGHT_MSG = 0;
    private static final String MESSAGE_URL = "http://friendlychat.firebase.google.com/message/";
    /**
     * Compared with each message's author to decide which side the message is drawn on.
     */
    private String firebaseUserId;
    /**
     * Hidden on every bind, so it disappears as soon as the first message is shown.
     */
    private ProgressBar mProgressBar;
    /**
     * Used for Glide and date formatting, and cast to ChatSecureActivity when an avatar is tapped,
     * so it has to be that activity.
     */
    private Context activity;
    /**
     * Avatar URI drawn on the user's own messages; secondUserPhotoUri is drawn on the other side's
     * messages.
     */
    private String firstUserPhotoUri;
    private String secondUserPhotoUri;

    /**
     * Create a new RecyclerView adapter that listens to a Firebase query. See {@link
     * FirebaseRecyclerOptions} for configuration options.
     */
    public ChatFireRecyclerViewAdapter(FirebaseRecyclerOptions<FriendlyMessage> options, String name,
                                       ProgressBar progressBar, Context context,
                                       String firstPhoto, String secondPhoto) {
        super(options);
        firebaseUserId = name;
        mProgressBar = progressBar;
        activity = context;
        firstUserPhotoUri = firstPhoto;
        secondUserPhotoUri = secondPhoto;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageViewHolder viewHolder;
        // viewType is the value you return from getItemViewType. We use this because we want to use
        // different layouts for the different types of messages we are drawing
        // Here we must fill the MessageViewHolder with the appropriate layout
        switch (viewType){
            case RIGHT_MSG:
                // We use this layout "card_message_sent" for messages that come from the user himself
                View viewChat = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_message_sent, parent, false);
                viewHolder = new MessageViewHolder(viewChat);
                break;
            case LEFT_MSG: default:
                // We use this layout "card_message_received" for messages from other user
                viewChat = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_message_received, parent, false);
                viewHolder = new MessageViewHolder(viewChat);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        FriendlyMessage model = getItem(position);
        if (model != null) {
            // Exact string match. For example, an author "u1" with firebaseUserId "u1" gives
            // RIGHT_MSG, and any other id gives LEFT_MSG.
            if (model.getAuthor().equals(firebaseUserId))
                return RIGHT_MSG;
            else
                return LEFT_MSG;
        }
        return LEFT_MSG;
    }

    @Override
    protected void onBindViewHolder(final MessageViewHolder viewHolder, int position, FriendlyMessage friendlyMessage) {
        // Glide caches both the original and the transformed avatar images on disk, so scrolling
        // back does not refetch them.
        RequestOptions options =
                new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

        mProgressBar.setVisibility(ProgressBar.INVISIBLE);

        // A message with text shows only the text. A message without text is treated as an image
        // message and shows only the image.
        if (friendlyMessage.getText() != null) {
            viewHolder.messageTextView.setText(friendlyMessage.getText());
            viewHolder.messageTextView.setVisibility(TextView.VISIBLE);
            viewHolder.messageImageView.setVisibility(ImageView.GONE);
        } else {
            final String imageUrl = friendlyMessage.getImageUrl();
            if (imageUrl.startsWith("gs://")) {
                StorageReference storageReference = FirebaseStorage.getInstance()
                        .getReferenceFromUrl(imageUrl);
                storageReference.getDownloadUrl().addOnCompleteListener(
                        new OnCompleteListener<Uri>() {
                            @Override
                            public void onComplete(Task<Uri> task) {
                                // The holder may have been recycled for another row before the
                                // download URL came back. Loading without this check would put the
                                // image into the wrong message.
                                int currentPosition = viewHolder.getAdapterPosition();
                                if (currentPosition == RecyclerView.NO_POSITION
                                        || getItem(currentPosition) == null
                                        || !imageUrl.equals(getItem(currentPosition).getImageUrl())) {
                                    return;
                                }
                                if (task.isSuccessful()) {
                                    String downloadUrl = task.getResult().toString();
                                    Glide.with(viewHolder.messageImageView.getContext())
                                            .load(downloadUrl)
                                            .into(viewHolder.messageImageView);
                                } else {
                                    Timber.d("Getting download url was not successful: " + task.getException());
                                }
                            }
                        });
            } else {
                // Any other URL is handed to Glide as is.
                Glide.with(viewHolder.messageImageView.getContext())
                        .load(friendlyMessage.getImageUrl())
                        .into(viewHolder.messageImageView);
            }
            viewHolder.messageImageView.setVisibility(ImageView.VISIBLE);
            viewHolder.messageTextView.setVisibility(TextView.GONE);
        }

        if (friendlyMessage.getTimeStamp() != null) {
            // The timestamp object's string form is parsed as a whole number of seconds. A
            // non-numeric value throws NumberFormatException.
            viewHolder.messengerTextView.setText(getFormattedDate(activity, Long.parseLong(friendlyMessage.getTimeStamp().toString())));
        } else {
            viewHolder.messengerTextView.setText("");
        }

        // The user's own messages (RIGHT_MSG) show the first photo.
        if (viewHolder.getItemViewType() == RIGHT_MSG){
            // String.matches uses a regex that must cover the whole string, so only an author of
            // exactly "Admin" hides the avatar.
            if (friendlyMessage.getAuthor() != null && friendlyMessage.getAuthor().matches("Admin"))
            {
                viewHolder.messengerImageView.setVisibility(View.GONE);
            }
            else {
                viewHolder.messengerImageView.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(firstUserPhotoUri)
                        .apply(options)
                        .into(viewHolder.messengerImageView);
            }
        } else {
            if (friendlyMessage.getAuthor() != null && friendlyMessage.getAuthor().matches("Admin"))
            {
                viewHolder.messengerImageView.setVisibility(View.GONE);
            }
            else {
                // Visibility is reset on every bind because a recycled holder may come from an
                // Admin row where the avatar was hidden.
                viewHolder.messengerImageView.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(secondUserPhotoUri)
                        .apply(options)
                        .into(viewHolder.messengerImageView);
                // Setting a listener also makes the view clickable again in Android, which undoes
                // the setClickable(false) from an earlier tap when the row is rebound.
                viewHolder.messengerImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ChatSecureActivity) activity).openProfileFromPicture();
                        // Disables further taps on this avatar until the row is bound again.
                        view.setClickable(false);
                    }
                });
            }
        }
    }



    /**
     * Both card layouts must contain all four ids, because onBindViewHolder uses every field
     * without null checks.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView messageTextView;
        ImageView messageImageView;
        TextView messengerTextView;
        CircleImageView messengerImageView;

        public MessageViewHolder(View view) {
            super(view);
            messageTextView = (TextView) itemView.findViewById(R.id.messageTextView);
            messageImageView = (ImageView) itemView.findViewById(R.id.messageImageView);
            messengerTextView = (TextView) itemView.findViewById(R.id.messengerTextView);
            messengerImageView = (CircleImageView) itemView.findViewById(R.id.messengerImageView);
        }
    }

    // The timestamp is stored in seconds
    private String getFormattedDate(Context context, long smsTimeInMilis) {
        // Seconds are turned into milliseconds by multiplying by 1000. For example, 90 becomes
        // 90000 ms, 90 seconds after the epoch. The result is matched to today, yesterday or an
        // older date.
        Timber.d("HERE " + smsTimeInMilis);
        Timestamp timestamp = new Timestamp(smsTimeInMilis);

        Date smsTime = new Date(timestamp.getTime() * 1000L);

        SimpleDateFormat timeHours = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        String hours = timeHours.format(smsTime);

        SimpleDateFormat timeMinutes = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        String minutes = timeMinutes.format(smsTime);

        SimpleDateFormat timeMonth = new SimpleDateFormat("h:mm a, d MMM", Locale.ENGLISH);
        String month = timeMonth.format(smsTime);
        if (DateUtils.isToday(smsTime.getTime())) {

            // A time today gives, for example, "3:05 PM, Today". Older times fall through to the
            // "h:mm a, d MMM" form, such as "3:05 PM, 4 Jun".
            return (hours + ", Today");
        } else if (isYesterday(smsTime.getTime())) {

            return (minutes + ", Yesterday");
        } else {

            return (month);
        }
    }


    /**
     * Moves a copy of now back one calendar day, then compares year, month and day of month. On
     * the first of a month, add() rolls back to the last day of the previous month, and to the
     * previous year on the first of January.
     */
    private static boolean isYesterday(long date) {
        Calendar now = Calendar.getInstance();
        Calendar cdate = Calendar.getInstance();
        cdate.setTimeInMillis(date);

        now.add(Calendar.DATE, -1);

        return now.get(Calendar.YEAR) == cdate.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == cdate.get(Calendar.MONTH)
                && now.get(Calendar.DATE) == cdate.get(Calendar.DATE);
    }
}
