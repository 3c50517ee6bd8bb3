package co.galvozo.buckleup.landing.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Position of a map event as stored with it in Firebase under "locationCoordinates". The no-argument
 * constructor lets Firebase and Gson build it from that node.
 */
public class LocationCoordinates {

  @Expose
  @SerializedName("lat")
  public double lat;
  @Expose
  @SerializedName("lon")
  public double lon;

  public LocationCoordinates() {
  }

  public double getLat() {
    return lat;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public double getLon() {
    return lon;
  }

  public void setLon(double lon) {
    this.lon = lon;
  }
}
