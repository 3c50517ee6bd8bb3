/*
 * Wires a TripFlightHolder to its layout: the constructor looks up fourteen views in source by id
 * and assigns them to the holder's public fields, and unbind sets the same fourteen fields back to
 * null. Each lookup is required and typed, so a missing id or a view of another class stops
 * construction at that field. The binding keeps a reference to the holder until unbind, which may
 * run only once.
 */
package co.galvozo.buckleup.models.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.galvozo.buckleup.R;

public class TripFlightHolder_ViewBinding implements Unbinder {
  private TripFlightHolder target;

  public TripFlightHolder_ViewBinding(TripFlightHolder target, View source) {
    this.target = target;

    target.departureCity = Utils.findRequiredViewAsType(source, R.id.departureCityText1, "field 'departureCity'", TextView.class);
    // departureGate takes the departureCityCodeText1 view, and arrivalGate below takes
    // arrivalCityeText1, so the ids, not the field names, decide what each field shows.
    target.departureGate = Utils.findRequiredViewAsType(source, R.id.departureCityCodeText1, "field 'departureGate'", TextView.class);
    target.flightNumber = Utils.findRequiredViewAsType(source, R.id.flightNumberText1, "field 'flightNumber'", TextView.class);
    target.flightInfoGate = Utils.findRequiredViewAsType(source, R.id.flightInfo1Text1, "field 'flightInfoGate'", TextView.class);
    target.flightInfoTime = Utils.findRequiredViewAsType(source, R.id.flightInfo2Text1, "field 'flightInfoTime'", TextView.class);
    target.arrivalCity = Utils.findRequiredViewAsType(source, R.id.arrivalCity1, "field 'arrivalCity'", TextView.class);
    target.arrivalGate = Utils.findRequiredViewAsType(source, R.id.arrivalCityeText1, "field 'arrivalGate'", TextView.class);
    target.tripDepartureMatches = Utils.findRequiredViewAsType(source, R.id.tripDepartureMatches, "field 'tripDepartureMatches'", TextView.class);
    target.tripFlightMatches = Utils.findRequiredViewAsType(source, R.id.tripFlightMatches, "field 'tripFlightMatches'", TextView.class);
    target.tripArrivalMatches = Utils.findRequiredViewAsType(source, R.id.tripArrivalMatches, "field 'tripArrivalMatches'", TextView.class);
    // The image fields pass ImageView.class; the class argument must match the layout's view type,
    // or the lookup fails.
    target.image_people_test2 = Utils.findRequiredViewAsType(source, R.id.image_people_test2, "field 'image_people_test2'", ImageView.class);
    target.image_people_test3 = Utils.findRequiredViewAsType(source, R.id.image_people_test3, "field 'image_people_test3'", ImageView.class);
    target.image_people_test4 = Utils.findRequiredViewAsType(source, R.id.image_people_test4, "field 'image_people_test4'", ImageView.class);
    target.airLineLogo = Utils.findRequiredViewAsType(source, R.id.airLineLogo, "field 'airLineLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading and then nulling target first means a second unbind throws IllegalStateException
    // rather than reaching the field clears.
    TripFlightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to its views; any field added to the
    // constructor must also be cleared here.
    target.departureCity = null;
    target.departureGate = null;
    target.flightNumber = null;
    target.flightInfoGate = null;
    target.flightInfoTime = null;
    target.arrivalCity = null;
    target.arrivalGate = null;
    target.tripDepartureMatches = null;
    target.tripFlightMatches = null;
    target.tripArrivalMatches = null;
    target.image_people_test2 = null;
    target.image_people_test3 = null;
    target.image_people_test4 = null;
    target.airLineLogo = null;
  }
}
