/*
 * Connects the activity's view fields to views in its layout and later clears them. The
 * constructor looks up each required id under the given root and casts it to the field's type.
 * unbind empties the fields so the activity no longer holds the views.
 */
package co.galvozo.buckleup.trip.people;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class TripPeopleActivity_ViewBinding implements Unbinder {
  private TripPeopleActivity target;

  public TripPeopleActivity_ViewBinding(TripPeopleActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TripPeopleActivity_ViewBinding(TripPeopleActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type fails here, and the quoted field name appears in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.menuIcon = Utils.findRequiredViewAsType(source, R.id.moreIcon, "field 'menuIcon'", ImageView.class);
    target.peopleRecycler = Utils.findRequiredViewAsType(source, R.id.people_recycler, "field 'peopleRecycler'", RecyclerView.class);
    target.noPeople = Utils.findRequiredViewAsType(source, R.id.no_people, "field 'noPeople'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TripPeopleActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.menuIcon = null;
    target.peopleRecycler = null;
    target.noPeople = null;
    target.swipeRefreshLayout = null;
  }
}
