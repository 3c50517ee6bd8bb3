package co.galvozo.buckleup.profile.gallery;

/**
 * One picture of the profile gallery grid: its bytes, its server url, its local uri, whether it is
 * the profile picture and whether it is selected for deletion.
 */
public class GalleryImage {

    private byte[] data;
    private String url;
    private String uri;
    private boolean profilePicture;
    private boolean selected;

    public GalleryImage(byte[] data, String url, String uri, boolean profilePicture) {
        this.data = data;
        this.url = url;
        this.uri = uri;
        this.profilePicture = profilePicture;
    }

    public String getUrl() {
        return url;
    }

    public String getUri() {
        return uri;
    }

    public boolean isProfilePicture() {
        return profilePicture;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
