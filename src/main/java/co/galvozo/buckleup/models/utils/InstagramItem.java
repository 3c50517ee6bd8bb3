package co.galvozo.buckleup.models.utils;

/**
 * A Instagram picture shown on the profile: its url.
 */
public class InstagramItem {

    private String image;

    public InstagramItem(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
