/*
 * Pager adapter over one user's pictures: page 0 shows the profile picture and later pages show
 * the entries of the picture list, each loaded with Glide into a freshly inflated item view.
 * getCount and instantiateItem both read the same held user, so if its picture list changes
 * without notifyDataSetChanged, the count and the pages disagree. pushAnalytics is independent of
 * paging and logs a named Firebase event without parameters.
 */
package co.galvozo.buckleup.landing.inv;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.landing.util.MapUser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

public class MapPicturePagerAdapter extends PagerAdapter {

    // Context object
    private Activity mContext;

    // Layout Inflater
    private LayoutInflater mLayoutInflater;

    private MapUser swipeUser;

    // Viewpager Constructor
    public MapPicturePagerAdapter(Activity context, MapUser mapUser) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        swipeUser = mapUser;
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default returns POSITION_UNCHANGED, so existing pages are kept rather
        // than rebuilt when the data set changes.
        return super.getItemPosition(object);
    }

    // Profile picture first, then the remaining pictures
    @Override
    public int getCount() {
        // With three pictures this gives 4 pages; an empty list still gives 1 for the profile
        // picture, and a null list throws on size().
        return swipeUser.getPictures().size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the item view itself as the page key, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // inflating the pager item
        View itemView = mLayoutInflater.inflate(R.layout.new_pager_item, container, false);

        // referencing the image view from the pager item
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);

        // setting the image in the imageView

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Positions are shifted by one past the profile page, so position 2 loads
        // getPictures().get(1).
        if (position == 0) {
            Glide.with(imageView.getContext()).load(swipeUser.getProfilePicture()).apply(options).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(swipeUser.getPictures().get(position - 1)).apply(options).into(imageView);
        }

        // Adding the View
        container.addView(itemView);

        // Clicks on a picture are consumed without any action
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Assumes the root of new_pager_item is a LinearLayout; any other root type makes this
        // cast throw.
        container.removeView((LinearLayout) object);
    }

    public void pushAnalytics(String eventName) {
        Timber.d("BuckleUp Analytics");
        // Obtained per call from the activity context rather than held in a field.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // A null bundle logs the event with no parameters.
        mFirebaseAnalytics.logEvent(eventName, null);
    }

}
