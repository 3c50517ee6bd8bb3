package co.galvozo.buckleup.models.spotify;

import java.util.List;

/**
 * A TracksToRemoveWithPosition Object containing a list of TrackToRemoveWithPosition Objects
 *
 */
public class TracksToRemoveWithPosition {
    /**
     * Uses the same "tracks" key as TracksToRemove, but each entry also carries positions.
     */
    public List<TrackToRemoveWithPosition> tracks;
}
