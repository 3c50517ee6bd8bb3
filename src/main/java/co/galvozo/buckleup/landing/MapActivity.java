/*
 * Startup runs as a chain. onCreate injects the presenter, binds views and starts the MapView; the
 * style callback creates the pin sources and layers and passes the map to the presenter's
 * permission handling. With permission granted, initPagerAdapter builds the card pager and starts
 * location updates, the Firebase event listener and the people fetch. Most user actions are passed
 * to LandingScreenPresenter, and the many public view methods here are what it can call back.
 * mapElements is the one list the pager is built on and the pins are drawn from; after each change
 * the pins are cleared and redrawn from it. Pin methods return early while the style or sources
 * are null, which covers calls that arrive before the map has loaded.
 */
package co.galvozo.buckleup.landing;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.landing.DaggerLandingComponent;
import co.galvozo.buckleup.di.landing.LandingModule;
import co.galvozo.buckleup.landing.util.MapElement;
import co.galvozo.buckleup.landing.util.MapEvent;
import co.galvozo.buckleup.landing.util.MapEventFirebase;
import co.galvozo.buckleup.landing.util.MapUser;
import co.galvozo.buckleup.landing.util.MapViewPager;
import co.galvozo.buckleup.match.match.MatchActivity;
import co.galvozo.buckleup.profile.profile.ProfileActivity;
import co.galvozo.buckleup.trip.trip.TripActivity;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;
import co.galvozo.buckleup.util.util.NetworkUtils;
import co.galvozo.buckleup.walkthrough.WalkthroughActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.onradar.sdk.Radar;
import com.onradar.sdk.RadarCallback;
import com.onradar.sdk.model.RadarEvent;
import com.onradar.sdk.model.RadarUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The main screen: a map with a pin for each person around and each event in range, and a pager of
 * their cards along the bottom. Pins are symbols drawn from GeoJSON sources; each pin's picture is
 * added to the map style as an image named after the person's id (or the event's name). The bottom
 * bar leads to trips and chats, the drawer to the profile pages.
 */
public class MapActivity extends AppCompatActivity implements LandingScreenView, OnMapReadyCallback {

    /**
     * Code of the location permission request, matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 100;
    /**
     * Used when a drawer button opens the profile screen; 2000 is used when the avatar opens it.
     */
    private static final int REQUEST_CODE_PROFILE_EVENT = 1000;
    /**
     * onActivityResult treats an OK result with this code as an invite or decline on a map card,
     * and removes that card.
     */
    private static final int REQUEST_CODE_MAP_PROFILE = 1001;
    private static final int REQUEST_CODE_PROFILE_ACTIVITY = 2000;
    /**
     * Result codes of the profile screen: 200 signed out or deleted, 300 ghost mode changed,
     * 2005 profile picture changed.
     */
    private static final int RESULT_SIGNED_OUT = 200;
    private static final int RESULT_GHOST_MODE = 300;
    private static final int RESULT_PICTURE = 2005;

    /**
     * Child under the Firebase database root whose children are the map events.
     */
    private static final String MAP_EVENTS = "map_events";
    /**
     * Source and layer ids must be unique within the style. Each SymbolLayer refers to its source
     * by these same strings.
     */
    private static final String PINS_SOURCE = "pins-source";
    private static final String PINS_LAYER = "pins-layer";
    private static final String SELECTED_SOURCE = "selected-source";
    private static final String SELECTED_LAYER = "selected-layer";
    private static final String MY_LOCATION_SOURCE = "my-location-source";
    private static final String MY_LOCATION_LAYER = "my-location-layer";
    /**
     * Image name of the user's own pin. The own-location layer names this image as a fixed
     * literal, so showMyLocationPin only replaces the image and the point.
     */
    private static final String MY_LOCATION_IMAGE = "my-location";
    /**
     * Camera zoom for every jump, whether to a card, an event or the user's own location.
     */
    private static final double ZOOM = 13;
    /**
     * Pin bitmaps are square and 48 dp wide: at a density of 2.0 that is 96 by 96 pixels.
     */
    private static final float PIN_SIZE_DP = 48;
    /**
     * Icon size of the enlarged pin. A 96 px pin grows to about 134 px (96 × 1.4).
     */
    private static final float SELECTED_PIN_SCALE = 1.4f;
    /**
     * Minimum time between network location updates: 10 × 60 × 1000 = 600000 ms.
     */
    private static final long TEN_MINUTES = 10 * 60 * 1000;
    /**
     * Minimum distance in metres between updates. Both limits go to requestLocationUpdates.
     */
    private static final long FIFTY_METERS = 50;

