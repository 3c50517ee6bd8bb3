package co.galvozo.buckleup.models.spotify;

/**
 * Spotify Web API Copyright Object Model
 *
 */
public class Copyright {
    /**
     * Both are plain strings; this class enforces no set of values.
     */
    public String text;
    public String type;
}
