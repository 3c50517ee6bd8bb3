/*
 * Defines the Realm-persisted record for one user: plain string profile fields, single links to
 * nested Realm objects for location, preferences, settings, social accounts, swipe deck, chat
 * storage, trips and phone, and two to-many lists for pictures and interests. Each field is read
 * and written through its own getter and setter, which Realm routes through its generated proxy
 * once an instance is managed. toString builds a readable profile summary from a subset of these
 * fields.
 */
package co.galvozo.buckleup.models.realm;

import co.galvozo.buckleup.match.chat.realm.ChatStorageModel;
import co.galvozo.buckleup.models.realm.socials.FacebookModel;
import co.galvozo.buckleup.models.realm.socials.InstagramModel;
import co.galvozo.buckleup.models.realm.socials.PinterestModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyModel;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Once an instance is managed by a Realm, calling any setter outside a write transaction throws;
 * an instance made with new behaves as a plain Java object until it is copied into a Realm.
 */
public class UserModel extends RealmObject {

    /**
     * Held as a plain string with no key annotation in this class, so nothing here stops two
     * records from carrying the same id.
     */
    private String id;
    private String email;
    private String firstName;
    private String lastName;
    private String about;
    /**
     * Kept as free text; the class does no parsing or format check, so whatever date format a
     * caller writes is stored as given.
     */
    private String dob;
    private String job;
    private String gender;
    /**
     * This is the only string field with an initial value, so a UserModel built with new reports
     * an empty orientation while every other string starts as null.
     */
    private String orientation = "";
    private String residence;
    /**
     * Single-object link; null means no location record is attached.
     */
    private LocationModel locationModel;

    /**
     * A single link to one BlockedUserModel record; the field type, not a RealmList, limits it to
     * one.
     */
    private BlockedUserModel blockedUserModels;

    /**
     * To-many relationships; Realm keeps list order, so the index positions of pictures and
     * interests survive a save and reload.
     */
    private RealmList<PictureModel> pictureArray;
    private RealmList<InterestModel> interests;

    private PreferencesModel preferencesModel;

    private UserSettingsModel userSettingsModel;

    /**
     * A separate link from pictureArray; nothing in this class checks that it points at an element
     * of that list.
     */
    private PictureModel profilePicture;

    /**
     * Each social account is an independent optional link, and a null value means that account is
     * not stored.
     */
    private FacebookModel facebookModel;

    private InstagramModel instagramModel;

    private PinterestModel pinterestModel;

    private SpotifyModel spotifyModel;

    private SwipeDeckModel swipeDeckModel;

    private ChatStorageModel chatStorageModel;

    /**
     * Trips sit behind the UserTrips wrapper rather than a direct list, so reading them takes
     * getUserTrips().getTrips(), and either step may return null.
     */
    private UserTrips userTrips;

    private PhoneModel phoneModel;

    private String pixel;
    private String fcmToken;

    /**
     * Realm needs a public no-argument constructor to create objects when it reads records;
     * removing it or narrowing its visibility breaks loading.
     */
    public UserModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    /**
     * Returns the stored list reference rather than a copy, so adding to it on a managed object
     * changes the saved relationship and needs a write transaction.
     */
    public RealmList<PictureModel> getPictureArray() {
        return pictureArray;
    }

    /**
     * On an object made with new, passing null leaves getPictureArray returning null, so code that
     * iterates pictures must handle that case.
     */
    public void setPictureArray(RealmList<PictureModel> pictureArray) {
        this.pictureArray = pictureArray;
    }

    public RealmList<InterestModel> getInterests() {
        return interests;
    }

    public void setInterests(RealmList<InterestModel> interests) {
        this.interests = interests;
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

    public BlockedUserModel getBlockedUserModels() {
        return blockedUserModels;
    }

    public void setBlockedUserModels(BlockedUserModel blockedUserModels) {
        this.blockedUserModels = blockedUserModels;
    }

    public FacebookModel getFacebookModel() {
        return facebookModel;
    }

    public void setFacebookModel(FacebookModel facebookModel) {
        this.facebookModel = facebookModel;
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

    public SwipeDeckModel getSwipeDeckModel() {
        return swipeDeckModel;
    }

    public void setSwipeDeckModel(SwipeDeckModel swipeDeckModel) {
        this.swipeDeckModel = swipeDeckModel;
    }

    public ChatStorageModel getChatStorageModel() {
        return chatStorageModel;
    }

    public void setChatStorageModel(ChatStorageModel chatStorageModel) {
        this.chatStorageModel = chatStorageModel;
    }

    public UserSettingsModel getUserSettingsModel() {
        return userSettingsModel;
    }

    public void setUserSettingsModel(UserSettingsModel userSettingsModel) {
        this.userSettingsModel = userSettingsModel;
    }

    public UserTrips getUserTrips() {
        return userTrips;
    }

    public void setUserTrips(UserTrips userTrips) {
        this.userTrips = userTrips;
    }

    public PhoneModel getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(PhoneModel phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPixel() {
        return pixel;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    /**
     * Leaves out id, email, pixel, fcmToken and every linked model except phone and interests, so
     * logging the result does not print those values.
     */
    @Override
    public String toString() {
        // Nulls print as the text null, so a new UserModel with only firstName set to X yields
        // firstName='X', lastName='null' and orientation='', because only orientation has a
        // default; phoneModel and interests are appended through their own toString.
        return "Details{" +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", about='" + about + '\'' +
                ", dob='" + dob + '\'' +
                ", phone=" + phoneModel +
                ", job='" + job + '\'' +
                ", gender='" + gender + '\'' +
                ", orientation='" + orientation + '\'' +
                ", residence='" + residence + '\'' +
                ", interests=" + interests +
                '}';
    }
}
