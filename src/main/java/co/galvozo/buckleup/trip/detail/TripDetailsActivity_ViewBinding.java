/*
 * Connects TripDetailsActivity's three @BindView fields to views in its layout by ID, and sets
 * them back to null on unbind. The activity gets an instance of this class from ButterKnife.bind
 * and keeps it as its Unbinder.
 */
package co.galvozo.buckleup.trip.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.trip.InterceptViewPager;

public class TripDetailsActivity_ViewBinding implements Unbinder {
  private TripDetailsActivity target;

  @UiThread
  public TripDetailsActivity_ViewBinding(TripDetailsActivity target) {
    // Searches the window's decor view, so setContentView must already have run, as it has by the
    // time initUI calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripDetailsActivity_ViewBinding(TripDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.menuIcon = Utils.findRequiredViewAsType(source, R.id.moreIcon, "field 'menuIcon'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", InterceptViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailsActivity target = this.target;
    // A cleared target marks bindings already released, so a second unbind fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.menuIcon = null;
    target.viewPager = null;
  }
}
