package co.galvozo.buckleup.models.spotify;

/**
 * Spotify Web API Simplified Album Object Model
 *
 */
public class AlbumSimple {
}
