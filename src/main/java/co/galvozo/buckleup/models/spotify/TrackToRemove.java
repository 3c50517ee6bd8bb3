package co.galvozo.buckleup.models.spotify;

/**
 * A TrackToRemove Object containing the Uri of a specific Track to remove from a playlist
 *
 */
public class TrackToRemove {
    /**
     * The field name is the JSON key, so keep it as "uri".
     */
    public String uri;
}
