/*
 * Shows a trip's legs as rows in a RecyclerView, one row per TripViewItem: a city, a cab, a flight
 * or a layover. getItemViewType takes each item's trip type, onCreateViewHolder inflates the
 * matching layout and holder for it, and onBindViewHolder fills that holder. The flight and city
 * rows also get buttons that open TripPeopleActivity with a place or flight name and a time. The
 * item list is the caller's own list; addItem and removeItem change it in place and notify the
 * RecyclerView, so the caller sees the same changes.
 */
package co.galvozo.buckleup.trip.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.models.models.TripViewItem;
import co.galvozo.buckleup.models.utils.TripCabHolder;
import co.galvozo.buckleup.models.utils.TripCityHolder;
import co.galvozo.buckleup.models.utils.TripFlightHolder;
import co.galvozo.buckleup.models.utils.TripLayOverHolder;
import co.galvozo.buckleup.trip.people.TripPeopleActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class TravelItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned from the constructor without copying, so the adapter and its creator share one
     * list; a null list is allowed and shows zero rows.
     */
    private ArrayList<TripViewItem> mList;
    /**
     * Used only to start TripPeopleActivity from the row buttons.
     */
    private Context context;

    public TravelItemsAdapter(ArrayList<TripViewItem> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so it is the item's trip type; any value other than
        // 0 to 3 falls through and the method returns null.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trip_details_city, parent, false);
                return new TripCityHolder(view);
            case 1:
                View viewCab = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trip_details_cab, parent, false);
                return new TripCabHolder(viewCab);
            case 2:
                View viewFlight = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trip_details_flight, parent, false);
                return new TripFlightHolder(viewFlight);
            case 3:
                View viewLayOver = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trip_details_lay_over, parent, false);
                return new TripLayOverHolder(viewLayOver);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Built on every bind; DiskCacheStrategy.ALL lets Glide keep both the fetched logo and its
        // resized form on disk.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        final TripViewItem object = mList.get(position);
        // A null item is not bound at all; getItemViewType maps it to type 0, so it still gets a
        // city holder.
        if (object != null) {
            // 0 = city, 1 = cab, 2 = flight, 3 = lay over
            switch (object.getTripType()) {
                case 0:
                    // The cast holds because getItemViewType returned this same getTripType value,
                    // so the holder was created for this case.
                    TripCityHolder cityHolder = (TripCityHolder) holder;
                    cityHolder.tripCity.setText(object.getCityName());
                    cityHolder.tripMatches.setText(object.getTripMatchesCity());
                    cityHolder.image_people_test.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A city whose name equals the departure city searches with the trip's
                            // start time, and any other city uses the end time; for example, a
                            // departure city of Lisbon and a city row for Lisbon pass
                            // getTripStartTime.
                            if (object.getCityName().equals(object.getDepartureCityName())){
                                startSearchForPeopleCity(object.getCityName(),object.getTripStartTime());
                            } else {
                                startSearchForPeopleCity(object.getCityName(),object.getTripEndTime());
                            }
                        }
                    });
                    break;
                case 1:
                    TripCabHolder cabHolder = (TripCabHolder) holder;
                    cabHolder.cabName.setText(object.getTripCabName());
                    break;
                case 2:
                    final TripFlightHolder tripFlightHolder = (TripFlightHolder) holder;
                    tripFlightHolder.arrivalCity.setText(object.getArrivalCityName());
                    tripFlightHolder.arrivalGate.setText(object.getArrivalAirportName());
                    tripFlightHolder.departureCity.setText(object.getDepartureCityName());
                    tripFlightHolder.departureGate.setText(object.getDepartureAirportName());
                    tripFlightHolder.tripArrivalMatches.setText(object.getTripMatchesArrival());
                    tripFlightHolder.tripDepartureMatches.setText(object.getTripMatchesDeparture());
                    tripFlightHolder.tripFlightMatches.setText(object.getTripBetweenMatches());
                    // Only null hides the gate; an empty string leaves the label visible with no
                    // text.
                    if (object.getFlightGate() != null) {
                        tripFlightHolder.flightInfoGate.setText(object.getFlightGate());
                        tripFlightHolder.flightInfoGate.setVisibility(View.VISIBLE);
                    } else {
                        tripFlightHolder.flightInfoGate.setVisibility(View.GONE);
                    }
                    tripFlightHolder.flightNumber.setText(object.getFlightNumber());
                    // With a flight timestamp plus both trip times, the label shows a range such
                    // as "9:05 AM - 11:40 AM". With only the timestamp it shows one time. All
                    // these strings must parse as decimal seconds, or Long.parseLong throws
                    // NumberFormatException during the bind.
                    if (object.getFlightTimestamp() != null) {
                        if (object.getTripStartTime() != null && object.getTripEndTime() != null) {
                            tripFlightHolder.flightInfoTime.setText(getFormattedDate(Long.parseLong(object.getTripStartTime())) + " - " +
                                    getFormattedDate(Long.parseLong(object.getTripEndTime())));
                        } else {
                            tripFlightHolder.flightInfoTime.setText(getFormattedDate(Long.parseLong(object.getFlightTimestamp())));
                        }
                    } else {
                        tripFlightHolder.flightInfoTime.setText("");
                    }
                    // A logo is loaded only for a non-null, non-empty URL; otherwise the image
                    // view is left as it is.
                    if (object.getAirlineLogo() != null) {
                        if (!object.getAirlineLogo().isEmpty()) {
                            Glide.with(tripFlightHolder.airLineLogo.getContext())
                                    .load(object.getAirlineLogo()).apply(requestOptions).into(tripFlightHolder.airLineLogo);
                        }
                    }

                    tripFlightHolder.image_people_test2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSearchForPeopleCityDeparture(object.getDepartureAirportName(),
                                    object.getTripStartTime());
                        }
                    });

                    tripFlightHolder.image_people_test3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flight number is read back from the label set above, so it
                            // matches getFlightNumber as of this bind.
                            startSearchForPeopleFlight(tripFlightHolder.flightNumber.getText().toString(),
                                    object.getFlightTimestamp());
                        }
                    });

                    tripFlightHolder.image_people_test4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSearchForPeopleCityArrival(object.getArrivalAirportName(),
                                    object.getTripEndTime());
                        }
                    });

                    break;
                case 3:
                    TripLayOverHolder layOverHolder = (TripLayOverHolder) holder;
                    layOverHolder.timeLaying.setText(object.getTripLayOverTime());
                    break;
            }
        }
    }

    /**
     * The four launchers differ only in the extra key that names what to search: tripName,
     * tripArrivalName, tripDepartureName or tripFlight. Each one also puts the given time under
     * tripTime. Despite its name, the parameter carries whatever time the caller passes, including
     * start times.
     */
    private void startSearchForPeopleCity(String cityName, String tripEndTime) {
        Timber.e("TIMES: " + tripEndTime);
        Intent intent = new Intent(context, TripPeopleActivity.class);
        intent.putExtra("tripName", cityName);
        intent.putExtra("tripTime",tripEndTime);
        context.startActivity(intent);
    }

    private void startSearchForPeopleCityArrival(String tripName, String tripEndTime) {
        Timber.e("TIMES: " + tripEndTime);
        Intent intent = new Intent(context, TripPeopleActivity.class);
        intent.putExtra("tripArrivalName", tripName);
        intent.putExtra("tripTime",tripEndTime);
        context.startActivity(intent);
    }

    private void startSearchForPeopleCityDeparture(String tripName, String tripEndTime) {
        Timber.e("TIMES: " + tripEndTime);
        Intent intent = new Intent(context, TripPeopleActivity.class);
        intent.putExtra("tripDepartureName", tripName);
        intent.putExtra("tripTime",tripEndTime);
        context.startActivity(intent);
    }

    private void startSearchForPeopleFlight(String tripName, String tripEndTime) {
        Timber.e("TIMES: " + tripEndTime);
        Intent intent = new Intent(context, TripPeopleActivity.class);
        intent.putExtra("tripFlight", tripName);
        intent.putExtra("tripTime",tripEndTime);
        context.startActivity(intent);
    }

    /**
     * position must lie in 0..size, or ArrayList throws IndexOutOfBoundsException before any
     * notify happens.
     */
    public void addItem(int position, TripViewItem item) {
        mList.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        Timber.d("POSITION SHOW CHANCES");
        final TripViewItem item = mList.get(position);
        // remove(Object) drops the first element equal to the item, which is the one at position
        // unless an earlier element is equal to it.
        mList.remove(item);
        notifyItemRemoved(position);
    }

    // time is in seconds
    private String getFormattedDate(long time) {
        Timber.d("HERE " + time);
        // Timestamp keeps the number as milliseconds and getTime returns it unchanged, so
        // multiplying by 1000 turns seconds into milliseconds. For example, 3600 becomes 3,600,000
        // ms and prints as "1:00 AM" in UTC. The output follows the device's default time zone,
        // with English AM/PM markers.
        Timestamp stamp = new Timestamp(time);
        Date date = new Date(stamp.getTime() * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        return sdf.format(date);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null item gives type 0, so that row is treated as a city.
        if (mList != null) {
            TripViewItem object = mList.get(position);
            if (object != null) {
                return object.getTripType();
            }
        }
        return 0;
    }
}
