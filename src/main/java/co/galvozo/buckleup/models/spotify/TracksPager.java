package co.galvozo.buckleup.models.spotify;

/**
 * A paginated list of tracks.
 *
 */
public class TracksPager {
    /**
     * Each page item is a single Track, as in a track search answer.
     */
    public Pager<Track> tracks;
}
