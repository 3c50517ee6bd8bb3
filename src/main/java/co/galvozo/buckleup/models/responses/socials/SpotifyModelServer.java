/*
 * Request body for the Spotify link: token, the loged and showMyProfile flags, albums with href,
 * uri and images, and playlists with name, uri and images. It is mostly setters; only the
 * playlists list and each playlist's name can be read back.
 */
package co.galvozo.buckleup.models.responses.socials;

import java.util.List;

/**
 * Body of PUT user/{uid}/spotify.
 */
public class SpotifyModelServer {

    private String token;
    private boolean loged;
    private boolean showMyProfile;
    private List<SpotifyAlbumsBean> spotifyAlbums;
    private List<SpotifyPlaylistsBean> spotifyPlaylists;

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoged(boolean loged) {
        this.loged = loged;
    }

    public void setShowMyProfile(boolean showMyProfile) {
        this.showMyProfile = showMyProfile;
    }

    public void setSpotifyAlbums(List<SpotifyAlbumsBean> spotifyAlbums) {
        this.spotifyAlbums = spotifyAlbums;
    }

    /**
     * Returns the list last set, null until setSpotifyPlaylists runs; it is the same object, so
     * changing it changes the body that is sent.
     */
    public List<SpotifyPlaylistsBean> getSpotifyPlaylists() {
        return spotifyPlaylists;
    }

    public void setSpotifyPlaylists(List<SpotifyPlaylistsBean> spotifyPlaylists) {
        this.spotifyPlaylists = spotifyPlaylists;
    }

    public static class SpotifyAlbumsBean {

        private String href;
        private String uri;
        private List<ImagesBeanX> images;

        public void setHref(String href) {
            this.href = href;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public void setImages(List<ImagesBeanX> images) {
            this.images = images;
        }

        /**
         * Nested class names never reach the JSON: ImagesBeanX here and ImagesBean under playlists
         * both serialize as objects with one url key.
         */
        public static class ImagesBeanX {

            private String url;

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    public static class SpotifyPlaylistsBean {

        private String name;
        private String uri;
        private List<ImagesBean> images;

        /**
         * The only getter on a playlist; name is null until setName runs.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public static class ImagesBean {

            private String url;

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