    /**
     * Null until initDI runs in onCreate, so no presenter call can come before it.
     */
    @Inject
    LandingScreenPresenter landingScreenPresenter;

    @BindView(R.id.myTrips)
    ImageView myTrips;
    /**
     * The settings icon in the bottom bar; a click opens the drawer menu.
     */
    @BindView(R.id.mySettings)
    ImageView myProfile;
    @BindView(R.id.mylocation)
    ImageView myLocation;
    @BindView(R.id.myChat)
    ImageView myChats;
    @BindView(R.id.myFAB)
    ImageView myFab;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * This ViewPager of cards is also the view the bottom sheet behaviour is taken from in
     * setupBottomBar.
     */
    @BindView(R.id.rv_on_top_of_map)
    ViewPager recyclerView;
    @BindView(R.id.ghostBtn)
    ImageView ghostModeBtn;
    @BindView(R.id.prefsBtn)
    ImageView prefsBtn;
    @BindView(R.id.settingsBtn)
    ImageView settingsBtn;
    @BindView(R.id.infoBtn)
    ImageView infoBtn;
    @BindView(R.id.profilePictureMenu)
    CircleImageView profilePictureMenu;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    /**
     * Searching animation, shown while the people fetch runs and hidden when it ends or finds
     * nobody.
     */
    @BindView(R.id.animation_view)
    LottieAnimationView lottieAnimationView;

    /**
     * Released in onDestroy, after the map view is destroyed.
     */
    private Unbinder unbinder;
    /**
     * Null until onMapReady; camera moves check it before use.
     */
    private MapboxMap mapboxMap;
    /**
     * Set only when the style has loaded. addPinImage and startAddingPins do nothing while it is
     * null.
     */
    private Style style;
    /**
     * The three sources are created together in initPinLayers. So once pinsSource is non-null,
     * selectedSource is too, which clearMarkers relies on.
     */
    private GeoJsonSource pinsSource;
    private GeoJsonSource selectedSource;
    private GeoJsonSource myLocationSource;
    private SymbolLayer selectedLayer;
    private SymbolLayer pinsLayer;
    /**
     * Final so that one list object is what the pager is built on, what the people fetch fills and
     * what pins are drawn from.
     */
    private final ArrayList<MapElement> mapElements = new ArrayList<>();
    private MapViewPager mapViewPager;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * True while a pin is shown enlarged. selectElement shrinks it first, and clearMarkers resets
     * the flag without animating.
     */
    private boolean markerSelected;
    /**
     * Set before the fetch starts, so a second connectivity broadcast during it does not start
     * another. No code here sets it back to false.
     */
    private boolean peopleFetched;
    /**
     * Kept so onDestroy can detach the same listener it attached.
     */
    private DatabaseReference mapEventsReference;
    private ChildEventListener mapEventsListener;

