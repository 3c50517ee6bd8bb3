/*
 * Declares what the landing map screen's presenter offers: location updates and radar tracking,
 * loading nearby user cards into MapElement lists and map pins, map events of type
 * MapEventFirebase, the bottom sheet and drawer, and the FCM token. Several members repeat
 * LandingScreenInteractor signatures exactly: findInRealm, getUserRadarId, isEventInRange,
 * getAccessToken and getProfilePictureUri. Its implementation is built from a view, a composite
 * disposable, a ProfileService and an interactor.
 */
package co.galvozo.buckleup.landing;

import android.content.Context;
import android.location.Location;

import co.galvozo.buckleup.landing.util.MapElement;
import co.galvozo.buckleup.landing.util.MapEventFirebase;
import co.galvozo.buckleup.landing.util.MapUser;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.user.FcmTokenModel;
import co.galvozo.buckleup.models.responses.os.user.FcmTokenResponse;
import co.galvozo.buckleup.models.responses.os.user.LocationModel;
import co.galvozo.buckleup.models.responses.os.user.LocationResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardResponse;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseUser;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public interface LandingScreenPresenter {

    void startRadarTracking(String radarUserId);

    boolean isEventInRange(Double radius, LatLng eventLocation);

    void updateLocation(Location location);

    void startTripFromMap();

    void startChatFromMap();

    void startProfileFromMap();

    void startProfileEventFromMap(String eventId);

    void setProfilePicture();

    void handlePermissionRequest(MapboxMap mapboxMap);

    void goToMyLastLocation();

    void pushGoogleVersion();

    void handleNoPeopleAround();

    void getLocationSecondary();

    void goToMyLocation(Location location);

    /**
     * Takes the stored UserModel, the signed-in FirebaseUser and the MapElement list that the
     * card-handling methods below also receive.
     */
    void startFetchingPeopleMap(UserModel userModel, FirebaseUser firebaseUser, ArrayList<MapElement> userCards);

    void setCustomViewMyLocation();

    /**
     * Unlike the other list methods, this one returns an ArrayList<MapElement>; it is given the
     * activity, the map and the current cards.
     */
    ArrayList<MapElement> getSwipeList(MapActivity activity, MapboxMap mapboxMap, ArrayList<MapElement> userCards);

    void bottomColapsed();

    void bottomExpanded();

    void bottomDragging(BottomSheetBehavior bottomSheetBehavior);

    void setupBottomBarState(BottomSheetBehavior bottomSheetBehavior);

    void setupBottomBar();

    void addcustomCard(ArrayList<MapElement> userCards);

    void onDestroy();

    String getUserRadarId();

    UserModel findInRealm(Realm realm, String id);

    /**
     * Receives the location request as an RxJava Observable rather than as its result;
     * workForUpdateFcmToken takes the FCM request the same way.
     */
    void workForUpdateLocation(Observable<LocationResponse> observable);

    /**
     * The coordinates arrive as separate doubles with longitude before latitude, the reverse of
     * the LatLng order used elsewhere.
     */
    void updateLocationServer(String userRadarPixel, double locationLongitude, double locationLatitude);

    /**
     * moveWithUserCardAfterChecks and validateAndProceedWithPeople share one signature: a card,
     * the stored user and the MapElement list.
     */
    void moveWithUserCardAfterChecks(UserCardResponse.Card card, UserModel userModel, ArrayList<MapElement> userCards);

    void validateAndProceedWithPeople(UserCardResponse.Card card, UserModel userModel, ArrayList<MapElement> userCards);

    /**
     * Its parameters combine those of the interactor's storeUserCardSocials and
     * storeUserTripsAndPassCard, so one presenter call receives every list that both of them fill.
     */
    void storeUserCardSocials(UserCardResponse.Card card, ArrayList<String> pictures, ArrayList<String> typeOfDates, ArrayList<String> interests, ArrayList<String> instagramPicturesLocalUrls, ArrayList<String> spotifyPicturesLocalUrls, ArrayList<String> pinterestPicturesLocalUrls, ArrayList<Trip> trips, ArrayList<MapElement> userCards, MapUser me);

    /**
     * Adds two LatLng values, the inputs of the interactor's getUserCardToMap, to the same set of
     * lists.
     */
    void userCardtoMap(UserCardResponse.Card card, LatLng from, LatLng to, ArrayList<String> pictures, ArrayList<String> typeOfDates, ArrayList<String> interests, ArrayList<String> instagramPicturesLocalUrls, ArrayList<String> spotifyPicturesLocalUrls, ArrayList<String> pinterestPicturesLocalUrls, ArrayList<Trip> trips, ArrayList<MapElement> userCards);

    LocationModel getLocation();

    void workForUpdateFcmToken(Observable<FcmTokenResponse> observable);

    void updateFCMToken();

    void proceedFcmTokenFlow(FcmTokenModel user);

    void proceedFcmOfflineLastKnown(FcmTokenModel user);

    void handleGetLocationCheck(UserModel userModel, LocationModel locationModel);

    String getUTCstring();

    void initFirebaseMapEvent();

    void handleNewEvent(MapEventFirebase event);

    String getProfilePictureUri();

    String getAccessToken();

    void openMapDrawerMenu();

    void startAddingPins(ArrayList<MapElement> userCards);

    void changePinCircleColor(Context context, CircleImageView circleImageView, int i);

    void changeEventPinCircleColor(CircleImageView circleImageView, String color);

    /**
     * Receives Mapbox GeoJSON Feature and style Expression.Stop lists together with the cards.
     */
    void handlePinCreation(ArrayList<MapElement> userCards, List<Feature> features, ArrayList<Expression.Stop> stopsByAge);
}
