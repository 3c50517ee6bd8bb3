package co.galvozo.buckleup.models.spotify;

import java.util.List;

/**
 * A TrackToRemoveWithPosition Object containing the Uri of a specific Track to remove from a playlist
 * and a list of positions of the track to remove
 *
 */
public class TrackToRemoveWithPosition {
    /**
     * The positions narrow removal to the listed indexes; the list itself may be null.
     */
    public List<Integer> positions;
    public String uri;
}
