package co.galvozo.buckleup.models.spotify;

/**
 * A paged set of playlists with an accompanying message.
 *
 */
public class FeaturedPlaylists {
    /**
     * The message may be null; the pages hold PlaylistSimple, not the full Playlist.
     */
    public String message;
    public Pager<PlaylistSimple> playlists;
}
