/*
 * Base row item tagged with an int type; each subclass's trip constructor passes TRIP_PAST,
 * TRIP_CURRENT or TRIP_FUTURE.
 */
package co.galvozo.buckleup.models.utils;

public class TripRowItem {
    public static final int TRIP_PAST = 0;
    public static final int TRIP_CURRENT = 1;
    public static final int TRIP_FUTURE = 2;

    private int typeOfTrip;

    /**
     * There is no range check: any int is stored as given.
     */
    public TripRowItem(int typeOfTrip) {
        this.typeOfTrip = typeOfTrip;
    }

    public int getTypeOfTrip() {
        return typeOfTrip;
    }
}
