/*
 * Gathers a user's preference values into one object: age and distance ranges as nested beans, a
 * location accuracy number, two display choice strings, five visibility flags, a consent string
 * and a list of named, selectable date types. Each value is held as set with no validation. The
 * nested beans and the list stay null until their setters are called.
 */
package co.galvozo.buckleup.models.responses.os.user;

import java.util.List;

public class PreferencesRequest {

    /**
     * Null until setAgeRange runs, so calling getAgeRange().getMin() before that throws a
     * NullPointerException.
     */
    private AgeRangeBean ageRange;
    private DistanceBean distance;
    /**
     * A primitive int, so an unset accuracy reads as 0.
     */
    private int locationAccuracy;
    private String showMe;
    private String showMyProfileAs;
    /**
     * The five visibility flags are independent booleans that default to false, and setting one
     * never changes another.
     */
    private boolean visibilityAge;
    private boolean visibilityDistance;
    private boolean visibilityFb;
    private boolean visibilityGenderPreferences;
    private boolean visibilityLocation;
    private String privacyConsent;
    /**
     * setTypeOfDate stores the list reference without copying, so edits made to that list after
     * the call show up here.
     */
    private List<TypeOfDateBean> typeOfDate;

    public AgeRangeBean getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(AgeRangeBean ageRange) {
        this.ageRange = ageRange;
    }

    public DistanceBean getDistance() {
        return distance;
    }

    public void setDistance(DistanceBean distance) {
        this.distance = distance;
    }

    public int getLocationAccuracy() {
        return locationAccuracy;
    }

    public void setLocationAccuracy(int locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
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

    public boolean isVisibilityAge() {
        return visibilityAge;
    }

    public void setVisibilityAge(boolean visibilityAge) {
        this.visibilityAge = visibilityAge;
    }

    public boolean isVisibilityDistance() {
        return visibilityDistance;
    }

    public void setVisibilityDistance(boolean visibilityDistance) {
        this.visibilityDistance = visibilityDistance;
    }

    public boolean isVisibilityFb() {
        return visibilityFb;
    }

    public void setVisibilityFb(boolean visibilityFb) {
        this.visibilityFb = visibilityFb;
    }

    public boolean isVisibilityGenderPreferences() {
        return visibilityGenderPreferences;
    }

    public void setVisibilityGenderPreferences(boolean visibilityGenderPreferences) {
        this.visibilityGenderPreferences = visibilityGenderPreferences;
    }

    public boolean isVisibilityLocation() {
        return visibilityLocation;
    }

    public void setVisibilityLocation(boolean visibilityLocation) {
        this.visibilityLocation = visibilityLocation;
    }


    public List<TypeOfDateBean> getTypeOfDate() {
        return typeOfDate;
    }

    public void setTypeOfDate(List<TypeOfDateBean> typeOfDate) {
        this.typeOfDate = typeOfDate;
    }

    public String getPrivacyConsent() {
        return privacyConsent;
    }

    public void setPrivacyConsent(String privacyConsent) {
        this.privacyConsent = privacyConsent;
    }

    /**
     * Each entry pairs a name with a selected flag. An entry whose setSelected was never called
     * reads as false, so the list can hold options that are present but not chosen.
     */
    public static class TypeOfDateBean {

        private String name;
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Holds min and max as given with no ordering check, so min 30 with max 18 is stored
     * unchanged. Both read 0 if unset.
     */
    public static class AgeRangeBean {

        private int max;
        private int min;

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }

    /**
     * Adds a metrics string to the same unchecked int min and max as AgeRangeBean. The ints are
     * stored without any conversion based on metrics.
     */
    public static class DistanceBean {

        private int max;
        private String metrics;
        private int min;

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public String getMetrics() {
            return metrics;
        }

        public void setMetrics(String metrics) {
            this.metrics = metrics;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }
}
