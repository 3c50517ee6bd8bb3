/*
 * Looks up six views of the travel history screen by id under a given root view and stores them in
 * the target's fields; unbind clears those fields again. The constructor must run after that
 * layout exists, because each lookup is required and throws an exception naming the field when the
 * id is missing or the view has another class. Each instance can be unbound only once.
 */
package co.galvozo.buckleup.trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentTravelHistory_ViewBinding implements Unbinder {
  private FragmentTravelHistory target;

  public FragmentTravelHistory_ViewBinding(FragmentTravelHistory target, View source) {
    this.target = target;

    target.timelineLayout = Utils.findRequiredViewAsType(source, R.id.timelineLayout, "field 'timelineLayout'", RelativeLayout.class);
    target.floatingActionsMenu = Utils.findRequiredViewAsType(source, R.id.floatingActionsMenu, "field 'floatingActionsMenu'", FloatingActionButton.class);
    target.timelineOutsideLayout = Utils.findRequiredViewAsType(source, R.id.timelineOutsideLayout, "field 'timelineOutsideLayout'", RelativeLayout.class);
    target.noTrips = Utils.findRequiredViewAsType(source, R.id.noTrips, "field 'noTrips'", ImageView.class);
    target.travelHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.travelHistoryRecyclerView, "field 'travelHistoryRecyclerView'", RecyclerView.class);
    target.topScrollbar = Utils.findRequiredViewAsType(source, R.id.topScrollBar, "field 'topScrollbar'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FragmentTravelHistory target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineLayout = null;
    target.floatingActionsMenu = null;
    target.timelineOutsideLayout = null;
    target.noTrips = null;
    target.travelHistoryRecyclerView = null;
    target.topScrollbar = null;
  }
}
