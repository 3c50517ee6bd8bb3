/*
 * Groups a trip's id, text, picture URL, plane/train type and start/end times with a list of
 * TripViewItem segments, all filled through setters.
 */
package co.galvozo.buckleup.models.models;

import java.util.ArrayList;

public class TripViewUserModel {

    public static final int TRIP_TYPE_PLANE = 0;
    public static final int TRIP_TYPE_TRAIN = 1;

    private String _id;
    private String tripText;
    private String tripPictureUrl;
    private int tripType;
    /**
     * Public and null until setTripItems runs, so readers must handle a null list.
     */
    public ArrayList<TripViewItem> tripItems;

    private String tripStartTime;
    private String tripEndTime;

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
     * The only setter for tripType; the value is not checked against the two constants.
     */
    public void settTripType(int tripType) {
        this.tripType = tripType;
    }

    public ArrayList<TripViewItem> getTripItems() {
        return tripItems;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list show
     * through getTripItems.
     */
    public void setTripItems(ArrayList<TripViewItem> tripViewItems) {
        this.tripItems = tripViewItems;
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