    /**
     * Refetches the people around once the connection comes back.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread for each connectivity broadcast while the activity is
            // started: it is registered in onStart and removed in onStop.
            handleNetworkConnection(context, intent);
        }
    };

    /**
     * Receives the network provider updates requested in getLocationNetwork. onDestroy removes
     * this listener from the LocationManager.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The new location goes to the presenter first, so the own pin redrawn next reflects
            // it.
            landingScreenPresenter.updateLocation(location);
            landingScreenPresenter.setCustomViewMyLocation();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox must know its token before the MapView is inflated.
        Mapbox.getInstance(getApplicationContext(), "MAPBOX_ACCESS_TOKEN");
        setContentView(R.layout.layout_map);
        // Order matters: initUI binds views and calls the presenter, so initDI must inject the
        // presenter first, and the layout must already be set for binding.
        initDI();
        initUI(savedInstanceState);
        // Without a usable local user the flow stops here (stopTheFlow).
        landingScreenPresenter.getLocation();
    }

    @Override
    public void initDI() {
        // A new component and LandingModule are built for each activity instance, with this
        // activity given to the module.
        DaggerLandingComponent.builder()
                .landingModule(new LandingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // Binding comes first because every listener below is set on a bound view.
        unbinder = ButterKnife.bind(this);
        // The saved state goes to the MapView so it can restore its camera after recreation.
        setupMapViewInstance(savedInstanceState);

        myTrips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landingScreenPresenter.startTripFromMap();
            }
        });
        myChats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landingScreenPresenter.startChatFromMap();
            }
        });
        myProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landingScreenPresenter.openMapDrawerMenu();
            }
        });
        // The map button on the map itself shows or hides the cards.
        myFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landingScreenPresenter.setupBottomBarState(bottomSheetBehavior);
            }
        });
        myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landingScreenPresenter.goToMyLastLocation();
                pushAnalytics("mapMyLocationClicked");
            }
        });
        profilePictureMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landingScreenPresenter.startProfileFromMap();
            }
        });
        prefsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each drawer button passes its own key. startProfileEventFromMap puts it in the
                // "position" extra and starts the profile screen with request code 1000.
                landingScreenPresenter.startProfileEventFromMap("preferences");
            }
        });
        settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landingScreenPresenter.startProfileEventFromMap("settings");
            }
        });
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landingScreenPresenter.startProfileEventFromMap("about");
            }
        });
        ghostModeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landingScreenPresenter.startProfileEventFromMap("hide");
            }
        });

        // bottomSheetBehavior stays null until setupBottomBar runs. The map button and
        // setupThePagerMap both use it.
        landingScreenPresenter.setupBottomBar();
        landingScreenPresenter.setProfilePicture();
        landingScreenPresenter.pushGoogleVersion();
        // The drawer opens only through the menu button.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void setupMapViewInstance(Bundle savedInstanceState) {
        // The MapView must get onCreate before getMapAsync and before the lifecycle calls
        // forwarded further down.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull final MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        // Nothing can be drawn on the map until this style callback runs.
        mapboxMap.setStyle(Style.LIGHT, new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                MapActivity.this.style = style;
                initPinLayers(style);
                // Permission is handled only after the layers exist, so the pins drawn afterwards
                // have sources and layers to go into.
                landingScreenPresenter.handlePermissionRequest(mapboxMap);
            }
        });
    }

    /**
     * Three symbol layers: the people and events, the selected one drawn larger on top, and the
     * user's own pin.
     */
    private void initPinLayers(Style style) {
        // These ids must match the source ids the layers are created with below.
        pinsSource = new GeoJsonSource(PINS_SOURCE);
        selectedSource = new GeoJsonSource(SELECTED_SOURCE);
        myLocationSource = new GeoJsonSource(MY_LOCATION_SOURCE);
        style.addSource(pinsSource);
        style.addSource(selectedSource);
        style.addSource(myLocationSource);
        // iconAllowOverlap keeps nearby pins from hiding each other.
        pinsLayer = new SymbolLayer(PINS_LAYER, PINS_SOURCE)
                .withProperties(PropertyFactory.iconAllowOverlap(true));
        selectedLayer = new SymbolLayer(SELECTED_LAYER, SELECTED_SOURCE)
                .withProperties(PropertyFactory.iconAllowOverlap(true));
        SymbolLayer myLocationLayer = new SymbolLayer(MY_LOCATION_LAYER, MY_LOCATION_SOURCE)
                .withProperties(PropertyFactory.iconImage(Expression.literal(MY_LOCATION_IMAGE)),
                        PropertyFactory.iconAllowOverlap(true));
        // Each added layer draws above the earlier ones: people and events, then the enlarged pin,
        // then the user's own pin on top.
        style.addLayer(pinsLayer);
        style.addLayer(selectedLayer);
        style.addLayer(myLocationLayer);
    }

