package co.galvozo.buckleup.models.spotify;

/**
 * Spotify Web API PlaylistTracksInformation Object Model
 *
 */
public class PlaylistTracksInformation {
    /**
     * Only a link and a count; total reads as 0 when absent.
     */
    public String href;
    public int total;
}
