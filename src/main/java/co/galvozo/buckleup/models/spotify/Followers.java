package co.galvozo.buckleup.models.spotify;

/**
 * Spotify Web APIs Followers Object Model
 *
 */
public class Followers {
    /**
     * total is a primitive int, so a missing value reads as 0.
     */
    public String href;
    public int total;
}
