package co.galvozo.buckleup.models.spotify;

/**
 * Spotify Web API Album Object Model
 *
 */
public class Album {
}
