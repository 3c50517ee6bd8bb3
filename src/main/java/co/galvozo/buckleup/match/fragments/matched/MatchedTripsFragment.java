/*
 * Shows a matched user's trips as a two-column grid next to a vertical timeline of arrows and
 * dots. onCreateView binds the views, injects the presenter through Dagger, registers this
 * fragment with it and builds the grid from the trip rows the presenter returns for the host
 * activity's swipe user. The presenter can then call back through MatchedTripsView to redraw the
 * timeline, toggle the empty image or hide the timeline area. Timeline views get ids from a static
 * counter shared by every instance: each new view takes the next id and anchors below the id one
 * lower, so views must be added strictly one after another.
 */
package co.galvozo.buckleup.match.fragments.matched;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.match.second.DaggerMatchedProfileSecondComponent;
import co.galvozo.buckleup.di.match.second.MatchedProfileSecondModule;
import co.galvozo.buckleup.match.fragments.match.TravelHistoryMatchAdapter;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateActivity;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStatePresenter;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateView;
import co.galvozo.buckleup.models.models.Trip;

import javax.inject.Inject;

public class MatchedTripsFragment extends Fragment implements MatchedTripsView{

    /**
     * Start dotted line form view ID
     */
    public static final int TIMELINE_DOTS_START_ID = 1000;

    /**
     * Current view ID used to show new dot under the DOTs
     */
    public static int TIMELINE_DOTS_CURRENT_ID;

    /**
     * Bind view with butter knife
     */
    private Unbinder unbinder;

    /**
     * Layout the timeline arrows and dots are drawn into
     */
    @BindView(R.id.timelineLayout)
    RelativeLayout timelineLayout;

    /**
     * Image shown when the user has no trips
     */
    @BindView(R.id.noTripsMatched)
    ImageView noTripsMatched;

    /**
     * Outside layout for timeline
     */
    @BindView(R.id.timelineOutsideLayout)
    RelativeLayout timelineOutsideLayout;

    /**
     * Recycler view for cards
     */
    @BindView(R.id.travelHistoryRecyclerView)
    RecyclerView travelHistoryRecyclerView;

    /**
     * Presenter injected for this fragment
     */
    @Inject
    MatchedProfileSecondStatePresenter matchedProfileSecondStatePresenter;

    /**
     * Adapter for the travel history rows
     */
    private TravelHistoryMatchAdapter travelHistoryMatchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resets the shared counter so this fragment's timeline ids start right after
        // TIMELINE_DOTS_START_ID; because the field is static, creating another instance resets it
        // for every instance at once.
        TIMELINE_DOTS_CURRENT_ID = TIMELINE_DOTS_START_ID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_fragment_matched_trips, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Order matters: initDI must fill matchedProfileSecondStatePresenter before initPresenter
        // registers this view with it and before initRecyclerView asks it for trip rows, and
        // binding comes first so the recycler view field is set.
        initDI();
        initPresenter();
        initUI();
        initRecyclerView();

