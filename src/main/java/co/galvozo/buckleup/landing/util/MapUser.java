/*
 * Holds everything shown about one nearby person, from names and age to picture lists and trips,
 * and carries it between screens as a Parcelable. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order. CREATOR is the entry point Android uses to rebuild an instance
 * from a parcel.
 */
package co.galvozo.buckleup.landing.util;

import android.os.Parcel;
import android.os.Parcelable;

import co.galvozo.buckleup.models.models.Trip;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;

/**
 * Pager item of type MAP_USER: a person around, built from a server card. The no-argument
 * constructor sets that tag. It travels to MapProfileActivity as the "SwipeUser" extra; Trip is not
 * Parcelable, so trips are written field by field.
 */
public class MapUser extends MapElement implements Parcelable {

  private String fireId;
  private String firstName;
  private String lastName;
  private String job;
  /**
   * Mapbox LatLng is itself Parcelable, so it is written as one nested parcelable.
   */
  private LatLng locationCoordinates;
  private String profilePicture;
  private String orientation;
  private String gender;
  private String about;
  /**
   * Stays 0 when never set.
   */
  private int age;
  private String dob;
  private int locationAccuracy;
  /**
   * Kept as ready-made text; the profile screen shows it as it is.
   */
  private String distance;
  private String location;
  /**
   * The list fields start empty, so their getters return non-null lists unless a setter, or a
   * parcel holding a null list, puts null here.
   */
  private ArrayList<String> pictures = new ArrayList<>();
  private ArrayList<String> typeOfDates = new ArrayList<>();
  private ArrayList<String> interests = new ArrayList<>();
  private ArrayList<String> instagramPictures = new ArrayList<>();
  private ArrayList<String> pinterestPictures = new ArrayList<>();
  private ArrayList<String> spotifyPictures = new ArrayList<>();
  private ArrayList<Trip> trips = new ArrayList<>();

  /**
   * Every instance is tagged as a map user through the parent class.
   */
  public MapUser() {
    super.setElementType(MapViewPager.MAP_USER);
  }

  /**
   * Reads the fields in the order writeToParcel writes them.
   */
  protected MapUser(Parcel in) {
    // Runs the no-argument constructor first, which sets the element type and the empty list
    // defaults that trips.add relies on below.
    this();
    fireId = in.readString();
    firstName = in.readString();
    lastName = in.readString();
    job = in.readString();
    // Uses LatLng's class loader to find its class; a null written by writeToParcel reads back as
    // null.
    locationCoordinates = in.readParcelable(LatLng.class.getClassLoader());
    profilePicture = in.readString();
    orientation = in.readString();
    gender = in.readString();
    about = in.readString();
    age = in.readInt();
    dob = in.readString();
    locationAccuracy = in.readInt();
    distance = in.readString();
    location = in.readString();
    // createStringArrayList returns null for a list that was written as null, replacing the empty
    // default.
    pictures = in.createStringArrayList();
    typeOfDates = in.createStringArrayList();
    interests = in.createStringArrayList();
    instagramPictures = in.createStringArrayList();
    pinterestPictures = in.createStringArrayList();
    spotifyPictures = in.createStringArrayList();
    // The trip count comes first; for 2 trips the parcel holds 2 followed by 10 values, five per
    // trip.
    int tripCount = in.readInt();
    for (int i = 0; i < tripCount; i++) {
      String id = in.readString();
      String tripText = in.readString();
      String tripPictureUrl = in.readString();
      int tripType = in.readInt();
      int tripTimeType = in.readInt();
      // The id is read first but passed last, which matches the Trip constructor's argument order,
      // not the parcel's.
      trips.add(new Trip(tripText, tripPictureUrl, tripType, tripTimeType, id));
    }
  }

  /**
   * Android requires this public static field to rebuild the object; it only calls the Parcel
   * constructor.
   */
  public static final Creator<MapUser> CREATOR = new Creator<MapUser>() {
    @Override
    public MapUser createFromParcel(Parcel in) {
      return new MapUser(in);
    }

    @Override
    public MapUser[] newArray(int size) {
      // Used for arrays of MapUser, whose elements start out null.
      return new MapUser[size];
    }
  };

