package co.galvozo.buckleup.models.spotify;

import java.util.List;

/**
 * Spotify Web API Playlist Object Model
 *
 */
public class Playlist {
    /**
     * Only what the app stores of a playlist; images may be empty but is read without a null check.
     */
    public String id;
    public String name;
    public String uri;
    public List<Image> images;
}
