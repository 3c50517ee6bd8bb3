package co.galvozo.buckleup.models.spotify;

/**
 * A paginated list of albums
 *
 */
public class AlbumsPager {
    /**
     * Field names double as JSON keys unless annotated, so keep this one as "albums".
     */
    public Pager<Album> albums;
}
