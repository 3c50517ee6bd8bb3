/*
 * Row item of type TRIP_CURRENT that carries a single Trip; the constructor fixes the type, while
 * the setter can replace the trip.
 */
package co.galvozo.buckleup.models.utils;

import co.galvozo.buckleup.models.models.Trip;

public class CurrentTripRowItem extends TripRowItem {

    private Trip currentTrip;

    public CurrentTripRowItem(Trip currentTrip) {
        super(TRIP_CURRENT);
        this.currentTrip = currentTrip;
    }

    public Trip getCurrentTrip() {
        return currentTrip;
    }

    public void setCurrentTrip(Trip currentTrip) {
        this.currentTrip = currentTrip;
    }
}
