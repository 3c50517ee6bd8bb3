package co.galvozo.buckleup.profile.select;

/**
 * One picture of the grid the profile picture is chosen from: its bytes, its server url and its
 * local uri, which is filled in once the picture is downloaded.
 */
public class SelectProfileImage {

    private byte[] data;
    private String url;
    private String uri;
    private boolean selected;

    public SelectProfileImage(byte[] data, String url, String uri) {
        this.data = data;
        this.url = url;
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isSelected() {
        return selected;
    }
}
