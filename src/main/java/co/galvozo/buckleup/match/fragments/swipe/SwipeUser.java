/*
 * Carries another user's profile as a Parcelable so that screens can pass it between them. Callers
 * build it with the no-argument constructor and fill it through setters. writeToParcel then writes
 * it field by field, and CREATOR rebuilds it through the Parcel constructor, which reads the
 * fields back in the same order. The write and read sequences must stay in step: adding, removing
 * or reordering a field on one side shifts every later value. The collection getters return the
 * stored lists themselves, so a caller's changes show up in this object.
 */
package co.galvozo.buckleup.match.fragments.swipe;

import android.os.Parcel;
import android.os.Parcelable;

import co.galvozo.buckleup.models.models.Trip;

import java.util.ArrayList;

/**
 * Snapshot of another user's card, handed between screens as the "SwipeUser" extra. profilePicture
 * is a URL or a local file URI; age is in years; distance is display text such as "4 km".
 */
public class SwipeUser implements Parcelable {

    private String fireId;
    private String firstName;
    private String lastName;
    private String profilePicture;
    /**
     * An int, so an unset age reads as 0 rather than null; it is parcelled with writeInt, not
     * writeString.
     */
    private int age;
    private String about;
    private String job;
    private String dob;
    private String gender;
    private String orientation;
    private String location;
    private String distance;
    /**
     * The lists start empty, so a freshly built user never returns null from their getters unless
     * a setter or unparcelling puts null in.
     */
    private ArrayList<String> pictures = new ArrayList<>();
    private ArrayList<String> instagramPictures = new ArrayList<>();
    private ArrayList<String> spotifyPictures = new ArrayList<>();
    private ArrayList<String> pinterestPictures = new ArrayList<>();
    private ArrayList<String> typeOfDates = new ArrayList<>();
    private ArrayList<String> interests = new ArrayList<>();
    // Not parcelled: nothing fills it yet, so it is always empty.
    private ArrayList<Trip> trips = new ArrayList<>();

    /**
     * Leaves the strings null, age 0 and every list empty until setters fill them.
     */
    public SwipeUser() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Field initializers run before this body, so
     * trips is an empty list after unparcelling rather than null.
     */
    protected SwipeUser(Parcel in) {
        fireId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        profilePicture = in.readString();
        // This readInt matches the writeInt that comes fifth in writeToParcel. Turning it into a
        // string read, or moving it, would misread every field after it.
        age = in.readInt();
        about = in.readString();
        job = in.readString();
        dob = in.readString();
        gender = in.readString();
        orientation = in.readString();
        location = in.readString();
        distance = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a list set to
        // null before parcelling comes back as null, not as an empty list.
        pictures = in.createStringArrayList();
        instagramPictures = in.createStringArrayList();
        spotifyPictures = in.createStringArrayList();
        pinterestPictures = in.createStringArrayList();
        typeOfDates = in.createStringArrayList();
        interests = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout that the Parcel constructor reads back. The twelve
        // scalar values come first and the six lists follow, each at the same position on both
        // sides.
        dest.writeString(fireId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(profilePicture);
        dest.writeInt(age);
        dest.writeString(about);
        dest.writeString(job);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(orientation);
        dest.writeString(location);
        dest.writeString(distance);
        dest.writeStringList(pictures);
        dest.writeStringList(instagramPictures);
        dest.writeStringList(spotifyPictures);
        dest.writeStringList(pinterestPictures);
        dest.writeStringList(typeOfDates);
        dest.writeStringList(interests);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when it unparcels, so it must stay public,
     * static and named this way.
     */
    public static final Creator<SwipeUser> CREATOR = new Creator<SwipeUser>() {
        @Override
        public SwipeUser createFromParcel(Parcel in) {
            return new SwipeUser(in);
        }

        @Override
        public SwipeUser[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for parcels that hold
            // arrays of this type.
            return new SwipeUser[size];
        }
    };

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

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the stored list, not a copy: adding to it changes this user and what the next
     * writeToParcel writes.
     */
    public ArrayList<String> getPictures() {
        return pictures;
    }

    /**
     * Keeps the given reference. A null is accepted and is parcelled as null.
     */
    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public ArrayList<String> getInstagramPictures() {
        return instagramPictures;
    }

    public void setInstagramPictures(ArrayList<String> instagramPictures) {
        this.instagramPictures = instagramPictures;
    }

    public ArrayList<String> getSpotifyPictures() {
        return spotifyPictures;
    }

    public void setSpotifyPictures(ArrayList<String> spotifyPictures) {
        this.spotifyPictures = spotifyPictures;
    }

    public ArrayList<String> getPinterestPictures() {
        return pinterestPictures;
    }

    public void setPinterestPictures(ArrayList<String> pinterestPictures) {
        this.pinterestPictures = pinterestPictures;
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

    /**
     * Returns the stored list. Anything a caller adds is not written to a parcel, so it is lost
     * when the user is unparcelled.
     */
    public ArrayList<Trip> getTrips() {
        return trips;
    }
}
