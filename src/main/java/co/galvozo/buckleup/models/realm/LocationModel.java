/*
 * Realm object holding a latitude and longitude with a text timestamp. The two setTimeStamp
 * overloads both end in the same string field, so readers always get text and must parse it to
 * compare times.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmObject;

/**
 * A stored position. timeStamp is text: callers store a UTC string or epoch seconds.
 */
public class LocationModel extends RealmObject {

    /**
     * The coordinates default to 0.0, so an unset position reads as 0, 0.
     */
    private double latitude;
    private double longitude;
    private String timeStamp;

    public LocationModel() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Converts the number to decimal text, so 42 is stored as "42".
     */
    public void setTimeStamp(int timeStamp) {
        this.timeStamp = String.valueOf(timeStamp);
    }
}
