/*
 * Copies a signed-in user's account into the local Realm database. It builds the data from two
 * sources: the server's pre-login account response (PreLoginAuth), and Facebook Graph profile
 * data. The local user is a single UserModel whose id is NIKI_ID, and every method here that looks
 * the user up does so through findInRealm with that key. The methods that call createObject on a
 * Realm passed in need the caller to already hold a write transaction, because Realm allows
 * createObject only inside one. Swipe-deck cards are stored asynchronously. setUserSettings
 * empties the deck and starts one profile-image download per card, and each finished download
 * writes its card in a transaction of its own. Several setters read containers that other methods
 * create first, such as the chat storage, the user trips and the Facebook model, so the create or
 * update methods must run before them.
 */
package co.galvozo.buckleup.signup;

import android.graphics.Bitmap;
import android.net.Uri;

import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.match.chat.realm.ChatStorageModel;
import co.galvozo.buckleup.models.facebook.FacebookGraphMeRequest;
import co.galvozo.buckleup.models.facebook.LikesData;
import co.galvozo.buckleup.models.realm.AgeRangeModel;
import co.galvozo.buckleup.models.realm.BlockedUserModel;
import co.galvozo.buckleup.models.realm.DatePreference;
import co.galvozo.buckleup.models.realm.DistanceModel;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.LocationModel;
import co.galvozo.buckleup.models.realm.PhoneModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.PreferencesModel;
import co.galvozo.buckleup.models.realm.SwipeDeckModel;
import co.galvozo.buckleup.models.realm.TripItem;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.realm.UserSettingsModel;
import co.galvozo.buckleup.models.realm.UserTrips;
import co.galvozo.buckleup.models.realm.socials.FacebookModel;
import co.galvozo.buckleup.models.realm.socials.InstagramModel;
import co.galvozo.buckleup.models.realm.socials.PinterestModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyAlbum;
import co.galvozo.buckleup.models.realm.socials.SpotifyModel;
import co.galvozo.buckleup.models.realm.socials.SpotifyPlaylist;
import co.galvozo.buckleup.models.responses.os.user.PreLoginAuth;
import co.galvozo.buckleup.models.responses.os.user.PreferencesRequest;
import co.galvozo.buckleup.util.util.DateUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import timber.log.Timber;

public class FacebookLoginInteratorImpl implements FacebookLoginInteractor {
    /**
     * Value of the id field on the one local UserModel row. findInRealm is called with it whenever
     * code outside a caller's transaction must find the user again.
     */
    public static final String NIKI_ID = "nikikeyid";

    /**
     * The dependency injector can build this class with no arguments. The class keeps no instance
     * state, and its only field is a static constant.
     */
    @Inject
    public FacebookLoginInteratorImpl() {
    }

    /**
     * Rebuilds the user's trips from the response. A trip list is built fresh on each call and set
     * on the existing UserTrips, so any earlier trips are replaced, not merged.
     * realmUser.getUserTrips() must already be non-null; the create and update methods in this
     * class set it.
     */
    @Override
    public void setUserTrips(Realm realm, UserModel realmUser, PreLoginAuth preLoginAuth) {
        UserTrips userTrips = realmUser.getUserTrips();
        RealmList<TripUserModel> tripUserModels = new RealmList<>();
        // Each trip bean becomes one TripUserModel, which carries the trip's id, picture, text,
        // type and start and end times.
        for (PreLoginAuth.AccountBean.UserTripsBean userTripsBean : preLoginAuth.getAccount().getUserTrips()) {
            TripUserModel tripUserModel = realm.createObject(TripUserModel.class);
            tripUserModel.set_id(userTripsBean.get_id());
            tripUserModel.setTripEndTime(userTripsBean.getTripEndTime());
            tripUserModel.setTripPictureUrl(userTripsBean.getTripPictureUrl());
            tripUserModel.settTripType(userTripsBean.getTripType());
            tripUserModel.setTripText(userTripsBean.getTripText());
            tripUserModel.setTripStartTime(userTripsBean.getTripStartTime());
            // Each trip item yields up to three TripItem rows, in this order: a departure city
            // row, a flight row when its type is TRIP_TYPE_FLIGHT, and an arrival city row. For
            // example, a TRIP_TYPE_FLIGHT item with both city names gives three rows.
            RealmList<TripItem> tripItemRealmList = new RealmList<>();
            for (PreLoginAuth.AccountBean.UserTripsBean.TripItemsBean tripItemsBean : userTripsBean.getTripItems()) {

                // A departure city row gets the trip's overall start and end times, not times of
                // its own, because the source item has no city times to copy.
                if (tripItemsBean.getDepartureCityName() != null) {
                    TripItem tripItem = realm.createObject(TripItem.class);
                    tripItem.setCityName(tripItemsBean.getDepartureCityName());
                    // City rows always use TRIP_TYPE_CITY, whatever the type of the source item.
                    tripItem.setTripType(TripItem.TRIP_TYPE_CITY);
                    tripItem.setArrivalCityName(tripItemsBean.getArrivalCityName());
                    tripItem.setDepartureCityName(tripItemsBean.getDepartureCityName());

                    tripItem.setTripStartTime(tripUserModel.getTripStartTime());
                    tripItem.setTripEndTime(tripUserModel.getTripEndTime());
                    tripItemRealmList.add(tripItem);

                }
                // A flight row keeps the source item's type and carries the airports, flight
                // number, flight timestamp and airline logo. It has no city name and no trip start
                // or end time.
                if (tripItemsBean.getTripType() == TripItem.TRIP_TYPE_FLIGHT) {
                    TripItem tripItem = realm.createObject(TripItem.class);
                    tripItem.setArrivalCityName(tripItemsBean.getArrivalCityName());
                    tripItem.setDepartureCityName(tripItemsBean.getDepartureCityName());
                    tripItem.setArrivalAirportName(tripItemsBean.getArrivalAirportName());
                    tripItem.setDepartureAirportName(tripItemsBean.getDepartureAirportName());
                    tripItem.setFlightNumber(tripItemsBean.getFlightNumber());
                    tripItem.setFlightTimestamp(tripItemsBean.getFlightTimestamp());
                    tripItem.setAirlineLogo(tripItemsBean.getAirlineLogo());
                    tripItem.setTripType(tripItemsBean.getTripType());
                    tripItemRealmList.add(tripItem);

                }
                // Arrival city row, built like the departure row but with the arrival city as its
                // cityName. An item with neither city name and a non-flight type adds no row.
                if (tripItemsBean.getArrivalCityName() != null) {
                    TripItem tripItem = realm.createObject(TripItem.class);
                    tripItem.setCityName(tripItemsBean.getArrivalCityName());
                    tripItem.setTripType(TripItem.TRIP_TYPE_CITY);
                    tripItem.setTripStartTime(tripUserModel.getTripStartTime());
                    tripItem.setTripEndTime(tripUserModel.getTripEndTime());
                    tripItem.setArrivalCityName(tripItemsBean.getArrivalCityName());
                    tripItem.setDepartureCityName(tripItemsBean.getDepartureCityName());
                    tripItemRealmList.add(tripItem);
                }
                // The same list object is set again after each item, so the trip ends with all its
                // rows. A trip with no items never reaches this line, and so gets no list set
                // here.
                tripUserModel.setTripItems(tripItemRealmList);
            }
            tripUserModels.add(tripUserModel);

        }

        // Puts the new list on the container that was read at the start of the method, then sets
        // that container on the user again.
        userTrips.setTrips(tripUserModels);
        realmUser.setUserTrips(userTrips);
    }

