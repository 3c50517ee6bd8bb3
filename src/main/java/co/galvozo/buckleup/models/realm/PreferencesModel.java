/*
 * Keeps the user's matching preferences as one Realm object. It holds nested age and distance
 * ranges and a list of date types with their selected flags. Two strings choose whom to show and
 * how the profile appears, and five booleans switch the visibility of gender preferences,
 * Facebook, distance, age and location. A location accuracy number and a consent string complete
 * it. Each property has a plain getter and setter with no checks, so ranges, accuracy and strings
 * hold whatever the caller last set, and the nested objects are links to other Realm objects.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The user's matching preferences: the same twelve properties as PreferencesRequest.
 */
public class PreferencesModel extends RealmObject {

    /**
     * Links to separate Realm objects. On an instance not yet managed by Realm they stay null
     * until set, so callers check before reading min or max.
     */
    private AgeRangeModel ageRange;
    private DistanceModel distance;
    private String showMe;
    private String showMyProfileAs;
    /**
     * Each entry carries its own selected flag, so the whole list of types is kept, picked or not.
     */
    private RealmList<DatePreference> typeOfDate;
    /**
     * All five visibility flags default to false until set.
     */
    private boolean visibilityGenderPreferences;
    private boolean visibilityFb;
    private boolean visibilityDistance;
    private boolean visibilityAge;
    private boolean visibilityLocation;
    /**
     * Defaults to 0. No range is enforced here.
     */
    private int locationAccuracy;
    private String privacyConsent;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads them.
     */
    public PreferencesModel() {
    }

    public AgeRangeModel getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(AgeRangeModel ageRange) {
        this.ageRange = ageRange;
    }

    public DistanceModel getDistance() {
        return distance;
    }

    public void setDistance(DistanceModel distance) {
        this.distance = distance;
    }

    public String getShowMe() {
        return showMe;
    }

    public void setShowMe(String showMe) {
        this.showMe = showMe;
    }

    public String getShowMyProfileAs() {
        return showMyProfileAs;
    }

    public void setShowMyProfileAs(String showMyProfileAs) {
        this.showMyProfileAs = showMyProfileAs;
    }

    public RealmList<DatePreference> getTypeOfDate() {
        return typeOfDate;
    }

    public void setTypeOfDate(RealmList<DatePreference> typeOfDate) {
        this.typeOfDate = typeOfDate;
    }

    public boolean isVisibilityGenderPreferences() {
        return visibilityGenderPreferences;
    }

    public void setVisibilityGenderPreferences(boolean visibilityGenderPreferences) {
        this.visibilityGenderPreferences = visibilityGenderPreferences;
    }

    public boolean isVisibilityFb() {
        return visibilityFb;
    }

    public void setVisibilityFb(boolean visibilityFb) {
        this.visibilityFb = visibilityFb;
    }

    public boolean isVisibilityDistance() {
        return visibilityDistance;
    }

    public void setVisibilityDistance(boolean visibilityDistance) {
        this.visibilityDistance = visibilityDistance;
    }

    public boolean isVisibilityAge() {
        return visibilityAge;
    }

    public void setVisibilityAge(boolean visibilityAge) {
        this.visibilityAge = visibilityAge;
    }

    public boolean isVisibilityLocation() {
        return visibilityLocation;
    }

    public void setVisibilityLocation(boolean visibilityLocation) {
        this.visibilityLocation = visibilityLocation;
    }

    public int getLocationAccuracy() {
        return locationAccuracy;
    }

    public void setLocationAccuracy(int locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public String getPrivacyConsent() {
        return privacyConsent;
    }

    public void setPrivacyConsent(String privacyConsent) {
        this.privacyConsent = privacyConsent;
    }
}
