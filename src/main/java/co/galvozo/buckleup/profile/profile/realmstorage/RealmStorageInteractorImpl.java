/*
 * Reads and updates the single locally stored user record in Realm and feeds its values to the
 * profile, preferences, settings and ghost-mode views. Nearly every method follows one pattern:
 * open the default Realm, run a transaction that looks the user up through findInRealm with the
 * fixed id, read or change fields and call the view, then close the Realm. The edit-profile load
 * delegates to four loaders (gallery, Instagram, Pinterest, Spotify), which build item lists and
 * hand them to the view's recycler setup methods. Gender and orientation changes are written
 * locally first and then sent through ProfileService, with the subscription added to the caller's
 * CompositeDisposable. Removing the profile deletes the local record and unsubscribes messaging
 * topics.
 */
package co.galvozo.buckleup.profile.profile.realmstorage;

import android.net.Uri;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyAlbum;
import co.galvozo.buckleup.models.realm.socials.SpotifyPlaylist;
import co.galvozo.buckleup.models.responses.os.user.GenderRequest;
import co.galvozo.buckleup.models.responses.os.user.GenderResponse;
import co.galvozo.buckleup.models.responses.os.user.OrientationRequest;
import co.galvozo.buckleup.models.responses.os.user.OrientationResponse;
import co.galvozo.buckleup.models.utils.GalleryItem;
import co.galvozo.buckleup.models.utils.InstagramItem;
import co.galvozo.buckleup.models.utils.PinterestItem;
import co.galvozo.buckleup.models.utils.SpotifyItem;
import co.galvozo.buckleup.profile.GhostModeView;
import co.galvozo.buckleup.profile.PreferencesView;
import co.galvozo.buckleup.profile.ProfileFragmentView;
import co.galvozo.buckleup.profile.SettingsView;
import co.galvozo.buckleup.util.util.DateUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Holds no instance fields, so no state survives between calls apart from the constant id. Each
 * method obtains its own Realm instance and closes it before returning, which means Realm objects
 * found here are only used inside the transaction that found them.
 */
public class RealmStorageInteractorImpl implements RealmStorageInteractor {

    /**
     * Value matched against the "id" field in every lookup. Because all methods pass this same
     * constant to findInRealm, a record stored under any other id is never read or changed here.
     */
    public static final String NIKI_ID = "nikikeyid";

    /**
     * Constructor inject, implementation for interaction with local Realm storage
     */
    @Inject
    public RealmStorageInteractorImpl() {
    }

