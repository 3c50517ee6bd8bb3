/*
 * Turns a list of trips into timeline rows. getItemViewType returns each trip's time type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts it back and fills
 * the text, picture, type icon and click listener through one setup method per type. The list is
 * shared with the caller and edited through addItem and removeItem. The fragment handles row
 * clicks and supplies the activity for drawables and analytics. Holders are recycled, which is why
 * futureTripSetup makes its row visible again.
 */
package co.galvozo.buckleup.trip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.models.models.Trip;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Shows trips in three row kinds chosen by getTripTimeType: Trip.TRIP_TIME_TYPE_PAST, _CURRENT and
 * _FUTURE. Any other value falls back to the past row. Row clicks are forwarded to the fragment.
 */
public class TravelHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, not a copy: edits made through addItem and removeItem are seen by
     * the caller, and outside edits reach the screen only after a notify call.
     */
    private ArrayList<Trip> mList;
    private FragmentTravelHistory fragmentTravelHistory;

    /**
     * fragmentTravelHistory should be attached to an activity whenever rows bind or are clicked,
     * since icons and analytics read getActivity.
     */
    public TravelHistoryAdapter(ArrayList<Trip> list, FragmentTravelHistory fragmentTravelHistory) {
        this.mList = list;
        this.fragmentTravelHistory = fragmentTravelHistory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Create Different View Holder Based On Type
        switch (viewType) {

            //Past Trip
            case Trip.TRIP_TIME_TYPE_PAST:
                // Past and future rows share one layout; only the holder class differs, and the
                // past holder grays its image.
                return new PastTripHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trips_row, parent, false));

            //Current Trip
            case Trip.TRIP_TIME_TYPE_CURRENT:
                return new CurrentTripHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trips_current_trip_row, parent, false));

            //Future Trip
            case Trip.TRIP_TIME_TYPE_FUTURE:
                return new FutureTripHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trips_row, parent, false));

            //Default is past trip view holder
            default:
                return new PastTripHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trips_row, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Built on every bind; DiskCacheStrategy.ALL keeps both the downloaded source and the
        // resized result on disk, so a revisited row loads without the network.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        //Get Trip At Position
        final Trip trip = mList.get(position);

        //Skip Null Trips
        if (trip != null) {

            //If Trip Is Not A Dummy Trip, Set Up By Trip Time Type
            if (!trip.get_id().equals("dummyFutureTrip"))
                switch (trip.getTripTimeType()) {

                    //Past Trip
                    case Trip.TRIP_TIME_TYPE_PAST:
                        // Each setup casts holder to the class onCreateViewHolder built for the
                        // same time type, so both switches need the same cases.
                        pastTripSetup(holder, requestOptions, trip);
                        break;

                    //Current Trip
                    case Trip.TRIP_TIME_TYPE_CURRENT:
                        currentTripSetup(holder, requestOptions, trip);
                        break;

                    //Future Trip
                    case Trip.TRIP_TIME_TYPE_FUTURE:
                        futureTripSetup(holder, requestOptions, trip);
                        break;

                    default:
                        pastTripSetup(holder, requestOptions, trip);
                        break;
                }
            else {

                //Hide Dummy Future Trip
                FutureTripHolder futureTripHolder = (FutureTripHolder) holder;
                // INVISIBLE hides the row but keeps its space in the list. The cast above needs
                // the dummy trip to report TRIP_TIME_TYPE_FUTURE so that a FutureTripHolder was
                // built; otherwise it throws ClassCastException.
                futureTripHolder.tripLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A null picture URL skips both the picture and the trip type icon; an empty URL loads the
     * bundled placeholder instead of a remote image.
     */
    public void pastTripSetup(final RecyclerView.ViewHolder holder, RequestOptions requestOptions, final Trip trip) {
        PastTripHolder pastTrip = (PastTripHolder) holder;
        pastTrip.tripText.setText(trip.getTripText());

        if (trip.getTripPictureUrl() != null) {
            if (trip.getTripPictureUrl().isEmpty()) {
                Glide.with(pastTrip.tripImage.getContext()).load(R.drawable.placeholder_trip).apply(requestOptions).into(pastTrip.tripImage);
                tackleTripTypePast(trip, pastTrip);
            } else {
                Glide.with(pastTrip.tripImage.getContext()).load(trip.getTripPictureUrl()).apply(requestOptions).into(pastTrip.tripImage);
                tackleTripTypePast(trip, pastTrip);
            }
        }

        // Set anew on every bind, replacing the previous listener. getAdapterPosition is read at
        // click time, so it reflects rows inserted or removed since binding, and it is NO_POSITION
        // (-1) while the row is being removed.
        pastTrip.tripImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Intent To Open TripDetails Activity - Past Trip
                fragmentTravelHistory.startTripDetailsActivity(holder.getAdapterPosition(), trip.get_id());
                pushAnalytics("tripHistoryPastClicked");
            }
        });
    }

    /**
     * Same steps as pastTripSetup, but on the current trip holder's own views, which come from a
     * separate layout.
     */
    public void currentTripSetup(final RecyclerView.ViewHolder holder, RequestOptions requestOptions, final Trip trip) {
        CurrentTripHolder currentTrip = (CurrentTripHolder) holder;
        currentTrip.currentTripText.setText(trip.getTripText());

        if (trip.getTripPictureUrl() != null) {
            if (trip.getTripPictureUrl().isEmpty()) {
                Glide.with(currentTrip.currentTripImageView.getContext()).load(R.drawable.placeholder_trip).apply(requestOptions).into(currentTrip.currentTripImageView);
                tackleTripTypeCurrent(trip, currentTrip);
            } else {
                Glide.with(currentTrip.currentTripImageView.getContext()).load(trip.getTripPictureUrl()).apply(requestOptions).into(currentTrip.currentTripImageView);
                tackleTripTypeCurrent(trip, currentTrip);
            }
        }

        currentTrip.currentTripImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Intent To Open TripDetails Activity - Current Trip
                fragmentTravelHistory.startTripDetailsActivity(holder.getAdapterPosition(), trip.get_id());
                pushAnalytics("tripHistoryCurrentClicked");
            }
        });
    }

    public void futureTripSetup(final RecyclerView.ViewHolder holder, RequestOptions requestOptions, final Trip trip) {
        FutureTripHolder futureTrip = (FutureTripHolder) holder;
        // Undoes the INVISIBLE set on a dummy row in case this holder was recycled from one.
        futureTrip.tripLayout.setVisibility(View.VISIBLE);
        futureTrip.tripText.setText(trip.getTripText());

        if (trip.getTripPictureUrl() != null) {
            if (trip.getTripPictureUrl().isEmpty()) {
                Glide.with(futureTrip.tripImage.getContext()).load(R.drawable.placeholder_trip).apply(requestOptions).into(futureTrip.tripImage);
                tackleTripTypeFuture(trip, futureTrip);
            } else {
                Glide.with(futureTrip.tripImage.getContext()).load(trip.getTripPictureUrl()).apply(requestOptions).into(futureTrip.tripImage);
                tackleTripTypeFuture(trip, futureTrip);
            }
        }

        futureTrip.tripImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Intent To Open TripDetails Activity - Future Trip
                fragmentTravelHistory.startTripDetailsActivity(holder.getAdapterPosition(), trip.get_id());
                pushAnalytics("tripHistoryFutureClicked");
            }
        });
    }

    /**
     * TRIP_TYPE_TRAIN shows the train icon and TRIP_TYPE_PLANE the plane icon; any other type leaves
     * the icon as it was.
     */
    public void tackleTripTypeFuture(Trip details, FutureTripHolder futureTripHolder) {
        // The train icon is set at once from resources, while the plane icon is loaded through
        // Glide and appears asynchronously.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        //If The Trip Is A Train Trip
        if (details.getTripType() == Trip.TRIP_TYPE_TRAIN)
            futureTripHolder.tripTypeImage.setImageDrawable(ContextCompat.getDrawable(fragmentTravelHistory.getActivity(), R.drawable.icon_travel_train_small_white));

        //If The Trip Is An Air Trip
        if (details.getTripType() == Trip.TRIP_TYPE_PLANE)
            Glide.with(futureTripHolder.tripTypeImage.getContext()).load(R.drawable.icon_travel_aeroplane_small_white).apply(requestOptions).into(futureTripHolder.tripTypeImage);
    }

    /**
     * Same icon rule as tackleTripTypeFuture, applied to the current holder's small image.
     */
    public void tackleTripTypeCurrent(Trip details, CurrentTripHolder currentTripHolder) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        //If The Trip Is A Train Trip
        if (details.getTripType() == Trip.TRIP_TYPE_TRAIN)
            currentTripHolder.smallImage.setImageDrawable(ContextCompat.getDrawable(fragmentTravelHistory.getActivity(), R.drawable.icon_travel_train_small_white));

        //If The Trip Is An Air Trip
        if (details.getTripType() == Trip.TRIP_TYPE_PLANE)
            Glide.with(currentTripHolder.smallImage.getContext()).load(R.drawable.icon_travel_aeroplane_small_white).apply(requestOptions).into(currentTripHolder.smallImage);
    }

    public void tackleTripTypePast(Trip details, PastTripHolder pastTripHolder) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        //If The Trip Is A Train Trip
        if (details.getTripType() == Trip.TRIP_TYPE_TRAIN)
            pastTripHolder.tripTypeImage.setImageDrawable(ContextCompat.getDrawable(fragmentTravelHistory.getActivity(), R.drawable.icon_travel_train_small_white));

        //If The Trip Is An Air Trip
        if (details.getTripType() == Trip.TRIP_TYPE_PLANE)
            Glide.with(pastTripHolder.tripTypeImage.getContext()).load(R.drawable.icon_travel_aeroplane_small_white).apply(requestOptions).into(pastTripHolder.tripTypeImage);
    }

    /**
     * position must lie in 0..size; RecyclerView is told of just this insertion and shifts the
     * later rows with an animation.
     */
    public void addItem(int position, Trip data) {
        mList.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Reads the trip at position first, so an out-of-range position throws
     * IndexOutOfBoundsException before anything changes; notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void removeItem(int position) {
        Timber.d("POSITION SHOW CHANCES");
        Trip data = mList.get(position);
        mList.remove(data);
        notifyDataSetChanged();
    }

    /**
     * Logs a Firebase event with no parameters under key, with the fragment's activity as context.
     */
    public void pushAnalytics(String key) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics.getInstance(fragmentTravelHistory.getActivity()).logEvent(key, null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Values other than the three TRIP_TIME_TYPE_* values build a past holder, and binding then
        // also takes the past branch, so the two stay consistent.
        Trip data = mList.get(position);
        // Logged on every call; the returned value reaches onCreateViewHolder as viewType.
        Timber.d("TYPE: " + data.getTripTimeType());
        return data.getTripTimeType();
    }
}
