/*
 * Drives the map, map-profile, push-messaging and offline-mode screens under Robolectric for a
 * signed-in user whose last known network fix sits at the LAT/LNG constants. Each test's setup
 * signs in, books a flight number unique to that test, grants fine location and plants the fix.
 * neighbour() then registers other users on that same flight and places them nearby, and event()
 * writes map events to the realtime database, which teardown erases. Tests open the screen through
 * openMap(), find cards by their text with card(), and reach the map's pin and image state by
 * reflection through field() and pin().
 */
package co.galvozo.buckleup.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static co.galvozo.buckleup.tools.MainLooper.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.landing.inv.MapProfileActivity;
import co.galvozo.buckleup.landing.util.LocationCoordinates;
import co.galvozo.buckleup.landing.util.MapEventFirebase;
import co.galvozo.buckleup.landing.util.MapUser;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity;
import co.galvozo.buckleup.match.match.MatchActivity;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.profile.profile.ProfileActivity;
import co.galvozo.buckleup.tools.SignedIn;
import co.galvozo.buckleup.tools.Traveller;
import co.galvozo.buckleup.trip.trip.TripActivity;
import co.galvozo.buckleup.util.services.ForegroundNearby;
import co.galvozo.buckleup.util.services.MyFirebaseMessagingService;
import io.realm.Realm;

