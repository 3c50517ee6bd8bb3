/*
 * Pages through the pictures of one SwipeUser, one page per entry in getPictures(), each loaded
 * with Glide into an inflated new_pager_item. instantiateItem adds each page to the container and
 * returns the page view itself as its key, which is why isViewFromObject compares by identity and
 * destroyItem removes that same view. Clicking any page opens UnMatchTripActivity for a result
 * with request code 1001, passing the user and the position given at construction rather than the
 * page index, then logs an analytics event.
 */
package co.galvozo.buckleup.trip.people;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

public class TripSwipePager extends PagerAdapter {

    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private SwipeUser swipeUser = null;
    /**
     * Position of this user in the surrounding list; every page sends this value on click.
     */
    int adapterPosition;

    /**
     * The default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps the pages already
     * created instead of rebuilding them.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    TripSwipePager(Activity mContext, SwipeUser swipeUser, int position) {
        this.mContext = mContext;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.swipeUser = swipeUser;
        this.adapterPosition = position;
    }


    @Override
    public int getCount() {
        // The page count equals the picture count, so getPictures() must be non-null.
        return swipeUser.getPictures().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        View itemView = mLayoutInflater.inflate(R.layout.new_pager_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);



        Timber.d("Image URL " + swipeUser.getPictures().get(position));

        Glide.with(imageView.getContext())
                .load(swipeUser.getPictures().get(position))
                .apply(options)
                .into(imageView);

        Timber.d("SWIPE USER: " + swipeUser.getLastName());
        // The page must be in the container before it is returned as the key.
        container.addView(itemView);


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShortProfileActivity(adapterPosition);

            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of new_pager_item to be a LinearLayout, or this throws
        // ClassCastException.
        container.removeView((LinearLayout) object);
    }

    private void startShortProfileActivity(int position) {
        Intent tripIntent = new Intent(mContext, UnMatchTripActivity.class);
        tripIntent.putExtra("SwipeUser", swipeUser);
        tripIntent.putExtra("swipePosition", position);
        mContext.startActivityForResult(tripIntent, 1001);
        String tripPeopleProfileClicked = "tripPeopleProfileClicked";
        pushAnalytics(tripPeopleProfileClicked);

    }

    public void pushAnalytics(String message) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics.getInstance(mContext).logEvent(message, null);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
