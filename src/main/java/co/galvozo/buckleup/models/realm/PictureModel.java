/*
 * Realm object describing one picture: where it lives remotely (url), where it lives locally
 * (uri), its file type, and optionally its raw bytes. Plain setters store each value unchecked.
 */
package co.galvozo.buckleup.models.realm;

import io.realm.RealmObject;

/**
 * A picture: remote url, local uri, type (for example ".JPG") and, at sign-up, its bytes.
 */
public class PictureModel extends RealmObject {

    private String url;
    private String uri;
    private String type;
    /**
     * setData keeps the array given and getData returns that same array, so a caller that changes
     * it changes the stored bytes.
     */
    private byte[] data;

    public PictureModel() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
