package co.galvozo.buckleup.models.spotify;

import java.util.List;

/**
 * A TracksToRemove Object containing a list of TrackToRemove Objects
 *
 */
public class TracksToRemove {
    /**
     * Wraps the list under the "tracks" key as this object's only field.
     */
    public List<TrackToRemove> tracks;
}
