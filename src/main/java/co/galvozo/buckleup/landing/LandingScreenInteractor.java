/*
 * Declares the operations the landing screen needs for the stored user and for nearby people:
 * reading the Realm-held user's id, token and picture, checking card locations, turning a server
 * card into a MapUser, and the distance and pin-position arithmetic. LandingScreenInteractorImpl
 * supplies them.
 */
package co.galvozo.buckleup.landing;

import co.galvozo.buckleup.landing.util.MapElement;
import co.galvozo.buckleup.landing.util.MapUser;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.util.UserCardResponse;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.realm.Realm;

import java.util.ArrayList;

public interface LandingScreenInteractor {

    UserModel findInRealm(Realm realm, String id);

    String getAccessToken();

    String getProfilePictureUri();

    boolean isLocationModelValid(UserCardResponse.Card card);

    /**
     * storeUserCardSocials and storeUserTripsAndPassCard each take a MapUser to fill, such as the
     * one returned here.
     */
    MapUser getUserCardToMap(UserCardResponse.Card card, LatLng currentLocation, LatLng userLocation);

    String calculateDistanceRound(LatLng currentLocation, LatLng userLocation);

    void storeUserCardSocials(UserCardResponse.Card card, ArrayList<String> pictures, ArrayList<String> typeOfDates, ArrayList<String> interests, ArrayList<String> instagramPicturesLocalUrls, ArrayList<String> spotifyPicturesLocalUrls, ArrayList<String> pinterestPicturesLocalUrls, MapUser me);

    void storeUserTripsAndPassCard(UserCardResponse.Card card, ArrayList<Trip> trips, ArrayList<MapElement> userCards, MapUser me);

    String getUserRadarId();

    LatLng calculateCoordinates(Double currentLat, Double currentLng, int distance);

    boolean isEventInRange(Double radius, LatLng eventLocation);

    String calculateDistance(LatLng currentLocation, LatLng userLocation);
}
