/*
 * Holds one trip's id, text, picture URL, transport kind (plane or train constant) and time
 * category (past, current or future constant), built either as a placeholder or with all five
 * values.
 */
package co.galvozo.buckleup.models.models;

public class Trip {


    public static final int TRIP_TYPE_PLANE = 0;
    public static final int TRIP_TYPE_TRAIN = 1;

    public static final int TRIP_TIME_TYPE_PAST = 0;
    public static final int TRIP_TIME_TYPE_CURRENT = 1;
    public static final int TRIP_TIME_TYPE_FUTURE = 2;

    /**
     * Gives a placeholder future trip: id "dummyFutureTrip", tripTimeType FUTURE, tripType 0
     * (equal to TRIP_TYPE_PLANE), and null text and picture URL.
     */
    public Trip(){
        set_id("dummyFutureTrip");
        setTripTimeType(TRIP_TIME_TYPE_FUTURE);
    }

    public Trip(String tripText,String tripPictureUrl,int tripType,int tripTimeType,String _id){
        this.tripText = tripText;
        this.tripPictureUrl = tripPictureUrl;
        this.tripType = tripType;
        this.tripTimeType = tripTimeType;
        this._id = _id;
    }

    private String _id;
    private String tripText;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTripText() {
        return tripText;
    }

    public void setTripText(String tripText) {
        this.tripText = tripText;
    }

    public String getTripPictureUrl() {
        return tripPictureUrl;
    }

    public void setTripPictureUrl(String tripPictureUrl) {
        this.tripPictureUrl = tripPictureUrl;
    }

    private String tripPictureUrl;

    public int getTripType() {
        return tripType;
    }

    /**
     * settTripType and setTripType both just assign tripType; neither checks the value against the
     * plane and train constants.
     */
    public void settTripType(int tripType) {
        this.tripType = tripType;
    }

    private int tripType;

    public int getTripTimeType() {
        return tripTimeType;
    }

    public void setTripTimeType(int tripTimeType) {
        this.tripTimeType = tripTimeType;
    }

    private int tripTimeType;

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }
}