  @Override
  public int describeContents() {
    // No file descriptors are held, so no special contents are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the Parcel constructor exactly; a field added here must be read
    // at the same position there, or every later field is read wrongly.
    dest.writeString(fireId);
    dest.writeString(firstName);
    dest.writeString(lastName);
    dest.writeString(job);
    dest.writeParcelable(locationCoordinates, flags);
    dest.writeString(profilePicture);
    dest.writeString(orientation);
    dest.writeString(gender);
    dest.writeString(about);
    dest.writeInt(age);
    dest.writeString(dob);
    dest.writeInt(locationAccuracy);
    dest.writeString(distance);
    dest.writeString(location);
    dest.writeStringList(pictures);
    dest.writeStringList(typeOfDates);
    dest.writeStringList(interests);
    dest.writeStringList(instagramPictures);
    dest.writeStringList(pinterestPictures);
    dest.writeStringList(spotifyPictures);
    // Writes the count before the trips so the reader knows how many five-value groups follow.
    dest.writeInt(trips.size());
    for (Trip trip : trips) {
      // Id, text, picture url, type and time type, in the same order the constructor reads them.
      dest.writeString(trip.get_id());
      dest.writeString(trip.getTripText());
      dest.writeString(trip.getTripPictureUrl());
      dest.writeInt(trip.getTripType());
      dest.writeInt(trip.getTripTimeType());
    }
  }

  public String getFireId() {
    return fireId;
  }

  public void setFireId(String fireId) {
    this.fireId = fireId;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getJob() {
    return job;
  }

  public void setJob(String job) {
    this.job = job;
  }

  public LatLng getLocationCoordinates() {
    return locationCoordinates;
  }

  public void setLocationCoordinates(LatLng locationCoordinates) {
    this.locationCoordinates = locationCoordinates;
  }

  public String getProfilePicture() {
    return profilePicture;
  }

  public void setProfilePicture(String profilePicture) {
    this.profilePicture = profilePicture;
  }

  public String getOrientation() {
    return orientation;
  }

  public void setOrientation(String orientation) {
    this.orientation = orientation;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getAbout() {
    return about;
  }

  public void setAbout(String about) {
    this.about = about;
  }

  public int getAge() {
    return age;
  }

  public void setAge(int age) {
    this.age = age;
  }

  public String getDob() {
    return dob;
  }

  public void setDob(String dob) {
    this.dob = dob;
  }

  public int getLocationAccuracy() {
    return locationAccuracy;
  }

  public void setLocationAccuracy(int locationAccuracy) {
    this.locationAccuracy = locationAccuracy;
  }

  public String getDistance() {
    return distance;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  /**
   * The person's place of residence; cards on the map carry none, so it stays null.
   */
  public String getLocation() {
    return location;
  }

  public ArrayList<String> getPictures() {
    return pictures;
  }

  public void setPictures(ArrayList<String> pictures) {
    this.pictures = pictures;
  }

  public void setTypeOfDates(ArrayList<String> typeOfDates) {
    this.typeOfDates = typeOfDates;
  }

  public ArrayList<String> getInterests() {
    return interests;
  }

  public void setInterests(ArrayList<String> interests) {
    this.interests = interests;
  }

  public ArrayList<String> getInstagramPictures() {
    return instagramPictures;
  }

  public void setInstagramPictures(ArrayList<String> instagramPictures) {
    this.instagramPictures = instagramPictures;
  }

  public ArrayList<String> getPinterestPictures() {
    return pinterestPictures;
  }

  public void setPinterestPictures(ArrayList<String> pinterestPictures) {
    this.pinterestPictures = pinterestPictures;
  }

  public ArrayList<String> getSpotifyPictures() {
    return spotifyPictures;
  }

  public void setSpotifyPictures(ArrayList<String> spotifyPictures) {
    this.spotifyPictures = spotifyPictures;
  }

  public ArrayList<Trip> getTrips() {
    return trips;
  }

  public void setTrips(ArrayList<Trip> trips) {
    this.trips = trips;
  }
}
