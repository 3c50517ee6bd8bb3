package co.galvozo.buckleup.models.spotify;

import java.util.List;

/**
 * A collection of tracks.
 *
 */
public class Tracks {
    /**
     * May be null when the JSON omits "tracks".
     */
    public List<Track> tracks;
}
