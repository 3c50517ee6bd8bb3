/*
 * Finds the fragment's five views under the root passed in, assigns them to its fields, and clears
 * them on unbind. Only the two-argument constructor exists, so the caller must supply the root
 * view, as the fragment does with the view it inflated in onCreateView.
 */
package co.galvozo.buckleup.trip.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class TripAddFlightFragment_ViewBinding implements Unbinder {
  private TripAddFlightFragment target;

  public TripAddFlightFragment_ViewBinding(TripAddFlightFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found is of another
    // type.
    target.flightdate = Utils.findRequiredViewAsType(source, R.id.flightdate, "field 'flightdate'", EditText.class);
    target.getFlight = Utils.findRequiredViewAsType(source, R.id.get_details_flight, "field 'getFlight'", Button.class);
    target.flightNumber = Utils.findRequiredViewAsType(source, R.id.flightnumber, "field 'flightNumber'", EditText.class);
    target.errorAddTripFlightnumberLayout = Utils.findRequiredViewAsType(source, R.id.error_addtrip_flightnumber_layout, "field 'errorAddTripFlightnumberLayout'", RelativeLayout.class);
    target.errorAddTripFlightdateLayout = Utils.findRequiredViewAsType(source, R.id.error_addtrip_flightdate_layout, "field 'errorAddTripFlightdateLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TripAddFlightFragment target = this.target;
    // Unbinding twice fails here, as the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightdate = null;
    target.getFlight = null;
    target.flightNumber = null;
    target.errorAddTripFlightnumberLayout = null;
    target.errorAddTripFlightdateLayout = null;
  }
}
