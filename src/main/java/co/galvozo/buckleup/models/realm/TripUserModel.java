/*
 * Stores one trip as a Realm record: a header text, a picture, start and end times and a kind,
 * plus an ordered RealmList of TripItem steps that make up the trip.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class TripUserModel extends RealmObject {
    private String _id;
    private String tripText;//# of days and tipe of trip header
    private String tripPictureUrl;//a picture URL
    private String tripStartTime;
    private String tripEndTime;
    /**
     * Uses its own numbering, 0 plane and 1 train, which differs from TripItem, where 0 is a city
     * stop and 2 a flight, so the two type fields cannot be compared directly.
     */
    private int tripType;//0 plane 1 train
    /**
     * Null on an object made with the constructor until setTripItems runs.
     */
    RealmList<TripItem> tripItems;// an array of trip items

    @Ignore
    public static final int TRIP_TYPE_PLANE = 0;
    @Ignore
    public static final int TRIP_TYPE_TRAIN = 1;


    public TripUserModel() {

    }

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

    public int getTripType() {
        return tripType;
    }

    /**
     * This setter and setTripType below write the same field, so either may be called.
     */
    public void settTripType(int tripType) {
        this.tripType = tripType;
    }


    public RealmList<TripItem> getTripItems() {
        return tripItems;
    }

    public void setTripItems(RealmList<TripItem> tripItems) {
        this.tripItems = tripItems;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public String getTripEndTime() {
        return tripEndTime;
    }

    public void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }
}
