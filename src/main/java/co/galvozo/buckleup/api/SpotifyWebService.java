package co.galvozo.buckleup.api;

import co.galvozo.buckleup.models.spotify.Albums;
import co.galvozo.buckleup.models.spotify.Playlists;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Spotify's Web API for the signed-in Spotify user. authorization is sent as given, i.e.
 * "Bearer " followed by the access token.
 */
public interface SpotifyWebService {

    @GET("me/playlists")
    Observable<Playlists> getMyPlaylists(@Header("Authorization") String authorization);

    /**
     * The user's saved albums: each item wraps one album.
     */
    @GET("me/albums")
    Observable<Albums> getMyAlbums(@Header("Authorization") String authorization);
}
