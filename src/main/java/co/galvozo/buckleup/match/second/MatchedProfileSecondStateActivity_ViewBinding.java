/*
 * Looks up the toolbar and the pager by id and stores them in the activity's fields, then clears
 * them again on unbind. The one-argument constructor searches the window's decor view. A missing
 * view, or one of the wrong type, fails at once with a message naming the field.
 */
package co.galvozo.buckleup.match.second;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.trip.InterceptViewPager;

public class MatchedProfileSecondStateActivity_ViewBinding implements Unbinder {
  private MatchedProfileSecondStateActivity target;

  public MatchedProfileSecondStateActivity_ViewBinding(MatchedProfileSecondStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchedProfileSecondStateActivity_ViewBinding(MatchedProfileSecondStateActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", InterceptViewPager.class);
  }

  @Override
  public void unbind() {
    MatchedProfileSecondStateActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
  }
}
