/*
 * Builds one pager page per TripViewUserModel. Each page shows the trip's title and formatted
 * start date, and its own picture. The neighbouring trips' pictures act as previous and next
 * buttons. Below them sits a vertical list of trip items through TravelItemsAdapter, plus two
 * logos that open PoweredByActivity with a provider name. Pages are inflated on demand and
 * detached in destroyItem, and removeItem changes the held list in place. Because getItemPosition
 * answers POSITION_NONE, the pager rebuilds every live page after a removal, which refreshes
 * neighbour images and the hidden first and last arrows.
 */
package co.galvozo.buckleup.trip.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.models.models.TripViewUserModel;
import co.galvozo.buckleup.trip.InterceptViewPager;
import co.galvozo.buckleup.trip.PoweredByActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class TripDetailsViewPagerAdapter extends PagerAdapter {
    /**
     * Fetched again from the context on each instantiateItem call.
     */
    LayoutInflater inflater;
    Context context;
    /**
     * Held by reference, not copied, so removeItem changes the caller's list as well.
     */
    ArrayList<TripViewUserModel> tripUserModels;

    public TripDetailsViewPagerAdapter(Context context, ArrayList<TripViewUserModel> tripUserModels) {
        this.context = context;
        this.tripUserModels = tripUserModels;
    }

    public TripViewUserModel getUser(int position) {
        return tripUserModels.get(position);
    }

    @Override
    public int getCount() {
        return tripUserModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page roots are cast to RelativeLayout, and a page matches only when it is the same view
        // object returned by instantiateItem.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast lets the arrow buttons switch pages, so the adapter works only inside an
        // InterceptViewPager.
        InterceptViewPager interceptViewPager = ((InterceptViewPager) container);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.trip_view_pager_item, container, false);
        final TextView cityName = (TextView) itemView.findViewById(R.id.cityName);
        final TextView date = (TextView) itemView.findViewById(R.id.date1);
        final CircleImageView previousTripImage = (CircleImageView) itemView.findViewById(R.id.previousTripImage);
        final CircleImageView nextTripImage = (CircleImageView) itemView.findViewById(R.id.nextTripImage);
        final CircleImageView currentTripImage = (CircleImageView) itemView.findViewById(R.id.currentTripImage);
        ImageView worldmateLogo = (ImageView) itemView.findViewById(R.id.wordmateLogo);
        ImageView flightStatsLogo = (ImageView) itemView.findViewById(R.id.flightStatsLogo);

        // Position 0 has no previous trip and the last position has no next one; with a single
        // trip both arrows are hidden.
        if (position == 0) {
            previousTripImage.setVisibility(View.GONE);
        }

        if (position == tripUserModels.size() - 1) {
            nextTripImage.setVisibility(View.GONE);
        }

        previousTripImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the page is built, and pages are rebuilt after a
                // removal, so the captured index follows the current list.
                interceptViewPager.setCurrentItem(position - 1);
            }
        });

        nextTripImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interceptViewPager.setCurrentItem(position + 1);
            }
        });
        flightStatsLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent poweredByActivity = new Intent(context, PoweredByActivity.class);
                // The provider is passed as the only extra, under the key providerName.
                poweredByActivity.putExtra("providerName", "FLIGHTSTATS");
                context.startActivity(poweredByActivity);
            }
        });
        worldmateLogo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent poweredByActivity = new Intent(context, PoweredByActivity.class);
            poweredByActivity.putExtra("providerName", "WORLDMATE");
            context.startActivity(poweredByActivity);
            }
        });
        cityName.setText(tripUserModels.get(position).getTripText());
        // A missing start time leaves the date view with its layout text; a present one must be a
        // decimal string, or parseLong throws.
        if (tripUserModels.get(position).getTripStartTime() != null) {
            date.setText(getFormattedDate(Long.parseLong(tripUserModels.get(position).getTripStartTime())));
        }

        loadImageForHolder(position, currentTripImage, previousTripImage, nextTripImage);

        RecyclerView tripItemsRecycler = (RecyclerView) itemView.findViewById(R.id.tripItemsRecycler);
        // Each page gets its own item adapter over that trip's TripViewItem list.
        final TravelItemsAdapter travelItemsAdapter = new TravelItemsAdapter(tripUserModels.get(position).getTripItems(), context);

        tripItemsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tripItemsRecycler.setItemAnimator(new DefaultItemAnimator());
        tripItemsRecycler.setAdapter(travelItemsAdapter);
        tripItemsRecycler.setNestedScrollingEnabled(false);

        ((ViewPager) container).addView(itemView);

        // The inflated view is both the page and the key object the pager passes back to
        // isViewFromObject and destroyItem.
        return itemView;
    }

    public void loadImageForHolder(int position, CircleImageView currentTripImage, CircleImageView previousTripImage,
                                   CircleImageView nextTripImage) {
        // DiskCacheStrategy.ALL keeps source and transformed images on disk, so a neighbour
        // thumbnail can reuse cached data when its own page is shown.
        final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // A non-null picture URL on the current trip gates all three loads, including the
        // neighbours'.
        if (tripUserModels.get(position).getTripPictureUrl() != null) {
            // The literal "url" loads nothing, so the view keeps its layout image; an empty string
            // loads placeholder_trip, and any other value is loaded as an image address.
            if (tripUserModels.get(position) != null && !tripUserModels.get(position).getTripPictureUrl().equals("url")) {
                if (tripUserModels.get(position).getTripPictureUrl().isEmpty()) {
                    Glide.with(currentTripImage.getContext())
                            .load(R.drawable.placeholder_trip)
                            .apply(options)
                            .into(currentTripImage);
                } else {

                    Glide.with(currentTripImage.getContext())
                            .load(tripUserModels.get(position).getTripPictureUrl())
                            .apply(options)
                            .into(currentTripImage);
                }
            }
            // Neighbours load only if they exist; e.g. at position 0 of 3 the previous image is
            // skipped and the next one loads index 1.
            if (position > 0) {
                if (tripUserModels.get(position - 1) != null && tripUserModels.get(position - 1).getTripPictureUrl() != null
                        && !tripUserModels.get(position - 1).getTripPictureUrl().equals("url")) {
                    if (tripUserModels.get(position - 1).getTripPictureUrl().isEmpty()) {
                        // All three loads are bound to the current image's context.
                        Glide.with(currentTripImage.getContext())
                                .load(R.drawable.placeholder_trip)
                                .apply(options)
                                .into(previousTripImage);

                    } else {
                        Glide.with(currentTripImage.getContext())
                                .load(tripUserModels.get(position - 1).getTripPictureUrl())
                                .apply(options)
                                .into(previousTripImage);

                    }
                }
            }
            if (position + 1 < tripUserModels.size()) {
                if (tripUserModels.get(position + 1) != null && tripUserModels.get(position + 1).getTripPictureUrl() != null
                        && !tripUserModels.get(position + 1).getTripPictureUrl().equals("url")) {
                    if (tripUserModels.get(position + 1).getTripPictureUrl().isEmpty()) {
                        Glide.with(currentTripImage.getContext())
                                .load(R.drawable.placeholder_trip)
                                .apply(options)
                                .into(nextTripImage);
                    } else {

                        Glide.with(currentTripImage.getContext())
                                .load(tripUserModels.get(position + 1).getTripPictureUrl())
                                .apply(options)
                                .into(nextTripImage);
                    }
                }
            }
        }
    }

    private String getFormattedDate(long time) {
        Timber.d("HERE " + time);
        Timestamp stamp = new Timestamp(time);
        // The stored value is taken as seconds and scaled to milliseconds, e.g. 1,000 becomes
        // 1,000,000; wrapping it in a Timestamp first leaves the number unchanged.
        Date date = new Date(stamp.getTime() * 1000);
        // Short weekday, short month, day and year, always in English whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("E, MMM d y", Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * Returns POSITION_NONE, so notifyDataSetChanged rebuilds pages already instantiated.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void removeItem(int position) {
        Timber.d("POSITION SHOW CHANCES");
        // Takes a pager index; later trips shift down by one, and an out-of-range index throws.
        tripUserModels.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Detaches the page from the pager; the object is the view that instantiateItem returned for
     * it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
