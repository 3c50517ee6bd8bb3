/*
 * Looks up the activity's pager, onboard button and indicator by id, stores them in its fields,
 * and clears them again on unbind. The one-argument constructor searches the whole window's decor
 * view, so the layout must already be set.
 */
package co.galvozo.buckleup.walkthrough;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import me.relex.circleindicator.CircleIndicator;

public class WalkthroughActivity_ViewBinding implements Unbinder {
  private WalkthroughActivity target;

  public WalkthroughActivity_ViewBinding(WalkthroughActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalkthroughActivity_ViewBinding(WalkthroughActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has a different
    // type.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pagerFragments, "field 'mPager'", ViewPager.class);
    target.buttonGetOnboard = Utils.findRequiredViewAsType(source, R.id.button_get_onboard, "field 'buttonGetOnboard'", Button.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    WalkthroughActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.buttonGetOnboard = null;
    target.indicator = null;
  }
}
