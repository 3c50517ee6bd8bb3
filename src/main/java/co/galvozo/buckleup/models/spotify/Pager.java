package co.galvozo.buckleup.models.spotify;

/**
 * A paged list of items of type T; the app reads none of its members.
 *
 */
public class Pager<T> {
}
