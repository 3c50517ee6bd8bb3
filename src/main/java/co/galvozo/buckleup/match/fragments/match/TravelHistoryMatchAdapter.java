/*
 * Displays a list of Trip objects in a RecyclerView and picks one of three row holders from each
 * trip's time type. getItemViewType reports that type, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts the holder back using the same type to fill in its
 * text and image. Images load through Glide from the trip's URL, or from a placeholder when the
 * URL is empty, and the last row gets an extra bottom margin. A trip whose id is "dummyFutureTrip"
 * is bound as an invisible future row.
 */
package co.galvozo.buckleup.match.fragments.match;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.trip.CurrentTripHolder;
import co.galvozo.buckleup.trip.FutureTripHolder;
import co.galvozo.buckleup.trip.PastTripHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * View type equals Trip.getTripTimeType(): TRIP_TIME_TYPE_PAST, _CURRENT or _FUTURE.
 */
public class TravelHistoryMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed in, not copied; getItemCount treats a null list as empty.
     */
    private ArrayList<Trip> mList;
    private Activity activity;

    public TravelHistoryMatchAdapter(ArrayList<Trip> mList, Activity activity) {
        this.mList = mList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder tripViewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // Past and future trips share one row layout but get different holders; only current trips
        // use a separate layout.
        switch (viewType) {
            case Trip.TRIP_TIME_TYPE_PAST: // past trip
                view = inflater.inflate(R.layout.layout_trips_row_match, parent, false);
                tripViewHolder = new PastTripHolder(view);
                break;

            case Trip.TRIP_TIME_TYPE_CURRENT: // current trip
                view = inflater.inflate(R.layout.layout_trips_current_trip_row_match, parent, false);
                tripViewHolder = new CurrentTripHolder(view);
                break;

            case Trip.TRIP_TIME_TYPE_FUTURE: // future trip
                view = inflater.inflate(R.layout.layout_trips_row_match, parent, false);
                tripViewHolder = new FutureTripHolder(view);
                break;

            // Only the three trip time types produce a holder.
            default:
                return null;
        }

        return tripViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast below depends on getItemViewType having chosen the holder from this same
        // trip's time type.
        Trip trip = mList.get(position);

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL); // cache both original & resized image

        // Real trips are filled in by their time type, and the dummy id skips all content binding.
        // A null entry leaves the holder as it was.
        if (trip != null && !trip.get_id().equals("dummyFutureTrip")) {

            switch (trip.getTripTimeType()) {
                case Trip.TRIP_TIME_TYPE_PAST: // past trip
                    PastTripHolder pastHolder = (PastTripHolder) holder;
                    pastHolder.tripText.setText(trip.getTripText());
                    // A null URL skips loading altogether, an empty one loads the placeholder
                    // drawable, and any other value is loaded as a URL.
                    if (trip.getTripPictureUrl() != null) {
                        if (trip.getTripPictureUrl().isEmpty()) {
                            Glide.with(pastHolder.tripImage.getContext())
                                    .load(R.drawable.placeholder_trip)
                                    .apply(requestOptions)
                                    .into(pastHolder.tripImage);
                        } else {
                            Glide.with(pastHolder.tripImage.getContext())
                                    .load(trip.getTripPictureUrl())
                                    .apply(requestOptions)
                                    .into(pastHolder.tripImage);
                        }
                    }
                    // Only the final position gets the bottom margin; with 5 trips that is
                    // position 4.
                    if (position == mList.size() - 1) {
                        pastHolder.addBottomMargin();
                    }
                    break;

                case Trip.TRIP_TIME_TYPE_CURRENT: // current trip
                    CurrentTripHolder currentHolder = (CurrentTripHolder) holder;
                    currentHolder.currentTripText.setText(trip.getTripText());
                    if (trip.getTripPictureUrl() != null) {
                        if (trip.getTripPictureUrl().isEmpty()) {
                            Glide.with(currentHolder.currentTripImageView.getContext())
                                    .load(R.drawable.placeholder_trip)
                                    .apply(requestOptions)
                                    .into(currentHolder.currentTripImageView);
                        } else {
                            Glide.with(currentHolder.currentTripImageView.getContext())
                                    .load(trip.getTripPictureUrl())
                                    .apply(requestOptions)
                                    .into(currentHolder.currentTripImageView);
                        }
                    }
                    if (position == mList.size() - 1) {
                        currentHolder.addBottomMargin();
                    }
                    break;

                case Trip.TRIP_TIME_TYPE_FUTURE: // future trip
                    FutureTripHolder futureHolder = (FutureTripHolder) holder;
                    // Reset to VISIBLE because a holder that last showed the dummy entry was made
                    // INVISIBLE.
                    futureHolder.tripLayout.setVisibility(View.VISIBLE);
                    futureHolder.tripText.setText(trip.getTripText());
                    if (trip.getTripPictureUrl() != null) {
                        if (trip.getTripPictureUrl().isEmpty()) {
                            Glide.with(futureHolder.tripImage.getContext())
                                    .load(R.drawable.placeholder_trip)
                                    .apply(requestOptions)
                                    .into(futureHolder.tripImage);
                        } else {
                            Glide.with(futureHolder.tripImage.getContext())
                                    .load(trip.getTripPictureUrl())
                                    .apply(requestOptions)
                                    .into(futureHolder.tripImage);
                        }
                    }
                    if (position == mList.size() - 1) {
                        futureHolder.addBottomMargin();
                    }
                    break;
            }

        } else if (trip != null) {
            // The dummy entry must have time type TRIP_TIME_TYPE_FUTURE for this cast to hold.
            // INVISIBLE keeps its space, unlike GONE.
            FutureTripHolder futureTripHolder = (FutureTripHolder) holder;
            futureTripHolder.tripLayout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The count includes null entries and the dummy trip, since each of them still takes a
        // row.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder switches on.
        if (mList != null) {
            Trip trip = mList.get(position);
            if (trip != null) {
                return trip.getTripTimeType();
            }
        }

        // Null entries fall back to TRIP_TIME_TYPE_PAST, the past-trip holder.
        return Trip.TRIP_TIME_TYPE_PAST;
    }
}