    /**
     * Gives the user a new empty blocked-users container. It then rebuilds the chat list from the
     * response, keeping only the chats whose partner also has a card in the same response's swipe
     * deck.
     */
    @Override
    public void setBlockAndChat(Realm realm, UserModel realmUser, PreLoginAuth preLoginAuth, Long timestamp) {
        // Any earlier blocked container is replaced by a new one with an empty card list.
        BlockedUserModel blockedUserModel = realm.createObject(BlockedUserModel.class);
        blockedUserModel.setBlockedUserCards(new RealmList<UserCard>());
        realmUser.setBlockedUserModels(blockedUserModel);
        ChatStorageModel chatStorageModel = realmUser.getChatStorageModel();

        RealmList<ChatItemModel> chatItemModels = new RealmList<>();
        // Each chat is checked against every card, and one chat item is made per match. For
        // example, three chats whose partners have cards for only two of them give two items. A
        // partner whose card appears twice gives two items for the same chat.
        for (PreLoginAuth.AccountBean.ChatStorageModel.ChatsBean chatsBean : preLoginAuth.getAccount().getChatStorageModel().getChatItem()) {
            for (PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX userCard : preLoginAuth.getAccount().getSwipeDeckModel().getUserCards()) {
                if (userCard.get_id().equals(chatsBean.getSecondPersonId())) {
                    ChatItemModel chatItemModel = realm.createObject(ChatItemModel.class);
                    chatItemModel.setFireChatId(chatsBean.getFirechatId());
                    chatItemModel.setStatusType(chatsBean.getStatusType());
                    chatItemModel.setProfilePhotoUri(chatsBean.getProfilePhotoUri());
                    chatItemModel.setSecondPersonId(chatsBean.getSecondPersonId());
                    chatItemModel.setText(chatsBean.getText());
                    chatItemModel.setName(chatsBean.getName());
                    // Every item gets the same caller-supplied timestamp as text, so 12345 becomes
                    // "12345". A null Long goes through String.valueOf(Object) and is stored as
                    // "null".
                    chatItemModel.setTimeStamp(String.valueOf(timestamp));
                    chatItemModels.add(chatItemModel);
                    // Chats whose status type is 4 are stored but get no push subscription. The
                    // topic is the fire chat id, a dot, then the partner id, so chat "abc" with
                    // partner "u7" subscribes to "abc.u7".
                    if (chatsBean.getStatusType() != 4) {
                        FirebaseMessaging.getInstance().subscribeToTopic(chatItemModel.getFireChatId() + "." + chatsBean.getSecondPersonId());

                    }

                }

            }

        }
        // The chat container read at the start must already exist on the user. Its list is
        // replaced, not appended to.
        chatStorageModel.setUserCards(chatItemModels);
        realmUser.setChatStorageModel(chatStorageModel);

    }

    /**
     * Copies the notification settings from the response, puts an empty swipe deck on the user,
     * and starts one download per card. The cards themselves are added to the deck later, by the
     * download callbacks.
     */
    @Override
    public void setUserSettings(Realm realm, UserModel realmUser, PreLoginAuth preLoginAuth, FacebookLoginView facebookLoginView) {

        // All eight flags are copied one to one from the response's settings.
        UserSettingsModel userSettingsModel = realm.createObject(UserSettingsModel.class);
        userSettingsModel.setAppVibration(preLoginAuth.getAccount().getUserSettingsModel().isAppVibration());
        userSettingsModel.setAppSound(preLoginAuth.getAccount().getUserSettingsModel().isAppSound());
        userSettingsModel.setMatches(preLoginAuth.getAccount().getUserSettingsModel().isMatches());
        userSettingsModel.setMessages(preLoginAuth.getAccount().getUserSettingsModel().isMessages());
        userSettingsModel.setUpcomingTrips(preLoginAuth.getAccount().getUserSettingsModel().isUpcomingTrips());
        userSettingsModel.setMapInvites(preLoginAuth.getAccount().getUserSettingsModel().isMapInvites());
        userSettingsModel.setMatchesNear(preLoginAuth.getAccount().getUserSettingsModel().isMatchesNear());
        userSettingsModel.setMatchesNew(preLoginAuth.getAccount().getUserSettingsModel().isMatchesNew());
        realmUser.setUserSettingsModel(userSettingsModel);


        realmUser.setUserSettingsModel(userSettingsModel);
        // A new deck with empty card, incoming and outgoing lists replaces any old deck. This must
        // be in place before the downloads finish, because each callback appends to this deck.
        SwipeDeckModel swipeDeckModel = realm.createObject(SwipeDeckModel.class);
        RealmList<UserCard> userCards = new RealmList<UserCard>();
        RealmList<UserCard> incoming = new RealmList<UserCard>();
        RealmList<UserCard> outgoing = new RealmList<UserCard>();
        swipeDeckModel.setIncomingCards(incoming);
        swipeDeckModel.setOutgoingCards(outgoing);
        swipeDeckModel.setUserCards(userCards);
        realmUser.setSwipeDeckModel(swipeDeckModel);

        for (PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX data : preLoginAuth.getAccount().getSwipeDeckModel().getUserCards()) {
            Timber.d("UserCard " + data.getFirstNameX());
            // indexOf compares with equals, so of two equal beans each gets the first one's index.
            // The position is used only in the name of the cached image file.
            int position = preLoginAuth.getAccount().getSwipeDeckModel().getUserCards().indexOf(data);
            // Returns as soon as the request is queued. The card is written later, in
            // storeUserAfterImageDownload.
            storeUserCard(data, position, facebookLoginView);
        }
        // Read just after the deck was emptied, so the size counts only cards that callbacks have
        // already written, which can be fewer than the cards in the response.
        Timber.d("UserCard Size " + realmUser.getSwipeDeckModel().getUserCards().size());

    }

