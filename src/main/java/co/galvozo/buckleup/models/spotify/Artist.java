package co.galvozo.buckleup.models.spotify;

import java.util.List;

/**
 * Spotify Web API Artist Object Model
 *
 */
public class Artist extends ArtistSimple {
    /**
     * Adds profile fields to ArtistSimple; popularity is boxed, so it may be null.
     */
    public Followers followers;
    public List<String> genres;
    public List<Image> images;
    public Integer popularity;
}
