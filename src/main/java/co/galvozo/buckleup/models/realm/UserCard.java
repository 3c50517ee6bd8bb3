/*
 * Holds one user's full profile as a Realm record: plain strings for names, bio and personal
 * details, links to phone, location, preference and picture records, lists of pictures and
 * interests, one linked record per social network, and the user's trips through UserTrips. Every
 * field is read and written through a plain getter and setter with no checks, and only orientation
 * gets a value in the constructor. Callers fill a card by calling the setters in any order; no
 * setter depends on another.
 */
package co.galvozo.buckleup.models.realm;

import co.galvozo.buckleup.models.realm.socials.FacebookModel;
import co.galvozo.buckleup.models.realm.socials.InstagramModel;
import co.galvozo.buckleup.models.realm.socials.PinterestModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyModel;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A user's profile card stored in Realm. Its id field is id, not _id as in the trip models. Realm
 * needs the public no-argument constructor.
 */
public class UserCard extends RealmObject {
    private String id;
    private String firstName;
    private String lastName;
    private String about;
    /**
     * The date of birth is a string that this class never parses; ageVisible is a separate flag
     * and no age is computed here.
     */
    private String dob;
    /**
     * Object fields such as this one are stored by Realm as links to separate records, so on a new
     * card they are null until a linked object is set.
     */
    private PhoneModel phoneModel;
    private String job;
    private String gender;
    private String orientation;
    private String residence;
    private LocationModel locationModel;
    private boolean ageVisible;
    private PreferencesModel preferencesModel;
    /**
     * The profile picture is held apart from pictureArray, and nothing here keeps it in or out of
     * that list.
     */
    private PictureModel profilePicture;
    private RealmList<PictureModel> pictureArray;
    private RealmList<InterestModel> interests;
    /**
     * One link per social network; each is set on its own and stays null until its setter runs.
     */
    private InstagramModel instagramModel;
    private PinterestModel pinterestModel;
    private SpotifyModel spotifyModel;
    private FacebookModel facebookModel;
    /**
     * Trips hang off the card through a single UserTrips link rather than a direct list of
     * TripUserModel records.
     */
    private UserTrips userTrips;
    /**
     * Plain int with no constants in this class; the default 0 holds until setSwipeStatus is
     * called, which accepts any value.
     */
    private int swipeStatus;
    private String mapMessage;//new message on the map

    /**
     * Orientation starts as an empty string so getOrientation on a new card returns "" rather than
     * null, while every other String field, such as gender, starts null.
     */
    public UserCard() {
        orientation = "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }


    public PhoneModel getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(PhoneModel phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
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

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public LocationModel getLocationModel() {
        return locationModel;
    }

    public void setLocationModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

    public boolean isAgeVisible() {
        return ageVisible;
    }

    public void setAgeVisible(boolean ageVisible) {
        this.ageVisible = ageVisible;
    }

    public PreferencesModel getPreferencesModel() {
        return preferencesModel;
    }

    public void setPreferencesModel(PreferencesModel preferencesModel) {
        this.preferencesModel = preferencesModel;
    }

    public PictureModel getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(PictureModel profilePicture) {
        this.profilePicture = profilePicture;
    }

    public RealmList<PictureModel> getPictureArray() {
        return pictureArray;
    }

    public void setPictureArray(RealmList<PictureModel> pictureArray) {
        this.pictureArray = pictureArray;
    }

    public RealmList<InterestModel> getInterests() {
        return interests;
    }

    public void setInterests(RealmList<InterestModel> interests) {
        this.interests = interests;
    }


    public InstagramModel getInstagramModel() {
        return instagramModel;
    }

    public void setInstagramModel(InstagramModel instagramModel) {
        this.instagramModel = instagramModel;
    }

    public PinterestModel getPinterestModel() {
        return pinterestModel;
    }

    public void setPinterestModel(PinterestModel pinterestModel) {
        this.pinterestModel = pinterestModel;
    }

    public SpotifyModel getSpotifyModel() {
        return spotifyModel;
    }

    public void setSpotifyModel(SpotifyModel spotifyModel) {
        this.spotifyModel = spotifyModel;
    }

    public FacebookModel getFacebookModel() {
        return facebookModel;
    }

    public void setFacebookModel(FacebookModel facebookModel) {
        this.facebookModel = facebookModel;
    }

    public UserTrips getUserTrips() {
        return userTrips;
    }

    public void setUserTrips(UserTrips userTrips) {
        this.userTrips = userTrips;
    }

    public int getSwipeStatus() {
        return swipeStatus;
    }

    public void setSwipeStatus(int swipeStatus) {
        this.swipeStatus = swipeStatus;
    }

    public String getMapMessage() {
        return mapMessage;
    }

    public void setMapMessage(String mapMessage) {
        this.mapMessage = mapMessage;
    }
}
