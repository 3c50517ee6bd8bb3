/*
 * Stores a linked music account: a token, a name, two flags and two lists, one of saved albums and
 * one of playlists. Each list holds its own stored type, SpotifyAlbum or SpotifyPlaylist. The name
 * field can be read but not set here, and no setter validates its input.
 */
package co.galvozo.buckleup.models.realm.socials;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The user's linked Spotify account with its saved albums and playlists.
 */
public class SpotifyModel extends RealmObject {

    private String token;
    private String name;
    private boolean loged;
    private boolean showMyProfile;
    /**
     * Saved albums, kept apart from playlists; null on a new unmanaged instance until
     * setSpotifyAlbums runs.
     */
    private RealmList<SpotifyAlbum> spotifyAlbums;
    /**
     * Playlists, filled only through setSpotifyPlaylists on an unmanaged instance.
     */
    private RealmList<SpotifyPlaylist> spotifyPlaylists;

    /**
     * Public no-argument constructor that Realm uses to build instances.
     */
    public SpotifyModel() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public boolean isLoged() {
        return loged;
    }

    public void setLoged(boolean loged) {
        this.loged = loged;
    }

    public boolean isShowMyProfile() {
        return showMyProfile;
    }

    public void setShowMyProfile(boolean showMyProfile) {
        this.showMyProfile = showMyProfile;
    }

    public RealmList<SpotifyAlbum> getSpotifyAlbums() {
        return spotifyAlbums;
    }

    public void setSpotifyAlbums(RealmList<SpotifyAlbum> spotifyAlbums) {
        this.spotifyAlbums = spotifyAlbums;
    }

    public RealmList<SpotifyPlaylist> getSpotifyPlaylists() {
        return spotifyPlaylists;
    }

    public void setSpotifyPlaylists(RealmList<SpotifyPlaylist> spotifyPlaylists) {
        this.spotifyPlaylists = spotifyPlaylists;
    }
}
