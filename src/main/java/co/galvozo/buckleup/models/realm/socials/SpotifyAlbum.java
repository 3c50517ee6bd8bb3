/*
 * Stores one saved album: an id, a uri, an href, a type and its cover pictures. The id and type
 * fields have setters but no getters, so they can be written but not read back through this class.
 */
package co.galvozo.buckleup.models.realm.socials;

import co.galvozo.buckleup.models.realm.PictureModel;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A saved Spotify album.
 */
public class SpotifyAlbum extends RealmObject {

    private String id;
    private String uri;
    private String href;
    private String type;
    /**
     * Cover pictures as PictureModel objects; null on a new unmanaged instance until setImages
     * runs.
     */
    private RealmList<PictureModel> images;

    /**
     * Public no-argument constructor that Realm uses to build instances.
     */
    public SpotifyAlbum() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RealmList<PictureModel> getImages() {
        return images;
    }

    public void setImages(RealmList<PictureModel> images) {
        this.images = images;
    }
}
