/*
 * Connects the preferences screen's age and distance range bars, their text labels and two
 * spinners to fields of a FragmentPreferences by looking each one up by id in a root view, and
 * clears those fields later. The constructor fills every field at once, and unbind may run only
 * once per instance.
 */
package co.galvozo.buckleup.profile;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

import com.appyvet.rangebar.RangeBar;

public class FragmentPreferences_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null afterwards, which is how a repeated
   * unbind is detected.
   */
  private FragmentPreferences target;

  public FragmentPreferences_ViewBinding(FragmentPreferences target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is of
    // another type, and the quoted string names the field in that message.
    target.ageRangeBar = Utils.findRequiredViewAsType(source, R.id.rangebar_age, "field 'ageRangeBar'", RangeBar.class);
    target.distanceBar = Utils.findRequiredViewAsType(source, R.id.bar_distance, "field 'distanceBar'", RangeBar.class);
    target.textAgeRange = Utils.findRequiredViewAsType(source, R.id.textAgeRange, "field 'textAgeRange'", TextView.class);
    target.textDistanceBar = Utils.findRequiredViewAsType(source, R.id.textDistanceBar, "field 'textDistanceBar'", TextView.class);
    target.distancePreferenceTextView = Utils.findRequiredViewAsType(source, R.id.distancePreferenceTextView, "field 'distancePreferenceTextView'", TextView.class);
    target.spinnerShowMe = Utils.findRequiredViewAsType(source, R.id.spinnerShowMe, "field 'spinnerShowMe'", Spinner.class);
    target.spinnerShowMyProfileAs = Utils.findRequiredViewAsType(source, R.id.spinnerShowMyProfileAs, "field 'spinnerShowMyProfileAs'", Spinner.class);
  }

  @Override
  public void unbind() {
    FragmentPreferences target = this.target;
    // Target is nulled before the fields are cleared, so a second call throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ageRangeBar = null;
    target.distanceBar = null;
    target.textAgeRange = null;
    target.textDistanceBar = null;
    target.distancePreferenceTextView = null;
    target.spinnerShowMe = null;
    target.spinnerShowMyProfileAs = null;
  }
}
