/*
 * Row item holding a left and a right trip; the two-trip constructor fixes the type to TRIP_PAST.
 */
package co.galvozo.buckleup.models.utils;

import co.galvozo.buckleup.models.models.Trip;

public class PastTripRowItem extends TripRowItem {

    private Trip leftTrip;
    private Trip rightTrip;

    /**
     * Accepts any type value, including TRIP_CURRENT or TRIP_FUTURE, and leaves both trips null
     * until the setters run.
     */
    public PastTripRowItem(int typeOfTrip) {
        super(typeOfTrip);
    }

    public PastTripRowItem(Trip leftTrip, Trip rightTrip) {
        super(TRIP_PAST);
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
