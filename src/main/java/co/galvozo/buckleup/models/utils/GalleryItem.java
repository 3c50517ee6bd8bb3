package co.galvozo.buckleup.models.utils;

/**
 * A picture of the user's gallery: its local uri or, failing that, its url.
 */
public class GalleryItem {

    private String image;

    public GalleryItem(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
