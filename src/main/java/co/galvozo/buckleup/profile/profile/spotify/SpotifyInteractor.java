/*
 * Declares the Spotify operations the profile screen needs: linking an account with a token,
 * marking it logged out, storing fetched playlists and albums in Realm, and pushing their stored
 * images to the view.
 */
package co.galvozo.buckleup.profile.profile.spotify;

import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.spotify.Albums;
import co.galvozo.buckleup.models.spotify.Playlists;
import co.galvozo.buckleup.profile.ProfileFragmentView;

import io.realm.Realm;

public interface SpotifyInteractor {
    void initSpotifyLogin(String accessToken, ProfileFragmentView profileFragmentView);

    /**
     * Looks up a user by id inside whichever Realm instance the caller passes, normally the one
     * given to its transaction.
     */
    UserModel findInRealm(Realm realm, String id);

    void setLogOutForUserSpotify(boolean loged);

    void saveSpotifyPlaylists(Playlists playlists);

    void saveSpotifyAlbums(Albums albums);

    void updateSpotifyRecyclerView(ProfileFragmentView profileFragmentView);
}