    /**
     * Method that sets user's data on the profile view
     *
     * @param profileFragmentView - profile view
     */
    @Override
    public void loadAllPreferencesEdit(final ProfileFragmentView profileFragmentView) {
        // Loads also run inside executeTransaction, so reads and writes share one shape. The
        // transaction body runs synchronously on the calling thread, so every view call below
        // happens before this method returns.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Age is computed from the stored date of birth by DateUtils, and the age
                    // visibility flag is passed along with it. This path requires the record to
                    // carry a preferences model, because that model is dereferenced without a null
                    // check.
                    profileFragmentView.setNameAndAge(user.getFirstName(), user.getLastName(), DateUtils.getAge(user.getDob()), user.getPreferencesModel().isVisibilityAge());
                    profileFragmentView.setJob(user.getJob());
                    profileFragmentView.setResidence(user.getResidence());
                    profileFragmentView.setAbout(user.getAbout());
                    profileFragmentView.setGender(user.getGender());
                    profileFragmentView.setOrientation(user.getOrientation());
                    profileFragmentView.setVisibilityGenderOrientation(user.getPreferencesModel().isVisibilityGenderPreferences());
                    // i counts the interests so that each one is added with its position, and
                    // every stored interest is flagged true. For example, interests [hiking, jazz]
                    // produce the calls (hiking, true, 0) and then (jazz, true, 1).
                    int i = 0;
                    for (InterestModel x : user.getInterests()) {
                        profileFragmentView.addInterestToLayout(x.getInterest(), true, i);
                        i++;
                    }
                    // Each loader checks its own model for null. A user with no Pinterest model,
                    // for instance, still gets the gallery, Instagram and Spotify calls but
                    // receives no Pinterest calls at all.
                    loadUserPics(user, profileFragmentView);
                    loadUserInsta(user, profileFragmentView);
                    loadPins(user, profileFragmentView);
                    loadSpotify(user, profileFragmentView);
                    // The links card is hidden only when all four social models exist and all four
                    // report being logged in. If any model is missing or logged out, no call is
                    // made and the card keeps whatever state the view already had.
                    if ((user.getInstagramModel() != null) && (user.getFacebookModel() != null) && (user.getPinterestModel() != null) && (user.getSpotifyModel() != null)) {
                        if ((user.getInstagramModel().isLoged()) && (user.getFacebookModel().isLoged()) && (user.getSpotifyModel().isLoged()) && (user.getPinterestModel().isLoged())) {
                            profileFragmentView.hideLinksCard();
                        }
                    }
                }
            }
        });
        // Every method in this class pairs one getDefaultInstance call with one close call after
        // executeTransaction returns.
        realm.close();
    }

    /**
     * Load user's Spotify playlists and albums
     *
     * @param userModel           user's entity
     * @param profileFragmentView
     */
    @Override
    public void loadSpotify(UserModel userModel, ProfileFragmentView profileFragmentView) {
        // Without a Spotify model nothing is called, so the button, the card and the list all keep
        // their previous state on the view.
        if (userModel.getSpotifyModel() != null) {
            // The logged-in flag picks one of two opposite pairs of calls: hide the connect button
            // and show the card, or the reverse.
            if (userModel.getSpotifyModel().isLoged()) {
                profileFragmentView.hideSpotifyButton();
                profileFragmentView.showSpotifyCard();
            } else {
                profileFragmentView.showSpotifyButton();
                profileFragmentView.hideSpotifyCard();
            }
            profileFragmentView.setShowMyProfileSpotify(userModel.getSpotifyModel().isShowMyProfile());
            ArrayList<SpotifyItem> spotifyItems = new ArrayList<>();
            // Every usable image URL of every playlist is added. A playlist with three images that
            // all have URLs therefore yields three items.
            for (SpotifyPlaylist spotifyPlaylist : userModel.getSpotifyModel().getSpotifyPlaylists()) {
                for (PictureModel pictureModel : spotifyPlaylist.getImages()) {
                    if ((pictureModel.getUrl() != null) && (!pictureModel.getUrl().isEmpty())) {
                        spotifyItems.add(new SpotifyItem(pictureModel.getUrl()));
                    }
                }
            }
            // Albums contribute at most one image each: the break ends the inner loop at the first
            // non-null, non-empty URL. If an album's first image has no URL and its second does,
            // only the second is added. An album with no usable image adds nothing.
            for (SpotifyAlbum spotifyAlbum : userModel.getSpotifyModel().getSpotifyAlbums()) {
                for (PictureModel pictureModel : spotifyAlbum.getImages()) {
                    if ((pictureModel.getUrl() != null) && (!pictureModel.getUrl().isEmpty())) {
                        spotifyItems.add(new SpotifyItem(pictureModel.getUrl()));
                        break;
                    }
                }
            }
            // The list is passed even when it is empty. Playlist images come first, followed by
            // album images, in the order Realm returns them.
            profileFragmentView.initSpotifyRecyclerView(spotifyItems);
        }
    }

    /**
     * Load user Pinterest pins
     *
     * @param userModel
     * @param profileFragmentView
     */
    @Override
    public void loadPins(UserModel userModel, ProfileFragmentView profileFragmentView) {
        // Works like loadSpotify: a missing Pinterest model means no view calls at all, and the
        // logged-in flag toggles between the button and the card.
        if (userModel.getPinterestModel() != null) {
            if (userModel.getPinterestModel().isLoged()) {
                profileFragmentView.hidePinterestButton();
                profileFragmentView.showPinterestCard();
            } else {
                profileFragmentView.showPinterestButton();
                profileFragmentView.hidePinterestCard();
            }
            profileFragmentView.setShowMyProfilePinterest(userModel.getPinterestModel().isShowMyProfile());
            ArrayList<PinterestItem> pinterestItems = new ArrayList<>();
            // Unlike the Spotify and gallery loaders, pins are not filtered by URL. Every pin
            // becomes an item, whatever its URL holds.
            for (PictureModel pictureModel : userModel.getPinterestModel().getPins()) {
                pinterestItems.add(new PinterestItem(pictureModel.getUrl()));
            }
            profileFragmentView.initPinterestRecyclerView(pinterestItems);
        }
    }

    /**
     * Load user's Instagram pictures
     *
     * @param userModel           user's entity
     * @param profileFragmentView
     */
    @Override
    public void loadUserInsta(UserModel userModel, ProfileFragmentView profileFragmentView) {
        // Same shape as the other social loaders. In the logged-in branch, setInstagramButton is
        // called where the other loaders call their hide-button method.
        if (userModel.getInstagramModel() != null) {
            if (userModel.getInstagramModel().isLoged()) {
                profileFragmentView.setInstagramButton();
                profileFragmentView.showInstagramCard();
            } else {
                profileFragmentView.showInstagramButton();
                profileFragmentView.hideInstagramCard();
            }
            profileFragmentView.setShowMyProfileInstagram(userModel.getInstagramModel().isShowMyProfile());
            ArrayList<InstagramItem> instagramItems = new ArrayList<>();
            // Every stored Instagram image becomes an item, with no URL check. The list order
            // follows the stored image order.
            for (PictureModel pictureModel : userModel.getInstagramModel().getImages()) {
                instagramItems.add(new InstagramItem(pictureModel.getUrl()));
            }
            profileFragmentView.initInstagramRecyclerView(instagramItems);
        }
    }

    /**
     * Load user's uploaded pictures
     *
     * @param userModel           user's entity
     * @param profileFragmentView View that lays on activity
     */
    @Override
    public void loadUserPics(UserModel userModel, ProfileFragmentView profileFragmentView) {
        // A null picture array skips the view call entirely. An empty array still reaches
        // initGalleryRecyclerView, as an empty list.
        if (userModel.getPictureArray() != null) {
            ArrayList<GalleryItem> galleryItems = new ArrayList<>();
            for (PictureModel pictureModel : userModel.getPictureArray()) {
                // The local uri takes priority over the remote url. A picture with both yields its
                // uri, one with only a url yields the url, and one with neither is dropped from
                // the gallery.
                if ((pictureModel.getUri() != null) && (!pictureModel.getUri().isEmpty())) {
                    galleryItems.add(new GalleryItem(pictureModel.getUri()));
                } else if ((pictureModel.getUrl() != null) && (!pictureModel.getUrl().isEmpty())) {
                    galleryItems.add(new GalleryItem(pictureModel.getUrl()));
                }
            }
            profileFragmentView.initGalleryRecyclerView(galleryItems);
        }
    }

    /**
     * Method that handle preferences view data
     *
     * @param preferencesView - view that lays on Activity
     */
    @Override
    public void loadAllPreferencesPrefs(final PreferencesView preferencesView) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Values are passed exactly as stored. These are the strings written by
                    // setDistanceMetrics (K or M), setShowMe (Males, Females or Everyone) and
                    // setShowMyProfileAs (Male, Female or Non-Binary).
                    preferencesView.setDistangeMetrics(user.getPreferencesModel().getDistance().getMetrics());
                    preferencesView.setShowMe(user.getPreferencesModel().getShowMe());
                    preferencesView.setShowMyProfile(user.getPreferencesModel().getShowMyProfileAs());
                }
            }
        });
        realm.close();
    }

    /**
     * Method that returns all user's settings
     *
     * @param settingsView - view that lays on activity
     */
    @Override
    public void loadAllPreferencesSettings(final SettingsView settingsView) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Settings are shown as stored whenever the settings model exists. Otherwise
                    // the view shows all options off.
                    if (user.getUserSettingsModel() != null) {
                        // The arguments follow a fixed order: messages, map invites, new matches,
                        // matches near, upcoming trips, sound, vibration. This order must stay
                        // aligned with setAllFields' parameters, because swapping two booleans
                        // compiles fine but crosses the toggles.
                        settingsView.setAllFields(
                                user.getUserSettingsModel().isMessages(), user.getUserSettingsModel().isMapInvites(),
                                user.getUserSettingsModel().isMatchesNew(), user.getUserSettingsModel().isMatchesNear(),
                                user.getUserSettingsModel().isUpcomingTrips(), user.getUserSettingsModel().isAppSound(),
                                user.getUserSettingsModel().isAppVibration()
                        );
                    } else {
                        settingsView.setAllFields(false, false, false, false, false, false, false);
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for users age range pins
     *
     * @param leftPinValue
     * @param rightPinValue
     * @param preferencesView
     */
    @Override
    public void setAgeRange(final String leftPinValue, final String rightPinValue, final PreferencesView preferencesView) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Both pin values arrive as strings and are parsed here. A non-numeric value
                    // makes Integer.parseInt throw inside the transaction; Realm cancels the
                    // transaction and rethrows, so neither bound is saved.
                    user.getPreferencesModel().getAgeRange().setMin(Integer.parseInt(leftPinValue));
                    user.getPreferencesModel().getAgeRange().setMax(Integer.parseInt(rightPinValue));
                    // The label receives the original strings, for example "18" and "35", not the
                    // parsed integers.
                    preferencesView.updateAgeRangeText(leftPinValue, rightPinValue);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for user's messages settings
     *
     * @param messages user's input
     */
    @Override
    public void setUserMessages(final boolean messages) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                // Each settings setter changes exactly one flag. It does nothing when the user or
                // its settings model is missing, so a toggle made before the settings model exists
                // is lost.
                if (user != null && user.getUserSettingsModel() != null) {
                    user.getUserSettingsModel().setMessages(messages);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter user's invitations settings
     *
     * @param mapInvites user's input
     */
    @Override
    public void setUserMatchInvites(final boolean mapInvites) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null && user.getUserSettingsModel() != null) {
                    // Same guard as setUserMessages; only the map-invites flag is written.
                    user.getUserSettingsModel().setMapInvites(mapInvites);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter user's new matches settings
     *
     * @param matchesNew user's input
     */
    @Override
    public void setUserNewMatches(final boolean matchesNew) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null && user.getUserSettingsModel() != null) {
                    // Same guard as the other settings setters; only the new-matches flag changes.
                    user.getUserSettingsModel().setMatchesNew(matchesNew);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter user's match nearby settings
     *
     * @param matchesNear user's input
     */
    @Override
    public void setUserNearMe(final boolean matchesNear) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null && user.getUserSettingsModel() != null) {
                    // Only the nearby-matches flag changes, and only when the settings model
                    // exists.
                    user.getUserSettingsModel().setMatchesNear(matchesNear);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter user's upcoming trips settings
     *
     * @param upcomingTrips user's input
     */
    @Override
    public void setUpcomingTrips(final boolean upcomingTrips) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null && user.getUserSettingsModel() != null) {
                    // Writes the upcoming-trips flag under the same user and settings-model guard.
                    user.getUserSettingsModel().setUpcomingTrips(upcomingTrips);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for app sounds
     *
     * @param appSound
     */
    @Override
    public void setAppSounds(final boolean appSound) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null && user.getUserSettingsModel() != null) {
                    // Writes the app sound flag; it is silently skipped when there is no settings
                    // model.
                    user.getUserSettingsModel().setAppSound(appSound);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for user's app vibrations
     *
     * @param appVibration user's input
     */
    @Override
    public void setAppVibration(final boolean appVibration) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null && user.getUserSettingsModel() != null) {
                    // Writes the vibration flag, which setAllFields receives as its last argument.
                    user.getUserSettingsModel().setAppVibration(appVibration);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for users preference - who User wants to see
     *
     * @param position- id of selected choice
     */
    @Override
    public void setShowMe(final int position) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // The position maps to stored text: 0 gives Males, 1 gives Females and 2 gives
                    // Everyone. Any other position leaves the stored value unchanged. These plural
                    // strings differ from the singular ones stored by setShowMyProfileAs.
                    switch (position) {
                        case 0:
                            user.getPreferencesModel().setShowMe("Males");
                            break;
                        case 1:
                            user.getPreferencesModel().setShowMe("Females");
                            break;
                        case 2:
                            user.getPreferencesModel().setShowMe("Everyone");
                            break;
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Setter method for users show me/myprofile as preference
     *
     * @param position- id of selected choice
     */
    @Override
    public void setShowMyProfileAs(final int position) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // The position maps as 0 to Male, 1 to Female and 2 to Non-Binary. Positions
                    // outside 0 to 2 fall through the switch and change nothing.
                    switch (position) {
                        case 0:
                            user.getPreferencesModel().setShowMyProfileAs("Male");
                            break;
                        case 1:
                            user.getPreferencesModel().setShowMyProfileAs("Female");
                            break;
                        case 2:
                            user.getPreferencesModel().setShowMyProfileAs("Non-Binary");
                            break;
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for gender preferences visibility
     *
     * @param visibility visibility of Gender&Orientation card on My Profile/Edit profile
     *                   true - card is visible
     *                   false - card is hidden
     */
    @Override
    public void setVisibilityGenderPreference(final boolean visibility) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                // Unlike most preference setters in this class, this one checks that the
                // preferences model exists before writing to it.
                if ((user != null) && (user.getPreferencesModel() != null)) {
                    user.getPreferencesModel().setVisibilityGenderPreferences(visibility);
                }
            }
        });
        realm.close();
    }

    /**Check if realmdatabase contains interest
     * @param interest
     * @return if database contains interest return true, otherwise return false
     */
    @Override
    public boolean checkInterest(final String interest) {
        // A one-element array carries the result out, because the anonymous Transaction can only
        // capture effectively final locals but still has to hand a value back.
        final boolean[] check = {false};
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // The query searches only this user's interest list and matches the interest
                    // field exactly. The check is therefore per user and, by Realm's default,
                    // case-sensitive.
                    InterestModel interestModel = user.getInterests().where().equalTo("interest", interest)
                            .findFirst();
                    if ( interestModel != null)
                        check[0] = true;
                    else
                        check[0] = false;
                }
            }
        });
        realm.close();
        // Returns false when no user record exists, because check[0] then keeps its initial value.
        return check[0];
    }

    /**
     * @param ghostModeView - view that lays on Activity
     */
    @Override
    public void loadAllPreferencesGhostMode(final GhostModeView ghostModeView) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Location visibility is passed as stored. The call requires the preferences
                    // model to be present.
                    ghostModeView.setLocationVisibility(user.getPreferencesModel().isVisibilityLocation());
                    // The stored accuracy is lowered by one before it reaches the view.
                    // setLocationAccuracy stores its argument unchanged, so a stored 3 is shown to
                    // the view as 2.
                    ghostModeView.setLocationAccuracy(user.getPreferencesModel().getLocationAccuracy() - 1);
                    // The Facebook login visibility call happens only when the user is logged in.
                    // The show-my-profile flag, by contrast, is passed whenever the Facebook model
                    // exists.
                    if (user.getFacebookModel() != null) {
                        if (user.getFacebookModel().isLoged()) {
                            ghostModeView.setFacebookLoginVisibility();
                        }
                        ghostModeView.setShowMyProfileFacebook(user.getFacebookModel().isShowMyProfile());
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Set Facebook profile visibility
     *
     * @param isVisible - true if checked, false if unchecked
     */
    @Override
    public void setFacebookProfileVisibility(final boolean isVisible) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                // Each social visibility setter writes only the show-my-profile flag of its own
                // model and does nothing if that model is missing. The value is read back by the
                // matching loader or by the ghost-mode load.
                if (user != null && user.getFacebookModel() != null) {
                    user.getFacebookModel().setShowMyProfile(isVisible);
                }
            }
        });
        realm.close();
    }

    /**
     * Set Instagram profile visibility
     *
     * @param isVisible - true if checked, false if unchecked
     */
    @Override
    public void setInstagramProfileVisibility(final boolean isVisible) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                // Stored flag is what loadUserInsta later passes to setShowMyProfileInstagram.
                if (user != null && user.getInstagramModel() != null) {
                    user.getInstagramModel().setShowMyProfile(isVisible);
                }
            }
        });
        realm.close();
    }

    /**
     * Set Pinterest profile visibility
     *
     * @param isVisible - true if checked, false if unchecked
     */
    @Override
    public void setPinterestProfileVisibility(final boolean isVisible) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                // Stored flag is what loadPins later passes to setShowMyProfilePinterest.
                if (user != null && user.getPinterestModel() != null) {
                    user.getPinterestModel().setShowMyProfile(isVisible);
                }
            }
        });
        realm.close();
    }

    /**
     * Set Spotify profile visibility
     *
     * @param isVisible - true if checked, false if unchecked
     */
    @Override
    public void setSpotifyProfileVisibility(final boolean isVisible) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                // Stored flag is what loadSpotify later passes to setShowMyProfileSpotify.
                if (user != null && user.getSpotifyModel() != null) {
                    user.getSpotifyModel().setShowMyProfile(isVisible);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for complete profile removing
     */
    @Override
    public void removeProfileCompletely() {
        FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
        // When no user is signed in, nothing is removed: the Realm record and every topic
        // subscription stay as they are.
        FirebaseUser mUser = mFirebaseAuth.getCurrentUser();
        //Unsubscribe match topics
        if (mUser != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final UserModel user = findInRealm(realm, NIKI_ID);
                    if (user != null) {
                        // Each chat card's topic is its fire chat id and second person id joined
                        // by a dot; ids c9 and p4 give the topic c9.p4. Null cards are skipped.
                        // This loop requires the record to have a chat storage model.
                        for (ChatItemModel matchModel : user.getChatStorageModel().getUserCards()) {
                            if (matchModel != null) {
                                FirebaseMessaging.getInstance().unsubscribeFromTopic(matchModel.getFireChatId() + "." + matchModel.getSecondPersonId());
                            }
                        }
                        // Deletion comes after the loop, because the cards are read through this
                        // record and become unavailable once it is removed.
                        user.deleteFromRealm();
                    }
                }
            });
            realm.close();

            // These unsubscriptions run after the Realm is closed and depend only on the Firebase
            // uid. They happen even when no local user record was found. A uid "u1" gives the
            // topics "u1.trips" and "u1.matches".
            FirebaseMessaging.getInstance().unsubscribeFromTopic(mUser.getUid() + ".trips");
            FirebaseMessaging.getInstance().unsubscribeFromTopic(mUser.getUid() + ".matches");
            // This fixed topic is unsubscribed for every signed-in user, whatever their uid.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("commutersclub");
        }
    }

    /**
     * Interest deleting from database
     *
     * @param value - interest to delete
     */
    @Override
    public void deleteInterest(final String value) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Only the first matching interest is removed, so if the same value was added
                    // twice, one copy remains.
                    InterestModel interestModel = user.getInterests().where().equalTo("interest", value).findFirst();
                    user.getInterests().remove(interestModel);
                }
            }
        });
        realm.close();
    }

    /**
     * Interest settings to database
     *
     * @param value - interest to sets
     */
    @Override
    public void setInterest(final String value) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // A new InterestModel is created on every call without any duplicate check.
                    // checkInterest is the method in this class that reports whether the value is
                    // already present.
                    InterestModel interestModel = realm.createObject(InterestModel.class);
                    interestModel.setInterest(value);
                    user.getInterests().add(interestModel);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for type of date
     *
     * @param text- desired type of date
     */
    @Override
    public void setTypeOfDate(final String text) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Each date preference whose name equals text has its selection flipped, so
                    // calling twice with the same text restores the original state. Text that
                    // matches no name changes nothing.
                    for (DatePreference datePreference : user.getPreferencesModel().getTypeOfDate()) {
                        if (datePreference.getName().equals(text)) {
                            datePreference.setSelected(!datePreference.isSelected());
                        }
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for users distance preferences
     *
     * @param rightPinValue   - desired maximum distance
     * @param preferencesView - view that lays on Activity
     */
    @Override
    public void setDistanceBar(final String rightPinValue, final PreferencesView preferencesView) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // The minimum is always reset to 0, so only the maximum follows the slider; a
                    // pin value of "50" stores min 0 and max 50. A non-numeric value aborts the
                    // transaction, as in setAgeRange.
                    user.getPreferencesModel().getDistance().setMin(0);
                    user.getPreferencesModel().getDistance().setMax(Integer.parseInt(rightPinValue));
                    preferencesView.updateDistanceBarText(rightPinValue);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for users preference - metrics
     *
     * @param isDistanceKm - true - if km, texViewDistMeasurementsPreferences, false
     *                     - if miles, texViewDistMeasurementsPreferences
     */
    @Override
    public void setDistanceMetrics(final boolean isDistanceKm) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Units are stored as single letters, K for kilometres and M for miles.
                    // loadAllPreferencesPrefs passes that letter straight back to the view.
                    if (isDistanceKm) {
                        user.getPreferencesModel().getDistance().setMetrics("K");
                    } else {
                        user.getPreferencesModel().getDistance().setMetrics("M");
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Refreshing user profile fields
     *
     * @param profileFragmentView - view that lays on Activity
     */
    @Override
    public void refreshFields(final ProfileFragmentView profileFragmentView) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // A shorter reload than loadAllPreferencesEdit: only name, age, job, about,
                    // residence and pictures are refreshed. Gender, orientation, interests and the
                    // social cards keep what the view already shows.
                    profileFragmentView.setNameAndAge(user.getFirstName(), user.getLastName(), DateUtils.getAge(user.getDob()), user.getPreferencesModel().isVisibilityAge());
                    profileFragmentView.setJob(user.getJob());
                    profileFragmentView.setAbout(user.getAbout());
                    profileFragmentView.setResidence(user.getResidence());
                    loadUserPics(user, profileFragmentView);
                }
            }
        });
        realm.close();
    }

    /**
     * Method that displays user's image
     *
     * @param profileFragmentView - view that lays on Activity
     */
    @Override
    public void setAvatar(final ProfileFragmentView profileFragmentView) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Only the profile picture's local uri string is used here, parsed into a Uri.
                    // The remote url is not consulted, unlike in loadUserPics. This path requires
                    // the record to have a profile picture.
                    Timber.d("PROFILEURI " + user.getProfilePicture().getUri());
                    profileFragmentView.setAvatar(Uri.parse(user.getProfilePicture().getUri()));
                }
            }
        });
        realm.close();
    }

    /**
     * Sets how accurate default location of the user
     *
     * @param locationAccuracy - value
     */
    @Override
    public void setLocationAccuracy(final int locationAccuracy) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Stored as given, with no range check. loadAllPreferencesGhostMode later
                    // subtracts one before passing it to the view.
                    user.getPreferencesModel().setLocationAccuracy(locationAccuracy);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for users Location settings
     *
     * @param locationVisibility - desired visibility of the user's location
     */
    @Override
    public void setLocationVisibility(final boolean locationVisibility) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    user.getPreferencesModel().setVisibilityLocation(locationVisibility);
                }
            }
        });
        realm.close();
    }

    /**
     * Setter for user's orientation
     * @param orientation - distinct value of user's desired orientation
     * @param profileService - retrofit method interface
     * @param compositeDisposable
     * @param profileFragmentView - view that lays on activity
     */
    @Override
    public void setOrientation(final String orientation, ProfileService profileService, CompositeDisposable compositeDisposable, ProfileFragmentView profileFragmentView) {
        FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser mUser  = mFirebaseAuth.getCurrentUser();
        // The request body and the single-slot token array are created outside the transaction so
        // that its body can fill them in.
        final OrientationRequest orientationRequest = new OrientationRequest();
        final String[] access_token = new String[1];
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // The new value is saved locally before any server call, so the record already
                    // holds it even if the request later fails.
                    user.setOrientation(orientation);
                    // The value returned by getPixel is what gets passed to the service as the
                    // access token.
                    access_token[0] = user.getPixel();
                    orientationRequest.setOrientation(user.getOrientation());
                    // Without a signed-in user the local change is kept, but no request is sent
                    // and the view is not updated.
                    if (mUser != null) {
                        Observable<OrientationResponse> orientationObservable = profileService.editUserOrientation(access_token[0], mUser.getUid(), orientationRequest);
                        // subscribeOn moves the request onto the io scheduler and observeOn
                        // delivers the results on the main thread. The disposable goes into the
                        // caller's composite, which controls when the request is cancelled.
                        compositeDisposable.add(orientationObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribeWith(new DisposableObserver<OrientationResponse>() {
                                    @Override
                                    public void onNext(OrientationResponse orientationResponse) {
                                        Timber.d("EDIT PROFILE: " + orientationResponse.isSuccess());
                                        Timber.d("EDIT PROFILE: " + orientationResponse.getMessage());
                                        // The view label changes only after the server responds.
                                        // Success and message are logged but not checked, so any
                                        // response updates the label.
                                        profileFragmentView.setOrientationText(orientation);
                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        Timber.e("EDIT PROFILE ERROR: " + error);
                                        // On failure the view shows a dialog that receives the
                                        // same orientation value and a RETRY label.
                                        profileFragmentView.showDialogCustomMessageOrientation(orientation, "Check your internet connection or try again later.", "RETRY");
                                    }

                                    @Override
                                    public void onComplete() {
                                        Timber.e("EDIT PROFILE COMPLETED");
                                    }
                                }));
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Method for user gender setting
     *  @param gender - desired gender of the user
     * @param profileService - retrofit method interface
     * @param compositeDisposable
     * @param profileFragmentView - view that lays on activity
     */
    @Override
    public void setGender(final String gender, ProfileService profileService, CompositeDisposable compositeDisposable, ProfileFragmentView profileFragmentView) {
        FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser mUser  = mFirebaseAuth.getCurrentUser();
        final GenderRequest genderRequest = new GenderRequest();
        final String[] access_token = new String[1];
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel user = findInRealm(realm, NIKI_ID);
                if (user != null) {
                    // Same flow as setOrientation: local write first, then a token read through
                    // getPixel, then the request. The only difference is that the network step
                    // lives in proceedWithGenderRequest.
                    user.setGender(gender);
                    access_token[0] = user.getPixel();
                    genderRequest.setGender(user.getGender());
                    if (mUser != null) {
                        // The token is passed as the array itself, and proceedWithGenderRequest
                        // reads its first element. It is called inside the transaction, but the
                        // request runs on the io scheduler.
                        proceedWithGenderRequest(profileService, access_token, mUser, genderRequest, compositeDisposable, profileFragmentView, gender);
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Method that proceeds final step on changing gender
     * @param profileService - retrofit method interface
     * @param access_token - user's access token
     * @param mUser - Firebase user
     * @param genderRequest - the body that we make request with
     * @param compositeDisposable
     * @param profileFragmentView - view that lays on activity
     * @param gender - desired gender of the user
     */
    @Override
    public void proceedWithGenderRequest(ProfileService profileService, String[] access_token, FirebaseUser mUser, GenderRequest genderRequest, CompositeDisposable compositeDisposable, ProfileFragmentView profileFragmentView, String gender) {
        // Requires mUser to be non-null; setGender only calls this method after checking. The uid
        // identifies the user in the request, next to the token and the body.
        Observable<GenderResponse> genderObservable = profileService.editUserGender(access_token[0], mUser.getUid(), genderRequest);
        compositeDisposable.add(genderObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<GenderResponse>() {
                    @Override
                    public void onNext(GenderResponse genderResponse) {
                        Timber.d("EDIT PROFILE: " + genderResponse.isSuccess());
                        Timber.d("EDIT PROFILE: " + genderResponse.getMessage());
                        // The gender label is updated on any response, after logging its success
                        // flag and message.
                        profileFragmentView.setGenderText(gender);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.e("EDIT PROFILE ERROR: " + error);
                        // On failure the view shows a dialog that receives the desired gender and
                        // a RETRY label.
                        profileFragmentView.showDialogCustomMessageGender(gender, "Check your internet connection or try again later.", "RETRY");
                    }

                    @Override
                    public void onComplete() {
                        Timber.e("EDIT PROFILE COMPLETED");
                    }
                }));
    }

    /**
     * Search from database
     *
     * @param realm
     * @param id
     * @return user with the given id, or null
     */
    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns the first UserModel whose id field equals id, or null if there is none. The
        // result is a managed object that can only be used while the given Realm stays open, which
        // is why every caller uses it inside its own transaction.
        return realm.where(UserModel.class)
                .equalTo("id", id)
                .findFirst();
    }
}
