/*
 * Reads the stored user row (id NIKI_ID) from the default Realm to supply the radar id, the access
 * token and the profile picture, and to decide whether an event lies within a radius. It also
 * turns a server card into a MapUser for the map. Each Realm getter opens the default instance,
 * reads inside executeTransaction, copies the value out through a one-element array because the
 * anonymous Transaction can only capture effectively final locals, and closes the instance before
 * returning. A card becomes a map entry in three calls: getUserCardToMap sets the single-value
 * fields, storeUserCardSocials fills the lists, and storeUserTripsAndPassCard adds the trips and
 * appends the MapUser to the caller's list. The distance and offset methods use no Realm state.
 */
package co.galvozo.buckleup.landing;

import android.net.Uri;

import co.galvozo.buckleup.landing.util.MapElement;
import co.galvozo.buckleup.landing.util.MapUser;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.util.UserCardResponse;
import co.galvozo.buckleup.util.adapters.SphericalUtil;
import co.galvozo.buckleup.util.util.DateUtils;
import co.galvozo.buckleup.util.util.DistanceUtils;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import timber.log.Timber;

public class LandingScreenInteractorImpl implements LandingScreenInteractor {

    // Realm id of the locally stored user
    public static final String NIKI_ID = "nikikeyid";

    /**
     * It is annotated for injection and takes no dependencies, which is why
     * LandingScreenInteractorImpl_Factory builds it with a bare new.
     */
    @Inject
    public LandingScreenInteractorImpl() {

    }