    /**
     * Fetches a card's profile picture as an ARGB_8888 bitmap at IMMEDIATE priority. On success
     * the bitmap, position, bean and view go to storeUserAfterImageDownload. On failure the error
     * is only logged, so that card is never added to the deck.
     */
    @Override
    public void storeUserCard(PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX data, int position, FacebookLoginView facebookLoginView) {
        AndroidNetworking.get(data.getProfilePictureX().getUrl())
                .setTag("imageRequestTag")
                .setPriority(Priority.IMMEDIATE)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
                .getAsBitmap(new BitmapRequestListener() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // The position, bean and view are captured from storeUserCard's
                        // parameters, so each callback stores the card it was started for.
                        storeUserAfterImageDownload(response, position, data, facebookLoginView);
                    }

                    @Override
                    public void onError(ANError error) {
                        Timber.e(error.toString());
                    }
                });
    }

    /**
     * Saves the downloaded bitmap as a JPEG in the view's external cache folder. It then adds a
     * full UserCard to the local user's deck in a transaction of its own.
     */
    @Override
    public void storeUserAfterImageDownload(Bitmap bitmap, int position, PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX data, FacebookLoginView facebookLoginView) {
        Timber.d("BITMAP FETCHED " + position);
        // If the view gives no cache folder, nothing is written and the card is dropped.
        File mFileTemp = facebookLoginView.getExternalCacheDirPresenter();
        if (mFileTemp != null) {
            // Digits are not pattern letters, so position + 1 is added to the formatted time as it
            // stands. For example, position 2 ends the stamp with "3", which keeps two cards saved
            // in the same second apart.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss" + (position + 1)).format(new Date());
            // The name starts with a space and has another space before the extension, giving "
            // JPG_<stamp> .jpg".
            String imageFileName = " JPG_" + timeStamp + " ";
            final File outputImageFile = new File(mFileTemp.getPath(), imageFileName + ".jpg");


            try {
                FileOutputStream out = new FileOutputStream(outputImageFile);
                try {
                    // Writes the JPEG at quality 100. The finally block closes the stream even
                    // when compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                // This runs in a network callback, outside any caller's transaction, so it opens
                // the default Realm itself and runs a synchronous transaction on it.
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The user is looked up again by NIKI_ID. If it is missing, the JPEG stays
                        // on disk but no card is created.
                        UserModel realmUser = findInRealm(realm, NIKI_ID);
                        if (realmUser != null) {
                            UserCard userCard = realm.createObject(UserCard.class);
                            // Fills the card in this order: info, then preferences, then socials.
                            // setUserCardSocials appends the card to the deck as its last step, so
                            // the card joins the deck only once its fields are set.
                            setUserCardInfo(realm, userCard, data, outputImageFile);
                            setUserCardPreferences(realm, userCard, data);
                            setUserCardSocials(realm, realmUser, userCard, data);


                        }
                    }
                });
                realm.close();


            } catch (Exception e) {
                // Any exception is logged and this card is skipped. Examples are file errors or a
                // coordinate that will not parse in setUserCardPreferences. Realm's
                // executeTransaction cancels the transaction when its body throws.
                Timber.e(e.toString());
            }
        }
    }

    /**
     * Adds the card's optional Instagram, Spotify and Pinterest data, then puts the card in the
     * user's deck. Each network is added only when its bean is present; a missing one leaves that
     * field unset.
     */
    @Override
    public void setUserCardSocials(Realm realm, UserModel realmUser, UserCard userCard, PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX data) {

        if (data.getInstagramModel() != null) {
            InstagramModel instagramModel = realm.createObject(InstagramModel.class);
            instagramModel.setShowMyProfile(data.getInstagramModel().isShowMyProfile());
            instagramModel.setLoged(data.getInstagramModel().isLoged());
            instagramModel.setToken(data.getInstagramModel().getToken());
            RealmList<PictureModel> pictureModels = new RealmList<PictureModel>();
            // Each Instagram image becomes a PictureModel that holds only its URL.
            for (PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX.InstagramModelBean.ImagesBean images : data.getInstagramModel().getImages()) {
                PictureModel pictureModel = realm.createObject(PictureModel.class);
                pictureModel.setUrl(images.getUrl());
                pictureModels.add(pictureModel);
            }
            instagramModel.setImages(pictureModels);
            userCard.setInstagramModel(instagramModel);

        }
        if (data.getSpotifyModel() != null) {
            SpotifyModel spotifyModel = realm.createObject(SpotifyModel.class);
            spotifyModel.setShowMyProfile(data.getSpotifyModel().isShowMyProfile());
            spotifyModel.setLoged(data.getSpotifyModel().isLoged());
            spotifyModel.setToken(data.getSpotifyModel().getToken());
            RealmList<SpotifyAlbum> spotifyAlbumRealmList = new RealmList<SpotifyAlbum>();
            RealmList<SpotifyPlaylist> spotifyPlaylistRealmList = new RealmList<SpotifyPlaylist>();
            // Each album gets its URI, id, href and its own list of image URLs.
            for (PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX.SpotifyModelBean.SpotifyAlbumsBean spotifyAlbumsBean : data.getSpotifyModel().getSpotifyAlbums()) {
                SpotifyAlbum spotifyAlbum = realm.createObject(SpotifyAlbum.class);
                spotifyAlbum.setUri(spotifyAlbumsBean.getUri());
                spotifyAlbum.setId(spotifyAlbumsBean.getId());
                spotifyAlbum.setHref(spotifyAlbumsBean.getHref());
                RealmList<PictureModel> pictureModels = new RealmList<PictureModel>();

                for (PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX.SpotifyModelBean.SpotifyAlbumsBean.ImagesBeanX images : spotifyAlbumsBean.getImages()) {
                    PictureModel pictureModel = realm.createObject(PictureModel.class);
                    pictureModel.setUrl(images.getUrl());
                    pictureModels.add(pictureModel);
                    spotifyAlbum.setImages(pictureModels);
                }


                spotifyAlbumRealmList.add(spotifyAlbum);
            }
            // Playlists are mapped like albums, but with a name instead of an id and href.
            for (PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX.SpotifyModelBean.SpotifyPlaylistsBean spotifyPlaylistsBean : data.getSpotifyModel().getSpotifyPlaylists()) {
                SpotifyPlaylist spotifyPlaylist = realm.createObject(SpotifyPlaylist.class);
                spotifyPlaylist.setUri(spotifyPlaylistsBean.getUri());
                spotifyPlaylist.setName(spotifyPlaylistsBean.getName());
                RealmList<PictureModel> pictureModels = new RealmList<PictureModel>();

                for (PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX.SpotifyModelBean.SpotifyPlaylistsBean.ImagesBeanXX imagesBeanXX : spotifyPlaylistsBean.getImages()) {
                    PictureModel pictureModel = realm.createObject(PictureModel.class);
                    pictureModel.setUrl(imagesBeanXX.getUrl());
                    pictureModels.add(pictureModel);
                    spotifyPlaylist.setImages(pictureModels);
                }
                spotifyPlaylistRealmList.add(spotifyPlaylist);
            }
            spotifyModel.setSpotifyPlaylists(spotifyPlaylistRealmList);
            spotifyModel.setSpotifyAlbums(spotifyAlbumRealmList);
            userCard.setSpotifyModel(spotifyModel);
        }

        if (data.getPinterestModel() != null) {
            PinterestModel pinterestModel = realm.createObject(PinterestModel.class);
            pinterestModel.setShowMyProfile(data.getPinterestModel().isShowMyProfile());
            pinterestModel.setToken(data.getPinterestModel().getToken());
            pinterestModel.setLoged(data.getPinterestModel().isLoged());
            RealmList<PictureModel> pictureModels = new RealmList<PictureModel>();
            // Pins are stored as URL-only PictureModels in the pins list.
            for (PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX.PinterestModelBean.PinsBean pinsBean : data.getPinterestModel().getPins()) {
                PictureModel pictureModel = realm.createObject(PictureModel.class);
                pictureModel.setUrl(pinsBean.getUrl());
                pictureModels.add(pictureModel);

            }
            pinterestModel.setPins(pictureModels);
            userCard.setPinterestModel(pinterestModel);

        }
        if (userCard.getPinterestModel() != null) {
            Timber.d("Pinterest pins size " + userCard.getPinterestModel().getPins().size());
        }
        // Logged before the append, so this is the deck size without the card being added.
        Timber.d("User added " + realmUser.getSwipeDeckModel().getUserCards().size());
        // Places the card in the local user's deck. Callers rely on this being the last step,
        // after info and preferences are set.
        realmUser.getSwipeDeckModel().getUserCards().add(userCard);
    }

    /**
     * Copies a card's location, preferences, interests and gallery from the response bean into new
     * Realm objects attached to the card.
     */
    @Override
    public void setUserCardPreferences(Realm realm, UserCard userCard, PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX userCardsBeanX) {
        LocationModel locationModel = realm.createObject(LocationModel.class);
        // The coordinates list is read in GeoJSON order: index 0 is longitude and index 1 is
        // latitude. For example, [2.35, 48.85] gives latitude 48.85 and longitude 2.35. The list
        // needs at least two entries, and each must parse as a double.
        locationModel.setLatitude(Double.parseDouble(userCardsBeanX.getLocationModel().getPos().getCoordinates().get(1).toString()));
        locationModel.setLongitude(Double.parseDouble(userCardsBeanX.getLocationModel().getPos().getCoordinates().get(0).toString()));
        // The timestamp is the moment of storing on this device, not a time from the response.
        locationModel.setTimeStamp(getUTCstring());
        userCard.setLocationModel(locationModel);
        PreferencesModel preferencesModel = realm.createObject(PreferencesModel.class);
        AgeRangeModel ageRangeModel = realm.createObject(AgeRangeModel.class);
        ageRangeModel.setMin(userCardsBeanX.getPreferencesModel().getAgeRange().getMin());
        ageRangeModel.setMax(userCardsBeanX.getPreferencesModel().getAgeRange().getMax());
        preferencesModel.setAgeRange(ageRangeModel);

        RealmList<DatePreference> datePreferenceRealmList = new RealmList<DatePreference>();

        for (PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX.PreferencesModelBean.TypeOfDateBean date : userCardsBeanX.getPreferencesModel().getTypeOfDate()) {
            DatePreference datePreference = realm.createObject(DatePreference.class);
            datePreference.setSelected(date.isSelected());
            datePreference.setName(date.getName());
            datePreferenceRealmList.add(datePreference);
        }
        preferencesModel.setTypeOfDate(datePreferenceRealmList);
        DistanceModel distanceModel = realm.createObject(DistanceModel.class);
        distanceModel.setMin(userCardsBeanX.getPreferencesModel().getDistance().getMin());
        distanceModel.setMax(userCardsBeanX.getPreferencesModel().getDistance().getMax());
        distanceModel.setMetrics(userCardsBeanX.getPreferencesModel().getDistance().getMetrics());
        preferencesModel.setDistance(distanceModel);
        preferencesModel.setVisibilityGenderPreferences(userCardsBeanX.getPreferencesModel().isVisibilityGenderPreferences());
        preferencesModel.setShowMe(userCardsBeanX.getPreferencesModel().getShowMe());
        preferencesModel.setShowMyProfileAs(userCardsBeanX.getPreferencesModel().getShowMyProfileAs());
        preferencesModel.setVisibilityAge(userCardsBeanX.getPreferencesModel().isVisibilityAge());
        preferencesModel.setLocationAccuracy(userCardsBeanX.getPreferencesModel().getLocationAccuracy());
        preferencesModel.setVisibilityFb(userCardsBeanX.getPreferencesModel().isVisibilityFb());
        preferencesModel.setVisibilityLocation(userCardsBeanX.getPreferencesModel().isVisibilityLocation());
        preferencesModel.setVisibilityDistance(userCardsBeanX.getPreferencesModel().isVisibilityDistance());
        preferencesModel.setPrivacyConsent(userCardsBeanX.getPreferencesModel().getPrivacyConsent());
        // Age visibility is kept twice: in the preferences and as a field on the card itself.
        userCard.setAgeVisible(userCardsBeanX.getPreferencesModel().isVisibilityAge());
        userCard.setPreferencesModel(preferencesModel);
        RealmList<InterestModel> interestModelRealmList = new RealmList<>();
        // One InterestModel is made per interest string, in response order.
        for (String interest : userCardsBeanX.getInterestsX()) {
            InterestModel interestModel = realm.createObject(InterestModel.class);
            interestModel.setInterest(interest);
            interestModelRealmList.add(interestModel);
        }
        userCard.setInterests(interestModelRealmList);
        RealmList<PictureModel> pictureModels = new RealmList<>();
        // Gallery entries carry the URL and picture type but no local URI. Only the profile
        // picture gets a cached file.
        for (PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX.PictureArrayBean pictureArrayBean : userCardsBeanX.getPictureArrayX()) {
            PictureModel pictureModel = realm.createObject(PictureModel.class);
            pictureModel.setUrl(pictureArrayBean.getUrl());
            pictureModel.setType(pictureArrayBean.getPictureType());
            pictureModels.add(pictureModel);


        }
        userCard.setPictureArray(pictureModels);

    }

    /**
     * Sets the card's id and profile text from the bean. It builds the profile picture with both
     * the remote URL and the URI of the JPEG just cached.
     */
    @Override
    public void setUserCardInfo(Realm realm, UserCard userCard, PreLoginAuth.AccountBean.SwipeDeckModelBeanX.UserCardsBeanX userCardsBeanX, File file) {
        userCard.setId(userCardsBeanX.get_id());
        userCard.setAbout(userCardsBeanX.getAboutX());
        userCard.setDob(DateUtils.getOldDobFromUtc(userCardsBeanX.getDobX()));
        userCard.setFirstName(userCardsBeanX.getFirstNameX());
        userCard.setGender(userCardsBeanX.getGenderX());
        userCard.setLastName(userCardsBeanX.getLastNameX());
        userCard.setJob(userCardsBeanX.getJobX());
        userCard.setResidence(userCardsBeanX.getResidenceX());
        userCard.setOrientation(userCardsBeanX.getOrientationX());
        PictureModel pictureModel = realm.createObject(PictureModel.class);
        pictureModel.setUrl(userCardsBeanX.getProfilePictureX().getUrl());
        pictureModel.setUri(Uri.fromFile(file).toString());
        pictureModel.setType(userCardsBeanX.getProfilePictureX().getPictureType());
        userCard.setProfilePicture(pictureModel);
        Timber.d("New URI " + userCard.getProfilePicture().getUri());
    }

    /**
     * Returns the current time in UTC, in the shape yyyy-MM-dd'T'HH:mm:ss.SSS'Z' with a literal T
     * and Z, whatever the device's time zone. A new formatter is made on each call.
     */
    @Override
    public String getUTCstring() {
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormatGmt.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Gives the local user a new location and preferences model built from the response account.
     * The mapping is the same as for cards, with longitude at index 0 and latitude at index 1.
     */
    @Override
    public void setUserPreferences(Realm realm, UserModel realmUser, PreLoginAuth preLoginAuth) {
        LocationModel locationModel = realm.createObject(LocationModel.class);
        locationModel.setLatitude(Double.parseDouble(preLoginAuth.getAccount().getLocation().getPos().getCoordinates().get(1).toString()));
        locationModel.setLongitude(Double.parseDouble(preLoginAuth.getAccount().getLocation().getPos().getCoordinates().get(0).toString()));
        locationModel.setTimeStamp(getUTCstring());
        realmUser.setLocationModel(locationModel);

        // A new preferences object replaces any earlier one, so fields not set here start at their
        // Realm defaults.
        PreferencesModel preferencesModel = realm.createObject(PreferencesModel.class);

        preferencesModel.setLocationAccuracy(preLoginAuth.getAccount().getPreferencesModel().getLocationAccuracy());
        preferencesModel.setShowMe(preLoginAuth.getAccount().getPreferencesModel().getShowMe());
        preferencesModel.setShowMyProfileAs(preLoginAuth.getAccount().getPreferencesModel().getShowMyProfileAs());
        preferencesModel.setVisibilityAge(preLoginAuth.getAccount().getPreferencesModel().isVisibilityAge());
        preferencesModel.setVisibilityFb(preLoginAuth.getAccount().getPreferencesModel().isVisibilityFb());
        preferencesModel.setVisibilityDistance(preLoginAuth.getAccount().getPreferencesModel().isVisibilityDistance());
        preferencesModel.setVisibilityLocation(preLoginAuth.getAccount().getPreferencesModel().isVisibilityLocation());
        preferencesModel.setVisibilityGenderPreferences(preLoginAuth.getAccount().getPreferencesModel().isVisibilityGenderPreferences());
        preferencesModel.setPrivacyConsent(preLoginAuth.getAccount().getPreferencesModel().getPrivacyConsent());
        AgeRangeModel ageRangeModel = realm.createObject(AgeRangeModel.class);
        ageRangeModel.setMax(preLoginAuth.getAccount().getPreferencesModel().getAgeRange().getMax());
        ageRangeModel.setMin(preLoginAuth.getAccount().getPreferencesModel().getAgeRange().getMin());
        preferencesModel.setAgeRange(ageRangeModel);
        DistanceModel distanceModel = realm.createObject(DistanceModel.class);

        distanceModel.setMetrics(preLoginAuth.getAccount().getPreferencesModel().getDistance().getMetrics());
        distanceModel.setMin(preLoginAuth.getAccount().getPreferencesModel().getDistance().getMin());
        distanceModel.setMax(preLoginAuth.getAccount().getPreferencesModel().getDistance().getMax());
        preferencesModel.setDistance(distanceModel);
        RealmList<DatePreference> datePreferenceRealmList = new RealmList<>();
        // Date types keep their response order, and each keeps its own selected flag.
        for (PreLoginAuth.AccountBean.PreferencesModelBean.TypeOfDateBean date : preLoginAuth.getAccount().getPreferencesModel().getTypeOfDate()) {
            DatePreference datePreference = realm.createObject(DatePreference.class);
            datePreference.setName(date.getName());
            datePreference.setSelected(date.isSelected());


            datePreferenceRealmList.add(datePreference);


        }
        preferencesModel.setTypeOfDate(datePreferenceRealmList);
        realmUser.setPreferencesModel(preferencesModel);
    }

    /**
     * Sets the user's phone, profile picture and gallery from the response. The profile picture
     * and each gallery entry with the same URL point at the cached file.
     */
    @Override
    public void setUserPictureArray(Realm realm, UserModel realmUser, PreLoginAuth preLoginAuth, File file) {
        PhoneModel phoneModel = realm.createObject(PhoneModel.class);
        // A phone is attached only when the response has both a phone object and a number.
        // Otherwise the user's earlier phone stays as it was.
        if (preLoginAuth.getAccount().getPhone() != null) {
            if (preLoginAuth.getAccount().getPhone().getNumber() != null) {
                phoneModel.setCodeCountry(preLoginAuth.getAccount().getPhone().getCountryCode());
                phoneModel.setNumber(preLoginAuth.getAccount().getPhone().getNumber());
                realmUser.setPhoneModel(phoneModel);
            }
        }
        // An existing profile picture object is updated in place, so other objects that link to it
        // see the new values. A new object is made only when the user has none.
        if (realmUser.getProfilePicture() != null) {
            PictureModel pictureModel = realmUser.getProfilePicture();
            pictureModel.setType(preLoginAuth.getAccount().getProfilePicture().getPictureType());
            pictureModel.setUrl(preLoginAuth.getAccount().getProfilePicture().getUrl());
            pictureModel.setUri(Uri.fromFile(file).toString());

            realmUser.setProfilePicture(pictureModel);
        } else {
            PictureModel profilePicture = realm.createObject(PictureModel.class);
            profilePicture.setType(preLoginAuth.getAccount().getProfilePicture().getPictureType());
            profilePicture.setUrl(preLoginAuth.getAccount().getProfilePicture().getUrl());
            profilePicture.setUri(Uri.fromFile(file).toString());

            realmUser.setProfilePicture(profilePicture);

        }


        // The gallery is rebuilt from the response and replaces the old list.
        RealmList<PictureModel> pictureArray = new RealmList<>();
        for (PreLoginAuth.AccountBean.PictureArrayBeanX pictureArrayBeanX : preLoginAuth.getAccount().getPictureArray()) {
            PictureModel pictureModel = realm.createObject(PictureModel.class);
            Timber.d("Picture Gallery Url " + pictureArrayBeanX.getUrl());

            // A missing type falls back to ".JPG".
            if (pictureArrayBeanX.getType() != null) {
                pictureModel.setType(pictureArrayBeanX.getType());

            } else {
                pictureModel.setType(".JPG");
            }
            pictureModel.setUrl(pictureArrayBeanX.getUrl());
            // Reuse the local file of the profile picture for its gallery entry
            if (realmUser.getProfilePicture() != null) {
                // The match is exact string equality, and it uses the URL set just above. Entries
                // with other URLs keep no local URI.
                if (realmUser.getProfilePicture().getUrl().equals(pictureArrayBeanX.getUrl())) {
                    pictureModel.setUri(realmUser.getProfilePicture().getUri());

                }
            }

            pictureArray.add(pictureModel);
        }
        realmUser.setPictureArray(pictureArray);

    }

    /**
     * Creates a brand new user with id set to userId, a phone, the given interests, empty
     * blocked, deck, chat and trip containers, and every notification setting on. It does not
     * check whether a user with that id already exists.
     */
    @Override
    public UserModel updateUserModelNotExisting(Realm realm, String userId, String countryCode, String number, ArrayList<String> interestNames) {
        //add user to realm
        UserModel realmUser = realm.createObject(UserModel.class);
        realmUser.setId(userId);

        PhoneModel phoneModel = realm.createObject(PhoneModel.class);
        phoneModel.setCodeCountry(countryCode);
        phoneModel.setNumber(number);
        realmUser.setPhoneModel(phoneModel);
        RealmList<InterestModel> interestModelRealmList = new RealmList<InterestModel>();
        for (String interest : interestNames) {
            InterestModel interestModel = realm.createObject(InterestModel.class);
            interestModel.setInterest(interest);
            interestModelRealmList.add(interestModel);
        }
        realmUser.setInterests(interestModelRealmList);
        BlockedUserModel blockedUserModel = realm.createObject(BlockedUserModel.class);
        blockedUserModel.setBlockedUserCards(new RealmList<UserCard>());
        realmUser.setBlockedUserModels(blockedUserModel);
        SwipeDeckModel swipeDeckModel = realm.createObject(SwipeDeckModel.class);
        RealmList<UserCard> userCards = new RealmList<UserCard>();
        RealmList<UserCard> incoming = new RealmList<UserCard>();
        RealmList<UserCard> outgoing = new RealmList<UserCard>();
        swipeDeckModel.setIncomingCards(incoming);
        swipeDeckModel.setOutgoingCards(outgoing);
        swipeDeckModel.setUserCards(userCards);
        realmUser.setSwipeDeckModel(swipeDeckModel);
        ChatStorageModel chatStorageModel = realm.createObject(ChatStorageModel.class);
        chatStorageModel.setUserCards(new RealmList<ChatItemModel>());
        realmUser.setChatStorageModel(chatStorageModel);
        realmUser.setUserTrips(realm.createObject(UserTrips.class));
        UserSettingsModel userSettingsModel = realm.createObject(UserSettingsModel.class);
        userSettingsModel.setMatchesNear(true);
        userSettingsModel.setMatches(true);
        userSettingsModel.setMatchesNew(true);
        userSettingsModel.setMapInvites(true);
        userSettingsModel.setAppSound(true);
        userSettingsModel.setMessages(true);
        userSettingsModel.setAppVibration(true);
        userSettingsModel.setUpcomingTrips(true);
        realmUser.setUserSettingsModel(userSettingsModel);
        // The returned object is managed by this Realm and can only be used while that Realm is
        // open, on the same thread.
        return realmUser;
    }

    /**
     * Replaces the phone on an existing user. It also replaces the blocked, deck, chat, trips and
     * settings containers with new ones and turns all eight settings on. The id, names, interests
     * and pictures are left as they are.
     */
    @Override
    public void updateUserModelExisting(Realm realm, UserModel realmUser, String countryCode, String number) {
        PhoneModel phoneModel = realm.createObject(PhoneModel.class);
        phoneModel.setCodeCountry(countryCode);
        phoneModel.setNumber(number);
        realmUser.setPhoneModel(phoneModel);
        BlockedUserModel blockedUserModel = realm.createObject(BlockedUserModel.class);
        blockedUserModel.setBlockedUserCards(new RealmList<UserCard>());
        realmUser.setBlockedUserModels(blockedUserModel);
        SwipeDeckModel swipeDeckModel = realm.createObject(SwipeDeckModel.class);
        RealmList<UserCard> userCards = new RealmList<UserCard>();
        RealmList<UserCard> incoming = new RealmList<UserCard>();
        RealmList<UserCard> outgoing = new RealmList<UserCard>();
        swipeDeckModel.setIncomingCards(incoming);
        swipeDeckModel.setOutgoingCards(outgoing);
        swipeDeckModel.setUserCards(userCards);
        realmUser.setSwipeDeckModel(swipeDeckModel);
        ChatStorageModel chatStorageModel = realm.createObject(ChatStorageModel.class);
        chatStorageModel.setUserCards(new RealmList<ChatItemModel>());
        realmUser.setChatStorageModel(chatStorageModel);
        realmUser.setUserTrips(realm.createObject(UserTrips.class));
        UserSettingsModel userSettingsModel = realm.createObject(UserSettingsModel.class);
        userSettingsModel.setMatchesNear(true);
        userSettingsModel.setMatches(true);
        userSettingsModel.setMatchesNew(true);
        userSettingsModel.setMapInvites(true);
        userSettingsModel.setAppSound(true);
        userSettingsModel.setMessages(true);
        userSettingsModel.setAppVibration(true);
        userSettingsModel.setUpcomingTrips(true);
        realmUser.setUserSettingsModel(userSettingsModel);
    }

    /**
     * Copies the profile text fields and date of birth from the response account onto the user. It
     * creates no Realm objects.
     */
    @Override
    public void setUserInfo(UserModel realmUser, PreLoginAuth preLoginAuth) {
        realmUser.setAbout(preLoginAuth.getAccount().getAbout());
        realmUser.setDob(DateUtils.getOldDobFromUtc(preLoginAuth.getAccount().getDob()));
        // When an email is present, the user must already have a FacebookModel, as set in
        // afterImageDownloadInitRealmModels. Its profile visibility then follows the account's
        // visibilityFb preference.
        if (preLoginAuth.getAccount().getEmail() != null) {
            realmUser.setEmail(preLoginAuth.getAccount().getEmail());
            realmUser.getFacebookModel().setShowMyProfile(preLoginAuth.getAccount().getPreferencesModel().isVisibilityFb());
        }
        realmUser.setFirstName(preLoginAuth.getAccount().getFirstName());
        realmUser.setLastName(preLoginAuth.getAccount().getLastName());
        realmUser.setGender(preLoginAuth.getAccount().getGender());
        realmUser.setJob(preLoginAuth.getAccount().getJob());
        realmUser.setResidence(preLoginAuth.getAccount().getResidence());
        realmUser.setOrientation(preLoginAuth.getAccount().getOrientation());

    }

    /**
     * Returns the first UserModel whose id equals the key, or null if there is none.
     */
    @Override
    public UserModel findInRealm(Realm realm, String nikiKey) {
        UserModel realmUser = realm.where(UserModel.class).equalTo("id", nikiKey).findFirst();
        return realmUser;
    }


    /**
     * Creates a new local user from Facebook Graph data, with empty deck, chat, trips and blocked
     * containers and all settings on. The user's one picture is the locally saved image and its
     * bytes.
     */
    @Override
    public UserModel createUserModelFacebook(Realm realm, String id, FacebookGraphMeRequest facebookGraphMeRequest, ArrayList<String> interestsStringArray, String uriFile, byte[] byteArray) {
        UserModel realmUser = realm.createObject(UserModel.class);
        realmUser.setId(id);
        realmUser.setFirstName(facebookGraphMeRequest.getFirst_name());
        realmUser.setLastName(facebookGraphMeRequest.getLast_name());
        realmUser.setDob(facebookGraphMeRequest.getBirthday());
        if (facebookGraphMeRequest.getGender() != null) {

            // Capitalises the first letter and writes the result back into the request too, so
            // "female" becomes "Female". The gender must be non-empty, or substring(0, 1) throws.
            facebookGraphMeRequest.setGender(facebookGraphMeRequest.getGender().substring(0, 1).toUpperCase() + facebookGraphMeRequest.getGender().substring(1));
            realmUser.setGender(facebookGraphMeRequest.getGender());

        }
        realmUser.setEmail(facebookGraphMeRequest.getEmail());
        // Only the first work entry is used, and only when position and employer names are both
        // present, giving "Position, Employer" such as "Designer, Studio". A work list that is
        // present must have at least one entry for get(0).
        if (facebookGraphMeRequest.getWork() != null) {
            if (facebookGraphMeRequest.getWork().get(0) != null) {
                if (facebookGraphMeRequest.getWork().get(0).getPosition() != null) {
                    if (facebookGraphMeRequest.getWork().get(0).getPosition().getName() != null) {
                        if (facebookGraphMeRequest.getWork().get(0).getEmployer() != null) {
                            if (facebookGraphMeRequest.getWork().get(0).getEmployer().getName() != null) {
                                realmUser.setJob(facebookGraphMeRequest.getWork().get(0).getPosition().getName() + ", " + facebookGraphMeRequest.getWork().get(0).getEmployer().getName());

                            }

                        }

                    }

                }

            }

        }
        if (facebookGraphMeRequest.getLocation() != null) {
            if (facebookGraphMeRequest.getLocation().getName() != null) {
                realmUser.setResidence(facebookGraphMeRequest.getLocation().getName());
            }
        }
        if (facebookGraphMeRequest.getAbout() != null) {
            realmUser.setAbout(facebookGraphMeRequest.getAbout());

        }
        SwipeDeckModel swipeDeckModel = realm.createObject(SwipeDeckModel.class);
        RealmList<UserCard> userCards = new RealmList<>();
        RealmList<UserCard> incoming = new RealmList<>();
        RealmList<UserCard> outgoing = new RealmList<>();
        swipeDeckModel.setIncomingCards(incoming);
        swipeDeckModel.setOutgoingCards(outgoing);
        swipeDeckModel.setUserCards(userCards);
        realmUser.setSwipeDeckModel(swipeDeckModel);
        ChatStorageModel chatStorageModel = realm.createObject(ChatStorageModel.class);
        chatStorageModel.setUserCards(new RealmList<ChatItemModel>());
        realmUser.setChatStorageModel(chatStorageModel);
        realmUser.setUserTrips(realm.createObject(UserTrips.class));

        // This picture has a local URI and raw bytes but no remote URL, and its type is always
        // ".JPG".
        PictureModel pictureModel = realm.createObject(PictureModel.class);
        pictureModel.setUri(uriFile);
        pictureModel.setData(byteArray);
        pictureModel.setType(".JPG");
        BlockedUserModel blockedUserModel = realm.createObject(BlockedUserModel.class);
        blockedUserModel.setBlockedUserCards(new RealmList<UserCard>());
        realmUser.setBlockedUserModels(blockedUserModel);
        realmUser.setProfilePicture(pictureModel);
        // The same PictureModel serves as the profile picture and as a gallery entry.
        if (realmUser.getPictureArray() != null) {
            realmUser.getPictureArray().add(pictureModel);
        } else {
            RealmList<PictureModel> pictureModelRealmList = new RealmList<>();
            pictureModelRealmList.add(pictureModel);
            realmUser.setPictureArray(pictureModelRealmList);

        }
        RealmList<InterestModel> interestModels = new RealmList<InterestModel>();
        // When likes are present, their names become the interests and the given list is ignored.
        // The given list is used only when likes are absent.
        if (facebookGraphMeRequest.getLikes() != null) {
            for (LikesData likesData : facebookGraphMeRequest.getLikes().getData()) {
                InterestModel interestModel = realm.createObject(InterestModel.class);
                interestModel.setInterest(likesData.getName());
                interestModels.add(interestModel);
            }
        } else {
            for (String interest : interestsStringArray) {
                InterestModel interestModel = realm.createObject(InterestModel.class);
                interestModel.setInterest(interest);
                interestModels.add(interestModel);
            }

        }


        realmUser.setInterests(interestModels);
        // A new Facebook user starts with every notification setting on.
        UserSettingsModel userSettingsModel = realm.createObject(UserSettingsModel.class);
        userSettingsModel.setMatchesNear(true);
        userSettingsModel.setMatches(true);
        userSettingsModel.setMatchesNew(true);
        userSettingsModel.setMapInvites(true);
        userSettingsModel.setAppSound(true);
        userSettingsModel.setMessages(true);
        userSettingsModel.setAppVibration(true);
        userSettingsModel.setUpcomingTrips(true);
        realmUser.setUserSettingsModel(userSettingsModel);
        return realmUser;
    }

    /**
     * Updates an existing user from Facebook Graph data. Unlike createUserModelFacebook, it stores
     * gender exactly as received, leaves email unchanged and resets no containers.
     */
    @Override
    public void fetchUserModelFacebook(Realm realm, UserModel realmUser, FacebookGraphMeRequest facebookGraphMeRequest, ArrayList<String> interestsStringArray, String uriFile, byte[] byteArray) {
        realmUser.setFirstName(facebookGraphMeRequest.getFirst_name());
        realmUser.setLastName(facebookGraphMeRequest.getLast_name());
        realmUser.setDob(facebookGraphMeRequest.getBirthday());
        realmUser.setGender(facebookGraphMeRequest.getGender());
        if (facebookGraphMeRequest.getWork() != null) {
            if (facebookGraphMeRequest.getWork().get(0) != null) {
                if (facebookGraphMeRequest.getWork().get(0).getPosition() != null) {
                    if (facebookGraphMeRequest.getWork().get(0).getPosition().getName() != null) {
                        if (facebookGraphMeRequest.getWork().get(0).getEmployer() != null) {
                            if (facebookGraphMeRequest.getWork().get(0).getEmployer().getName() != null) {
                                realmUser.setJob(facebookGraphMeRequest.getWork().get(0).getPosition().getName() + ", " + facebookGraphMeRequest.getWork().get(0).getEmployer().getName());

                            }

                        }

                    }

                }

            }

        }
        if (facebookGraphMeRequest.getLocation() != null) {
            if (facebookGraphMeRequest.getLocation().getName() != null) {
                realmUser.setResidence(facebookGraphMeRequest.getLocation().getName());
            }
        }
        if (facebookGraphMeRequest.getAbout() != null) {
            realmUser.setAbout(facebookGraphMeRequest.getAbout());

        }

        // Each call makes a new picture and appends it to the gallery. Two calls therefore leave
        // two entries, and the profile picture is the later one.
        PictureModel pictureModel = realm.createObject(PictureModel.class);
        pictureModel.setUri(uriFile);
        pictureModel.setData(byteArray);
        pictureModel.setType(".JPG");

        realmUser.setProfilePicture(pictureModel);
        if (realmUser.getPictureArray() != null) {
            realmUser.getPictureArray().add(pictureModel);
        } else {
            RealmList<PictureModel> pictureModelRealmList = new RealmList<>();
            pictureModelRealmList.add(pictureModel);
            realmUser.setPictureArray(pictureModelRealmList);

        }
        RealmList<InterestModel> interestModels = new RealmList<InterestModel>();
        // Interests are replaced, not merged. Likes win over the given list, as in
        // createUserModelFacebook.
        if (facebookGraphMeRequest.getLikes() != null) {
            for (LikesData likesData : facebookGraphMeRequest.getLikes().getData()) {
                InterestModel interestModel = realm.createObject(InterestModel.class);
                interestModel.setInterest(likesData.getName());
                interestModels.add(interestModel);
            }
        } else {
            for (String interest : interestsStringArray) {
                InterestModel interestModel = realm.createObject(InterestModel.class);
                interestModel.setInterest(interest);
                interestModels.add(interestModel);
            }

        }


        realmUser.setInterests(interestModels);

    }

    /**
     * Marks the user as logged in to Facebook with the given token. It then replaces the blocked,
     * deck, chat and trips containers with new empty ones, which drops any cards or chats stored
     * before.
     */
    @Override
    public void afterImageDownloadInitRealmModels(Realm realm, UserModel realmUser, String token) {


//Create FacebookModel
        FacebookModel facebookModel = realm.createObject(FacebookModel.class);
        facebookModel.setToken(token);
        facebookModel.setLoged(true);
        realmUser.setFacebookModel(facebookModel);
        Timber.d("User Initialized it is here");
        Timber.d(realmUser.getFirstName() + " " + realmUser.getLastName() + " LOGED:" + facebookModel.isLoged());

//Create BlockedUser Model
        BlockedUserModel blockedUserModel = realm.createObject(BlockedUserModel.class);
        blockedUserModel.setBlockedUserCards(new RealmList<UserCard>());
        realmUser.setBlockedUserModels(blockedUserModel);
//Create SwipeDeck Model
        SwipeDeckModel swipeDeckModel = realm.createObject(SwipeDeckModel.class);
        RealmList<UserCard> userCards = new RealmList<>();
        RealmList<UserCard> incoming = new RealmList<>();
        RealmList<UserCard> outgoing = new RealmList<>();
        swipeDeckModel.setIncomingCards(incoming);
        swipeDeckModel.setOutgoingCards(outgoing);
        swipeDeckModel.setUserCards(userCards);
        realmUser.setSwipeDeckModel(swipeDeckModel);
//Chat Storage
        ChatStorageModel chatStorageModel = realm.createObject(ChatStorageModel.class);
        chatStorageModel.setUserCards(new RealmList<ChatItemModel>());
        realmUser.setChatStorageModel(chatStorageModel);
        realmUser.setUserTrips(realm.createObject(UserTrips.class));


    }

    /**
     * Writes the consent value in a synchronous transaction on the default Realm, on the calling
     * thread. Nothing changes when the user or its preferences model is missing.
     */
    @Override
    public void storePrivacyConsentInteractor(final PreferencesRequest preferencesRequest) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel realmUser = findInRealm(realm, NIKI_ID);
                if (realmUser != null) {
                    if (realmUser.getPreferencesModel() != null) {
                        realmUser.getPreferencesModel().setPrivacyConsent(preferencesRequest.getPrivacyConsent());
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Returns a new list of 15 fixed interest names on each call, so callers can change it without
     * affecting other calls.
     */
    @Override
    public ArrayList<String> updateUserModelDefaultInterests() {
        ArrayList<String> list = new ArrayList<>();

        list.add("Sports");
        list.add("Food");
        list.add("Cycling");
        list.add("Running");
        list.add("Cooking");
        list.add("Movies");
        list.add("Fashion");
        list.add("Business");
        list.add("Travel");
        list.add("Music");
        list.add("Theatre");
        list.add("Yoga");
        list.add("Party");
        list.add("Dancing");
        list.add("Reading");
        return list;
    }

    /**
     * Logs the local user out with an asynchronous transaction on the default Realm, so the write
     * happens after this method returns.
     */
    @Override
    public void setLogOutRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                UserModel realmUser = findInRealm(realm, NIKI_ID);
                if (realmUser != null) {
                    if (realmUser.getFacebookModel() != null) {
                        // The Facebook login flag is cleared and logged just before the user row
                        // is deleted.
                        realmUser.getFacebookModel().setLoged(false);
                        Timber.d("User LOGIN STATUS: ");
                        Timber.d(realmUser.getFacebookModel().getName() + " LOGED: " + realmUser.getFacebookModel().isLoged());
                    }
                    // Only the UserModel row is removed, and Realm does not delete linked objects
                    // with it. After this, findInRealm with NIKI_ID returns null until a user is
                    // created again.
                    realmUser.deleteFromRealm();

                }
            }
        });
        realm.close();
    }
}
