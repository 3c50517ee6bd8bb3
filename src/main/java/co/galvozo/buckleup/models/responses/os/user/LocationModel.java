/*
 * Write-only location update made of three strings: a latitude, a longitude and a timestamp.
 */
package co.galvozo.buckleup.models.responses.os.user;

/**
 * Body of PUT user/{uid}/location; timestamp is a UTC string.
 */
public class LocationModel {

    /**
     * The coordinates are strings, so the caller sets their precision and format, and no range
     * check applies.
     */
    private String latitude;
    private String longitude;
    private String timestamp;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
