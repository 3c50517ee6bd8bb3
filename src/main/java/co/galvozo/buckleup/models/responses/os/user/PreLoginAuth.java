/*
 * Read-only shape of the prelogin answer, mapped from JSON by Gson: a success flag, a return id
 * and a deeply nested account tree. Data flows one way, from the parsed JSON down through the
 * getters, and no class here has setters or logic. Several nested types take their fields by
 * extending classes from other packages. Classes with the same shape appear under different names,
 * such as ImagesBean, ImagesBeanX and ImagesBeanXX, so they are distinct types and can't stand in
 * for one another.
 */
package co.galvozo.buckleup.models.responses.os.user;

import co.galvozo.buckleup.models.responses.os.actions.ChatResponse;
import co.galvozo.buckleup.models.responses.os.util.TripUserResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to prelogin: returnId tells a new user from a known one, account holds the latter.
 */
public class PreLoginAuth {

    /**
     * False both when the server sends false and when the key is absent, since a missing boolean
     * keeps its Java default.
     */
    private boolean success;
    private String returnId;
    /**
     * Null when the account key is missing, so check getAccount() before reading any account
     * field.
     */
    private AccountBean account;

    public boolean isSuccess() {
        return success;
    }

    public String getReturnId() {
        return returnId;
    }

    public AccountBean getAccount() {
        return account;
    }

    /**
     * The keys read for location, phone country code and picture type are those register sends.
     */
    public static class AccountBean {

        private String about;
        /**
         * Kept as the raw string from the JSON; any date parsing is left to callers.
         */
        private String dob;
        private String email;
        private String firstName;
        private String lastName;
        private String gender;
        private String job;
        private String residence;
        private String orientation;
        /**
         * The JSON key locationModel lands in the field location. Renaming the field is harmless,
         * but changing this annotation stops the account's position from being parsed.
         */
        @SerializedName("locationModel")
        private LocationBean location;
        private PhoneBean phone;
        private ProfilePictureBean profilePicture;
        /**
         * Gallery pictures. This is null rather than empty when the key is missing, because Gson
         * only builds the lists it finds.
         */
        private List<PictureArrayBeanX> pictureArray;
        private PreferencesModelBean preferencesModel;
        private UserSettingsModelBean userSettingsModel;
        /**
         * Only the userCards part of the deck is mapped (see SwipeDeckModelBeanX), unlike the
         * three lists of the stored SwipeDeckModel.
         */
        private SwipeDeckModelBeanX swipeDeckModel;
        /**
         * Chat list read from the key chatStorageModel; each entry reuses the chat shape from
         * ChatResponse.
         */
        private ChatStorageModel chatStorageModel;
        /**
         * Trips of the account, each a UserTripsBean; null when the key is absent.
         */
        private List<UserTripsBean> userTrips;

        public String getAbout() {
            return about;
        }

