/*
 * Row item of type TRIP_FUTURE that pairs two trips as left and right; nothing rejects null, and
 * each setter replaces one side without touching the type.
 */
package co.galvozo.buckleup.models.utils;

import co.galvozo.buckleup.models.models.Trip;

public class FutureTripRowItem extends TripRowItem {

    private Trip leftTrip;
    private Trip rightTrip;

    public FutureTripRowItem(Trip leftTrip, Trip rightTrip) {
        super(TRIP_FUTURE);
        this.leftTrip = leftTrip;
        this.rightTrip = rightTrip;
    }

    public Trip getLeftTrip() {
        return leftTrip;
    }

    public Trip getRightTrip() {
        return rightTrip;
    }

    public void setLeftTrip(Trip leftTrip) {
        this.leftTrip = leftTrip;
    }

    public void setRightTrip(Trip rightTrip) {
        this.rightTrip = rightTrip;
    }
}
