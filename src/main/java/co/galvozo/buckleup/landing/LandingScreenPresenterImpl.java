/*
 * Presenter for the map landing screen that sits between the view, the interactor, the profile web
 * service and the local Realm database. Most Realm-based methods open the default instance, read
 * the local user record stored under NIKI_ID inside a synchronous transaction, and close the
 * instance again. Location changes flow from updateLocation to the server, and each location
 * upload also starts an FCM token refresh that falls back to the locally saved token. Nearby
 * people are fetched asynchronously into a caller-supplied list of map elements, which
 * handlePinCreation later turns into map features and icon stops. Every Rx subscription goes into
 * one shared container that is cleared before chat or trip navigation and in onDestroy.
 */
package co.galvozo.buckleup.landing;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.landing.util.MapElement;
import co.galvozo.buckleup.landing.util.MapEvent;
import co.galvozo.buckleup.landing.util.MapEventFirebase;
import co.galvozo.buckleup.landing.util.MapUser;
import co.galvozo.buckleup.models.models.Trip;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.models.responses.os.user.FcmTokenModel;
import co.galvozo.buckleup.models.responses.os.user.FcmTokenResponse;
import co.galvozo.buckleup.models.responses.os.user.LocationModel;
import co.galvozo.buckleup.models.responses.os.user.LocationResponse;
import co.galvozo.buckleup.models.responses.os.util.UserCardResponse;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class LandingScreenPresenterImpl implements LandingScreenPresenter {
    /**
     * Primary key of the single local user record that every Realm lookup in this presenter uses;
     * findInRealm matches it against the "id" field.
     */
    public final static String NIKI_ID = "nikikeyid";
    /**
     * Type codes that handlePinCreation compares with getElementType to decide whether an element
     * is cast to MapUser or MapEvent; elements with any other code are skipped there.
     */
    public final static int MAP_USER = 1;
    public final static int MAP_EVENT = 2;
    /**
     * These fields are also assigned by the constructor; landingScreenView is set to null by
     * onDestroy, which is why most view calls below check it first.
     */
    @Inject LandingScreenView landingScreenView;
    /**
     * Every Rx subscription started in this presenter is added here, so clearing it affects the
     * location, card and token requests together.
     */
    @Inject CompositeDisposableBuckle compositeDisposable;
    @Inject ProfileService profileService;
    @Inject LandingScreenInteractor landingScreenInteractor;

    @Inject
    public LandingScreenPresenterImpl(LandingScreenView landingScreenView, CompositeDisposableBuckle compositeDisposable,
                                      ProfileService profileService, LandingScreenInteractor landingScreenInteractor) {
        this.landingScreenView = landingScreenView;
        this.compositeDisposable = compositeDisposable;
        this.profileService = profileService;
        this.landingScreenInteractor = landingScreenInteractor;
    }

    @Override
    public String getUserRadarId() {
        return landingScreenInteractor.getUserRadarId();
    }

    @Override
    public String getAccessToken() {
        return landingScreenInteractor.getAccessToken();
    }

    /**
     * Returns the first UserModel whose "id" equals the given id, or null when there is none; the
     * result is a managed object tied to the passed Realm instance and is only usable while that
     * instance is open.
     */
    @Override
    public UserModel findInRealm(Realm realm, String id) {
        return realm.where(UserModel.class).equalTo("id", id).findFirst();
    }

    /**
     * Returns a LocationModel whose latitude and longitude stay unset when there is no user
     * record, no pixel, or no stored location; only the first two cases call stopTheFlow. Values
     * are copied as strings, so a stored latitude of 38.5 becomes "38.5". executeTransaction runs
     * synchronously, so the model is complete before it is returned.
     */
    @Override
    public LocationModel getLocation() {
        Realm realm = Realm.getDefaultInstance();
        final LocationModel locationModel = new LocationModel();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel == null) {
                    // This return leaves only the transaction body; getLocation still returns the
                    // empty model.
                    landingScreenView.stopTheFlow();
                    return;
                } else {
                    handleGetLocationCheck(userModel, locationModel);
                }
            }
        });
        // Closing here means no managed object read in the transaction may be used after this
        // point.
        realm.close();
        return locationModel;
    }

    /**
     * Must run inside a write transaction, because deleteFromRealm requires one. A record without
     * a pixel is treated as unusable: it is deleted, the view is told to stop, and the location
     * model is left untouched.
     */
    @Override
    public void handleGetLocationCheck(UserModel userModel, LocationModel locationModel) {
        if (userModel.getPixel() != null) {
            if (userModel.getLocationModel() != null) {
                locationModel.setLatitude(String.valueOf(userModel.getLocationModel().getLatitude()));
                locationModel.setLongitude(String.valueOf(userModel.getLocationModel().getLongitude()));
            }
        } else {
            // After deletion the record is invalid, so no further field is read from it.
            userModel.deleteFromRealm();
            landingScreenView.stopTheFlow();
        }
    }

    @Override
    public String getProfilePictureUri() {
        return landingScreenInteractor.getProfilePictureUri();
    }

    /**
     * Saves and uploads a new position only when it differs from the stored one and a Firebase
     * user is signed in. The comparison uses the string forms of the doubles, so a shift of
     * 0.000001 degrees in either coordinate counts as a change.
     */
    @Override
    public void updateLocation(Location location) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                // Without a stored location model nothing is compared, saved or uploaded.
                if (userModel != null && userModel.getLocationModel() != null) {
                    if (String.valueOf(userModel.getLocationModel().getLongitude()).equals(String.valueOf(location.getLongitude())) && String.valueOf(userModel.getLocationModel().getLatitude()).equals(String.valueOf(location.getLatitude()))) {
                        Timber.d("Radar Location not changed");
                    } else {
                        Timber.d("Radar Location changed");
                        FirebaseAuth mAuth = FirebaseAuth.getInstance();
                        if (mAuth != null) {
                            FirebaseUser user = mAuth.getCurrentUser();
                            if (user != null) {
                                Timber.d("Firebase Id " + user.getUid());
                                userModel.getLocationModel().setLongitude(location.getLongitude());
                                userModel.getLocationModel().setLatitude(location.getLatitude());
                                // The stored timestamp is whole Unix seconds; integer division
                                // drops the remainder, so 5,250 ms becomes 5. The server copy
                                // built in updateLocationServer carries a UTC text timestamp
                                // instead.
                                Long unixTime = System.currentTimeMillis() / 1000L;
                                userModel.getLocationModel().setTimeStamp(String.valueOf(unixTime));
                                // The upload is only set up here and runs asynchronously, so the
                                // local write commits whatever the server later answers.
                                updateLocationServer(userModel.getPixel(), userModel.getLocationModel().getLongitude(), userModel.getLocationModel().getLatitude());
                            }
                        }
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Builds a new formatter on each call, since SimpleDateFormat instances are not thread-safe;
     * the output is the current UTC time with a four-digit year first, millisecond precision and a
     * literal 'Z' suffix.
     */
    @Override
    public String getUTCstring() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Without this the device time zone would be used while the text still ends in a literal
        // Z.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime = df.format(new Date(System.currentTimeMillis()));
        return utcTime;
    }

    /**
     * Builds a fresh request model with coordinates as strings and a UTC timestamp, and sends it
     * only when a signed-in Firebase user exists; the pixel and the user's uid go with the
     * request.
     */
    @Override
    public void updateLocationServer(String userRadarPixel, double locationLongitude, double locationLatitude) {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = mAuth.getCurrentUser();
        LocationModel locationModel = new LocationModel();
        locationModel.setLatitude(String.valueOf(locationLatitude));
        locationModel.setLongitude(String.valueOf(locationLongitude));
        locationModel.setTimestamp(getUTCstring());
        if (mAuth != null && firebaseUser != null) {
            Observable<LocationResponse> locationResponseObservable = profileService.updateLocationModel(userRadarPixel,
                    firebaseUser.getUid(), locationModel);
            workForUpdateLocation(locationResponseObservable);
        }
    }

    /**
     * Subscribes on the io scheduler and delivers results on the main thread; results and errors
     * are only logged, so a failed upload is not retried. The FCM token refresh is started right
     * after subscribing, so it runs whatever the upload outcome.
     */
    @Override
    public void workForUpdateLocation(Observable<LocationResponse> locationResponseObservable) {
        compositeDisposable.add(locationResponseObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<LocationResponse>() {
                    @Override
                    public void onNext(LocationResponse locationResponse) {
                        Timber.d("Location response success" + locationResponse.isSuccess());

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null)
                            Timber.d("Error update location " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Location Update Success");
                    }
                }));
        updateFCMToken();
    }

    /**
     * Passes the stored profile picture URI to the view only when the record, its picture and the
     * URI all exist; otherwise the avatar is left unchanged.
     */
    @Override
    public void setProfilePicture() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel results = findInRealm(realm, NIKI_ID);
                if (results != null && results.getProfilePicture() != null && results.getProfilePicture().getUri() != null) {
                    Timber.d("PROFILEURI " + results.getProfilePicture().getUri());
                    landingScreenView.setAvatar(Uri.parse(results.getProfilePicture().getUri()));
                }
            }
        });
        realm.close();
    }

    @Override
    public void startChatFromMap() {
        // The shared subscription container is cleared before the view opens chat; the profile
        // methods below hand the container to the view instead of clearing it.
        compositeDisposable.clear();
        if (landingScreenView != null) {
            landingScreenView.startChatFromMap();
        }
    }

    @Override
    public void startTripFromMap() {
        // Same clearing as startChatFromMap, before trip navigation.
        compositeDisposable.clear();
        if (landingScreenView != null) {
            landingScreenView.startTripFromMap();
        }
    }

    @Override
    public void startProfileFromMap() {
        // The container is passed on, not cleared, so subscriptions stay in it while the profile
        // opens.
        if (landingScreenView != null) {
            landingScreenView.startProfileFromMap(compositeDisposable);
        }
    }

    @Override
    public void startProfileEventFromMap(String eventId) {
        if (landingScreenView != null) {
            landingScreenView.startProfileEventFromMap(eventId, compositeDisposable);
        }
    }

    @Override
    public void goToMyLocation(Location location) {
        if (landingScreenView != null) {
            landingScreenView.goToMyLocation(location);
        }
    }

    @Override
    public void openMapDrawerMenu() {
        if (landingScreenView != null) {
            landingScreenView.openMapDrawerMenu();
        }
    }

    @Override
    public void setupBottomBar() {
        if (landingScreenView != null) {
            landingScreenView.setupBottomBar();
        }
    }

    @Override
    public void startRadarTracking(String radarUserId) {
        if (landingScreenView != null) {
            landingScreenView.startRadarTracking(radarUserId);
        }
    }

    @Override
    public void pushGoogleVersion() {
        if (landingScreenView != null) {
            landingScreenView.pushGoogleVersion();
        }
    }

    @Override
    public void setupBottomBarState(BottomSheetBehavior bottomSheetBehavior) {
        if (landingScreenView != null) {
            landingScreenView.setupBottomBarState(bottomSheetBehavior);
        }
    }

    /**
     * Returns the passed list at once; people are added to that same list later and asynchronously
     * by startFetchingPeopleMap, so the caller sees it filled only after the delayed response. If
     * the default Realm is already in a transaction, that transaction is cancelled and nothing is
     * fetched; nothing is fetched either without a signed-in Firebase user or a stored user
     * record.
     */
    @Override
    public ArrayList<MapElement> getSwipeList(MapActivity mapActivity, final MapboxMap mapboxMap, final ArrayList<MapElement> mapElements) {
        final FirebaseAuth mAuth;
        mAuth = FirebaseAuth.getInstance();
        final FirebaseUser firebaseUser = mAuth.getCurrentUser();

        if (mAuth != null && firebaseUser != null) {
            Realm realm = Realm.getDefaultInstance();
            if (realm != null &&
                    realm.isInTransaction()) {
                realm.cancelTransaction();
                Timber.d("USER SWIPE CANEL TRANSACTIONS");
                realm.close();
            } else {
                // The request is only set up inside this transaction; its callbacks run on the
                // main thread after this instance has been closed.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        final UserModel userModel = findInRealm(realm, NIKI_ID);
                        if (userModel == null) {
                            Timber.d("NO MODEL USER");
                            return;
                        }
                        startFetchingPeopleMap(userModel, firebaseUser, mapElements);
                    }
                });
                realm.close();
            }
        }
        return mapElements;
    }

    /**
     * Requests user cards with the stored pixel and the Firebase uid, shifts emissions by 550 ms
     * and handles them on the main thread. Each card is validated and converted when the user has
     * a stored location; without one, the view's search message is stopped once per card. After
     * each response the view builds the map pager, even when no card was added.
     */
    @Override
    public void startFetchingPeopleMap(final UserModel userModel, FirebaseUser firebaseUser, final ArrayList<MapElement> mapElements) {
        Observable<UserCardResponse> callResponseObservable = profileService.getUserCards(userModel.getPixel(),
                firebaseUser.getUid(),
                20);
        compositeDisposable.add(callResponseObservable
                .delay(550, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<UserCardResponse>() {
                    @Override
                    public void onNext(UserCardResponse userCardResponse) {
                        Timber.d("USER SWIPES FETCHED: " + userCardResponse.getCards().size());
                        // The record comes from a Realm instance closed at the end of
                        // getSwipeList's transaction, so its validity is checked before any field
                        // is read.
                        if (!userModel.isValid()) {
                            Timber.e("User Model was not available");
                        } else {
                            for (UserCardResponse.Card card : userCardResponse.getCards()) {
                                if (userModel.getLocationModel() != null) {
                                    validateAndProceedWithPeople(card, userModel, mapElements);
                                } else {
                                    landingScreenView.stopSearchMessage();
                                    Timber.e("Location Model was null");
                                }
                            }
                            landingScreenView.setupThePagerMap();
                        }
                    }

                    // Errors are only logged; the pager is not set up and the list keeps whatever
                    // it already held.
                    @Override
                    public void onError(Throwable e) {
                        Timber.e("USER SWIPES ERROR: " + e);
                    }

                    @Override
                    public void onComplete() {
                        Timber.e("USER SWIPES KINDA COMPLETED");
                    }
                }));
    }

    /**
     * Cards whose location the interactor rejects are skipped with a log line and add nothing to
     * the list.
     */
    @Override
    public void validateAndProceedWithPeople(UserCardResponse.Card card, UserModel userModel, ArrayList<MapElement> mapElements) {
        if (landingScreenInteractor.isLocationModelValid(card)) {
            moveWithUserCardAfterChecks(card, userModel, mapElements);
        } else {
            Timber.d("Location Model not valid");
        }
    }

    /**
     * Card coordinates come in longitude, latitude order, index 0 then index 1. Each is read as
     * text with commas replaced by dots before parsing, so "38,77" becomes 38.77; text that still
     * fails to parse makes Double.valueOf throw NumberFormatException.
     */
    @Override
    public void moveWithUserCardAfterChecks(UserCardResponse.Card card, UserModel userModel, ArrayList<MapElement> mapElements) {
        Double latitude;
        Double longitude;
        longitude = Double.valueOf(card.getCard().getLocationModel().getPos().getCoordinates().get(0).toString().replaceAll(",", "."));
        latitude = Double.valueOf(card.getCard().getLocationModel().getPos().getCoordinates().get(1).toString().replaceAll(",", "."));

        if (latitude != null && longitude != null) {
            // The user's own position comes from the stored record, while the card position passes
            // through the interactor together with the card's location accuracy preference.
            LatLng myLatLng = new LatLng(userModel.getLocationModel().getLatitude(), userModel.getLocationModel().getLongitude());
            LatLng cardLatLng = landingScreenInteractor.calculateCoordinates(latitude, longitude, card.getCard().getPreferencesModel().getLocationAccuracy());
            // Fresh empty picture, interest and trip lists are made for each card, and the
            // interactor fills them for that card only.
            ArrayList<String> pictures, typeOfDates, interests, instagramPicturesLocalUrls, spotifyPicturesLocalUrls, pinterestPicturesLocalUrls;
            ArrayList<Trip> trips;
            pictures = new ArrayList<>();
            typeOfDates = new ArrayList<>();
            interests = new ArrayList<>();
            instagramPicturesLocalUrls = new ArrayList<>();
            spotifyPicturesLocalUrls = new ArrayList<>();
            pinterestPicturesLocalUrls = new ArrayList<>();
            trips = new ArrayList<>();
            Timber.d("USER LOC: " + cardLatLng.getLatitude() + cardLatLng.getLongitude());
            userCardtoMap(card, myLatLng, cardLatLng,
                    pictures, typeOfDates, interests, instagramPicturesLocalUrls, spotifyPicturesLocalUrls, pinterestPicturesLocalUrls, trips, mapElements);
        } else {
            Timber.d("Double couldn't parse");
        }
    }

    /**
     * Converts the card into a MapUser through the interactor, using both positions, then hands it
     * on with the empty lists for socials and trips.
     */
    @Override
    public void userCardtoMap(UserCardResponse.Card card, LatLng myLatLng, LatLng cardLatLng,
                              ArrayList<String> pictures,
                              ArrayList<String> typeOfDates,
                              ArrayList<String> interests,
                              ArrayList<String> instagramPicturesLocalUrls,
                              ArrayList<String> spotifyPicturesLocalUrls,
                              ArrayList<String> pinterestPicturesLocalUrls,
                              ArrayList<Trip> trips,
                              ArrayList<MapElement> mapElements) {
        //get the user map model
        MapUser mapUser = landingScreenInteractor.getUserCardToMap(card, myLatLng, cardLatLng);
        //parse everything to the pop-up card
        storeUserCardSocials(card, pictures, typeOfDates, interests, instagramPicturesLocalUrls, spotifyPicturesLocalUrls, pinterestPicturesLocalUrls, trips, mapElements, mapUser);
    }

    /**
     * Calls the interactor twice, in order: first with the picture, date type, interest and social
     * URL lists and the MapUser, then with the trip list and mapElements. Only the second call
     * receives mapElements.
     */
    @Override
    public void storeUserCardSocials(UserCardResponse.Card card,
                                     ArrayList<String> pictures,
                                     ArrayList<String> typeOfDates,
                                     ArrayList<String> interests,
                                     ArrayList<String> instagramPicturesLocalUrls,
                                     ArrayList<String> spotifyPicturesLocalUrls,
                                     ArrayList<String> pinterestPicturesLocalUrls,
                                     ArrayList<Trip> trips,
                                     ArrayList<MapElement> mapElements,
                                     MapUser mapUser) {
        landingScreenInteractor.storeUserCardSocials(card, pictures, typeOfDates, interests, instagramPicturesLocalUrls, spotifyPicturesLocalUrls, pinterestPicturesLocalUrls, mapUser);
        landingScreenInteractor.storeUserTripsAndPassCard(card, trips, mapElements, mapUser);
    }

    @Override
    public void addcustomCard(ArrayList<MapElement> mapElements) {
        LatLng myLatLng = new LatLng(Double.valueOf("38.771119"),
                Double.valueOf("-9.094077"));
        Uri uri = Uri.parse("android.resource://co.galvozo.buckleup/" + R.drawable.web_summit_logo);
        MapEvent mapEvent = new MapEvent();
        mapEvent.setEventName("Web Summit");
        mapEvent.setLocationCoordinates(myLatLng);
        mapEvent.setEventPic(uri.toString());
        mapEvent.setEventTime("November 6-9, 2017");
        mapEvent.setEventUrl("https://websummit.com/schedule?gclid=CjwKCAjwhOvPBRBxEiwAx2nhLroO5FxeKz6CbdMn6BHa_HP9sno6LzzSj-JugDGCplk-dGi3IfuDSRoCUtQQAvD_BwE");
        // The color int is written as "#" plus its ARGB hex, so 0xFF112233 gives "#ff112233",
        // which changeEventPinCircleColor can parse. The view is cast to Context here, so the
        // injected view must be one.
        mapEvent.setEventColor("#" + Integer.toHexString(ContextCompat.getColor((Context) landingScreenView, R.color.websummit)));
        mapElements.add(mapEvent);
    }

    @Override
    public void goToMyLastLocation() {
        landingScreenView.goToMyLastLocation();
    }

    /**
     * When isVisibilityLocation is true, the ghost pin is shown. Otherwise the profile picture pin
     * is shown, and no pin appears when there is no picture. No pin appears when there is no
     * location model either.
     */
    @Override
    public void setCustomViewMyLocation() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null && userModel.isValid() && userModel.getPreferencesModel() != null
                        && userModel.getLocationModel() != null) {
                    if (landingScreenView != null) {
                        if (userModel.getPreferencesModel().isVisibilityLocation()) {
                            Uri uri = Uri.parse("android.resource://co.galvozo.buckleup/" + R.drawable.ic_location_ghost);
                            landingScreenView.setCustomViewGhostMyLocation(R.layout.user_pin_ghost_layout,
                                    uri.toString(),
                                    userModel.getLocationModel().getLatitude(),
                                    userModel.getLocationModel().getLongitude());
                        } else {
                            if (userModel.getProfilePicture() != null) {
                                landingScreenView.setCustomViewMyLocation(R.layout.user_pin_layout, userModel.getProfilePicture().getUri(),
                                        userModel.getLocationModel().getLatitude(),
                                        userModel.getLocationModel().getLongitude());
                            }
                        }
                    }
                }
            }
        });
        realm.close();
    }

    @Override
    public void startAddingPins(ArrayList<MapElement> mapElements) {
        landingScreenView.startAddingPins(mapElements);
    }

    @Override
    public void handleNoPeopleAround() {
        if (landingScreenView != null) {
            landingScreenView.handleNoPeopleAround();
        }
    }

    @Override
    public void bottomColapsed() {
        if (landingScreenView != null) {
            landingScreenView.bottomColapsed();
        }
    }

    @Override
    public void bottomExpanded() {
        if (landingScreenView != null) {
            landingScreenView.bottomExpanded();
        }
    }

    @Override
    public void bottomDragging(BottomSheetBehavior sheetBehavior) {
        if (landingScreenView != null) {
            landingScreenView.bottomDragging(sheetBehavior);
        }
    }

    @Override
    public boolean isEventInRange(Double zoom, LatLng latLng) {
        return landingScreenInteractor.isEventInRange(zoom, latLng);
    }

    @Override
    public void initFirebaseMapEvent() {
        landingScreenView.initFirebaseMapEvent();
    }

    /**
     * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
     * anything else, so the hex must include its leading '#'.
     */
    @Override
    public void changeEventPinCircleColor(CircleImageView circleImageView, String hex) {
        circleImageView.setBorderColor(Color.parseColor(hex));
    }

    /**
     * Maps distance levels 1 to 5 to the border colors mapCircle100 down to mapCircle20; for
     * example 3 gives mapCircle60, and any other value, such as 0 or 6, falls back to
     * mapCircle100, the same as level 1.
     */
    @Override
    public void changePinCircleColor(Context context, CircleImageView circleImageView, int distance) {
        switch (distance) {
            case 1:
                circleImageView.setBorderColor(ContextCompat.getColor(context, R.color.mapCircle100));
                break;
            case 2:
                circleImageView.setBorderColor(ContextCompat.getColor(context, R.color.mapCircle80));
                break;
            case 3:
                circleImageView.setBorderColor(ContextCompat.getColor(context, R.color.mapCircle60));
                break;
            case 4:
                circleImageView.setBorderColor(ContextCompat.getColor(context, R.color.mapCircle40));
                break;
            case 5:
                circleImageView.setBorderColor(ContextCompat.getColor(context, R.color.mapCircle20));
                break;
            default:
                circleImageView.setBorderColor(ContextCompat.getColor(context, R.color.mapCircle100));
                break;
        }
    }

    /**
     * For each element, builds a GeoJSON point (longitude before latitude) carrying an "id"
     * property, plus a stop pairing that id with the icon name from the view, so a feature and its
     * stop share one key. Users are keyed by fire id and pass their location accuracy and a null
     * color; events are keyed by event name and always pass accuracy 5 with their own color. Both
     * output lists are appended to, never cleared.
     */
    @Override
    public void handlePinCreation(ArrayList<MapElement> mapElements, List<Feature> featureList, ArrayList<Expression.Stop> stopList) {
        for (MapElement mapElement : mapElements) {
            if (mapElement.getElementType() == MAP_USER) {
                MapUser mapUser = (MapUser) mapElement;
                final Feature feature = Feature.fromGeometry(
                        Point.fromLngLat(mapUser.getLocationCoordinates().getLongitude(),
                                mapUser.getLocationCoordinates().getLatitude()));
                feature.addStringProperty("id", mapUser.getFireId());
                featureList.add(feature);
                stopList.add(Expression.stop(mapUser.getFireId(),
                        landingScreenView.iconImageRandom(mapUser.getFireId(),
                                mapUser.getProfilePicture(), mapUser.getLocationAccuracy(), null)));
            } else if (mapElement.getElementType() == MAP_EVENT) {
                MapEvent mapEvent = (MapEvent) mapElement;
                final Feature feature = Feature.fromGeometry(
                        Point.fromLngLat(mapEvent.getLocationCoordinates().getLongitude(),
                                mapEvent.getLocationCoordinates().getLatitude()));
                feature.addStringProperty("id", mapEvent.getEventName());
                featureList.add(feature);
                stopList.add(Expression.stop(mapEvent.getEventName(),
                        landingScreenView.iconImageRandom(mapEvent.getEventName(),
                                mapEvent.getEventPic(), 5, mapEvent.getEventColor())));
            }
        }
    }

    /**
     * Copies the Firebase event fields into a new MapEvent, building the LatLng latitude first
     * from lat and lon, then passes both models to the view.
     */
    @Override
    public void handleNewEvent(MapEventFirebase mapEventFirebase) {
        Timber.e("Success" + mapEventFirebase.getEventColor());
        MapEvent mapEvent = new MapEvent();
        mapEvent.setEventColor(mapEventFirebase.getEventColor());
        mapEvent.setEventName(mapEventFirebase.getEventName());
        mapEvent.setEventPic(mapEventFirebase.getEventPic());
        mapEvent.setEventTime(mapEventFirebase.getEventTime());
        mapEvent.setEventUrl(mapEventFirebase.getEventUrl());
        mapEvent.setLocationCoordinates(new LatLng(mapEventFirebase.getLocationCoordinates().getLat(),
                mapEventFirebase.getLocationCoordinates().getLon()
        ));
        landingScreenView.handleNewEvent(mapEventFirebase, mapEvent);
    }

    /**
     * With permission granted, the compass and rotation gestures are turned off when the map and
     * its settings exist, and the pager adapter is set up; otherwise the view asks for permission.
     */
    @Override
    public void handlePermissionRequest(MapboxMap mapboxMap) {
        if (landingScreenView.checkSelfPermissions()) {
            if (mapboxMap != null && mapboxMap.getUiSettings() != null) {
                mapboxMap.getUiSettings().setCompassEnabled(false);
                mapboxMap.getUiSettings().setRotateGesturesEnabled(false);
            }
            landingScreenView.initPagerAdapter();
        } else {
            landingScreenView.requestPermissionHandle();
        }
    }

    /**
     * Fetches the current instance id token asynchronously. On success that token is sent to the
     * server; on failure the token saved in the local record is sent instead, and when none is
     * saved nothing is sent.
     */
    @Override
    public void updateFCMToken() {
        if (FirebaseInstanceId.getInstance() != null) {
            final FcmTokenModel fcmTokenModel = new FcmTokenModel();
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                Timber.w("getInstanceId failed" + task.getException());
                                proceedFcmOfflineLastKnown(fcmTokenModel);
                                return;
                            }
                            // Get new Instance ID token
                            String token = task.getResult().getToken();
                            Timber.d("Token received");
                            fcmTokenModel.setFcmToken(token);
                            proceedFcmTokenFlow(fcmTokenModel);
                        }
                    });
        }
    }

    @Override
    public void getLocationSecondary() {
        if (landingScreenView != null) {
            landingScreenView.getLocationSecondary();
        }
    }

    /**
     * Reuses the last token saved locally. proceedFcmTokenFlow only sets up an asynchronous
     * request, so nothing waits on the server inside this transaction.
     */
    @Override
    public void proceedFcmOfflineLastKnown(final FcmTokenModel fcmTokenModel) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserModel userModel = findInRealm(realm, NIKI_ID);
                if (userModel != null && userModel.getFcmToken() != null) {
                    fcmTokenModel.setFcmToken(userModel.getFcmToken());
                    proceedFcmTokenFlow(fcmTokenModel);
                }
            }
        });
        realm.close();
    }

    /**
     * Sends the token only when an access token and a signed-in Firebase user both exist;
     * otherwise it returns without a request or a log line.
     */
    @Override
    public void proceedFcmTokenFlow(FcmTokenModel fcmTokenModel) {
        String branchToken = getAccessToken();
        if (branchToken != null) {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            if (mAuth != null) {
                FirebaseUser firebaseUser = mAuth.getCurrentUser();
                if (firebaseUser != null) {
                    Observable<FcmTokenResponse> callResponseObservable = profileService.updateFcmToken(branchToken,
                            firebaseUser.getUid(), fcmTokenModel);
                    workForUpdateFcmToken(callResponseObservable);
                }
            }
        }
    }

    /**
     * Same scheduler setup as workForUpdateLocation; outcomes are only logged and a failure is not
     * retried.
     */
    @Override
    public void workForUpdateFcmToken(Observable<FcmTokenResponse> fcmTokenResponseObservable) {
        compositeDisposable.add(fcmTokenResponseObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<FcmTokenResponse>() {
                    @Override
                    public void onNext(FcmTokenResponse fcmTokenResponse) {
                        Timber.d("FCM token response success" + fcmTokenResponse.isSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null)
                            Timber.d("Error update fcm token " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Fcm token Update Success");
                    }
                }));
    }

    /**
     * The container is cleared before the view reference is dropped; afterwards the wrapper
     * methods that check landingScreenView do nothing.
     */
    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        landingScreenView = null;
    }
}