        public String getDob() {
            return dob;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getGender() {
            return gender;
        }

        public String getJob() {
            return job;
        }

        public String getResidence() {
            return residence;
        }

        public String getOrientation() {
            return orientation;
        }

        public LocationBean getLocation() {
            return location;
        }

        public PhoneBean getPhone() {
            return phone;
        }

        public ProfilePictureBean getProfilePicture() {
            return profilePicture;
        }

        public List<PictureArrayBeanX> getPictureArray() {
            return pictureArray;
        }

        public PreferencesModelBean getPreferencesModel() {
            return preferencesModel;
        }

        public UserSettingsModelBean getUserSettingsModel() {
            return userSettingsModel;
        }

        public SwipeDeckModelBeanX getSwipeDeckModel() {
            return swipeDeckModel;
        }

        public ChatStorageModel getChatStorageModel() {
            return chatStorageModel;
        }

        public List<UserTripsBean> getUserTrips() {
            return userTrips;
        }

        /**
         * Position object: the account's location JSON holds pos, which in turn holds coordinates.
         */
        public static class LocationBean {

            private PosBean pos;

            public PosBean getPos() {
                return pos;
            }

            public static class PosBean {

                /**
                 * The numbers keep the order the JSON lists them in, and their count is not
                 * checked. A JSON [a, b] yields a two-element list, so callers using get(0) or
                 * get(1) must check the size first.
                 */
                private List<Double> coordinates;

                public List<Double> getCoordinates() {
                    return coordinates;
                }
            }
        }

        public static class PhoneBean {

            private String number;
            /**
             * Reads the JSON key codeCountry. For a phone object with number n and codeCountry c,
             * getNumber returns n and getCountryCode returns c.
             */
            @SerializedName("codeCountry")
            private String countryCode;

            public String getNumber() {
                return number;
            }

            public String getCountryCode() {
                return countryCode;
            }
        }

        /**
         * A profile picture as a type and url pair. Unlike PictureArrayBeanX, its field names
         * match the JSON keys directly.
         */
        public static class ProfilePictureBean {

            private String pictureType;
            private String url;

            public String getPictureType() {
                return pictureType;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class PictureArrayBeanX {

            /**
             * The key pictureType is stored as type, so the same key that ProfilePictureBean reads
             * as pictureType is exposed here through getType.
             */
            @SerializedName("pictureType")
            private String type;
            private String url;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Adds no fields; all of its content comes from PreferencesRequest, whose inherited fields
         * Gson also fills. Changing PreferencesRequest therefore changes what this response
         * parses.
         */
        public static class PreferencesModelBean extends PreferencesRequest {
        }

        /**
         * Same pattern with SettingsRequest: the user settings are parsed into the fields
         * SettingsRequest declares.
         */
        public static class UserSettingsModelBean extends SettingsRequest {
        }

        public static class ChatStorageModel {

            /**
             * Read from the key chatItem; null if that key is absent.
             */
            private List<ChatsBean> chatItem;

            public List<ChatsBean> getChatItem() {
                return chatItem;
            }

            /**
             * Empty subclass, so each chat entry keeps the fields of ChatResponse.ChatsBean under
             * a name local to this response.
             */
            public static class ChatsBean extends ChatResponse.ChatsBean {
            }
        }

        /**
         * Empty subclass that reuses the fields of TripUserResponse.TripsBean for each entry in
         * userTrips.
         */
        public static class UserTripsBean extends TripUserResponse.TripsBean {
        }

        /**
         * Gson skips any other keys inside swipeDeckModel, because no field here maps them.
         */
        public static class SwipeDeckModelBeanX {

            private List<UserCardsBeanX> userCards;

            public List<UserCardsBeanX> getUserCards() {
                return userCards;
            }

            /**
             * One card of the deck. The X-named fields read the card's plain JSON keys.
             */
            public static class UserCardsBeanX {

                /**
                 * The card's own id, read from the JSON key _id and returned by get_id.
                 */
                private String _id;
                /**
                 * Each annotation binds an X-suffixed field to its plain key. For example, a
                 * card's about text lands in aboutX and is read with getAboutX. Renaming these
                 * fields is harmless as long as the annotations stay.
                 */
                @SerializedName("about")
                private String aboutX;
                @SerializedName("dob")
                private String dobX;
                @SerializedName("firstName")
                private String firstNameX;
                @SerializedName("lastName")
                private String lastNameX;
                @SerializedName("gender")
                private String genderX;
                @SerializedName("job")
                private String jobX;
                @SerializedName("residence")
                private String residenceX;
                @SerializedName("orientation")
                private String orientationX;
                /**
                 * Interest strings in JSON order; null when the key is missing.
                 */
                @SerializedName("interests")
                private List<String> interestsX;
                /**
                 * The card gallery uses PictureArrayBean, whose pictureType field matches the key
                 * directly. The account gallery uses PictureArrayBeanX, which renames that key to
                 * type.
                 */
                @SerializedName("pictureArray")
                private List<PictureArrayBean> pictureArrayX;
                @SerializedName("profilePicture")
                private ProfilePictureBeanX profilePictureX;
                /**
                 * Has no annotation, so it reads the key locationModel by its field name. That is
                 * the same key the account maps into its location field through an annotation.
                 */
                private LocationModelBean locationModel;
                /**
                 * Resolves to the PreferencesModelBean nested in this card class, not the one in
                 * AccountBean. Both extend PreferencesRequest and add nothing, so they hold the
                 * same fields but are distinct types.
                 */
                private PreferencesModelBean preferencesModel;
                /**
                 * The three social beans mirror the stored InstagramModel, SpotifyModel and
                 * PinterestModel but have no name field, so a display name can't be taken from a
                 * card.
                 */
                private InstagramModelBean instagramModel;
                private SpotifyModelBean spotifyModel;
                private PinterestModelBean pinterestModel;

                public String get_id() {
                    return _id;
                }

                public String getAboutX() {
                    return aboutX;
                }

                public String getDobX() {
                    return dobX;
                }

                public String getFirstNameX() {
                    return firstNameX;
                }

                public String getLastNameX() {
                    return lastNameX;
                }

                public String getGenderX() {
                    return genderX;
                }

                public String getJobX() {
                    return jobX;
                }

                public String getResidenceX() {
                    return residenceX;
                }

                public String getOrientationX() {
                    return orientationX;
                }

                public List<String> getInterestsX() {
                    return interestsX;
                }

                public List<PictureArrayBean> getPictureArrayX() {
                    return pictureArrayX;
                }

                public ProfilePictureBeanX getProfilePictureX() {
                    return profilePictureX;
                }

                public LocationModelBean getLocationModel() {
                    return locationModel;
                }

                public PreferencesModelBean getPreferencesModel() {
                    return preferencesModel;
                }

                public InstagramModelBean getInstagramModel() {
                    return instagramModel;
                }

                public SpotifyModelBean getSpotifyModel() {
                    return spotifyModel;
                }

                public PinterestModelBean getPinterestModel() {
                    return pinterestModel;
                }

                public static class PictureArrayBean {

                    private String url;
                    private String pictureType;

                    public String getUrl() {
                        return url;
                    }

                    public String getPictureType() {
                        return pictureType;
                    }
                }

                /**
                 * Same fields as PictureArrayBean but kept separate, so a profile picture and a
                 * gallery picture are different types even with identical content.
                 */
                public static class ProfilePictureBeanX {

                    private String url;
                    private String pictureType;

                    public String getUrl() {
                        return url;
                    }

                    public String getPictureType() {
                        return pictureType;
                    }
                }

                public static class LocationModelBean {

                    /**
                     * Same pos-then-coordinates nesting as AccountBean.LocationBean, yet a
                     * separate class, so the two can't be swapped.
                     */
                    private PosBean pos;

                    public PosBean getPos() {
                        return pos;
                    }

                    public static class PosBean {

                        /**
                         * As with the account's coordinates, the order and length come straight
                         * from the JSON and are not checked.
                         */
                        private List<Double> coordinates;

                        public List<Double> getCoordinates() {
                            return coordinates;
                        }
                    }
                }

                public static class PreferencesModelBean extends PreferencesRequest {
                }

                public static class InstagramModelBean {

                    private boolean showMyProfile;
                    private boolean loged;
                    private String token;
                    /**
                     * Images are url-only ImagesBean objects rather than PictureModel, so they
                     * can't go directly into the stored model's RealmList of PictureModel.
                     */
                    private List<ImagesBean> images;

                    public boolean isShowMyProfile() {
                        return showMyProfile;
                    }

                    public boolean isLoged() {
                        return loged;
                    }

                    public String getToken() {
                        return token;
                    }

                    public List<ImagesBean> getImages() {
                        return images;
                    }

                    public static class ImagesBean {

                        private String url;

                        public String getUrl() {
                            return url;
                        }
                    }
                }

                /**
                 * Holds two lists, albums and playlists, each with its own nested image class.
                 */
                public static class SpotifyModelBean {

                    private boolean showMyProfile;
                    private boolean loged;
                    private String token;
                    private List<SpotifyAlbumsBean> spotifyAlbums;
                    private List<SpotifyPlaylistsBean> spotifyPlaylists;

                    public boolean isShowMyProfile() {
                        return showMyProfile;
                    }

                    public boolean isLoged() {
                        return loged;
                    }

                    public String getToken() {
                        return token;
                    }

                    public List<SpotifyAlbumsBean> getSpotifyAlbums() {
                        return spotifyAlbums;
                    }

                    public List<SpotifyPlaylistsBean> getSpotifyPlaylists() {
                        return spotifyPlaylists;
                    }

                    /**
                     * Album entries carry uri, id, href and images but no type, unlike the stored
                     * SpotifyAlbum, which has a type setter.
                     */
                    public static class SpotifyAlbumsBean {

                        private String uri;
                        private String id;
                        private String href;
                        private List<ImagesBeanX> images;

                        public String getUri() {
                            return uri;
                        }

                        public String getId() {
                            return id;
                        }

                        public String getHref() {
                            return href;
                        }

                        public List<ImagesBeanX> getImages() {
                            return images;
                        }

                        /**
                         * ImagesBeanX, like ImagesBean and the playlists' ImagesBeanXX, holds only
                         * a url. They are still separate classes, so a list of one can't be
                         * assigned to a list of another.
                         */
                        public static class ImagesBeanX {

                            private String url;

                            public String getUrl() {
                                return url;
                            }
                        }
                    }

                    /**
                     * Playlist entries carry uri, name and images but no id, so the stored
                     * SpotifyPlaylist's id has no source in a card.
                     */
                    public static class SpotifyPlaylistsBean {

                        private String uri;
                        private String name;
                        private List<ImagesBeanXX> images;

                        public String getUri() {
                            return uri;
                        }

                        public String getName() {
                            return name;
                        }

                        public List<ImagesBeanXX> getImages() {
                            return images;
                        }

                        public static class ImagesBeanXX {

                            private String url;

                            public String getUrl() {
                                return url;
                            }
                        }
                    }
                }

                public static class PinterestModelBean {

                    private boolean showMyProfile;
                    private boolean loged;
                    private String token;
                    /**
                     * Pins are url-only PinsBean objects, separate from the PictureModel list in
                     * the stored PinterestModel.
                     */
                    private List<PinsBean> pins;

                    public boolean isShowMyProfile() {
                        return showMyProfile;
                    }

                    public boolean isLoged() {
                        return loged;
                    }

                    public String getToken() {
                        return token;
                    }

                    public List<PinsBean> getPins() {
                        return pins;
                    }

                    public static class PinsBean {

                        private String url;

                        public String getUrl() {
                            return url;
                        }
                    }
                }
            }
        }
    }
}
