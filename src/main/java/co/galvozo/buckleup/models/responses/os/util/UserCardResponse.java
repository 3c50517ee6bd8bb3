/*
 * Models the list of nearby users' cards: each element wraps one Account under a card key, and
 * every class here has only getters, so values come solely from parsing. The account carries
 * profile fields, pictures, preferences, location, interests, linked-service media and trips. The
 * preferences and trips types reuse PreferencesRequest and TripUserResponse.TripsBean so those
 * shapes are declared in one place.
 */
package co.galvozo.buckleup.models.responses.os.util;

import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;

import java.util.List;

/**
 * The cards of the people around the user (GET user/{uid}/cards/{limit}).
 */
public class UserCardResponse {

    /**
     * When Gson parses the answer, a missing key leaves its field null, so cards and every list
     * below may be null as well as empty.
     */
    private List<Card> cards;

    public List<Card> getCards() {
        return cards;
    }

    /**
     * The extra level means a caller reads getCards().get(i).getCard() to reach an account.
     */
    public static class Card {

        private Account card;

        public Account getCard() {
            return card;
        }

        /**
         * Unlike UserCardSingleResponse.CardBean, this account has no residence, no picture types,
         * no location timestamp, and no token, loged or showMyProfile flags on the linked
         * services.
         */
        public static class Account {

            /**
             * _id is the only identifier an account carries here.
             */
            private String _id;
            private String firstName;
            private String lastName;
            private String job;
            private String about;
            /**
             * dob is kept as the server's text; no date parsing happens here.
             */
            private String dob;
            private String gender;
            private String orientation;
            /**
             * profilePicture is a single picture, separate from the pictureArray list.
             */
            private ProfilePictureBean profilePicture;
            private PreferencesModelBean preferencesModel;
            private LocationModelBean locationModel;
            private List<PictureArrayBean> pictureArray;
            /**
             * interests arrive as plain strings, in the order of the JSON array.
             */
            private List<String> interests;
            private InstagramModelBean instagramModel;
            private PinterestModelBean pinterestModel;
            private SpotifyModelBean spotifyModel;
            private List<UserTripsBean> userTrips;

            public String get_id() {
                return _id;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getJob() {
                return job;
            }

            public String getAbout() {
                return about;
            }

            public String getDob() {
                return dob;
            }

            public String getGender() {
                return gender;
            }

            public String getOrientation() {
                return orientation;
            }

            public ProfilePictureBean getProfilePicture() {
                return profilePicture;
            }

            public PreferencesModelBean getPreferencesModel() {
                return preferencesModel;
            }

            public LocationModelBean getLocationModel() {
                return locationModel;
            }

            public List<PictureArrayBean> getPictureArray() {
                return pictureArray;
            }

            public List<String> getInterests() {
                return interests;
            }

            public InstagramModelBean getInstagramModel() {
                return instagramModel;
            }

            public PinterestModelBean getPinterestModel() {
                return pinterestModel;
            }

            public SpotifyModelBean getSpotifyModel() {
                return spotifyModel;
            }

            public List<UserTripsBean> getUserTrips() {
                return userTrips;
            }

            public static class ProfilePictureBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }

            /**
             * Empty subclass: it parses exactly the fields PreferencesRequest declares.
             */
            public static class PreferencesModelBean extends PreferencesRequest {
            }

            public static class LocationModelBean {

                private PosBean pos;

                public PosBean getPos() {
                    return pos;
                }

                /**
                 * coordinates is the only key read from pos; any other key in that object is
                 * dropped.
                 */
                public static class PosBean {

                    private List<Double> coordinates;

                    public List<Double> getCoordinates() {
                        return coordinates;
                    }
                }
            }

            public static class PictureArrayBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }

            /**
             * The Instagram, Pinterest and Spotify models here carry only image urls, one nested
             * object per picture.
             */
            public static class InstagramModelBean {

                private List<ImagesBean> images;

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

            public static class PinterestModelBean {

                private List<PinsBean> pins;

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

            public static class SpotifyModelBean {

                /**
                 * Albums and playlists are two separate lists, either of which can be missing or
                 * empty on its own.
                 */
                private List<SpotifyAlbumsBean> spotifyAlbums;
                private List<SpotifyPlaylistsBean> spotifyPlaylists;

                public List<SpotifyAlbumsBean> getSpotifyAlbums() {
                    return spotifyAlbums;
                }

                public List<SpotifyPlaylistsBean> getSpotifyPlaylists() {
                    return spotifyPlaylists;
                }

                /**
                 * ImagesBeanX and ImagesBeanXX differ only in name; both parse objects holding a
                 * url, so album and playlist covers read the same way.
                 */
                public static class SpotifyAlbumsBean {

                    private List<ImagesBeanX> images;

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

                public static class SpotifyPlaylistsBean {

                    private List<ImagesBeanXX> images;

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

            /**
             * Empty subclass: each trip has the fields of TripUserResponse.TripsBean.
             */
            public static class UserTripsBean extends TripUserResponse.TripsBean {
            }
        }
    }
}
