/*
 * Stores one playlist: an id, a name, a uri and its pictures. The id can be set but has no getter.
 */
package co.galvozo.buckleup.models.realm.socials;

import co.galvozo.buckleup.models.realm.PictureModel;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A Spotify playlist.
 */
public class SpotifyPlaylist extends RealmObject {

    /**
     * Write-only through this class; setId is its only accessor.
     */
    private String id;
    private String name;
    private String uri;
    /**
     * Playlist pictures; null on a new unmanaged instance until setImages runs.
     */
    private RealmList<PictureModel> images;

    public SpotifyPlaylist() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public RealmList<PictureModel> getImages() {
        return images;
    }

    public void setImages(RealmList<PictureModel> images) {
        this.images = images;
    }
}
