package co.galvozo.buckleup.models.utils;

/**
 * A Spotify picture shown on the profile: its url.
 */
public class SpotifyItem {

    private String image;

    public SpotifyItem(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
