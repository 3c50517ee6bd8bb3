package co.galvozo.buckleup.models.spotify;

/**
 * An array of Artist objects returned in a "pages" object.
 *
 */
public class ArtistsPager {
    /**
     * A single nested pager under the "artists" key holds the page of artists.
     */
    public Pager<Artist> artists;
}