    @Override
    public String getUserRadarId() {
        Realm realm = Realm.getDefaultInstance();
        final String[] radarId = new String[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel userModel = findInRealm(realm, NIKI_ID);
                // With no stored user the slot stays unset, so the method returns null.
                if (userModel == null) {
                    return;
                }
                // An email that is null or empty falls through to the phone model's number, so a
                // user with an empty email string is identified by the number instead.
                if (userModel.getEmail() != null && !userModel.getEmail().isEmpty()) {
                    // Email valid
                    radarId[0] = userModel.getEmail();
                } else {
                    radarId[0] = userModel.getPhoneModel().getNumber();
                }
            }
        });
        // Only the copied String leaves the transaction; Realm objects such as userModel become
        // unusable once the instance is closed, so nothing may read them after this line.
        realm.close();
        return radarId[0];
    }

    @Override
    public String getAccessToken() {
        Realm realm = Realm.getDefaultInstance();
        final String[] accessToken = new String[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel == null) {
                    return;
                }
                // Callers can tell the two cases apart: a missing user yields null, while a user
                // without a token yields the empty string.
                if (userModel.getPixel() != null) {
                    // Token is present
                    accessToken[0] = userModel.getPixel();
                } else {
                    // No user token
                    accessToken[0] = "";
                }
            }
        });
        realm.close();
        return accessToken[0];
    }

    @Override
    public String getProfilePictureUri() {
        Realm realm = Realm.getDefaultInstance();
        final String[] uri = new String[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final UserModel userModel = findInRealm(realm, NIKI_ID);
                // Returns null when the user or its preferences model is missing, or when the flag
                // is off and there is no profile picture.
                if (userModel != null && userModel.getPreferencesModel() != null) {
                    // The visibility flag takes precedence over any stored picture: when it is
                    // true, the profile picture is never read.
                    if (userModel.getPreferencesModel().isVisibilityLocation()) {
                        // Hidden location shows the bundled placeholder picture
                        Uri uriGhost = Uri.parse("android.resource://co.galvozo.buckleup/2131230943");
                        uri[0] = uriGhost.toString();
                    } else if (userModel.getProfilePicture() != null) {
                        uri[0] = userModel.getProfilePicture().getUri();
                    }
                }
            }
        });
        realm.close();
        return uri[0];
    }

    @Override
    public boolean isLocationModelValid(UserCardResponse.Card card) {
        // Walks the chain from the location model to each coordinate in order, so the &&
        // short-circuit stops before any null dereference; both index 0 and index 1 must be
        // non-null for the result to be true.
        return card.getCard().getLocationModel() != null && card.getCard().getLocationModel().getPos() != null && card.getCard().getLocationModel().getPos().getCoordinates() != null && card.getCard().getLocationModel().getPos().getCoordinates().get(0) != null && card.getCard().getLocationModel().getPos().getCoordinates().get(1) != null;
    }

    @Override
    public UserModel findInRealm(Realm realm, String id) {
        // Returns the first row whose id matches, or null. The result is a live Realm object tied
        // to the passed instance and usable only while that instance stays open, which is why the
        // callers read it inside their transactions.
        return realm.where(UserModel.class)
                .equalTo("id", id)
                .findFirst();
    }

    /**
     * Convert UserCardResponse.Card to MapUser item.
     *
     * @param card
     * @param currentLocation
     * @param userLocation
     *
     * @return MapUser
     */
    @Override
    public MapUser getUserCardToMap(final UserCardResponse.Card card,
                                    final LatLng currentLocation,
                                    final LatLng userLocation) {
        // The position comes from userLocation rather than from the card. The distance is
        // calculateDistanceRound's string plus " km", e.g. 0.456 km gives "0.5 km" and 12.46 km
        // gives "13 km".
        MapUser me = new MapUser();
        me.setFireId(card.getCard().get_id());
        me.setFirstName(card.getCard().getFirstName());
        me.setLastName(card.getCard().getLastName());
        me.setJob(card.getCard().getJob());
        me.setLocationCoordinates(userLocation);
        // The card's profile picture and preferences model are dereferenced without checks, so
        // both must be present; storeUserCardSocials later compares gallery URLs against the URL
        // stored here.
        me.setProfilePicture(card.getCard().getProfilePicture().getUrl());
        me.setOrientation(card.getCard().getOrientation());
        me.setGender(card.getCard().getGender());
        me.setAbout(card.getCard().getAbout());
        // DateUtils.getBirth returns a String that Integer.parseInt must accept; otherwise a
        // NumberFormatException escapes this method.
        me.setAge(Integer.parseInt(DateUtils.getBirth(card.getCard().getDob())));
        me.setDob(card.getCard().getDob());
        me.setLocationAccuracy(card.getCard().getPreferencesModel().getLocationAccuracy());
        me.setDistance(calculateDistanceRound(currentLocation, userLocation) + " km");
        return me;
    }

    @Override
    public String calculateDistanceRound(final LatLng currentLocation, final LatLng userLocation) {
        // Passes the user's latitude, then the current latitude, then both longitudes in the same
        // order, then zeros for the two trailing arguments; the result is divided by 1000 below
        // for the km thresholds.
        double distanceInMeters = DistanceUtils.distance(userLocation.getLatitude(),
                currentLocation.getLatitude(),
                userLocation.getLongitude(),
                currentLocation.getLongitude(),
                0d,
                0d);

        double distanceInKm = distanceInMeters / 1000;

        // This fallback is returned only if a parse fails in one of the two sub-kilometre
        // branches.
        String distanceInt = "1";

        // Anything under 0.1 km is reported as 0.1: the "#.0" pattern formats 0.1 as ".1" with no
        // leading digit, which parseDouble reads back as 0.1 and String.valueOf prints as "0.1".
        if (distanceInKm < 0.1) {
            // Locale.US fixes the decimal separator to a dot; under a comma-decimal locale the
            // formatted text would not parse as a double.
            DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            try {
                distanceInt = String.valueOf(Double.parseDouble(df.format(0.1)));
            } catch (NumberFormatException error) {
                Timber.d("Error location parse: " + error.getMessage());
            }
            return distanceInt;
        }

        // Gives one decimal place from 0.1 km up to 1 km, e.g. 0.456 becomes ".5" and then "0.5";
        // a value that rounds up, such as 0.96, comes out as "1.0".
        if (distanceInKm >= 0.1 && distanceInKm < 1.0) {
            DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            try {
                distanceInt = String.valueOf(Double.parseDouble(df.format(distanceInKm)));
            } catch (NumberFormatException error) {
                Timber.d("Error location parse: " + error.getMessage());
            }
            return distanceInt;
        }

        // From 1 km up, the value is first rounded to one decimal and Math.round then gives whole
        // km, e.g. 12.46 becomes "12.5" and then 13, while 1.44 becomes "1.4" and then 1.
        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        // A failed parse leaves 0, so the method then returns "0".
        int result = 0;
        try {
            result = (int) Math.round(Double.parseDouble(String.valueOf(Double.parseDouble(df.format(distanceInKm)))));
        } catch (NumberFormatException error) {
            Timber.d("Error location parse: " + error.getMessage());
        }
        return String.valueOf(result);
    }

    /**
     * #FIXME Combine in 1 handler
     * Feed data to existing MapUser for pictures, interests and socials
     *
     * @param card
     * @param pictures
     * @param typeOfDates
     * @param interests
     * @param instagramPicturesLocalUrls
     * @param spotifyPicturesLocalUrls
     * @param pinterestPicturesLocalUrls
     * @param me
     */
    @Override
    public void storeUserCardSocials(final UserCardResponse.Card card,
                                     final ArrayList<String> pictures,
                                     final ArrayList<String> typeOfDates,
                                     final ArrayList<String> interests,
                                     final ArrayList<String> instagramPicturesLocalUrls,
                                     final ArrayList<String> spotifyPicturesLocalUrls,
                                     final ArrayList<String> pinterestPicturesLocalUrls,
                                     final MapUser me) {
        // Add pictures
        for (UserCardResponse.Card.Account.PictureArrayBean picture : card.getCard().getPictureArray()) {
            // Drops any gallery picture whose URL equals the profile picture set by
            // getUserCardToMap, so that call must come first; if no profile picture is set, every
            // entry is kept.
            if (!picture.getUrl().equals(me.getProfilePicture())) {
                pictures.add(picture.getUrl());
            }
        }
        // Entries are appended to the caller's list without clearing it, so entries already
        // present stay ahead of this card's, and the same list object is passed to the setter.
        me.setPictures(pictures);

        // Add type of dates
        for (UserCardResponse.Card.Account.PreferencesModelBean.TypeOfDateBean typeOfDate : card.getCard().getPreferencesModel().getTypeOfDate()) {
            typeOfDates.add(typeOfDate.getName());
        }
        me.setTypeOfDates(typeOfDates);

        // Add Interests
        for (String interest : card.getCard().getInterests()) {
            interests.add(interest);
        }
        me.setInterests(interests);

        // Add instagram pictures
        for (UserCardResponse.Card.Account.InstagramModelBean.ImagesBean image : card.getCard().getInstagramModel().getImages()) {
            // The Instagram, Pinterest and Spotify models are iterated without null checks, so the
            // card must carry each of them; an empty image list adds nothing and the setter still
            // receives the list.
            instagramPicturesLocalUrls.add(image.getUrl());
        }
        me.setInstagramPictures(instagramPicturesLocalUrls);

        // Add pinterest pictures
        for (UserCardResponse.Card.Account.PinterestModelBean.PinsBean pinsBean : card.getCard().getPinterestModel().getPins()) {
            pinterestPicturesLocalUrls.add(pinsBean.getUrl());
        }
        me.setPinterestPictures(pinterestPicturesLocalUrls);

        // Add spotify pictures from albums
        for (UserCardResponse.Card.Account.SpotifyModelBean.SpotifyAlbumsBean spotifyAlbumsBean : card.getCard().getSpotifyModel().getSpotifyAlbums()) {
            for (UserCardResponse.Card.Account.SpotifyModelBean.SpotifyAlbumsBean.ImagesBeanX image : spotifyAlbumsBean.getImages()) {
                spotifyPicturesLocalUrls.add(image.getUrl());
            }
        }
        me.setSpotifyPictures(spotifyPicturesLocalUrls);

        // Add spotify pictures from playlists
        for (UserCardResponse.Card.Account.SpotifyModelBean.SpotifyPlaylistsBean spotifyPlaylistsBean : card.getCard().getSpotifyModel().getSpotifyPlaylists()) {
            // Playlist images are appended after the album images in the same list, and
            // setSpotifyPictures receives that same list object a second time.
            for (UserCardResponse.Card.Account.SpotifyModelBean.SpotifyPlaylistsBean.ImagesBeanXX image : spotifyPlaylistsBean.getImages()) {
                spotifyPicturesLocalUrls.add(image.getUrl());
            }
        }
        me.setSpotifyPictures(spotifyPicturesLocalUrls);
    }

    /**
     * #FIXME Combine in 1 handler
     * Feed trips to existing MapUser and add it to the user cards
     *
     * @param card
     * @param trips
     * @param userCards
     * @param me
     */
    @Override
    public void storeUserTripsAndPassCard(final UserCardResponse.Card card,
                                          final ArrayList<Trip> trips,
                                          final ArrayList<MapElement> userCards,
                                          final MapUser me) {
        // Add trips
        for (UserCardResponse.Card.Account.UserTripsBean trip : card.getCard().getUserTrips()) {
            // Every trip is created with Trip.TRIP_TIME_TYPE_FUTURE whatever the card's data says,
            // and keeps the card's trip id.
            Trip tripModel = new Trip(trip.getTripText(), trip.getTripPictureUrl(), trip.getTripType(), Trip.TRIP_TIME_TYPE_FUTURE, trip.get_id());
            trips.add(tripModel);
        }
        me.setTrips(trips);
        // Appends exactly one entry per call, after the trips are set; calling it twice for the
        // same card adds the same MapUser twice.
        userCards.add(me);
    }

    /**
     * Calculate distance from current location to the user
     *
     * @param currentLocation
     * @param userLocation
     *
     * @return String distance in kilometers, at least 0.1 (machine readable)
     */
    @Override
    public String calculateDistance(final LatLng currentLocation, final LatLng userLocation) {
        double distanceInMeters = DistanceUtils.distance(userLocation.getLatitude(),
                currentLocation.getLatitude(),
                userLocation.getLongitude(),
                currentLocation.getLongitude(),
                0d,
                0d);

        double distanceInKm = distanceInMeters / 1000;

        // Applies the same 0.1 km floor as calculateDistanceRound but does not round to whole
        // kilometres, e.g. 40 m gives "0.1", 12.46 km gives "12.5" and 0.96 km gives "1.0".
        if (distanceInKm < 0.1) {
            distanceInKm = 0.1;
        }

        // With Locale.US the "#.0" pattern yields one decimal and a dot separator, so the text
        // round-trips through parseDouble.
        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));

        return String.valueOf(Double.parseDouble(df.format(distanceInKm)));
    }

    @Override
    public LatLng calculateCoordinates(final Double currentLat, final Double currentLng, final int eventPinDistance) {
        // Levels 1 to 5 map to 25, 100, 250, 350 and 500 m; any other level leaves 0, and the
        // offset point then equals the current position whatever the bearing.
        int distance = 0;
        // Get distance from event in meters based on level
        switch (eventPinDistance) {
            case 1:
                distance = 25;
                break;
            case 2:
                distance = 100;
                break;
            case 3:
                distance = 250;
                break;
            case 4:
                distance = 350;
                break;
            case 5:
                distance = 500;
                break;
        }

        // nextInt(360) gives a whole-degree bearing from 0 to 359 from a new generator on each
        // call, so the same inputs give a different point each time.
        int bearing = new Random().nextInt(360);
        // SphericalUtil takes and returns the Google Maps LatLng type, so the Double inputs are
        // wrapped in it and the result is copied back into a Mapbox LatLng.
        com.google.android.gms.maps.model.LatLng latLngD = SphericalUtil.computeOffset(new com.google.android.gms.maps.model.LatLng(currentLat, currentLng), distance, bearing);
        return new LatLng(latLngD.latitude, latLngD.longitude);
    }

    @Override
    public boolean isEventInRange(final Double radius, final LatLng eventLocation) {
        Realm realm = Realm.getDefaultInstance();
        final LatLng[] currentLocation = new LatLng[1];
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel == null) {
                    return;
                }
                if (userModel.getLocationModel() != null) {
                    // Get current location
                    currentLocation[0] = new LatLng(userModel.getLocationModel().getLatitude(), userModel.getLocationModel().getLongitude());
                }
            }
        });
        realm.close();
        // A missing user or stored location makes every event count as out of range.
        if (currentLocation[0] != null) {
            Timber.d("Distance to Event " + currentLocation[0].distanceTo(eventLocation));

            // Mapbox's distanceTo gives metres, so radius must be in metres; a distance exactly
            // equal to radius counts as out of range.
            return currentLocation[0].distanceTo(eventLocation) < radius;
        }
        return false;
    }
}
