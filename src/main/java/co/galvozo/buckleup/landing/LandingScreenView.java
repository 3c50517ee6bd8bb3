/*
 * Declares the operations a map-based landing screen exposes: bottom sheet state changes, marker
 * selection and pin management, location lookup and permission requests, pager and drawer setup,
 * navigation to chat, trips and profiles, and analytics logging. No call order or shared state is
 * fixed here; each implementer decides both, so these declarations alone define no behavior beyond
 * their signatures.
 */
package co.galvozo.buckleup.landing;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;

import co.galvozo.buckleup.landing.util.MapElement;
import co.galvozo.buckleup.landing.util.MapEvent;
import co.galvozo.buckleup.landing.util.MapEventFirebase;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

public interface LandingScreenView {

    float dpToPx(Context context, float px);

    void bottomDragging(BottomSheetBehavior mBehavior);


    void initFirebaseMapEvent();

    void bottomColapsed();

    void bottomExpanded();

    void initPagerAdapter();

    void setAvatar(Uri uri);

    void fetchAfterCheck(Context ctx);

    void setCustomViewGhostMyLocation (int resource, String chain, double lat, double lng);

    void setCustomViewMyLocation (int resource, String chain, double lat, double lng);

    void selectMarker(SymbolLayer selectedPin, List<Feature> features);

    void deselectMarker(SymbolLayer selectedPin);

    /**
     * Returns a Mapbox style Expression rather than an image, so the result is evaluated by the
     * map style when the layer renders, not when this method returns.
     */
    Expression iconImageRandom(String id, String pictureUri, int accuracyLevel, String color);

    void handleNetworkConnection(Context ctx, Intent intent);

    void stopSearchMessage();

    void goToMyLocation(Location lastLocation);

    Location getCurrentLocation();

    void hideSearch();

    void startChatFromMap();

    void setupThePagerMap();

    void goToMyLastLocation();

    boolean checkSelfPermissions();

    void initDI();

    Location getLocationNetwork(long tenMinutes, long fiftyMeters, LocationManager locationManager, Location[] mLocation);

    void handleNewEvent(MapEventFirebase mapEventFirebase, MapEvent mapFirebaseEvent);

    void getLocationSecondary();

    /**
     * ActivityManager.MemoryInfo is the platform holder filled by ActivityManager.getMemoryInfo,
     * carrying fields such as availMem and the lowMemory flag.
     */
    ActivityManager.MemoryInfo getAvailableMemory();

    void initUI(Bundle savedInstanceState);

    void pushAnalytics(String event);

    void setupBottomBarState(BottomSheetBehavior mBehavior);

    void passToLastElement(int dataSize);

    void removePinFromMap(Intent intent);

    void setupBottomBar();

    void startProfileFromMap(CompositeDisposableBuckle compositeDisposable);

    void stopTheFlow();

    void pushInsignAnalytics(String event, String description);

    void startTripFromMap();

    void startRadarTracking(String radarUserId);

    void setupMapViewInstance(Bundle savedInstanceState);

    void startProfileEventFromMap(String groupId, CompositeDisposableBuckle compositeDisposable);

    void startAddingPins(ArrayList<MapElement> events);

    /**
     * Runtime permission requests go through an Activity, and their results come back to that
     * activity's callback, which is why an Activity is passed rather than a plain Context.
     */
    void requestPermissions(Activity ctx);

    void requestPermissionHandle();

    void clearMarkers();

    void pushGoogleVersion();

    void openMapDrawerMenu();

    void showSearching();

    void handleNoPeopleAround();
}
