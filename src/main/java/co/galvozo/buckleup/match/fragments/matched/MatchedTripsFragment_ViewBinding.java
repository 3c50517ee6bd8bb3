/*
 * Links a MatchedTripsFragment to the four views in its layout: the constructor looks each one up
 * by id and type and stores it in the fragment's field, and unbind later sets them all back to
 * null.
 */
package co.galvozo.buckleup.match.fragments.matched;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class MatchedTripsFragment_ViewBinding implements Unbinder {
    private MatchedTripsFragment target;

    public MatchedTripsFragment_ViewBinding(MatchedTripsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view there is of
        // another type, so the layout must contain all four.
        target.timelineLayout = Utils.findRequiredViewAsType(source, R.id.timelineLayout, "field 'timelineLayout'", RelativeLayout.class);
        target.noTripsMatched = Utils.findRequiredViewAsType(source, R.id.noTripsMatched, "field 'noTripsMatched'", ImageView.class);
        target.timelineOutsideLayout = Utils.findRequiredViewAsType(source, R.id.timelineOutsideLayout, "field 'timelineOutsideLayout'", RelativeLayout.class);
        target.travelHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.travelHistoryRecyclerView, "field 'travelHistoryRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MatchedTripsFragment target = this.target;
        // Fails on a second call, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timelineLayout = null;
        target.noTripsMatched = null;
        target.timelineOutsideLayout = null;
        target.travelHistoryRecyclerView = null;
    }
}