    /**
     * Runs once the location permission is there: the cards, the own pin, the events and the
     * location tracking start.
     */
    @Override
    public void initPagerAdapter() {
        // Later calls return here, for example after permission is granted a second time, so
        // listeners and tracking start only once.
        if (mapViewPager != null) {
            return;
        }
        // The fixed event card goes in before the pager first counts its pages.
        landingScreenPresenter.addcustomCard(mapElements);
        mapViewPager = new MapViewPager(mapElements, this, getLayoutInflater());
        recyclerView.setAdapter(mapViewPager);
        // Swiping to a card enlarges its pin and moves the camera there.
        recyclerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectElement(position);
            }
        });
        landingScreenPresenter.setCustomViewMyLocation();
        landingScreenPresenter.initFirebaseMapEvent();
        landingScreenPresenter.startRadarTracking(landingScreenPresenter.getUserRadarId());
        // Called for its side effect of starting network location updates; the returned location
        // is dropped here.
        getCurrentLocation();
        // Needs mapViewPager, set just above; without it fetchAfterCheck returns without fetching.
        fetchAfterCheck(this);
    }

    /**
     * Fetches the people around once, when the network is there.
     */
    @Override
    public void fetchAfterCheck(Context ctx) {
        // Without the pager there is nowhere to show results. A broadcast arriving before
        // initPagerAdapter is ignored, and initPagerAdapter calls this itself.
        if (peopleFetched || mapViewPager == null) {
            return;
        }
        if (NetworkUtils.isNetAvailable(ctx)) {
            peopleFetched = true;
            showSearching();
            landingScreenPresenter.getSwipeList(this, mapboxMap, mapElements);
        } else {
            // Offline, only a toast is shown; the fetch waits for the next CONNECTED broadcast.
            Toast.makeText(ctx, R.string.nointernet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handleNetworkConnection(Context ctx, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Only an active network in the CONNECTED state triggers a fetch. The no-connectivity
            // branch only logs.
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                Timber.d("Network connected " + networkInfo.getTypeName());
                fetchAfterCheck(ctx);
            } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                Timber.d("Network not connected");
            }
        }
    }

    /**
     * The people fetch has filled mapElements: the cards and the pins are redrawn.
     */
    @Override
    public void setupThePagerMap() {
        // The search animation stops even when there is no pager.
        hideSearch();
        if (mapViewPager == null) {
            return;
        }
        // Cards are refreshed before the pins, and both come from mapElements.
        mapViewPager.notifyDataSetChanged();
        // Old pins and the selection are cleared first, so a person no longer in the list leaves
        // no pin behind.
        clearMarkers();
        landingScreenPresenter.startAddingPins(mapElements);
        // Events share the list, so the check looks for at least one MAP_USER element. A list
        // holding only event cards still counts as nobody around.
        boolean peopleAround = false;
        for (MapElement mapElement : mapElements) {
            if (mapElement.getElementType() == MapViewPager.MAP_USER) {
                peopleAround = true;
            }
        }
        if (!peopleAround) {
            landingScreenPresenter.handleNoPeopleAround();
        }
        // The sheet opens, and the current card's pin is enlarged, only when there is at least one
        // card.
        if (!mapElements.isEmpty()) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            selectElement(recyclerView.getCurrentItem());
        }
    }

    @Override
    public void handleNoPeopleAround() {
        hideSearch();
        Toast.makeText(this, "Nobody around you right now. Check again soon!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void startAddingPins(ArrayList<MapElement> events) {
        // Before the style loads there are no layers to set icons on, so nothing is drawn.
        if (style == null) {
            return;
        }
        List<Feature> features = new ArrayList<>();
        ArrayList<Expression.Stop> stops = new ArrayList<>();
        // The presenter fills both lists from events; an empty feature list leaves the layers
        // untouched.
        landingScreenPresenter.handlePinCreation(events, features, stops);
        if (features.isEmpty()) {
            return;
        }
        // Each feature's "id" picks the image of the same name.
        Expression icons = Expression.match(Expression.get("id"), Expression.literal(""),
                stops.toArray(new Expression.Stop[0]));
        // Both layers get the same match, so the enlarged pin, which carries the same "id", shows
        // the same picture. An id with no matching stop gets the default given right after the
        // input.
        pinsLayer.setProperties(PropertyFactory.iconImage(icons));
        selectedLayer.setProperties(PropertyFactory.iconImage(icons));
        pinsSource.setGeoJson(FeatureCollection.fromFeatures(features));
    }

    @Override
    public void clearMarkers() {
        if (pinsSource != null) {
            // Both sources are emptied; the layers and their images stay in the style.
            pinsSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<Feature>()));
            selectedSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<Feature>()));
        }
        markerSelected = false;
    }

    /**
     * Adds the pin picture of one person or event to the map style under the name id, and returns
     * the expression naming it. A person's circle border shows how exact their position is
     * (accuracy level 1 to 5); an event's border has the event's colour.
     */
    @Override
    public Expression iconImageRandom(final String id, String pictureUri, int accuracyLevel, String color) {
        // Inflated without a parent, so it has no size until addPinImage measures it.
        final CircleImageView pin = (CircleImageView) getLayoutInflater().inflate(R.layout.user_pin_layout, null);
        // A null colour marks a person, whose border shows accuracy; an event passes its own
        // colour.
        if (color == null) {
            landingScreenPresenter.changePinCircleColor(this, pin, accuracyLevel);
        } else {
            landingScreenPresenter.changeEventPinCircleColor(pin, color);
        }
        // The plain circle is added at once, so the pin has an image even if the picture never
        // loads or is skipped.
        addPinImage(id, pin);
        // Pictures are skipped while the system reports low memory, and the pin keeps the plain
        // circle.
        if (pictureUri != null && !getAvailableMemory().lowMemory) {
            loadPinPicture(id, pin, pictureUri);
        }
        // The literal name lets the caller use it as the icon for this id.
        return Expression.literal(id);
    }

    private void loadPinPicture(final String imageName, final CircleImageView pin, String picture) {
        // Glide is asked for a bitmap of exactly the pin's pixel size.
        int size = (int) dpToPx(this, PIN_SIZE_DP);
        Glide.with(this)
                .asBitmap()
                .load(picture)
                .into(new CustomTarget<Bitmap>(size, size) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The same pin view receives the picture and is drawn again under the same
                        // name.
                        pin.setImageBitmap(resource);
                        addPinImage(imageName, pin);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void addPinImage(String imageName, View pin) {
        if (style == null) {
            return;
        }
        int size = (int) dpToPx(this, PIN_SIZE_DP);
        // A view with no parent must be measured and laid out at the bitmap size before draw, or
        // it has zero size and draws nothing.
        pin.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        pin.layout(0, 0, size, size);
        // ARGB_8888 keeps the transparent corners around the circle.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        pin.draw(new Canvas(bitmap));
        // Adding under an existing name replaces that image, which is how a loaded picture updates
        // its pin.
        style.addImage(imageName, bitmap);
    }

    @Override
    public void setCustomViewMyLocation(int resource, String chain, double lat, double lng) {
        showMyLocationPin(resource, chain, lat, lng);
    }

    @Override
    public void setCustomViewGhostMyLocation(int resource, String chain, double lat, double lng) {
        // Ghost mode differs only in the layout resource and picture the presenter passes; the
        // drawing is shared.
        showMyLocationPin(resource, chain, lat, lng);
    }

    private void showMyLocationPin(int resource, String picture, double lat, double lng) {
        // Before initPinLayers there is no source to put the point in.
        if (myLocationSource == null) {
            return;
        }
        // Inflated again on every call, so the presenter can switch between layouts.
        CircleImageView pin = (CircleImageView) getLayoutInflater().inflate(resource, null);
        addPinImage(MY_LOCATION_IMAGE, pin);
        if (picture != null) {
            loadPinPicture(MY_LOCATION_IMAGE, pin, picture);
        }
        // Point.fromLngLat takes longitude first, the reverse of this method's lat, lng order.
        myLocationSource.setGeoJson(FeatureCollection.fromFeature(
                Feature.fromGeometry(Point.fromLngLat(lng, lat))));
    }

    /**
     * Shows the card's pin enlarged and moves the map to it.
     */
    private void selectElement(int position) {
        // Out-of-range positions are ignored, such as 0 on an empty pager.
        if (mapViewPager == null || position < 0 || position >= mapViewPager.getCount()) {
            return;
        }
        MapElement mapElement = mapViewPager.getMapUser(position);
        LatLng latLng;
        String id;
        // People are keyed by getFireId and events by getEventName, the strings the icon match
        // reads from each feature's "id".
        if (mapElement.getElementType() == MapViewPager.MAP_USER) {
            latLng = ((MapUser) mapElement).getLocationCoordinates();
            id = ((MapUser) mapElement).getFireId();
        } else {
            latLng = ((MapEvent) mapElement).getLocationCoordinates();
            id = ((MapEvent) mapElement).getEventName();
        }
        Feature feature = Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        // The "id" property picks the picture through the shared icon match, so the enlarged copy
        // looks like the pin beneath it.
        feature.addStringProperty("id", id);
        // markerSelected tells whether an enlarged pin exists to shrink first.
        if (markerSelected) {
            deselectMarker(selectedLayer);
        }
        selectMarker(selectedLayer, Collections.singletonList(feature));
        if (mapboxMap != null) {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
        }
    }

    @Override
    public void selectMarker(final SymbolLayer selectedPin, List<Feature> features) {
        if (selectedSource == null) {
            return;
        }
        // Replaces whatever was selected before, so the layer holds only the given features.
        selectedSource.setGeoJson(FeatureCollection.fromFeatures(features));
        animatePinSize(selectedPin, 1f, SELECTED_PIN_SCALE);
        markerSelected = true;
    }

    @Override
    public void deselectMarker(final SymbolLayer selectedPin) {
        animatePinSize(selectedPin, SELECTED_PIN_SCALE, 1f);
        markerSelected = false;
    }

    /**
     * Each frame sets iconSize on the whole layer, so all features in it scale together.
     */
    private void animatePinSize(final SymbolLayer pin, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        // The animation runs for 300 ms, updating the layer on each frame.
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pin.setProperties(PropertyFactory.iconSize((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    @Override
    public void initFirebaseMapEvent() {
        // Listens under the map_events child of the database root.
        mapEventsReference = FirebaseDatabase.getInstance().getReference().child(MAP_EVENTS);
        mapEventsListener = new ChildEventListener() {
            // Firebase calls this once for each existing child when the listener is attached, then
            // once for each child added later.
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                MapEventFirebase mapEventFirebase = snapshot.getValue(MapEventFirebase.class);
                // Events without coordinates are skipped, since no pin could be placed.
                if (mapEventFirebase != null && mapEventFirebase.getLocationCoordinates() != null) {
                    landingScreenPresenter.handleNewEvent(mapEventFirebase);
                }
            }

            // Changes and removals are ignored, so an edited or deleted event keeps its card and
            // pin while this screen lives.
            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }

            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            public void onCancelled(DatabaseError error) {
                Timber.e("Map events cancelled " + error);
            }
        };
        // Removed in onDestroy, using this same listener object.
        mapEventsReference.addChildEventListener(mapEventsListener);
    }

    /**
     * An event shows only when the user is within its radius (metres) of it.
     */
    @Override
    public void handleNewEvent(MapEventFirebase mapEventFirebase, MapEvent mapFirebaseEvent) {
        // An event with no radius, or one the presenter finds the user outside of, gets no card or
        // pin.
        if (mapViewPager == null || mapEventFirebase.getRadius() == null
                || !landingScreenPresenter.isEventInRange(mapEventFirebase.getRadius(), mapFirebaseEvent.getLocationCoordinates())) {
            return;
        }
        // Events are appended, so they come after the cards already in the list.
        mapElements.add(mapFirebaseEvent);
        mapViewPager.notifyDataSetChanged();
        clearMarkers();
        landingScreenPresenter.startAddingPins(mapElements);
        // Size minus one: with 5 elements the pager moves to page 4, the new event.
        passToLastElement(mapElements.size());
    }

    @Override
    public void passToLastElement(int dataSize) {
        if (dataSize > 0) {
            // Scrolls smoothly; the page change listener then enlarges that card's pin.
            recyclerView.setCurrentItem(dataSize - 1, true);
        }
    }

    /**
     * The map profile invited or declined the person at "swipePosition": their card and pin go.
     */
    @Override
    public void removePinFromMap(Intent intent) {
        // The default of -1 is rejected by the range check below.
        int position = intent.getIntExtra("swipePosition", -1);
        if (mapViewPager == null || position < 0 || position >= mapViewPager.getCount()) {
            return;
        }
        // The pager removes the card, then the pins are redrawn from mapElements.
        mapViewPager.remove(position);
        clearMarkers();
        landingScreenPresenter.startAddingPins(mapElements);
        // The card that now sits at the current page is selected, so the enlarged pin follows the
        // shift.
        selectElement(recyclerView.getCurrentItem());
    }

    @Override
    public void setupBottomBar() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view is a
        // CoordinatorLayout child with a bottom sheet behaviour.
        bottomSheetBehavior = BottomSheetBehavior.from(recyclerView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only expanded, collapsed and dragging are reported; settling and hidden are not.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    landingScreenPresenter.bottomExpanded();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    landingScreenPresenter.bottomColapsed();
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    landingScreenPresenter.bottomDragging(bottomSheetBehavior);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void setupBottomBarState(BottomSheetBehavior mBehavior) {
        // Any state other than expanded, including hidden, expands the sheet.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void bottomExpanded() {
        pushAnalytics("mapCardsExpanded");
    }

    @Override
    public void bottomColapsed() {
        pushAnalytics("mapCardsCollapsed");
    }

    @Override
    public void bottomDragging(BottomSheetBehavior mBehavior) {
        Timber.d("Map cards dragged from state " + mBehavior.getState());
    }

    @Override
    public void setAvatar(Uri uri) {
        // Null once views are unbound, so a late call loads nothing.
        if (profilePictureMenu != null) {
            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
            Glide.with(this)
                    .load(uri)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(profilePictureMenu);
        }
    }

    @Override
    public void showSearching() {
        // Unlike hideSearch there is no null check, so this expects bound views.
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void hideSearch() {
        // Accepts being called after the views are unbound.
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * The user's own location is not stored, so no one can be placed around it.
     */
    @Override
    public void stopSearchMessage() {
        hideSearch();
        Timber.d("No stored location to search around");
    }

    @Override
    public void goToMyLocation(Location lastLocation) {
        // Does nothing before the map is ready or when no location is given.
        if (mapboxMap != null && lastLocation != null) {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), ZOOM));
        }
    }

    @Override
    public void goToMyLastLocation() {
        // This also re-registers network location updates through getLocationNetwork.
        Location location = getCurrentLocation();
        if (location != null) {
            goToMyLocation(location);
        } else {
            Toast.makeText(this, "Location could not be retrieved. Please check your settings.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The network provider's newest fix, or null without a provider or permission.
     */
    @Override
    public Location getCurrentLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is used. With it off the result is null, even if GPS is on.
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // A fresh one-element array means the last known location is always read from the
            // provider.
            return getLocationNetwork(TEN_MINUTES, FIFTY_METERS, locationManager, new Location[1]);
        }
        return null;
    }

    /**
     * Keeps listening for updates (each one is stored and sent by the presenter) and returns the
     * last known fix meanwhile.
     */
    @Override
    public Location getLocationNetwork(long tenMinutes, long fiftyMeters, LocationManager locationManager, Location[] mLocation) {
        // Without fine or coarse permission, neither updates nor the last location are requested.
        if (!checkSelfPermissions()) {
            return null;
        }
        // Updates at most every 10 minutes or 50 metres go to locationListener. Registering the
        // same listener again replaces its earlier request.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, tenMinutes, fiftyMeters, locationListener);
        // Only an empty slot is filled. getLastKnownLocation may itself return null, for example
        // when the provider has never had a location.
        if (mLocation[0] == null) {
            mLocation[0] = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return mLocation[0];
    }

    /**
     * Used when Radar gives no location: the device's own fix is stored, sent and shown.
     */
    @Override
    public void getLocationSecondary() {
        // Null when the provider is off or permission is missing; then nothing is stored or shown.
        Location location = getCurrentLocation();
        if (location != null) {
            landingScreenPresenter.updateLocation(location);
            landingScreenPresenter.goToMyLocation(location);
        }
    }

    @Override
    public void startRadarTracking(String radarUserId) {
        // With no Radar id, the device's own location is used instead.
        if (radarUserId == null) {
            landingScreenPresenter.getLocationSecondary();
            return;
        }
        // Radar must be initialised before setUserId and trackOnce.
        Radar.initialize(this, "RADAR_PUBLISHABLE_KEY");
        Radar.setUserId(radarUserId);
        // Radar checks location permission itself; without it the device's location is used.
        if (Radar.checkSelfPermissions()) {
            Radar.trackOnce(new RadarCallback() {
                @Override
                public void onCallback(Radar.RadarStatus status, Location location, RadarEvent[] events, RadarUser user) {
                    // Anything but a successful status with a location falls back to the device's
                    // network location.
                    if (status == Radar.RadarStatus.SUCCESS && location != null) {
                        landingScreenPresenter.updateLocation(location);
                        landingScreenPresenter.goToMyLocation(location);
                    } else {
                        landingScreenPresenter.getLocationSecondary();
                    }
                }
            });
        } else {
            landingScreenPresenter.getLocationSecondary();
        }
    }

    @Override
    public boolean checkSelfPermissions() {
        // Either permission is enough; coarse alone still allows the network provider.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermissions(Activity ctx) {
        // Both are asked for at once, and the answer arrives in onRequestPermissionsResult with
        // code 100.
        ActivityCompat.requestPermissions(ctx, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST_LOCATION);
    }

    @Override
    public void requestPermissionHandle() {
        requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            // The permissions are checked again rather than reading grantResults, so coarse alone
            // counts as granted.
            if (checkSelfPermissions()) {
                landingScreenPresenter.handlePermissionRequest(mapboxMap);
            } else {
                Toast.makeText(this, "BuckleUp needs your location to show the people around you.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void openMapDrawerMenu() {
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void startChatFromMap() {
        Intent matchActivity = new Intent(this, MatchActivity.class);
        matchActivity.putExtra("position", "chat");
        // This activity finishes, so going back from chats does not reach this map instance.
        startActivity(matchActivity);
        finish();
    }

    @Override
    public void startTripFromMap() {
        startActivity(new Intent(this, TripActivity.class));
        finish();
    }

    @Override
    public void startProfileFromMap(CompositeDisposableBuckle compositeDisposable) {
        Intent intent = new Intent(this, ProfileActivity.class);
        // putExtra stores the disposable under "mystery"; this compiles only if
        // CompositeDisposableBuckle is Serializable or Parcelable.
        intent.putExtra("mystery", compositeDisposable);
        startActivityForResult(intent, REQUEST_CODE_PROFILE_ACTIVITY);
    }

    @Override
    public void startProfileEventFromMap(String groupId, CompositeDisposableBuckle compositeDisposable) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("mystery", compositeDisposable);
        intent.putExtra("position", groupId);
        startActivityForResult(intent, REQUEST_CODE_PROFILE_EVENT);
    }

    /**
     * No usable local user: back to the start.
     */
    @Override
    public void stopTheFlow() {
        // finish removes the map, so back does not return to it.
        startActivity(new Intent(this, WalkthroughActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks run in order. Removing a pin needs the map profile code, RESULT_OK and data. The
        // signed-out and ghost codes act for any request code. A picture change counts only from
        // the avatar start (2000).
        if (requestCode == REQUEST_CODE_MAP_PROFILE && resultCode == RESULT_OK && data != null) {
            removePinFromMap(data);
        } else if (resultCode == RESULT_SIGNED_OUT) {
            // Signed out or deleted: the map closes.
            finish();
        } else if (resultCode == RESULT_GHOST_MODE) {
            // Ghost mode changed: the own pin is redrawn with the new look.
            landingScreenPresenter.setCustomViewMyLocation();
        } else if (requestCode == REQUEST_CODE_PROFILE_ACTIVITY && resultCode == RESULT_PICTURE) {
            // New profile picture: the drawer avatar is reloaded.
            landingScreenPresenter.setProfilePicture();
        }
    }

    @Override
    public void pushAnalytics(String event) {
        Timber.d("BuckleUp Analytics");
        // Events are logged without parameters.
        FirebaseAnalytics.getInstance(this).logEvent(event, null);
    }

    @Override
    public void pushInsignAnalytics(String event, String description) {
        Bundle bundle = new Bundle();
        bundle.putString("description", description);
        FirebaseAnalytics.getInstance(this).logEvent(event, bundle);
    }

    @Override
    public void pushGoogleVersion() {
        // Sends the Play services client version compiled into the app, as text under
        // "description".
        pushInsignAnalytics("mapGooglePlayServices", String.valueOf(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE));
    }

    @Override
    public ActivityManager.MemoryInfo getAvailableMemory() {
        // Without the service, MemoryInfo keeps its defaults, where lowMemory is false, so pin
        // pictures still load.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        return memoryInfo;
    }

    @Override
    public float dpToPx(Context context, float px) {
        // The value passed in is treated as dp: 48 at density 2.0 gives 96 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle call is forwarded to the MapView, which the Mapbox SDK requires.
        mapView.onStart();
        // CONNECTIVITY_ACTION is sticky, so registering delivers the current state at once and can
        // start the first fetch if the pager exists.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
        // Unregistered on every stop, matching the register in onStart.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state that setupMapViewInstance hands back to the MapView on recreation.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Lets the map free its caches.
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener exists only if initPagerAdapter ran, so the reference is checked first.
        if (mapEventsReference != null) {
            mapEventsReference.removeEventListener(mapEventsListener);
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Stops the network updates requested in getLocationNetwork.
            locationManager.removeUpdates(locationListener);
        }
        mapView.onDestroy();
        unbinder.unbind();
        // The presenter is told last, after everything that could call it has been detached.
        landingScreenPresenter.onDestroy();
    }
}
