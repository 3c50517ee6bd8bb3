package co.galvozo.buckleup.models.spotify;

/**
 * Spotify Web API Image Object Model
 *
 */
public class Image {
    /**
     * Height and width are boxed and may be null; check before doing arithmetic.
     */
    public Integer height;
    public String url;
    public Integer width;
}
