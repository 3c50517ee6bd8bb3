/*
 * Shows the user's trips in a two-column grid, where a current trip spans both columns, next to a
 * timeline built in code from an up arrow, a run of dots and a down arrow. onCreateView binds
 * views, injects a TripPresenter through the host activity's TripView, registers with the
 * presenter and asks it for the user's trips. It then sets up the floating button and scroll
 * callbacks and builds the list from the presenter's rows. The other TravelHistoryView methods let
 * the presenter refresh the list, redraw the timeline and toggle the empty-state image. Timeline
 * views take ids from a static counter, and each one is placed below the view created just before
 * it.
 */
package co.galvozo.buckleup.trip;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.trip.trip.DaggerTripComponent;
import co.galvozo.buckleup.di.trip.trip.TripModule;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.trip.add.TripAddActivity;
import co.galvozo.buckleup.trip.detail.TripDetailsActivity;
import co.galvozo.buckleup.trip.scan.ScanCode;
import co.galvozo.buckleup.trip.trip.TripPresenter;
import co.galvozo.buckleup.trip.trip.TripView;
import co.galvozo.buckleup.util.util.HidingScrollListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class FragmentTravelHistory extends Fragment implements TravelHistoryView {
    /**
     * Base for timeline view ids; initTimeline resets the counter to this value, so the first view
     * created afterwards gets 1001.
     */
    public static final int TIMELINE_DOTS_START_ID = 1000;
    /**
     * Last id handed out. It is static, so every instance of this fragment shares it, and
     * showChangesToAdapter does not reset it.
     */
    public static int TIMELINE_DOTS_CURRENT_ID = 0;
    /**
     * Replaced by initRecyclerView and showChangesToAdapter; refreshTripsUI checks it for null to
     * decide whether to build the list from scratch.
     */
    private TravelHistoryAdapter travelHistoryAdapter;

    @BindView(R.id.travelHistoryRecyclerView)
    RecyclerView travelHistoryRecyclerView;

    @BindView(R.id.timelineLayout)
    RelativeLayout timelineLayout;

    @BindView(R.id.topScrollBar)
    NestedScrollView topScrollbar;

    @BindView(R.id.timelineOutsideLayout)
    RelativeLayout timelineOutsideLayout;

    @BindView(R.id.noTrips)
    ImageView noTrips;

    @BindView(R.id.floatingActionsMenu)
    FloatingActionButton floatingActionsMenu;

    @Inject
    TripPresenter tripPresenter;
    private Unbinder unbinder;

    public FragmentTravelHistory() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewGroup fragmentView = (ViewGroup) inflater.inflate(
                R.layout.layout_fragment_travel_history, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);

        // initDI must fill tripPresenter before initPresenter, which also requests the trips;
        // initRecyclerView runs last and builds the adapter from whatever rows the presenter holds
        // at that point.
        initDI();
        initPresenter();
        initUI();
        initRecyclerView();

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initUI() {
        tripPresenter.initFABMenu();
        // Hide and show events from the top scroll view are handed to the presenter rather than
        // handled here.
        topScrollbar.setOnScrollChangeListener(new HidingScrollListener() {

            @Override
            public void onHide() {
                Timber.d("Scroll OnHide");

                tripPresenter.hideOnScroll();
            }

            @Override
            public void onShow() {
                Timber.d("Scroll OnShow");

                tripPresenter.showOnScroll();
            }
        });
    }

    @Override
    public void initDI() {
        DaggerTripComponent.builder()
                .tripModule(new TripModule((TripView) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initRecyclerView() {
        Timber.d("RecyclerView initialize");
        travelHistoryAdapter = new TravelHistoryAdapter(tripPresenter.getTripRows(), this);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        // Two columns: a current trip fills a whole row, while past and future trips sit side by
        // side. For example, past, current, past lays out as a half row, then a full row (the
        // current trip cannot fit in the one free column), then a half row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (travelHistoryAdapter.getItemViewType(position)) {
                    case Trip.TRIP_TIME_TYPE_PAST:
                        return 1;       // one column
                    case Trip.TRIP_TIME_TYPE_CURRENT:
                        return 2;       // both columns
                    case Trip.TRIP_TIME_TYPE_FUTURE:
                        return 1;       // one column
                    default:
                        return -1;
                }
            }
        });

        // The adapter is replaced even when the list view is null, so refreshTripsUI afterwards
        // only notifies that unattached adapter.
        if (travelHistoryRecyclerView != null) {
            travelHistoryRecyclerView.setItemAnimator(new DefaultItemAnimator());

            travelHistoryRecyclerView.setLayoutManager(layoutManager);
            travelHistoryRecyclerView.setAdapter(travelHistoryAdapter);
            travelHistoryRecyclerView.setNestedScrollingEnabled(false);
            travelHistoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Timber.d("Scroll State Changed " + newState);
                }
            });
        }
    }

    @Override
    public void initTravelEmpty() {
        // Hides the no-trips image; setEmptyTripsVisible is the call that shows it.
        if (noTrips != null) {
            noTrips.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTimeline() {
        if (timelineLayout != null) {
            // Restarting the counter and removing the old views keeps ids unique in the layout on
            // each redraw, so every BELOW rule points at a view drawn in the same pass.
            TIMELINE_DOTS_CURRENT_ID = TIMELINE_DOTS_START_ID;
            timelineLayout.removeAllViews();
            drawTimeline();
        }
    }

    @Override
    public void initPresenter() {
        tripPresenter.setTravelHistoryView(this);
        // Registers before requesting trips, so the presenter already holds this view when the
        // request is made.
        tripPresenter.getUserTrips();
    }

    @Override
    public int getScreenHeight() {
        // Height in pixels of the default display, as reported by Display.getSize, with no dp
        // conversion.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    @Override
    public float dpToPx(Context context, float dp) {
        // Scales dp by the display density, e.g. 10dp at density 2.0 gives 20.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void drawTimeline() {
        // The first arrow also draws the dots, so the last arrow, anchored below the previous id,
        // lands under the final dot.
        drawFirstArrow();
        drawLastArrow();
    }

    @Override
    public void drawFirstArrow() {
        ImageView imageView = new ImageView(getActivity());
        // Right after initTimeline's reset, this arrow gets id 1001 and its BELOW anchor is 1000,
        // an id that no view created here carries.
        imageView.setId(nextViewID());
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up));

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, prevViewID());
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Dot count is (future + past rows) × 130 / 12 in integer arithmetic, plus 13 per current
        // row. For example, 2 future, 1 past and 1 current row give 390 / 12 = 32, plus 13, which
        // is 45 dots.
        timelineLayout.addView(imageView, lp);
        // number of dots follows the number of trip rows shown
        drawTimelineDottedLine(imageView, (tripPresenter.getFutureTripsRow() + tripPresenter.getPastTripsRow()) * 130 / 12 + tripPresenter.getCurrentTripRow() * 13);
    }

    @Override
    public void drawLastArrow() {
        ImageView imageView = new ImageView(getActivity());
        imageView.setId(nextViewID());
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down));

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is 10dp, but the bottom margin of 20 is in raw pixels, so its size varies
        // with screen density.
        lp.setMargins(0, (int) dpToPx(getActivity().getApplicationContext(), 10), 0, 20);
        lp.addRule(RelativeLayout.BELOW, prevViewID());
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        timelineLayout.addView(imageView, lp);
    }

    @Override
    public void drawTimelineDottedLine(ImageView imageView, int count) {
        // A count of zero or less draws no dots, which leaves the last arrow directly under the
        // first.
        for (int i = 0; i < count; i++) {
            final RelativeLayout relativeLayout = new RelativeLayout(getActivity());

            relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
            // Each dot takes the next id and is anchored below the previous one, so the first dot
            // hangs under the up arrow and the rest form a vertical chain.
            relativeLayout.setId(nextViewID());

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    (int) dpToPx(getActivity().getApplicationContext(), 2.0f),
                    (int) dpToPx(getActivity().getApplicationContext(), 7.0f));
            // Dots are 2dp wide and 7dp tall; the first one gets a 10dp gap under the arrow and
            // each later one gets a 5dp gap.
            if (i > 0) {
                lp.setMargins(0, (int) dpToPx(getActivity().getApplicationContext(), 5.0f), 0, 0);
                lp.addRule(RelativeLayout.BELOW, prevViewID());
            } else {
                lp.setMargins(0, (int) dpToPx(getActivity().getApplicationContext(), 10.0f), 0, 0);
                lp.addRule(RelativeLayout.BELOW, prevViewID());
            }
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

            timelineLayout.addView(relativeLayout, lp);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request returning result code 211 deletes the trip at the returned position; a
        // missing extra gives 0, and -1 (another trip than the opened one went) rebuilds the rows.
        if (resultCode == 211) {
            int position = data.getIntExtra("tripPosition", 0);

            if (position >= 0) {
                tripPresenter.deleteCurrentTrip(position);
            } else {
                initRecyclerView();
            }
        }
    }

    @Override
    public void hideLayoutOverlay() {
    }

    @Override
    public void startTripDetailsActivity(int pos, String id) {
        // Started for a result with request code 211, carrying the trip id and its list position,
        // so the detail screen's result comes back through onActivityResult above.
        Intent intent = new Intent(getActivity(), TripDetailsActivity.class);
        intent.putExtra("TRIP_ID", id);
        intent.putExtra("TRIP_TRAVEL_HISTORY_POSITION", pos);

        startActivityForResult(intent, 211);
    }

    @Override
    public void startScanTicketActivity() {
        Intent intent = new Intent(getActivity(), ScanCode.class);

        startActivity(intent);
    }

    @Override
    public void startEnterTripDetailsActivity() {
        Intent intent = new Intent(getActivity(), TripAddActivity.class);

        startActivity(intent);
    }

    @Override
    public void startEmailIntent() {
        // Opens a compose screen addressed through a mailto URI, so no clipboard copy is needed
        // here.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","contact@mailbox.example", null));

        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    @Override
    public void initFABMenu() {
        floatingActionsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes stage 0 to the presenter, then logs the click.
                tripPresenter.changeTripStage(0);
                pushAnalytics("tripHistoryRedirectButtonClicked");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound views; onCreateView binds them again if the view is recreated.
        unbinder.unbind();
    }

    @Override
    public int nextViewID() {
        // Pre-increments, so the returned id becomes the new current id: from 1000 it returns
        // 1001.
        return ++TIMELINE_DOTS_CURRENT_ID;
    }

    @Override
    public int prevViewID() {
        // Id of the view created just before the latest nextViewID call. After a dot gets 1005
        // this returns 1004, the dot or arrow directly above it.
        return TIMELINE_DOTS_CURRENT_ID - 1;
    }

    @Override
    public void setTimelineOutsideLayoutVisibility(boolean visible) {
        if (timelineOutsideLayout != null) {

            if (visible) {
                timelineOutsideLayout.setVisibility(View.VISIBLE);
            } else {
                timelineOutsideLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showChangesToAdapter(ArrayList<Trip> data) {
        Timber.d("DELETED SHOW CHANCES");
        // Rebuilds the list from the given data with a new adapter and the same span rules. It
        // clears the timeline without redrawing it, leaves the id counter where it was, and adds
        // no scroll-state logger.
        travelHistoryAdapter = new TravelHistoryAdapter(data, this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (travelHistoryAdapter.getItemViewType(position)) {
                    case Trip.TRIP_TIME_TYPE_PAST:
                        return 1;       // one column
                    case Trip.TRIP_TIME_TYPE_CURRENT:
                        return 2;       // both columns
                    case Trip.TRIP_TIME_TYPE_FUTURE:
                        return 1;       // one column
                    default:
                        return -1;
                }
            }
        });

        if (travelHistoryRecyclerView != null) {

            travelHistoryRecyclerView.setItemAnimator(new DefaultItemAnimator());

            travelHistoryRecyclerView.setLayoutManager(layoutManager);
            travelHistoryRecyclerView.setAdapter(travelHistoryAdapter);
            travelHistoryRecyclerView.setNestedScrollingEnabled(false);

            travelHistoryAdapter.notifyDataSetChanged();

            if (timelineLayout != null) {

                timelineLayout.removeAllViews();
            }
        }
    }

    @Override
    public void setEmptyTripsVisible() {
        if (noTrips != null) {
            noTrips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void pushAnalytics(String eventName) {
        // Fetches the FirebaseAnalytics instance on every call and logs the event with no
        // parameters; this needs an attached activity.
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.logEvent(eventName, null);
    }

    @Override
    public void refreshTripsUI() {
        // Notifies the existing adapter of changed data; with no adapter yet, it builds the whole
        // list from the presenter's rows instead.
        if (travelHistoryAdapter != null) {
            travelHistoryAdapter.notifyDataSetChanged();
        } else {
            initRecyclerView();
        }
    }
}