/**
 * The map's jobs, driven through its screens: Anna (tools/SignedIn) in Lisbon, with a location as
 * onboarding stores it, shares a flight with the neighbours made through the backend's routes.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /**
     * The signed-in user's fix, and the base that neighbours and events are placed from; 0.01
     * degrees of latitude is about 1.1 km.
     */
    private static final double LAT = 38.7223;
    private static final double LNG = -9.1393;
    private static int flights = 7100;

    private final Context app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /** A flight of Anna's that no other test class takes. */
    private String flight;
    /**
     * References to each map event this test wrote, kept so teardown can null them out of the
     * database.
     */
    private final List<DatabaseReference> events = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        // Sign-in must come first because the trip POST below is made as the signed-in user.
        SignedIn.user();
        flight = String.valueOf(++flights);
        SignedIn.call("POST", "trip", "{\"carrier\":\"MJ\",\"flight\":\"" + flight + "\",\"year\":\"2030\",\"month\":\"6\",\"day\":\"1\"}");
        // Fine-location permission, an enabled network provider and a last known fix together let
        // the map find a position as soon as it opens, with no simulated update needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LAT, LNG));
    }

    @After
    public void signOut() {
        // Setting null deletes each pushed event, so events from one test never appear on another
        // test's map.
        events.forEach(event -> event.setValue(null));
        SignedIn.clear();
    }

    /**
     * With a neighbour who linked no social network: cards with name, age, job and
     * distance, pins offset by the accuracy level, own pin, events in range, Web Summit's colour.
     */
    @Test
    public void openingTheMapShowsWhoSharesATripAndTheEventsAround() throws Exception {
        // The neighbour sits 0.01 degrees north, about 1.1 km, which the card should round to 1
        // km.
        Traveller ben = neighbour("Ben", LAT + 0.01, LNG);
        event("Lisbon Meetup", LAT + 0.001, 500);
        event("Porto Meetup", 41.15, 500);

        ActivityController<MapActivity> map = openMap();
        // Cards load asynchronously after the map opens, so the wait covers the backend round trip
        // before any card is read.
        waitFor(() -> card(map, cardName("Ben")) != null);
        // texts() collects every label on the card, so this only checks that the job, the value 2
        // and the rounded distance appear somewhere on it, in any order.
        assertTrue(texts(card(map, cardName("Ben"))).containsAll(Arrays.asList("Pilot", "2", "1 km")));
        assertNotNull(card(map, "Lisbon Meetup"));
        // The far event, about 270 km north, must get no card, while the near one, 0.001 degrees
        // or about 110 m away, does.
        assertNull(card(map, "Porto Meetup"));
        assertEquals(ContextCompat.getColor(app, R.color.websummit), ((TextView) view(card(map, "Web Summit"), "Web Summit")).getCurrentTextColor());
        // The pin is found in the map's pins source by the neighbour's uid; with accuracy level 1
        // it should land 25 m (within 1 m) from the true place, so distance is compared rather
        // than coordinates.
        Point pin = (Point) pin(map, ben.uid).geometry();
        assertEquals(25, new LatLng(LAT + 0.01, LNG).distanceTo(new LatLng(pin.latitude(), pin.longitude())), 1);
        // A style image keyed by the uid means the neighbour's pin picture was registered with the
        // map style.
        assertTrue(((Map<?, ?>) field(field(map.get(), "style"), "images")).containsKey(ben.uid));
        // The own-location source's first feature should sit exactly at the fix planted in setup.
        Point own = (Point) ((FeatureCollection) field(field(map.get(), "myLocationSource"), "featureCollection")).features().get(0).geometry();
        assertEquals(LAT, own.latitude(), 1e-9);
    }

    /** In Lisbon's own locale (a decimal comma) the cards still show 1 km and 0.5 km. */
    @Test
    public void cardDistancesInAPortugueseLocale() throws Exception {
        // The default locale is JVM-wide, so it is saved here and restored in finally to keep
        // later tests formatting as before.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("pt", "PT"));
        try {
            neighbour("Gil", LAT + 0.01, LNG);
            // 0.0045 degrees of latitude is about 500 m, which the card must print as 0.5 km with
            // a dot even though pt-PT formatting would use a comma.
            neighbour("Hugo", LAT + 0.0045, LNG);
            ActivityController<MapActivity> map = openMap();
            waitFor(() -> card(map, cardName("Gil")) != null && card(map, cardName("Hugo")) != null);
            assertEquals("1 km", ((TextView) card(map, cardName("Gil")).findViewById(R.id.miles)).getText().toString());
            assertEquals("0.5 km", ((TextView) card(map, cardName("Hugo")).findViewById(R.id.miles)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A fix that arrives while the map is open is stored, sent, and the FCM token follows. */
    @Test
    public void aNewFixWhileTheMapIsOpenIsStoredAndSent() throws Exception {
        // The map must already be open for the update to reach it; the simulated fix lies 0.02
        // degrees north and 0.03 east of the start.
        openMap();
        shadowOf(locationManager).simulateLocation(fix(LAT + 0.02, LNG + 0.03));
        // The wait ends only when the backend's account details carry an FCM token, which the test
        // takes as the sign that the new location has been sent.
        waitFor(() -> details().has("fcmToken"));

        // GeoJSON coordinates list longitude first, so index 0 must hold the new longitude.
        assertEquals(LNG + 0.03, details().getAsJsonObject("locationModel").getAsJsonObject("pos").getAsJsonArray("coordinates").get(0).getAsDouble(), 1e-9);
        Realm realm = Realm.getDefaultInstance();
        // The same fix must also be stored locally in the user's Realm record.
        assertEquals(LAT + 0.02, user(realm).getLocationModel().getLatitude(), 1e-9);
        realm.close();
    }

    /** The cards, the bottom bar, the drawer, the ghost-mode result and my-location. */
    @Test
    public void mapTapsOpenTheirScreens() throws Exception {
        neighbour("Carl", LAT + 0.01, LNG);
        ActivityController<MapActivity> map = openMap();
        ShadowActivity shadow = shadowOf(map.get());
        // Only one neighbour exists here, so the card labelled with the job is that neighbour's.
        waitFor(() -> card(map, "Pilot") != null);

        card(map, "Pilot").performClick();
        ShadowActivity.IntentForResult profile = shadow.getNextStartedActivityForResult();
        // A neighbour card starts the map profile for a result with request code 1001, passing the
        // person as a MapUser extra and the card's pager index.
        assertEquals(1001, profile.requestCode);
        assertEquals("Carl", ((MapUser) profile.intent.getParcelableExtra("SwipeUser")).getFirstName());
        // The neighbour's card is expected last in the pager, after the event cards, so its
        // position is the count minus one.
        assertEquals(pager(map).getAdapter().getCount() - 1, profile.intent.getIntExtra("swipePosition", -1));

        // The event card opens an alert dialog whose view is a web view, and its positive button
        // closes it.
        card(map, "Web Summit").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getView() instanceof WebView);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());

        // The four buttons and the position extra each must carry are paired by index; each tap
        // starts the profile screen for a result.
        int[] buttons = {R.id.prefsBtn, R.id.settingsBtn, R.id.infoBtn, R.id.ghostBtn};
        String[] positions = {"preferences", "settings", "about", "hide"};
        for (int i = 0; i < buttons.length; i++) {
            map.get().findViewById(buttons[i]).performClick();
            ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
            assertEquals(ProfileActivity.class.getName(), page.intent.getComponent().getClassName());
            assertEquals(positions[i], page.intent.getStringExtra("position"));
        }
        map.get().findViewById(R.id.profilePictureMenu).performClick();
        // The menu avatar starts its screen with request code 2000.
        assertEquals(2000, shadow.getNextStartedActivityForResult().requestCode);
        map.get().findViewById(R.id.mySettings).performClick();
        DrawerLayout drawer = map.get().findViewById(R.id.drawer_layout);
        // Gives the drawer at most 50 frames of 20 ms, one second of simulated time, to finish
        // opening.
        for (int frame = 0; frame < 50 && !drawer.isDrawerOpen(Gravity.START); frame++) {
            // Each frame's draw moves the sliding drawer on; nothing draws here, so the test does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        Realm realm = Realm.getDefaultInstance();
        // Location visibility is turned on in Realm before the result is delivered, so the map
        // finds a changed preference when it handles the result.
        realm.executeTransaction(r -> user(r).getPreferencesModel().setVisibilityLocation(true));
        realm.close();
        // The current own-location image is kept so its object identity can be compared after the
        // result.
        Object ownPin = ((Map<?, ?>) field(field(map.get(), "style"), "images")).get("my-location");
        // ShadowActivity pairs the result with the ProfileActivity request by its intent and hands
        // the map result code 300 with no data.
        shadow.receiveResult(new Intent(app, ProfileActivity.class), 300, null);
        // Compares references: the map must have put a new my-location image into the style rather
        // than keep the old one.
        assertFalse(ownPin == ((Map<?, ?>) field(field(map.get(), "style"), "images")).get("my-location"));

        map.get().findViewById(R.id.mylocation).performClick();
        // The camera target is read by reflection from the map object; after the my-location tap
        // its latitude must equal the planted fix.
        assertEquals(LAT, ((LatLng) field(field(field(map.get(), "mapboxMap"), "camera"), "target")).getLatitude(), 1e-9);

        map.get().findViewById(R.id.myChat).performClick();
        assertEquals("chat", shadow.getNextStartedActivity().getStringExtra("position"));
        // The trips button also finishes the map, which none of the buttons above check for.
        map.get().findViewById(R.id.myTrips).performClick();
        assertEquals(TripActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(map.get().isFinishing());
    }

    /**
     * With the invite cache: the invite goes to the backend with its message, the
     * person is cached as a UserCard in the deck, and the map drops their card.
     */
    @Test
    public void invitingFromTheMapProfileCachesThePersonAndDropsTheirCard() throws Exception {
        Traveller dora = neighbour("Dora", LAT + 0.01, LNG);
        ActivityController<MapActivity> map = openMap();
        // mapProfile() consumes the started intent, so this one intent can both build the profile
        // screen and pair its result back to the map.
        Intent opened = mapProfile(map, "Dora");
        // The card count before the invite, so the test can check that exactly one card goes.
        int cards = pager(map).getAdapter().getCount();
        MapProfileActivity profile = Robolectric.buildActivity(MapProfileActivity.class, opened).setup().get();
        // Neighbours here link no social network, so the social card stays hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.cardInstagram).getVisibility());
        assertTrue(texts(profile.findViewById(R.id.interestsFlowLayout)).containsAll(Arrays.asList("Travel", "Music")));
        profile.findViewById(R.id.invite_btn).performClick();
        // The invite dialog's view is a plain EditText holding the optional message.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Hi Dora");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Invite sent to Dora!".equals(ShadowToast.getTextOfLatestToast()));
        // The toast and the deck entry arrive through separate asynchronous steps, so each is
        // waited for on its own.
        waitFor(() -> deckCard(dora.uid) != null);

        assertEquals("Dora", deckCard(dora.uid));
        // Read as the invited user: their first chat must carry the typed message.
        JsonObject invite = dora.call("GET", "chats", null).getAsJsonArray("chats").get(0).getAsJsonObject();
        assertEquals("Hi Dora", invite.get("text").getAsString());
        assertTrue(profile.isFinishing());
        // Robolectric does not route results between activities, so the profile's result code and
        // intent are handed to the map by hand.
        shadowOf(map.get()).receiveResult(opened, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        // Idling lets the map process the result before the pager count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cards - 1, pager(map).getAdapter().getCount());
        // The neighbour's card and map pin are both gone, found neither by job label nor by uid.
        assertNull(card(map, "Pilot"));
        assertNull(pin(map, dora.uid));
    }

    /** The map profile's other ways out: Back keeps the card, Decline dismisses, an empty invite gets the default text. */
    @Test
    public void mapProfileBackDeclineAndAnInviteWithoutAMessage() throws Exception {
        Traveller eli = neighbour("Eli", LAT + 0.01, LNG);
        Traveller fay = neighbour("Fay", LAT + 0.02, LNG);
        ActivityController<MapActivity> map = openMap();

        // An invite sent with no typed message falls back to a default text built from the
        // sender's first name and last initial.
        MapProfileActivity profile = Robolectric.buildActivity(MapProfileActivity.class, mapProfile(map, "Fay")).setup().get();
        profile.findViewById(R.id.invite_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test waits on the invited user's chat list because the invite is posted
        // asynchronously.
        waitFor(() -> fay.call("GET", "chats", null).getAsJsonArray("chats").size() == 1);
        assertEquals("Anna B. invited you to BuckleUp!", fay.call("GET", "chats", null).getAsJsonArray("chats").get(0).getAsJsonObject().get("text").getAsString());

        Intent opened = mapProfile(map, "Eli");
        profile = Robolectric.buildActivity(MapProfileActivity.class, opened).setup().get();
        profile.findViewById(R.id.backArrowLayout).performClick();
        // Back finishes with RESULT_CANCELED, and on that result the map must keep the card.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(profile).getResultCode());
        shadowOf(map.get()).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertNotNull(card(map, cardName("Eli")));
        // Reuses the same opening intent to show the same person again, this time declining.
        MapProfileActivity declining = Robolectric.buildActivity(MapProfileActivity.class, opened).setup().get();
        declining.findViewById(R.id.decline_btn).performClick();
        // Decline finishes only after its own asynchronous work, so the result code is read once
        // the screen is finishing.
        waitFor(declining::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(declining).getResultCode());
        // After declining, the backend's card route returns no cards and the declined person has
        // no chat.
        assertEquals(0, SignedIn.call("GET", "cards/20", null).getAsJsonArray("cards").size());
        assertEquals(0, eli.call("GET", "chats", null).getAsJsonArray("chats").size());
    }

    /** A data and notification push from someone in the deck, a chat screen on top, a new token. */
    @Test
    public void pushMessagesReachTheChatsAndTheNotifications() {
        // Eva's card in the deck, as an accepted map invite leaves it.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // The deck card gives the sender's id a picture, which the push below should copy into
            // the stored chat row.
            UserCard card = r.createObject(UserCard.class);
            card.setId("eva-id");
            card.setProfilePicture(r.createObject(PictureModel.class));
            card.getProfilePicture().setUri("file:///sdcard/eva.jpg");
            user(r).getSwipeDeckModel().getUserCards().add(card);
        });
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // The message carries both data extras and gcm.notification fields, so it exercises the
        // data and the notification handling together; statusType is sent as a string.
        push(new Intent(app, MyFirebaseMessagingService.class).putExtra("chatId", "chat-eva").putExtra("personId", "eva-id")
                .putExtra("name", "Eva").putExtra("text", "Hi Anna").putExtra("statusType", "2")
                .putExtra("gcm.notification.title", "Eva").putExtra("gcm.notification.body", "Hi Anna"));
        // A MATCH_NOTIFICATION broadcast shows the service told the app about the new message.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "MATCH_NOTIFICATION".equals(i.getAction())));
        // The stored chat is found by its fireChatId among the user's chat rows.
        ChatItemModel chat = user(realm).getChatStorageModel().getUserCards().where().equalTo("fireChatId", "chat-eva").findFirst();
        assertEquals("Hi Anna", chat.getText());
        // The photo comes from the matching deck card, since the push itself carries no picture.
        assertEquals("file:///sdcard/eva.jpg", chat.getProfilePhotoUri());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("default", shown.getChannelId());
        assertEquals("Eva", shown.extras.getString(Notification.EXTRA_TITLE));
        // The tap intent is recovered from the PendingIntent and must open the matches screen at
        // that chat.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MatchActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("chat-eva", tap.getStringExtra("chatId"));
        // A second push, this time from someone with no deck card.
        push(new Intent(app, MyFirebaseMessagingService.class).putExtra("chatId", "chat-finn").putExtra("personId", "finn-id")
                .putExtra("name", "Finn").putExtra("text", "Hey").putExtra("statusType", "2")
                .putExtra("gcm.notification.title", "Finn").putExtra("gcm.notification.body", "Hey"));
        // The first listed notification now shows the newer sender, and its tap opens the newer
        // chat.
        shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Finn", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("chat-finn", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("chatId"));

        // Cleared so the emptiness check below concerns the next push alone.
        notifications.cancelAll();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, ChatSecureActivity.class);
        // A running-task list whose top activity is the chat screen.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // A notification-only push arriving while a chat screen is on top must post nothing.
        push(new Intent(app, MyFirebaseMessagingService.class).putExtra("gcm.notification.title", "Eva").putExtra("gcm.notification.body", "Again"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // The new-token action makes the service take its token path and store the token on the
        // Realm user.
        push(new Intent("com.google.firebase.messaging.NEW_TOKEN").setClass(app, MyFirebaseMessagingService.class).putExtra("token", "token-eva"));
        assertEquals("token-eva", user(realm).getFcmToken());
        realm.close();
    }

    /** START puts up the offline-mode notification with STOP, and STOP ends the service. */
    @Test
    public void offlineModeRunsInTheForegroundUntilStop() {
        // Builds and creates the service, then sends one start command with the start action and
        // start id 1.
        ServiceController<ForegroundNearby> service = Robolectric.buildService(ForegroundNearby.class,
                new Intent(app, ForegroundNearby.class).setAction(ForegroundNearby.STARTFOREGROUND_ACTION)).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Buckle Up Offline Mode", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("STOP", shown.actions[0].title);

        // The STOP action's saved intent is replayed as the second start command, as tapping the
        // action would deliver it.
        service.withIntent(shadowOf(shown.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /** Offline at the start: the toast, then the people load when the network is back; nobody is around. */
    @Test
    public void anOfflineMapLoadsWhenTheNetworkComesBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<MapActivity> map = openMap();
        // With no active network the map opens but shows the no-internet toast instead of loading
        // people.
        assertEquals(app.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The connectivity broadcast is what tells the map to retry once network info is back.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // No neighbour is registered in this test, so the reload ends with the nobody-around
        // toast.
        waitFor(() -> "Nobody around you right now. Check again soon!".equals(ShadowToast.getTextOfLatestToast()));
        // The event card does not wait on the network load and is present anyway.
        assertNotNull(card(map, "Web Summit"));
    }

    /** What a neighbour's card shows: first name, initial and age (born 1992-05-20). */
    private static String cardName(String firstName) {
        // The initial is the C of the surname neighbour() registers; the age is computed as whole
        // years from the fixed birth date to today, so it grows on each birthday.
        return firstName + " C. " + Period.between(LocalDate.of(1992, 5, 20), LocalDate.now()).getYears();
    }

    /** Waits for the neighbour's card, taps it and returns the intent that opens their map profile. */
    private static Intent mapProfile(ActivityController<MapActivity> map, String firstName) throws Exception {
        waitFor(() -> card(map, cardName(firstName)) != null);
        card(map, cardName(firstName)).performClick();
        // Reading the next started activity removes it from the shadow's queue, so each tap's
        // intent can be read only once.
        return shadowOf(map.get()).getNextStartedActivityForResult().intent;
    }

    private ActivityController<MapActivity> openMap() {
        // setup() runs create, start, postCreate, resume and visible; the idle then drains the
        // work those callbacks posted to the main looper.
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    /** Another user (tools/Traveller) on Anna's flight, at this place, with location accuracy level 1 (a 25 m pin offset). */
    private Traveller neighbour(String first, double lat, double lng) throws IOException {
        // The surname gives every neighbour the C. initial that cardName() expects.
        Traveller t = Traveller.register(first, "Costa");
        // The same carrier, flight number and day as the trip booked in signIn, which is what
        // makes them share a trip.
        t.addFlight("MJ", flight, 2030, 6, 1);
        t.call("PUT", "preferences", "{\"locationAccuracy\":1}");
        // Latitude and longitude are sent as quoted JSON strings.
        t.call("PUT", "location", "{\"latitude\":\"" + lat + "\",\"longitude\":\"" + lng + "\"}");
        return t;
    }

    private void event(String name, double lat, double radius) {
        LocationCoordinates at = new LocationCoordinates();
        at.setLat(lat);
        at.setLon(LNG);
        // push() makes a new unique child under map_events; its reference is stored before the
        // write so teardown can remove it.
        events.add(FirebaseDatabase.getInstance().getReference().child("map_events").push());
        // Only the latitude varies: every event is placed on the base longitude, with the given
        // radius.
        events.get(events.size() - 1).setValue(new MapEventFirebase("#FF0000", name, null, "Tonight", "https://example.com/" + name.length(), at, radius));
    }

    private static Location fix(double lat, double lng) {
        // Both wall-clock time and elapsed realtime are stamped so the fix reads as just taken
        // against either clock.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static void push(Intent message) {
        // Each push builds a new service instance and delivers the intent as its first start
        // command.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /** Anna's account as the backend keeps it. */
    private static JsonObject details() throws IOException {
        // The empty path fetches the signed-in account; its details object holds the location
        // model and FCM token the tests check.
        return SignedIn.call("GET", "", null).getAsJsonObject("account").getAsJsonObject("details");
    }

    private static UserModel user(Realm realm) {
        // Looks up the local user by its fixed id; returns null if no such row exists.
        return realm.where(UserModel.class).equalTo("id", "nikikeyid").findFirst();
    }

    /** The first name on the deck's card with this id, or null. */
    private static String deckCard(String id) {
        // Opens and closes its own Realm, reading the name first because a managed object cannot
        // be read once its Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        UserCard card = user(realm).getSwipeDeckModel().getUserCards().where().equalTo("id", id).findFirst();
        String name = card == null ? null : card.getFirstName();
        realm.close();
        return name;
    }

    private static ViewPager pager(ActivityController<MapActivity> map) {
        // The card pager laid over the map.
        return map.get().findViewById(R.id.rv_on_top_of_map);
    }

    /** Swipes through the map's cards until one shows this text; null if none does. */
    private static View card(ActivityController<MapActivity> map, String text) {
        ViewPager pager = pager(map);
        // The adapter is checked on each pass because it can be null before any cards load; with
        // no adapter the method returns null.
        for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
            // Jumping without animation and idling makes the pager build the page at i and its
            // neighbours, since it keeps only a few pages as children.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int page = 0; page < pager.getChildCount(); page++) {
                // Exact match against any label on the page, so a partial text never matches.
                if (texts(pager.getChildAt(page)).contains(text)) {
                    return pager.getChildAt(page);
                }
            }
        }
        return null;
    }

    private static Feature pin(ActivityController<MapActivity> map, String id) throws Exception {
        // Pins are features in the map's pins source, matched on their id string property; null
        // when none matches.
        for (Feature feature : ((FeatureCollection) field(field(map.get(), "pinsSource"), "featureCollection")).features()) {
            // equals is called on the given id, so features without an id property just fail to
            // match.
            if (id.equals(feature.getStringProperty("id"))) {
                return feature;
            }
        }
        return null;
    }

    /** A field of the map or of the Mapbox stand-in, which hold what would be drawn. */
    private static Object field(Object owner, String name) throws Exception {
        // Walks from the runtime class up through its superclasses, so fields declared in a parent
        // are found too.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // Only when the search reaches the top of the hierarchy does the lookup fail, with
                // the last NoSuchFieldException.
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    private static View view(View root, String text) {
        // Depth-first: the root is checked before its children, and the first match in child order
        // wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = view(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Collects labels in pre-order, a parent's text before its children's; views that are not
        // ViewGroups add no children.
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    /** Idles the main looper until the condition holds, for up to ten seconds. */
}
