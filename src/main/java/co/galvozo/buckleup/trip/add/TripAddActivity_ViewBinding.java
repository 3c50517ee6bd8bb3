/*
 * Looks up the activity's four views by id and stores them in its fields, then sets them back to
 * null on unbind. The one-argument constructor searches from the window's decor view, so the
 * content view must already be set.
 */
package co.galvozo.buckleup.trip.add;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.trip.InterceptViewPager;

import com.google.android.material.tabs.TabLayout;

public class TripAddActivity_ViewBinding implements Unbinder {
  private TripAddActivity target;

  public TripAddActivity_ViewBinding(TripAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TripAddActivity_ViewBinding(TripAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view found has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.proceedTrip = Utils.findRequiredViewAsType(source, R.id.moreIcon, "field 'proceedTrip'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", InterceptViewPager.class);
  }

  @Override
  public void unbind() {
    TripAddActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.proceedTrip = null;
    target.viewPager = null;
  }
}
