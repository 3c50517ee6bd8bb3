package co.galvozo.buckleup.models.utils;

/**
 * A Pinterest picture shown on the profile: its url.
 */
public class PinterestItem {

    private String image;

    public PinterestItem(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
