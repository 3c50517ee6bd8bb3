/*
 * Shows a list of SwipeUser entries as cards in a RecyclerView, one card per list element, filling
 * in the photo, the first name with the last initial and age text, the job, the interest count and
 * the distance. The adapter keeps the list reference it was given, so the caller and the adapter
 * share one list; addItem and removeItem change that list and notify the RecyclerView. Tapping a
 * card starts UnMatchTripActivity for a result with request code 1001 through the owning
 * TripPeopleActivity, passing the user and its current adapter position, then logs an analytics
 * event.
 */
package co.galvozo.buckleup.trip.people;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripActivity;
import co.galvozo.buckleup.util.util.DateUtils;
import co.galvozo.buckleup.util.util.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.ArrayList;

import timber.log.Timber;

public class TripPeopleRecyclerAdapter extends RecyclerView.Adapter<TripPeopleRecyclerAdapter.SwipeHolder> {

    /**
     * Backing list for the cards; when it is null getItemCount reports zero rows.
     */
    private ArrayList<SwipeUser> mList;
    TripPeopleActivity tripPeopleActivity;

    public TripPeopleRecyclerAdapter(ArrayList<SwipeUser> mList, TripPeopleActivity tripPeopleActivity) {
        this.mList = mList;
        this.tripPeopleActivity = tripPeopleActivity;
    }


    @Override
    public SwipeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the card itself; the parent is
        // still passed so the root's layout params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_swipe_trip, viewGroup, false);
        return new SwipeHolder(view);
    }

    @Override
    public void onBindViewHolder(final SwipeHolder holder, int position) {

        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk, so
        // rebinding a recycled card can load from cache.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        final SwipeUser swipeUser =mList.get(position);
        Timber.e("SWIPE USER: "+ swipeUser.getFirstName());
        // Only the first character of the last name is shown, uppercased, so the name needs at
        // least one character; for "ana" and "smith" the text starts "ana S. " followed by
        // DateUtils.getBirth of the date of birth.
        char Name = swipeUser.getLastName().charAt(0);
        Name = Character.toUpperCase(Name);

        Glide.with(holder.verticalViewPager.getContext())
                .load(swipeUser.getProfilePicture())
                .apply(options)
                .into(holder.verticalViewPager);

        holder.texviewNameAge.setText(swipeUser.getFirstName() + " " + Name + ". " + DateUtils.getBirth(swipeUser.getDob()));
        holder.textviewWork.setText(swipeUser.getJob());
        setUserInterests(holder,swipeUser);
        // The friends count is set to "0" on every bind, whatever the user.
        holder.friendsText.setText("0");

        holder.miles.setText(swipeUser.getDistance());

        // A new listener is set on each bind; it reads getAdapterPosition at click time, so the
        // position reflects inserts and removals made after binding, or RecyclerView.NO_POSITION
        // (-1) while a removal is pending.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShortProfileActivity(holder.getAdapterPosition(),swipeUser);
            }
        });
    }

    /**
     * The result for request 1001 comes back to TripPeopleActivity's onActivityResult, with
     * "swipePosition" telling it which row the profile belongs to.
     */
    private void startShortProfileActivity(int position,SwipeUser swipeUser) {
        Intent tripIntent = new Intent(tripPeopleActivity, UnMatchTripActivity.class);
        tripIntent.putExtra("SwipeUser", swipeUser);
        tripIntent.putExtra("swipePosition", position);
        tripPeopleActivity.startActivityForResult(tripIntent, 1001);
        String tripPeopleProfileClicked = "tripPeopleProfileClicked";
        pushAnalytics(tripPeopleProfileClicked);

    }

    /**
     * Looks up each child view once per inflated card, so binding only sets values.
     */
    class SwipeHolder extends RecyclerView.ViewHolder {
        private CircleImageView verticalViewPager;
        private RelativeLayout layout;
        private TextView texviewNameAge;
        private TextView textviewWork;
        private TextView interestsText;
        private TextView friendsText;
        private TextView miles;
        private RelativeLayout interestLayout;
        private RelativeLayout friendsLayout;

        SwipeHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.matchera);
            texviewNameAge = (TextView) itemView.findViewById(R.id.texviewNameAge);
            textviewWork = (TextView) itemView.findViewById(R.id.textviewWork);
            verticalViewPager = (CircleImageView) itemView.findViewById(R.id.pagera);
            interestLayout = (RelativeLayout) itemView.findViewById(R.id.interestsLayout);
            interestsText = (TextView) itemView.findViewById(R.id.sharedInterests);
            friendsLayout = (RelativeLayout) itemView.findViewById(R.id.friendsLayout);
            friendsText = (TextView) itemView.findViewById(R.id.friends);
            miles = (TextView) itemView.findViewById(R.id.miles);

        }
        /**
         * Sets the left, right and bottom margins to 0 and the top margin to ImageUtils.dpToPx of
         * 0 dp; the cast holds only once the RecyclerView has given the item its layout params.
         */
        void addTopMargin() {
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(0, (int) ImageUtils.dpToPx(itemView.getContext(), 0), 0, 0);
        }
    }



    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    /**
     * position must be between 0 and the list size, or ArrayList throws; notifyItemInserted
     * updates just that row.
     */
    public void addItem(int position, SwipeUser swipeUser) {
        mList.add(position, swipeUser);
        notifyItemInserted(position);
    }

    /**
     * Positions at or past the end are ignored; notifyDataSetChanged then rebinds every row
     * instead of animating a single removal.
     */
    public void removeItem(int position) {
        if (position < mList.size()) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the first UserModel whose "id" equals idd, or null when there is none; the Realm
     * must be open on the calling thread.
     */
    public UserModel findInRealm(Realm mRealmInUi, String idd) {
        return mRealmInUi.where(UserModel.class).equalTo("id", idd).findFirst();
    }


    /**
     * Shows the interest count as text: a null or empty list both give "0", and three interests
     * give "3".
     */
    public void setUserInterests(TripPeopleRecyclerAdapter.SwipeHolder holder,SwipeUser swipeUser) {
        if(swipeUser.getInterests()!=null) {
            if(swipeUser.getInterests().size()>0) {
                holder.interestsText.setText(String.valueOf(
                        swipeUser.getInterests().size()));
            }else {
                holder.interestsText.setText("0");
            }
        } else {
            holder.interestsText.setText("0");
        }
    }


    /**
     * Logs an event named by message, with no parameters, for the owning activity's context.
     */
    public void pushAnalytics(String message){
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics.getInstance( tripPeopleActivity).logEvent(message, null);
    }

}
