/*
 * Holds one event to show as a card in MapViewPager: name, picture, time, link, color and a Mapbox
 * LatLng. Both constructors set the element type to MAP_EVENT, which is what lets the pager cast
 * it to MapEvent. It moves through a Parcel, with writeToParcel and the Parcel constructor using
 * the same field order.
 */
package co.galvozo.buckleup.landing.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class MapEvent extends MapElement implements Parcelable {


  private String eventName;

  private String eventPic;

  private String eventTime;

  private String eventUrl;

  private LatLng locationCoordinates;

  /**
   * Passed to Color.parseColor by the pager, which throws IllegalArgumentException for strings it
   * does not recognize.
   */
  private String eventColor;


  public MapEvent() {
    super.setElementType(MapViewPager.MAP_EVENT);
  }

  /**
   * The element type is not in the parcel, so it is set again here. The read order name, pic,
   * time, url, color, coordinates must match writeToParcel exactly, or values land in the wrong
   * fields.
   */
  protected MapEvent(Parcel in) {
    super.setElementType(MapViewPager.MAP_EVENT);
    eventName = in.readString();
    eventPic = in.readString();
    eventTime = in.readString();
    eventUrl = in.readString();
    eventColor = in.readString();
    locationCoordinates = in.readParcelable(LatLng.class.getClassLoader());
  }

  public static final Creator<MapEvent> CREATOR = new Creator<MapEvent>() {
    @Override
    public MapEvent createFromParcel(Parcel in) {
      return new MapEvent(in);
    }

    @Override
    public MapEvent[] newArray(int size) {
      return new MapEvent[size];
    }
  };


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(eventName);
    dest.writeString(eventPic);
    dest.writeString(eventTime);
    dest.writeString(eventUrl);
    dest.writeString(eventColor);
    // writeParcelable also handles null, so a missing LatLng is written as null and read back as
    // null.
    dest.writeParcelable(locationCoordinates, flags);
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

  public LatLng getLocationCoordinates() {
    return locationCoordinates;
  }

  public void setLocationCoordinates(LatLng locationCoordinates) {
    this.locationCoordinates = locationCoordinates;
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

  public String getEventColor() {
    return eventColor;
  }

  public void setEventColor(String eventColor) {
    this.eventColor = eventColor;
  }
}