        return view;
    }

    @Override
    public void                         initUI() {
    }

    @Override
    public void                         initRecyclerView() {
        // Requires the host activity to be a MatchedProfileSecondStateActivity, or this cast
        // throws ClassCastException; the presenter returns the rows for that activity's swipe
        // user's fire id.
        travelHistoryMatchAdapter = new TravelHistoryMatchAdapter(matchedProfileSecondStatePresenter.getTripRows(((MatchedProfileSecondStateActivity) getActivity())
                .getSwipeUser().getFireId()), getActivity());

        // Two spans per row, so the sizes returned below add up against a total of 2: a past trip
        // followed by a future trip share one row, while a current trip takes a row alone.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Current trips span the full row, past and future trips take half
                switch (travelHistoryMatchAdapter.getItemViewType(position)) {
                    case Trip.TRIP_TIME_TYPE_CURRENT:
                        return 2;
                    case Trip.TRIP_TIME_TYPE_PAST:
                        return 1;
                    case Trip.TRIP_TIME_TYPE_FUTURE:
                        return 1;
                    default:
                        return -1;
                }
            }
        });

        travelHistoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        travelHistoryRecyclerView.setLayoutManager(gridLayoutManager);
        travelHistoryRecyclerView.setAdapter(travelHistoryMatchAdapter);
        travelHistoryRecyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void                         initTravelEmpty() {
        // Hides the no-trips image; setEmptyTripsVisible is the call that shows it again.
        noTripsMatched.setVisibility(View.GONE);
    }

    @Override
    public void                         initTimeline() {
        // Resetting the counter and clearing timelineLayout first means a redraw reuses the same
        // ids from 1001 upward and leaves no old arrows or dots behind to clash with them.
        TIMELINE_DOTS_CURRENT_ID = TIMELINE_DOTS_START_ID;
        timelineLayout.removeAllViews();
        drawTimeline();

    }

    @Override
    public void                         initPresenter() {
        matchedProfileSecondStatePresenter.setMatchedTripsView(this);
    }

    @Override
    public void                         initDI() {
        // Builds the component with the host activity as its MatchedProfileSecondStateView, so the
        // activity must implement that interface; inject then sets the presenter field.
        DaggerMatchedProfileSecondComponent.builder().matchedProfileSecondModule(new MatchedProfileSecondModule((MatchedProfileSecondStateView)getActivity()))
                .build().inject(this);
    }

    /**
     * Returns the full height of the default display in pixels, as reported by its getSize.
     */
    @Override
    public int                          getScreenHeight() {

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        int height = size.y;

        return height;

    }

    /**
     * Scales by the device density, e.g. 10 dp at a density of 2.0 gives 20.0 px; callers truncate
     * the result with an int cast.
     */
    @Override
    public float                        dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * drawFirstArrow must run first: it adds the up arrow and its dots, and drawLastArrow anchors
     * below the last of them by taking the id just before its own.
     */
    @Override
    public void                         drawTimeline() {
        /**
         * Draw first arrow
         */
        drawFirstArrow();

        /**
         * Draw last arrow
         */
        drawLastArrow();

    }

    @Override
    public void                         drawFirstArrow() {
        ImageView newArrow = new ImageView(getActivity());
        // After initTimeline's reset this arrow gets id 1001 and is placed below id 1000, the
        // start value.
        newArrow.setId(nextViewID());
        newArrow.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_red));

        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.BELOW, prevViewID());
        arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The arrow is added before the dots because the first dot anchors below its id. The dot
        // count passed next multiplies before the integer division, then adds 13 per current row:
        // 2 future, 1 past and 1 current row give 3 * 130 = 390, 390 / 12 = 32, plus 13, so 45
        // dots.
        timelineLayout.addView(newArrow, arrowParams);

        /**
         * Draw dotted line below the arrow, dot count based on trip rows
         */
        drawTimelineDottedLine(newArrow, ((matchedProfileSecondStatePresenter.getFutureTripsRow() + matchedProfileSecondStatePresenter.getPastTripsRow())* 130 / 12) + matchedProfileSecondStatePresenter.getCurrentTripRow() * 13);

    }

    @Override
    public void                         drawLastArrow() {
        ImageView newArrow = new ImageView(getActivity());
        newArrow.setId(nextViewID());
        newArrow.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_red));

        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is 10 dp converted to pixels, while the bottom margin of 20 is passed as
        // raw pixels.
        arrowParams.setMargins(0, (int) dpToPx(getActivity(), 10), 0, 20);
        // prevViewID here is the last dot's id, or the first arrow's when no dots were drawn, so
        // this arrow closes the line.
        arrowParams.addRule(RelativeLayout.BELOW, prevViewID());
        arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        timelineLayout.addView(newArrow, arrowParams);
    }

    @Override
    public void                         drawTimelineDottedLine(ImageView prevImageView, int count) {
        // Adds nothing when count is zero or negative. Each dot is a 2 by 7 dp colored
        // RelativeLayout that takes the next id and anchors below the id one lower: the previous
        // dot, or for the first dot the view added just before this call.
        for (int i = 0; i < count; i++) {
            RelativeLayout newDot = new RelativeLayout(getActivity());
            newDot.setBackgroundColor(getResources().getColor(R.color.matchBackground));
            newDot.setId(nextViewID());
            RelativeLayout.LayoutParams newDotParams = new RelativeLayout.LayoutParams((int) dpToPx(getActivity(), 2), (int) dpToPx(getActivity(), 7));
            // The first dot gets a 10 dp gap from the view above it, and every later dot a 5 dp
            // gap.
            if (i > 0) {
                newDotParams.setMargins(0, (int) dpToPx(getActivity(), 5), 0, 0);
                newDotParams.addRule(RelativeLayout.BELOW, prevViewID());
            } else {
                newDotParams.setMargins(0, (int) dpToPx(getActivity(), 10), 0, 0);
                newDotParams.addRule(RelativeLayout.BELOW, prevViewID());
            }

            newDotParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            timelineLayout.addView(newDot, newDotParams);
        }
    }

    @Override
    public void                         setTimelineOutsideLayoutVisibility(boolean visible) {
        if (visible) {
            timelineOutsideLayout.setVisibility(View.VISIBLE);
        } else {
            timelineOutsideLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void                         setEmptyTripsVisible() {
        noTripsMatched.setVisibility(View.VISIBLE);
    }

    @Override
    public void                         onDestroyView() {
        super.onDestroyView();
        // Sets the four bound view fields back to null; the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public int                          nextViewID() {
        // Pre-increments, so with the counter at 1000 this returns 1001 and leaves the counter at
        // 1001.
        TIMELINE_DOTS_CURRENT_ID++;
        return TIMELINE_DOTS_CURRENT_ID;
    }

    @Override
    public int                          prevViewID() {
        // Only reads the counter: right after nextViewID returned n, this gives n - 1, the id of
        // the view added just before.
        return (TIMELINE_DOTS_CURRENT_ID - 1);
    }
}
