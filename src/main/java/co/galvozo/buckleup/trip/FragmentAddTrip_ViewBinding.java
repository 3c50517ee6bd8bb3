/*
 * Binds the three FragmentAddTrip button fields from the inflated layout and clears them on
 * unbind; a missing id, or a view that is not an ImageView, fails the bind with an exception
 * naming the field.
 */
package co.galvozo.buckleup.trip;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class FragmentAddTrip_ViewBinding implements Unbinder {
  private FragmentAddTrip target;

  public FragmentAddTrip_ViewBinding(FragmentAddTrip target, View source) {
    this.target = target;

    target.buttonScanMyTicket = Utils.findRequiredViewAsType(source, R.id.button_scan_my_ticket, "field 'buttonScanMyTicket'", ImageView.class);
    target.buttonEnterTripDetails = Utils.findRequiredViewAsType(source, R.id.button_enter_trip_details, "field 'buttonEnterTripDetails'", ImageView.class);
    target.buttonSendTicket = Utils.findRequiredViewAsType(source, R.id.button_send_the_ticket, "field 'buttonSendTicket'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentAddTrip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a repeat unbind throws instead of clearing the fields twice.
    this.target = null;

    target.buttonScanMyTicket = null;
    target.buttonEnterTripDetails = null;
    target.buttonSendTicket = null;
  }
}
