package co.galvozo.buckleup.models.spotify;

/**
 * Spotify Web API Track Object Model
 *
 */
public class Track {
}
