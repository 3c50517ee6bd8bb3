package co.galvozo.buckleup.models.spotify;

/**
 * Spotify Web API Simplified Artist Object Model
 *
 */
public class ArtistSimple {
}
