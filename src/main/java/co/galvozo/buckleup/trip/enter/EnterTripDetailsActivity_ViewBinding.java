/*
 * Connects each view field of EnterTripDetailsActivity to its view by resource id, and clears the
 * fields again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches any root it is given. Every lookup requires the view to exist and to
 * have the stated type, and unbind may run only once.
 */
package co.galvozo.buckleup.trip.enter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class EnterTripDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  private EnterTripDetailsActivity target;

  public EnterTripDetailsActivity_ViewBinding(EnterTripDetailsActivity target) {
    // Uses the whole window as the search root, so any view in the content set by setContentView
    // is found. Binding before that call finds none, and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EnterTripDetailsActivity_ViewBinding(EnterTripDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // from the layout or the view has another type. A renamed or retyped view in the layout
    // therefore fails here at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.doneIcon = Utils.findRequiredViewAsType(source, R.id.doneIcon, "field 'doneIcon'", ImageView.class);
    target.airLine = Utils.findRequiredViewAsType(source, R.id.edittext_flightdetails_airline, "field 'airLine'", EditText.class);
    target.flightNumber = Utils.findRequiredViewAsType(source, R.id.edittext_flightdetails_flightnumber, "field 'flightNumber'", EditText.class);
    target.errorEnterTripAirlineLayout = Utils.findRequiredViewAsType(source, R.id.error_entertrip_airline_layout, "field 'errorEnterTripAirlineLayout'", RelativeLayout.class);
    target.errorEnterTripFlightnumberLayout = Utils.findRequiredViewAsType(source, R.id.error_entertrip_flightnumber_layout, "field 'errorEnterTripFlightnumberLayout'", RelativeLayout.class);
    target.errorEnterTripDepartureCityLayout = Utils.findRequiredViewAsType(source, R.id.error_entertrip_departure_city_layout, "field 'errorEnterTripDepartureCityLayout'", RelativeLayout.class);
    target.errorEnterTripDepartureAirportLayout = Utils.findRequiredViewAsType(source, R.id.error_entertrip_departure_airport_layout, "field 'errorEnterTripDepartureAirportLayout'", RelativeLayout.class);
    target.errorEnterTripDepartureDateLayout = Utils.findRequiredViewAsType(source, R.id.error_entertrip_departure_date_layout, "field 'errorEnterTripDepartureDateLayout'", RelativeLayout.class);
    target.errorEnterTripDepartureTimeLayout = Utils.findRequiredViewAsType(source, R.id.error_entertrip_departure_time_layout, "field 'errorEnterTripDepartureTimeLayout'", RelativeLayout.class);
    target.errorEnterTripArrivalCityLayout = Utils.findRequiredViewAsType(source, R.id.error_entertrip_arrival_city_layout, "field 'errorEnterTripArrivalCityLayout'", RelativeLayout.class);
    target.errorEnterTripArrivalAirportLayout = Utils.findRequiredViewAsType(source, R.id.error_entertrip_arrival_airport_layout, "field 'errorEnterTripArrivalAirportLayout'", RelativeLayout.class);
    target.errorEnterTripArrivalDateLayout = Utils.findRequiredViewAsType(source, R.id.error_entertrip_arrival_date_layout, "field 'errorEnterTripArrivalDateLayout'", RelativeLayout.class);
    target.errorEnterTripArrivalTimeLayout = Utils.findRequiredViewAsType(source, R.id.error_entertrip_arrival_time_layout, "field 'errorEnterTripArrivalTimeLayout'", RelativeLayout.class);
    target.departureCity = Utils.findRequiredViewAsType(source, R.id.edittext_departure_city, "field 'departureCity'", EditText.class);
    target.departureAirport = Utils.findRequiredViewAsType(source, R.id.edittext_departure_airport, "field 'departureAirport'", EditText.class);
    target.departureDate = Utils.findRequiredViewAsType(source, R.id.edittext_departure_date, "field 'departureDate'", EditText.class);
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.edittext_departure_time, "field 'departureTime'", EditText.class);
    target.arrivalCity = Utils.findRequiredViewAsType(source, R.id.edittext_arrival_city, "field 'arrivalCity'", EditText.class);
    target.arrivalAirport = Utils.findRequiredViewAsType(source, R.id.edittext_arrival_airport, "field 'arrivalAirport'", EditText.class);
    target.arrivalDate = Utils.findRequiredViewAsType(source, R.id.edittext_arrival_date, "field 'arrivalDate'", EditText.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.edittext_arrival_time, "field 'arrivalTime'", EditText.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any view is cleared, so a second call
    // throws instead of clearing again.
    EnterTripDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any later use of one of
    // these fields as a view throws NullPointerException.
    target.toolbar = null;
    target.doneIcon = null;
    target.airLine = null;
    target.flightNumber = null;
    target.errorEnterTripAirlineLayout = null;
    target.errorEnterTripFlightnumberLayout = null;
    target.errorEnterTripDepartureCityLayout = null;
    target.errorEnterTripDepartureAirportLayout = null;
    target.errorEnterTripDepartureDateLayout = null;
    target.errorEnterTripDepartureTimeLayout = null;
    target.errorEnterTripArrivalCityLayout = null;
    target.errorEnterTripArrivalAirportLayout = null;
    target.errorEnterTripArrivalDateLayout = null;
    target.errorEnterTripArrivalTimeLayout = null;
    target.departureCity = null;
    target.departureAirport = null;
    target.departureDate = null;
    target.departureTime = null;
    target.arrivalCity = null;
    target.arrivalAirport = null;
    target.arrivalDate = null;
    target.arrivalTime = null;
  }
}
