/*
 * Models the answer for one user's card, which sits under a card key. CardBean holds more than the
 * card in UserCardResponse: residence, picture types, the location timestamp, and for each linked
 * service its token plus loged and showMyProfile flags beside the media urls. All members are
 * getters, so values exist only after parsing; preferences and trips reuse PreferencesRequest and
 * TripUserResponse.TripsBean.
 */
package co.galvozo.buckleup.models.responses.os.util;

import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;

import java.util.List;

/**
 * One user's card, as GET user/{uid}/card/{id} answers it.
 */
public class UserCardSingleResponse {

    /**
     * card is null when the answer has no card key, so getCard() is checked before any field is
     * read.
     */
    private CardBean card;

    public CardBean getCard() {
        return card;
    }

    public static class CardBean {

        /**
         * Strings pass through as the server sent them; dob and residence get no parsing or
         * checking here.
         */
        private String _id;
        private String about;
        private String dob;
        private String firstName;
        private String lastName;
        private String gender;
        private String job;
        private String residence;
        private String orientation;
        /**
         * With Gson, a missing key leaves a list or object field null and a boolean false, so
         * every nested getter can return null.
         */
        private List<String> interests;
        private List<PictureArrayBean> pictureArray;
        private ProfilePictureBean profilePicture;
        private LocationModelBean locationModel;
        /**
         * preferencesModel holds the card owner's preferences in PreferencesRequest's shape.
         */
        private PreferencesModelBean preferencesModel;
        private InstagramModelBean instagramModel;
        private SpotifyModelBean spotifyModel;
        private PinterestModelBean pinterestModel;
        /**
         * userTrips lists the user's trips with the same fields the card list uses.
         */
        private List<UserTripsBean> userTrips;

        public String get_id() {
            return _id;
        }

        public String getAbout() {
            return about;
        }

        public String getDob() {
            return dob;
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

        public List<String> getInterests() {
            return interests;
        }

        public List<PictureArrayBean> getPictureArray() {
            return pictureArray;
        }

        public ProfilePictureBean getProfilePicture() {
            return profilePicture;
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

        public List<UserTripsBean> getUserTrips() {
            return userTrips;
        }

        /**
         * PictureArrayBean and ProfilePictureBean have the same two fields, url and pictureType,
         * but are separate classes, so one cannot be passed where the other is expected.
         */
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

        public static class ProfilePictureBean {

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

            private PosBean pos;
            /**
             * timestamp is an int: a missing key gives 0, and Gson rejects a value that is not a
             * whole number within int range, failing the parse of the whole answer.
             */
            private int timestamp;

            public PosBean getPos() {
                return pos;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public static class PosBean {

                /**
                 * coordinates are Doubles in the order the server sends them; nothing here names
                 * which entry is which.
                 */
                private List<Double> coordinates;

                public List<Double> getCoordinates() {
                    return coordinates;
                }
            }
        }

        /**
         * Empty subclass that parses the fields declared by PreferencesRequest.
         */
        public static class PreferencesModelBean extends PreferencesRequest {
        }

        public static class InstagramModelBean {

            /**
             * Each linked-service model repeats the showMyProfile, loged and token trio, so the
             * card carries the service's token as well as its media.
             */
            private boolean showMyProfile;
            private boolean loged;
            private String token;
            private List<ImagesBeanX> images;

            /**
             * These are plain reads; nothing here ties the presence of images to loged being true.
             */
            public boolean isShowMyProfile() {
                return showMyProfile;
            }

            public boolean isLoged() {
                return loged;
            }

            public String getToken() {
                return token;
            }

            public List<ImagesBeanX> getImages() {
                return images;
            }

            public static class ImagesBeanX {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class SpotifyModelBean {

            private boolean showMyProfile;
            private boolean loged;
            private String token;
            /**
             * spotifyAlbums and spotifyPlaylists are separate lists; either may be null or empty
             * independently.
             */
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
             * Albums carry uri, _id and href plus covers; playlists carry uri, name and covers,
             * with no id.
             */
            public static class SpotifyAlbumsBean {

                private String uri;
                private String _id;
                private String href;
                private List<ImagesBean> images;

                public String getUri() {
                    return uri;
                }

                public String get_id() {
                    return _id;
                }

                public String getHref() {
                    return href;
                }

                public List<ImagesBean> getImages() {
                    return images;
                }

                /**
                 * Album covers use ImagesBean and playlist covers ImagesBeanXX; the class names
                 * differ, the parsed shape (a url) is the same.
                 */
                public static class ImagesBean {

                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }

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

            /**
             * Each pin is reduced to its url.
             */
            public static class PinsBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        /**
         * Empty subclass reusing the fields of TripUserResponse.TripsBean for each trip.
         */
        public static class UserTripsBean extends TripUserResponse.TripsBean {
        }
    }
}
