package co.galvozo.buckleup.models.spotify;

/**
 * A paged set of AlbumSimple objects.
 *
 */
public class NewReleases {
    /**
     * The pages hold AlbumSimple, not the full Album that AlbumsPager uses.
     */
    public Pager<AlbumSimple> albums;
}
