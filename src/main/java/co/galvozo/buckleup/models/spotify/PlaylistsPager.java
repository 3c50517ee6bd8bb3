package co.galvozo.buckleup.models.spotify;

/**
 * An array of Playlist objects returned in a "page" object.
 *
 */
public class PlaylistsPager {
    /**
     * Holds full Playlist items, unlike FeaturedPlaylists, which uses PlaylistSimple.
     */
    public Pager<Playlist> playlists;
}
