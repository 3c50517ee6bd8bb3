/*
 * Holds one event record mapped by Gson, whose JSON keys in @SerializedName match the field names,
 * plus a radius. Coordinates are a LocationCoordinates with lat and lon, and radius is a nullable
 * Double. All fields carry @Expose, so they stay in Gson output even when Gson is set to skip
 * fields without it. It also parcels itself: five strings, then a presence byte followed by lat
 * and lon, then a presence byte followed by the radius.
 */
package co.galvozo.buckleup.landing.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapEventFirebase implements Parcelable {

  @Expose
  @SerializedName("eventColor")
  public String eventColor;
  @Expose
  @SerializedName("eventName")
  public String eventName;
  @Expose
  @SerializedName("eventPic")
  public String eventPic;
  @Expose
  @SerializedName("eventTime")
  public String eventTime;
  @Expose
  @SerializedName("eventUrl")
  public String eventUrl;
  @Expose
  @SerializedName("locationCoordinates")
  public LocationCoordinates locationCoordinates;

    /**
     * Stays null when absent; since writeDouble cannot carry null, it is parceled behind a
     * presence byte.
     */
    @Expose
    @SerializedName("radius")
    public Double radius;

  public MapEventFirebase() {
  }

  /**
   * Assigns every field as given, with no checks; any argument may be null.
   */
  public MapEventFirebase(String eventColor, String eventName, String eventPic, String eventTime, String eventUrl, LocationCoordinates locationCoordinates, Double radius) {
    this.eventColor = eventColor;
    this.eventName = eventName;
    this.eventPic = eventPic;
    this.eventTime = eventTime;
    this.eventUrl = eventUrl;
    this.locationCoordinates = locationCoordinates;
    this.radius      = radius;

  }

  /**
   * Reading must mirror writeToParcel: color, name, pic, time and url strings, then the
   * coordinates block, then the radius block.
   */
  protected MapEventFirebase(Parcel in) {
    eventColor = in.readString();
    eventName = in.readString();
    eventPic = in.readString();
    eventTime = in.readString();
    eventUrl = in.readString();
      // A presence byte comes before the coordinates, as before the radius below.
      if (in.readByte() != 0) {
          // Only lat and lon are written to the parcel, so only those two are set on the new
          // LocationCoordinates.
          locationCoordinates = new LocationCoordinates();
          locationCoordinates.lat = in.readDouble();
          locationCoordinates.lon = in.readDouble();
      }
      // Example: a radius of 2.5 is written as byte 1 then 2.5 and read back as 2.5; a null radius
      // is written as byte 0 alone and read back as null.
      if (in.readByte() == 0) {
          radius = null;
      } else {
          radius = in.readDouble();
      }
  }

  public static final Creator<MapEventFirebase> CREATOR = new Creator<MapEventFirebase>() {
    @Override
    public MapEventFirebase createFromParcel(Parcel in) {
      return new MapEventFirebase(in);
    }

    @Override
    public MapEventFirebase[] newArray(int size) {
      return new MapEventFirebase[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(eventColor);
    dest.writeString(eventName);
    dest.writeString(eventPic);
    dest.writeString(eventTime);
    dest.writeString(eventUrl);
      // Null coordinates become a single 0 byte, so the reader skips both doubles; without this
      // byte, readDouble would read the radius flag as part of the coordinates.
      if (locationCoordinates == null) {
          dest.writeByte((byte) 0);
      } else {
          dest.writeByte((byte) 1);
          dest.writeDouble(locationCoordinates.lat);
          dest.writeDouble(locationCoordinates.lon);
      }
      if (radius == null) {
          dest.writeByte((byte) 0);
      } else {
          dest.writeByte((byte) 1);
          // writeDouble unboxes radius, so the null check above keeps this from throwing.
          dest.writeDouble(radius);
      }
  }

    public String getEventColor() {
    return eventColor;
  }

  public void setEventColor(String eventColor) {
    this.eventColor = eventColor;
  }

  public String getEventName() {
    return eventName;
  }

  public void setEventName(String eventName) {
    this.eventName = eventName;
  }

  public String getEventPic() {
    return eventPic;
  }

  public void setEventPic(String eventPic) {
    this.eventPic = eventPic;
  }

  public String getEventTime() {
    return eventTime;
  }

  public void setEventTime(String eventTime) {
    this.eventTime = eventTime;
  }

  public String getEventUrl() {
    return eventUrl;
  }

  public void setEventUrl(String eventUrl) {
    this.eventUrl = eventUrl;
  }

  public LocationCoordinates getLocationCoordinates() {
    return locationCoordinates;
  }

  public void setLocationCoordinates(LocationCoordinates locationCoordinates) {
    this.locationCoordinates = locationCoordinates;
  }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }
}
