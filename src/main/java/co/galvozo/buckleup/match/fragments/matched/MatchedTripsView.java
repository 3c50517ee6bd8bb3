/*
 * Declares the setup, drawing, visibility and id-counter methods that MatchedTripsFragment
 * implements for the matched-trips screen, so code holding this type can redraw the timeline or
 * toggle views without depending on the fragment class.
 */
package co.galvozo.buckleup.match.fragments.matched;

import android.content.Context;
import android.widget.ImageView;

public interface MatchedTripsView {

    void                            initUI();

    void                            initTimeline();

    void                            initTravelEmpty();

    void                            initPresenter();

    void                            initDI();

    int                             getScreenHeight();

    float                           dpToPx(Context context, float valueInDp);

    void                            drawTimeline();

    void                            drawFirstArrow();

    void                            drawLastArrow();

    /**
     * count is the number of dots to add; the fragment's version places them one below another
     * under the most recently added timeline view.
     */
    void                            drawTimelineDottedLine(ImageView prevImageView, int count);

    void                            initRecyclerView();

    void                            setTimelineOutsideLayoutVisibility(boolean visible);

    void                            setEmptyTripsVisible();

    int                             nextViewID();

    int                             prevViewID();
}
