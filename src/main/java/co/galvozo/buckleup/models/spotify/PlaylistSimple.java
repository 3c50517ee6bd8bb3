package co.galvozo.buckleup.models.spotify;

/**
 * Spotify Web API Simplified Playlist Object Model
 *
 */
public class PlaylistSimple {
}
