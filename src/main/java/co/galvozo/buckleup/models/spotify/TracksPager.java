package co.galvozo.buckleup.models.spotify;

/**
 * A paginated list of tracks.
 *
 */
public class TracksPager {
    /**
     * Each page item is a Tracks collection, not a single Track.
     */
    public Pager<Tracks> tracks;
}
