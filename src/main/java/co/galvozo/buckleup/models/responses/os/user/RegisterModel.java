/*
 * Collects the onboarding answers through setters, so the app builds this body and sends it
 * without reading most of it back. Nested beans give the phone, location, profile picture,
 * preferences and settings their own JSON objects. The preferences and settings beans reuse the
 * fields of PreferencesRequest and SettingsRequest, so those same shapes nest inside the
 * registration body.
 */
package co.galvozo.buckleup.models.responses.os.user;

import java.util.List;

/**
 * Body of POST register: the profile built during onboarding.
 */
public class RegisterModel {

    /**
     * Each field is serialized under its own name; a field never set stays null, and with Gson's
     * default settings a null field is left out of the JSON.
     */
    private String email;
    private String about;
    private String dob;
    private String firstName;
    private String lastName;
    private String gender;
    private String job;
    private String residence;
    private String orientation;
    /**
     * The list is stored by reference, not copied, so changes made to it after setInterests and
     * before sending show up in the body.
     */
    private List<String> interests;
    private PhoneBean phone;
    private LocationBean locationModel;
    private ProfilePictureBean profilePicture;
    private PreferencesModelBean preferencesModel;
    private UserSettingsModelBean userSettingsModel;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setInterests(List<String> interests) {
        this.interests = interests;
    }

    public void setPhone(PhoneBean phone) {
        this.phone = phone;
    }

    public void setLocationModel(LocationBean locationModel) {
        this.locationModel = locationModel;
    }

    public void setProfilePicture(ProfilePictureBean profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setPreferencesModel(PreferencesModelBean preferencesModel) {
        this.preferencesModel = preferencesModel;
    }

    public void setUserSettingsModel(UserSettingsModelBean userSettingsModel) {
        this.userSettingsModel = userSettingsModel;
    }

    public static class PhoneBean {

        private String codeCountry;
        private String number;

        public void setCodeCountry(String codeCountry) {
            this.codeCountry = codeCountry;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * LocationBean has getters as well as setters, and _id has only a getter, so the app never
     * sets _id and it stays null unless the object came from parsed JSON.
     */
    public static class LocationBean {

        private String _id;
        /**
         * timestamp is a String here, while UserCardSingleResponse reads the location timestamp as
         * an int.
         */
        private String timestamp;
        private PosBean pos;

        public String get_id() {
            return _id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public PosBean getPos() {
            return pos;
        }

        public void setPos(PosBean pos) {
            this.pos = pos;
        }

        public static class PosBean {

            private List<Double> coordinates;
            private String type;

            public List<Double> getCoordinates() {
                return coordinates;
            }

            public void setCoordinates(List<Double> coordinates) {
                this.coordinates = coordinates;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    public static class ProfilePictureBean {

        private String pictureType;
        private String url;

        public void setPictureType(String pictureType) {
            this.pictureType = pictureType;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Empty subclasses: they add nothing, so the nested preferencesModel and userSettingsModel
     * objects carry exactly the fields of PreferencesRequest and SettingsRequest.
     */
    public static class PreferencesModelBean extends PreferencesRequest {
    }

    public static class UserSettingsModelBean extends SettingsRequest {
    }
}
