/*
 * Holds one listing of Playlist items with its href, page limit and total.
 */
package co.galvozo.buckleup.models.spotify;

import java.util.List;

/**
 * A list of playlists
 *
 */
public class Playlists {
    public String href;

    public List<Playlist> items;

    public int limit;

    public int total;
}
