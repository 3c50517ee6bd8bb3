/*
 * Mirrors the Graph "me" JSON so that Gson can fill it by reflection. Top-level keys map to
 * fields, and nested JSON objects map to the static inner classes. Work entries name a position
 * and an employer, likes hold a data list of liked pages, and the picture URL sits under
 * picture.data. Any key missing from the response leaves its field null.
 */
package co.galvozo.buckleup.models.facebook;

import java.util.List;

/**
 * The Graph API "me" object as Gson reads it; field names are the Graph keys.
 */
public class FacebookGraphMeRequest {

    /**
     * The snake_case names must stay as they are, because Gson matches fields to JSON keys by name
     * and a renamed field stays null.
     */
    private String first_name;
    private String last_name;
    private String birthday;
    private String email;
    private String gender;
    private String about;
    private LocationBean location;
    private List<WorkBean> work;
    private LikesBean likes;
    private PictureBean picture;

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    /**
     * The only setter here, so callers can overwrite the parsed gender.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAbout() {
        return about;
    }

    public LocationBean getLocation() {
        return location;
    }

    public List<WorkBean> getWork() {
        return work;
    }

    public LikesBean getLikes() {
        return likes;
    }

    public PictureBean getPicture() {
        return picture;
    }

    public static class LocationBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class WorkBean {

        /**
         * Both are objects that carry only a name, so they share NamedBean.
         */
        private NamedBean position;
        private NamedBean employer;

        public NamedBean getPosition() {
            return position;
        }

        public NamedBean getEmployer() {
            return employer;
        }
    }

    public static class NamedBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class LikesBean {

        private List<LikesData> data;

        public List<LikesData> getData() {
            return data;
        }
    }

    public static class PictureBean {

        /**
         * The URL sits two levels deep and is read as getPicture().getData().getUrl(). Each step
         * can be null when the response lacks that key.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
