/*
 * Keeps one Realm-stored user's Spotify link in step with the app. Each method opens the default
 * Realm, runs one write transaction that fetches that user by a fixed id through findInRealm, and
 * then closes the Realm. Login creates or refreshes the user's SpotifyModel. The save methods copy
 * API playlists and albums under that model, and the refresh method reads their image URLs back to
 * the view. The save methods and the refresh do nothing when the user or its SpotifyModel is
 * missing, so login has to run before them.
 */
package co.galvozo.buckleup.profile.profile.spotify;

import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyAlbum;
import co.galvozo.buckleup.models.realm.socials.SpotifyModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyPlaylist;
import co.galvozo.buckleup.models.spotify.Albums;
import co.galvozo.buckleup.models.spotify.Playlist;
import co.galvozo.buckleup.models.spotify.Playlists;
import co.galvozo.buckleup.models.utils.SpotifyItem;
import co.galvozo.buckleup.profile.ProfileFragmentView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class SpotifyInteractorImpl implements SpotifyInteractor {
    /**
     * Id of the one UserModel that every method here reads and writes.
     */
    public static final String NIKI_ID = "nikikeyid";

    @Inject
    public SpotifyInteractorImpl() {

    }

    @Override
    public void initSpotifyLogin(final String accessToken, final ProfileFragmentView profileFragmentView) {
        // A fresh Realm is opened for each call and closed at the end, so Realm objects found here
        // must not be kept after the method returns.
        Realm realm = Realm.getDefaultInstance();
        Timber.d("Spotify login2");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query uses the transaction's own Realm parameter, so the object it finds can
                // be written to inside execute.
                UserModel userModel = findInRealm(realm, NIKI_ID);

                // If no user with this id exists, nothing is stored and the view is left
                // untouched.
                if (userModel != null) {
                    // With an existing SpotifyModel only the token and the logged flag change, so
                    // its stored playlists and albums are kept.
                    if (userModel.getSpotifyModel() != null) {
                        SpotifyModel spotifyModel = userModel.getSpotifyModel();
                        spotifyModel.setToken(accessToken);
                        spotifyModel.setLoged(true);
                        userModel.setSpotifyModel(spotifyModel);
                        Timber.d("Spotify LOGIN: User Initialized it is here");
                        Timber.d(userModel.getFirstName() + " " + userModel.getLastName() + " LOGED:" + spotifyModel.isLoged());
                        // These view calls run inside the transaction body, before the commit.
                        profileFragmentView.hideSpotifyButton();
                        profileFragmentView.showSpotifyCard();
                        // The links card hides only when the Instagram, Facebook, Pinterest and
                        // Spotify models all exist and all report logged in; a missing Pinterest
                        // model, for example, keeps the card visible.
                        if (userModel.getInstagramModel() != null && userModel.getFacebookModel() != null && userModel.getPinterestModel() != null && userModel.getSpotifyModel() != null
                                && userModel.getInstagramModel().isLoged() && userModel.getFacebookModel().isLoged() && userModel.getSpotifyModel().isLoged() && userModel.getPinterestModel().isLoged())
                            profileFragmentView.hideLinksCard();
                    } else {
                        // createObject needs an open write transaction, which is why the new
                        // SpotifyModel is created inside execute.
                        SpotifyModel spotifyModel = realm.createObject(SpotifyModel.class);
                        spotifyModel.setToken(accessToken);
                        spotifyModel.setLoged(true);
                        userModel.setSpotifyModel(spotifyModel);
                        Timber.d("Spotify CREATE: User Initialized it is here");
                        Timber.d(userModel.getFirstName() + " " + userModel.getLastName() + " LOGED:" + spotifyModel.isLoged());
                        profileFragmentView.hideSpotifyButton();
                        profileFragmentView.showSpotifyCard();
                        if (userModel.getInstagramModel() != null && userModel.getFacebookModel() != null && userModel.getPinterestModel() != null && userModel.getSpotifyModel() != null
                                && userModel.getInstagramModel().isLoged() && userModel.getFacebookModel().isLoged() && userModel.getSpotifyModel().isLoged() && userModel.getPinterestModel().isLoged())
                            profileFragmentView.hideLinksCard();
                    }
                }
            }
        });
        realm.close();
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns the first UserModel whose id field equals the given id, or null when none
        // matches.
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    @Override
    public void setLogOutForUserSpotify(boolean loged) {
        Realm realm = Realm.getDefaultInstance();
        // The try/finally closes the Realm even when the transaction throws.
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);

                if (userModel != null && userModel.getSpotifyModel() != null) {
                    SpotifyModel spotifyModel = userModel.getSpotifyModel();
                    spotifyModel.setLoged(false);
                    userModel.setSpotifyModel(spotifyModel);
                    Timber.d("Spotify: User LOGGED: ");
                    Timber.d(userModel.getFirstName() + " " + userModel.getLastName() + " LOGED:" + spotifyModel.isLoged());
                }
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void saveSpotifyPlaylists(final Playlists playlists) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);

                if (userModel != null && userModel.getSpotifyModel() != null) {
                    // The list built here replaces the stored one at the end, so each call
                    // overwrites earlier playlists instead of appending to them.
                    RealmList<SpotifyPlaylist> spotifyPlaylists = new RealmList<>();
                    // playlists and its items list must not be null; an empty items list stores an
                    // empty playlist list.
                    for (Playlist playlist : playlists.items) {
                        SpotifyPlaylist spotifyPlaylist = realm.createObject(SpotifyPlaylist.class);
                        spotifyPlaylist.setId(playlist.id);
                        spotifyPlaylist.setName(playlist.name);
                        spotifyPlaylist.setUri(playlist.uri);
                        // Only playlists with at least one image enter the list, and only their
                        // first image URL is kept; for example, three playlists where one has no
                        // images store two entries.
                        if(playlist.images.size() > 0) {
                            RealmList<PictureModel> pictures = new RealmList<>();
                            PictureModel pictureModel = realm.createObject(PictureModel.class);
                            pictureModel.setUrl(playlist.images.get(0).url);
                            pictures.add(pictureModel);
                            spotifyPlaylist.setImages(pictures);
                            spotifyPlaylists.add(spotifyPlaylist);
                        }
                    }
                    userModel.getSpotifyModel().setSpotifyPlaylists(spotifyPlaylists);
                }
            }
        });
        realm.close();
    }

    @Override
    public void saveSpotifyAlbums(final Albums albums) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);

                if (userModel != null && userModel.getSpotifyModel() != null) {
                    // Albums follow the same overwrite rule: the built list replaces the stored
                    // albums.
                    RealmList<SpotifyAlbum> spotifyAlbums = new RealmList<>();
                    for (Albums.ItemsBeanX item : albums.getItems()) {
                        // Each saved item wraps an album, and only the inner album's fields are
                        // copied.
                        Albums.ItemsBeanX.AlbumBean album1 = item.getAlbum();

                        SpotifyAlbum spotifyAlbum =  realm.createObject(SpotifyAlbum.class);
                        spotifyAlbum.setId(album1.getId());
                        spotifyAlbum.setUri(album1.getUri());
                        spotifyAlbum.setHref(album1.getHref());
                        spotifyAlbum.setType(album1.getType());

                        // Every image URL of an album is kept, and an album without images is
                        // still added with an empty picture list.
                        RealmList<PictureModel> pictures = new RealmList<>();
                        for (Albums.ItemsBeanX.AlbumBean.ImagesBean images: album1.getImages()) {
                            PictureModel pictureModel = realm.createObject(PictureModel.class);
                            pictureModel.setUrl(images.getUrl());
                            pictures.add(pictureModel);
                        }
                        spotifyAlbum.setImages(pictures);
                        spotifyAlbums.add(spotifyAlbum);
                    }
                    userModel.getSpotifyModel().setSpotifyAlbums(spotifyAlbums);
                }
            }
        });
        realm.close();
    }

    @Override
    public void updateSpotifyRecyclerView(final ProfileFragmentView profileFragmentView) {
        // This runs as a write transaction although it only reads, then hands the built list to
        // the view.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);

                if (userModel != null && userModel.getSpotifyModel() != null) {
                    RealmList<SpotifyPlaylist> playlists = userModel.getSpotifyModel().getSpotifyPlaylists();
                    RealmList<SpotifyAlbum> albums = userModel.getSpotifyModel().getSpotifyAlbums();
                    // Playlist URLs come first, then album URLs, each in stored order; null or
                    // empty URLs are skipped.
                    ArrayList<SpotifyItem> spotifyItems = new ArrayList<>();
                    for (SpotifyPlaylist playlist : playlists) {
                        // Every usable image of a playlist is added; a playlist with one null URL
                        // and one valid URL adds one item.
                        for (PictureModel pictures: playlist.getImages()) {
                            if (pictures.getUrl() != null && !pictures.getUrl().isEmpty())
                                spotifyItems.add(new SpotifyItem(pictures.getUrl()));
                        }
                    }
                    // Only the first usable image of each album is shown
                    for (SpotifyAlbum album: albums) {
                        for (PictureModel pictures: album.getImages()) {
                            // An album whose first URL is empty and whose next two are valid adds
                            // only the second one.
                            if (pictures.getUrl() != null && !pictures.getUrl().isEmpty()) {
                                spotifyItems.add(new SpotifyItem(pictures.getUrl()));
                                break;
                            }
                        }
                    }
                    // The view is told only when the user and SpotifyModel exist; otherwise it
                    // gets no call, not even with an empty list.
                    profileFragmentView.initSpotifyRecyclerView(spotifyItems);
                }
            }
        });
        realm.close();
    }
}
