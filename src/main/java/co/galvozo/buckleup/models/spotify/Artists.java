package co.galvozo.buckleup.models.spotify;

import java.util.List;

/**
 * A collection of artist objects.
 *
 */
public class Artists {
    /**
     * May be null if the JSON lacks "artists"; check before iterating.
     */
    public List<Artist> artists;
}
