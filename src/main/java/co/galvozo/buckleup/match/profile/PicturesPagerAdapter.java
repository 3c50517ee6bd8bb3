/*
 * Supplies ViewPager pages for one user's pictures. Page 0 shows the profile picture and each
 * later page shows one entry of the picture list, loaded with Glide into an inflated layout. The
 * pager creates pages with instantiateItem, matches them with isViewFromObject and removes them in
 * destroyItem, each time using the inflated view itself as the page key.
 */
package co.galvozo.buckleup.match.profile;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

public class PicturesPagerAdapter extends PagerAdapter {

    /**
     * Held as an Activity both for the inflater and for FirebaseAnalytics.
     */
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    private SwipeUser swipeUser;

    public PicturesPagerAdapter(Activity mContext, SwipeUser swipeUser) {
        this.mContext = mContext;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.swipeUser = swipeUser;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The default returns POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages
        // already created.
        return super.getItemPosition(object);
    }

    public int getCount() {
        // Adds one page for the profile picture; for example 3 pictures give 4 pages, and an empty
        // list still gives one page.
        return swipeUser.getPictures().size() + 1;
    }

    @NonNull
    public Object instantiateItem(ViewGroup container, final int position) {
        // ALL caches both the original download and the transformed result on disk, so paging back
        // does not fetch again.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Inflated without attaching and added to the container by hand below, because a
        // PagerAdapter must add its page itself.
        View itemView = mLayoutInflater.inflate(R.layout.new_pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        // Position 0 is the profile picture, the rest come from the pictures list
        if (position == 0) {
            Glide.with(imageView.getContext())
                    .load(swipeUser.getProfilePicture()).apply(options)
                    .into(imageView);
        } else {
            // position - 1 maps page 1 to the first entry of the pictures list.
            Glide.with(imageView.getContext())
                    .load(swipeUser.getPictures().get(position - 1)).apply(options)
                    .into(imageView);
        }

        container.addView(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The returned view is the page key that isViewFromObject and destroyItem receive.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of new_pager_item to be a LinearLayout; any other root type
        // throws ClassCastException.
        container.removeView((LinearLayout) object);
    }

    public void pushAnalytics(String eventName) {
        Timber.d("BuckleUp Analytics");
        // Logs the event with no parameters.
        FirebaseAnalytics.getInstance(mContext).logEvent(eventName, null);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because the key is the page view itself.
        return view == object;
    }
}
