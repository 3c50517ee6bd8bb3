/*
 * Lists the operations the travel history screen exposes to set itself up, draw its timeline,
 * switch its empty and overlay states, start other screens and log analytics.
 */
package co.galvozo.buckleup.trip;

import android.content.Context;
import android.widget.ImageView;

import co.galvozo.buckleup.models.models.Trip;

import java.util.ArrayList;

public interface TravelHistoryView {
    void initPresenter();

    void initDI();

    void initUI();

    void startEmailIntent();

    void initRecyclerView();

    void initFABMenu();

    void initTimeline();

    void initTravelEmpty();

    void setEmptyTripsVisible();

    void hideLayoutOverlay();

    void drawTimeline();

    float dpToPx(Context context, float dp);

    void pushAnalytics(String key);

    int prevViewID();

    int nextViewID();

    void startEnterTripDetailsActivity();

    /**
     * The adapter calls this with a row's adapter position and the clicked trip's id.
     */
    void startTripDetailsActivity(int position, String id);

    void startScanTicketActivity();

    void drawLastArrow();

    void drawFirstArrow();

    void setTimelineOutsideLayoutVisibility(boolean visible);

    void drawTimelineDottedLine(ImageView imageView, int count);

    void refreshTripsUI();

    void showChangesToAdapter(ArrayList<Trip> mList);

    int getScreenHeight();
}
