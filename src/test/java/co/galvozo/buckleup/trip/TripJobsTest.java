/*
 * Drives the trip screens under Robolectric, one test per job: browsing and syncing trip history,
 * adding a trip by scan, form or flight lookup, reading trip details, listing the people on a trip
 * or flight, and inviting or declining them. Each test opens activities through open(), which
 * builds and resumes them and drains the main looper. It then taps views, answers dialogs and
 * reads started intents from Robolectric shadows. Server-side state is set up through SignedIn and
 * Traveller calls, using JSON built by trip() and flight(), and local results are checked in the
 * default Realm. Asynchronous answers are awaited with waitFor conditions, and the user is signed
 * in before and cleared after every test.
 */
package co.galvozo.buckleup.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static co.galvozo.buckleup.tools.MainLooper.idle;
import static co.galvozo.buckleup.tools.MainLooper.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.match.match.MatchActivity;
import co.galvozo.buckleup.models.realm.TripUserModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.profile.profile.ProfileActivity;
import co.galvozo.buckleup.tools.SignedIn;
import co.galvozo.buckleup.tools.Traveller;
import co.galvozo.buckleup.trip.add.TripAddActivity;
import co.galvozo.buckleup.trip.detail.TripDetailsActivity;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsActivity;
import co.galvozo.buckleup.trip.people.TripPeopleActivity;
import co.galvozo.buckleup.trip.scan.ScanCode;
import co.galvozo.buckleup.trip.trip.TripActivity;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripActivity;
import io.realm.Realm;

/** The trip jobs, each driven through its screens as Anna (signed in) uses them. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {

    /**
     * The signed-in user's model, set again before each test; the entered-trip test reads its
     * pixel so the value can be put back after a deliberately failing send.
     */
    private UserModel anna;

    @Before
    public void signIn() throws Exception {
        anna = SignedIn.user();
    }

    @After
    public void signOut() {
        SignedIn.clear();
    }

    @Test
    public void tripsHostShowsHistoryTogglesTheAddPageAndLeadsToTheOtherScreens() {
        // The host starts on the history page, and the same add icon switches to the add-trip page
        // and back; idle() lets each fragment change commit before page() reads it.
        TripActivity trips = open(TripActivity.class);
        assertTrue(page(trips) instanceof FragmentTravelHistory);
        trips.findViewById(R.id.addTripIcon).performClick();
        idle();
        assertTrue(page(trips) instanceof FragmentAddTrip);
        trips.findViewById(R.id.addTripIcon).performClick();
        idle();
        assertTrue(page(trips) instanceof FragmentTravelHistory);

        // Opening the drawer: the looper is advanced one second and the whole window is drawn once
        // onto an offscreen bitmap of its own size, all before the drawer state is read.
        trips.findViewById(R.id.mySettings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = trips.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
        assertTrue(((DrawerLayout) trips.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        // The two arrays pair by index, so prefsBtn must give "preferences" and ghostBtn "hide".
        // Every button must start ProfileActivity for result with request code 1000.
        int[] buttons = {R.id.prefsBtn, R.id.settingsBtn, R.id.infoBtn, R.id.ghostBtn};
        String[] positions = {"preferences", "settings", "about", "hide"};
        IntentForResult profile = null;
        for (int i = 0; i < buttons.length; i++) {
            trips.findViewById(buttons[i]).performClick();
            profile = shadowOf(trips).getNextStartedActivityForResult();
            assertEquals(ProfileActivity.class.getName(), profile.intent.getComponent().getClassName());
            assertEquals(positions[i], profile.intent.getStringExtra("position"));
            assertEquals(1000, profile.requestCode);
        }
        // Only the last started request is kept; answering it with result code 200 must make the
        // host finish.
        shadowOf(trips).receiveResult(profile.intent, 200, null);
        assertTrue(trips.isFinishing());

        // A finished host can't be reused, so each remaining navigation opens a fresh
        // TripActivity; the chat button and the floating button each start their screen and finish
        // the host.
        TripActivity chat = open(TripActivity.class);
        chat.findViewById(R.id.myChat).performClick();
        Intent match = shadowOf(chat).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("chat", match.getStringExtra("position"));
        assertTrue(chat.isFinishing());

        TripActivity map = open(TripActivity.class);
        map.findViewById(R.id.myFAB).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        assertTrue(map.isFinishing());
    }

    @Test
    public void travelHistoryStoresSyncedTripsOnceAndDropsTheRemovedTripsRow() throws Exception {
        TripActivity none = open(TripActivity.class);
        // With nothing stored or added yet, the empty-state view shows.
        assertEquals(View.VISIBLE, none.findViewById(R.id.noTrips).getVisibility());

        // Four trips spread over time: one added here for 2090, one 400 to 402 days ahead, one
        // from a day ago to a day ahead, and one in 2020. The expected order and the view types 2,
        // 2, 1, 0 follow that spread from future through ongoing to past.
        addFlightOnThisPhone("TP2090", "6/1/2090");
        String rome = annaTrip("Rome", "Lisbon", "Rome", "TP840", days(400), days(402));
        String oslo = annaTrip("Oslo", "Lisbon", "Oslo", "TP752", days(-1), days(1));
        String paris = annaTrip("Paris", "Lisbon", "Paris", "TP432", "2020-03-01T08:00:00.000Z", "2020-03-05T08:00:00.000Z");
        TripActivity trips = open(TripActivity.class);
        RecyclerView rows = trips.findViewById(R.id.travelHistoryRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("TP2090", "Rome", "Oslo", "Paris"), texts(rows));
        assertEquals(Arrays.asList(2, 2, 1, 0), types(rows));
        assertEquals(View.GONE, trips.findViewById(R.id.noTrips).getVisibility());

        // A second host syncs the same server trips again. After settle(), each server id must
        // still match exactly one TripUserModel row, so a repeated sync adds no copies.
        TripActivity again = open(TripActivity.class);
        RecyclerView reopened = again.findViewById(R.id.travelHistoryRecyclerView);
        settle();
        assertEquals(Arrays.asList("TP2090", "Rome", "Oslo", "Paris"), texts(reopened));
        for (String id : new String[]{rome, oslo, paris}) {
            assertEquals(1, Realm.getDefaultInstance().where(TripUserModel.class).equalTo("_id", id).findAll().size());
        }

        // Opened on Rome, paged on to Oslo and removed there: Oslo's row goes
        reopened.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tripImage).performClick();
        // Tapping the image of row 1, the Rome trip, starts the details for result with code 211
        // and that trip's id.
        IntentForResult opened = shadowOf(again).getNextStartedActivityForResult();
        assertEquals(211, opened.requestCode);
        assertEquals(rome, opened.intent.getStringExtra("TRIP_ID"));
        TripDetailsActivity details = open(opened.intent);
        // Paging on before removing means the deleted trip is the paged-to one, not the one the
        // details opened on; the Realm lookup by id confirms the local delete.
        tripPage(details, "Rome").findViewById(R.id.nextTripImage).performClick();
        details.findViewById(R.id.moreIcon).performClick();
        choose("Remove trip");
        waitFor(details::isFinishing);
        assertNull(Realm.getDefaultInstance().where(TripUserModel.class).equalTo("_id", oslo).findFirst());
        // The details' result code and intent are handed back to the history host by hand. After
        // idle(), the removed row is gone and the other rows keep their order.
        shadowOf(again).receiveResult(opened.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        idle();
        assertEquals(Arrays.asList("TP2090", "Rome", "Paris"), texts(again.findViewById(R.id.travelHistoryRecyclerView)));
    }

    @Test
    public void tripsOnTheServerAreStoredForAUserWithoutATripContainer() throws Exception {
        // As onboarding stores a new user: RealmOnBoardInteractorImpl creates no UserTrips
        Realm.getDefaultInstance().executeTransaction(r ->
                r.where(UserModel.class).equalTo("id", "nikikeyid").findFirst().setUserTrips(null));
        // With the UserTrips link cleared inside a write transaction, the sync must still store
        // both server trips and show them.
        annaTrip("Rome", "Lisbon", "Rome", "TP840", days(400), days(402));
        annaTrip("Oslo", "Lisbon", "Oslo", "TP752", days(-1), days(1));
        TripActivity trips = open(TripActivity.class);
        RecyclerView rows = trips.findViewById(R.id.travelHistoryRecyclerView);
        // ">= 2" lets the wait end once both rows exist; texts() then checks the exact list.
        waitFor(() -> rows.getAdapter().getItemCount() >= 2);
        assertEquals(Arrays.asList("Rome", "Oslo"), texts(rows));
        assertEquals(View.GONE, trips.findViewById(R.id.noTrips).getVisibility());
    }

    @Test
    public void addTripPageScansEntersOrMailsTheTicket() {
        TripActivity trips = open(TripActivity.class);
        trips.findViewById(R.id.addTripIcon).performClick();
        idle();
        // Camera permission is denied first, so the scan button must ask for it. Robolectric
        // records that request as a started activity with the permissions action and request code
        // 2.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        trips.findViewById(R.id.button_scan_my_ticket).performClick();
        IntentForResult ask = shadowOf(trips).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.intent.getAction());
        assertEquals(2, ask.requestCode);
        // Granting the permission and feeding back a matching names/results intent delivers the
        // request's answer, after which the scanner screen is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(trips).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals(ScanCode.class.getName(), shadowOf(trips).getNextStartedActivity().getComponent().getClassName());

        trips.findViewById(R.id.button_enter_trip_details).performClick();
        assertEquals(TripAddActivity.class.getName(), shadowOf(trips).getNextStartedActivity().getComponent().getClassName());

        // The send button copies an address to the clipboard with a toast and starts a chooser
        // whose wrapped intent carries the email-app category.
        trips.findViewById(R.id.button_send_the_ticket).performClick();
        ClipboardManager clipboard = (ClipboardManager) trips.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("contact@mailbox.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Address copied to the clipboard", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(trips).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).hasCategory(Intent.CATEGORY_APP_EMAIL));
    }

    @Test
    public void addFlightFlagsEmptyFieldsAndSendsTheFlightOrOffersManualEntry() {
        TripAddActivity add = open(TripAddActivity.class);
        // A lookup tap with both fields empty shows both error layouts.
        add.findViewById(R.id.get_details_flight).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.error_addtrip_flightnumber_layout).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.error_addtrip_flightdate_layout).getVisibility());

        // DatePickerDialog months are zero-based, so updateDate(2031, 8, 14) shows as 9/14/2031.
        add.findViewById(R.id.flightdate).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2031, 8, 14);
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("9/14/2031", ((TextView) add.findViewById(R.id.flightdate)).getText().toString());

        ((TextView) add.findViewById(R.id.flightnumber)).setText("TP");
        // A number with no digits gets a "Details not available" dialog once the lookup answers.
        // Its positive button opens manual entry and closes this screen.
        add.findViewById(R.id.get_details_flight).performClick();
        waitFor(() -> "Details not available".equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(EnterTripDetailsActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertTrue(add.isFinishing());

        TripAddActivity again = open(TripAddActivity.class);
        ((TextView) again.findViewById(R.id.flightnumber)).setText("TP1914");
        ((TextView) again.findViewById(R.id.flightdate)).setText("9/14/2031");
        // The active network is saved, set to null for one tap, and then restored. The offline
        // dialog is asserted without waitFor, so the check happens before any lookup starts.
        ConnectivityManager connectivity = again.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        again.findViewById(R.id.get_details_flight).performClick();
        assertEquals("No internet connection", title(ShadowAlertDialog.getLatestAlertDialog()));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, the lookup succeeds; waitForDetails returns the new trip id, and
        // the stored trip keeps the typed flight number.
        again.findViewById(R.id.get_details_flight).performClick();
        String id = waitForDetails(again);
        TripUserModel trip = Realm.getDefaultInstance().where(TripUserModel.class).equalTo("_id", id).findFirst();
        assertEquals("TP1914", trip.getTripItems().get(0).getFlightNumber());
        assertTrue(again.isFinishing());
    }

    @Test
    public void enteredTripIsFlaggedUntilCompleteThenSentStoredAndShownWithRetry() {
        EnterTripDetailsActivity enter = open(EnterTripDetailsActivity.class);
        // Every field except the arrival airport is filled. pickDate passes month 9, which shows
        // as 10/13/2031, and pickTime(7, 5) shows as 07:05.
        type(enter, R.id.edittext_flightdetails_airline, "TAP");
        type(enter, R.id.edittext_flightdetails_flightnumber, "TP1310");
        type(enter, R.id.edittext_departure_city, "Porto");
        type(enter, R.id.edittext_departure_airport, "OPO");
        type(enter, R.id.edittext_arrival_city, "Lisbon");
        pickDate(enter, R.id.edittext_departure_date, 2031, 9, 13);
        pickTime(enter, R.id.edittext_departure_time, 7, 5);
        pickDate(enter, R.id.edittext_arrival_date, 2031, 9, 13);
        pickTime(enter, R.id.edittext_arrival_time, 8, 0);
        assertEquals("10/13/2031", ((TextView) enter.findViewById(R.id.edittext_departure_date)).getText().toString());
        assertEquals("07:05", ((TextView) enter.findViewById(R.id.edittext_departure_time)).getText().toString());
        // Done with one empty field shows only that field's error layout; the error for the filled
        // departure city stays hidden.
        enter.findViewById(R.id.doneIcon).performClick();
        assertEquals(View.VISIBLE, enter.findViewById(R.id.error_entertrip_arrival_airport_layout).getVisibility());
        assertEquals(View.GONE, enter.findViewById(R.id.error_entertrip_departure_city_layout).getVisibility());

        type(enter, R.id.edittext_arrival_airport, "LIS");
        // The pixel is saved and swapped for another value so the first send fails with "Details
        // not available". It is restored before the dialog's positive button is pressed, and that
        // next attempt must open the trip's details.
        String pixel = anna.getPixel();
        setPixel("expired-token");
        enter.findViewById(R.id.doneIcon).performClick();
        waitFor(() -> "Details not available".equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        setPixel(pixel);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        String id = waitForDetails(enter);
        TripUserModel trip = Realm.getDefaultInstance().where(TripUserModel.class).equalTo("_id", id).findFirst();
        // The stored trip takes its title from the arrival city and its first item's city name
        // from the departure city.
        assertEquals("Lisbon", trip.getTripText());
        assertEquals("Porto", trip.getTripItems().get(0).getCityName());
        assertTrue(enter.isFinishing());
    }

    @Test
    public void scannedBoardingPassAddsTheFlightAndAShortCodeCloses() {
        // The first trip of a user just onboarded, who has no UserTrips
        Realm.getDefaultInstance().executeTransaction(r ->
                r.where(UserModel.class).equalTo("id", "nikikeyid").findFirst().setUserTrips(null));
        // A full boarding-pass text is handed straight to handleResult, skipping the camera, and
        // must store a trip and open its details.
        ScanCode scan = open(ScanCode.class);
        scan.handleResult(new Result("M1BERG/ANNA           EABC123 LISOPOTP 6045 045Y012A0001 100", null, null, BarcodeFormat.PDF_417));
        String id = waitForDetails(scan);
        TripUserModel trip = Realm.getDefaultInstance().where(TripUserModel.class).equalTo("_id", id).findFirst();
        assertEquals("TP6045", trip.getTripText());
        assertEquals("TP6045", trip.getTripItems().get(0).getFlightNumber());
        assertTrue(scan.isFinishing());

        ScanCode shortCode = open(ScanCode.class);
        // A text cut short after the name closes the scanner without starting any screen.
        shortCode.handleResult(new Result("M1BERG/ANNA", null, null, BarcodeFormat.PDF_417));
        assertTrue(shortCode.isFinishing());
        assertNull(shadowOf(shortCode).getNextStartedActivity());

        ScanCode notAPass = open(ScanCode.class);
        // The first scan's text with one field changed to letters is also rejected: the scanner
        // closes and starts nothing.
        notAPass.handleResult(new Result("M1BERG/ANNA           EABC123 LISOPOTP 6045 ABCY012A0001 100", null, null, BarcodeFormat.PDF_417));
        assertTrue(notAPass.isFinishing());
        assertNull(shadowOf(notAPass).getNextStartedActivity());
    }

    @Test
    public void tripDetailsSearchThePeopleOfTheDepartureCityAtTheTripsStart() throws Exception {
        // One trip is added on this phone and one comes from the server. Opening the history host
        // syncs the server trip into Realm, which the wait checks by id.
        addFlightOnThisPhone("TP2033", "1/5/2033");
        String lisbon = annaTrip("Lisbon", "Porto", "Lisbon", "TP1931", "2031-05-01T09:00:00.000Z", "2031-05-04T18:00:00.000Z");
        Traveller bruno = Traveller.register("Bruno", "Dias");
        // The second traveller's trip departs Porto and ends at 12:00 on the day the Lisbon trip
        // starts at 09:00. They are therefore in Porto, the Lisbon trip's departure city, at its
        // start, and the search must find them.
        bruno.call("POST", "trip/manual", trip("Porto", "Madrid", "Porto", "IB3101", "2031-04-28T09:00:00.000Z", "2031-05-01T12:00:00.000Z"));
        open(TripActivity.class);
        waitFor(() -> Realm.getDefaultInstance().where(TripUserModel.class).equalTo("_id", lisbon).findFirst() != null);

        TripDetailsActivity details = open(new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity.class)
                .putExtra("TRIP_ID", lisbon).putExtra("TRIP_TRAVEL_HISTORY_POSITION", 1));
        View page = tripPage(details, "Lisbon");
        // The provider logo starts the powered-by screen with a providerName extra.
        page.findViewById(R.id.flightStatsLogo).performClick();
        assertEquals("FLIGHTSTATS", shadowOf(details).getNextStartedActivity().getStringExtra("providerName"));
        RecyclerView items = page.findViewById(R.id.tripItemsRecycler);
        // The first item's people button starts the search with the departure city as tripName.
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_people_test).performClick();
        Intent search = shadowOf(details).getNextStartedActivity();
        assertEquals("Porto", search.getStringExtra("tripName"));
        TripPeopleActivity people = open(search);
        RecyclerView list = people.findViewById(R.id.people_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(names(list).get(0).startsWith("Bruno D."));

        // Removed on another phone already: the server refuses, the trip stays and RETRY asks again
        SignedIn.call("DELETE", "trip/" + lisbon, null);
        // Removing a trip whose server copy is already deleted yields an "Oops!" dialog, and the
        // local trip stays.
        details.findViewById(R.id.moreIcon).performClick();
        choose("Remove trip");
        waitFor(() -> "Oops!".equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        assertNotNull(Realm.getDefaultInstance().where(TripUserModel.class).equalTo("_id", lisbon).findFirst());
        // The dialog is kept so the wait can tell when pressing its positive button shows a
        // different one; the details screen must stay open throughout.
        AlertDialog oops = ShadowAlertDialog.getLatestAlertDialog();
        press(oops, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != oops);
        assertFalse(details.isFinishing());
    }

    @Test
    public void poweredByPageLoadsTheProvidersSiteAndBackWalksItsHistory() {
        // Each provider name maps to its own start page, read back as the shadow's last loaded
        // URL.
        PoweredByActivity stats = open(new Intent(RuntimeEnvironment.getApplication(), PoweredByActivity.class)
                .putExtra("providerName", "FLIGHTSTATS"));
        assertEquals("http://www.flightstats.com/go/Home/home.do",
                shadowOf((WebView) stats.findViewById(R.id.poweredBy)).getLastLoadedUrl());

        PoweredByActivity mate = open(new Intent(RuntimeEnvironment.getApplication(), PoweredByActivity.class)
                .putExtra("providerName", "WORLDMATE"));
        WebView web = mate.findViewById(R.id.poweredBy);
        assertEquals("https://www.worldmatelive.com/", shadowOf(web).getLastLoadedUrl());
        // Two history entries give the WebView a page to go back to. The first back press goes
        // back once in the web history and keeps the screen open; the second finishes it.
        shadowOf(web).pushEntryToHistory("https://www.worldmatelive.com/");
        shadowOf(web).pushEntryToHistory("https://www.worldmatelive.com/about");
        mate.onBackPressed();
        assertFalse(mate.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        mate.onBackPressed();
        assertTrue(mate.isFinishing());
    }

    @Test
    public void peopleOnAFlightAreListedWithoutDeckCardsRefreshedAndOpened() throws Exception {
        // The signed-in user adds the flight through a server call, and two travellers add the
        // same flight for 2031, 7, 9, the numbers flight() also uses.
        SignedIn.call("POST", "trip", flight("IB", "6250"));
        Traveller bruno = Traveller.register("Bruno", "Dias");
        bruno.addFlight("IB", "6250", 2031, 7, 9);
        Traveller carla = Traveller.register("Carla", "Reis");
        carla.addFlight("IB", "6250", 2031, 7, 9);
        // One traveller is already in the swipe deck, so only the other is listed and the
        // no-people view is hidden.
        inDeck(carla.uid);
        TripPeopleActivity people = peopleOnFlight("IB6250");
        RecyclerView list = people.findViewById(R.id.people_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(names(list).get(0).startsWith("Bruno D."));
        assertEquals(View.GONE, people.findViewById(R.id.no_people).getVisibility());

        // A third traveller joins after the list loaded. The swipe layout's private mListener is
        // read by reflection and called as a pull would call it, and the list grows to two.
        Traveller.register("Dora", "Lima").addFlight("IB", "6250", 2031, 7, 9);
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(people.findViewById(R.id.swipeRefresh), "mListener");
        pull.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Opening row 1 starts the profile for result with code 1001 and swipePosition 1.
        // Answering with code 1005 and fireNumber 1 removes that row, so the remaining name
        // differs from the opened one.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.matchera).performClick();
        IntentForResult profile = shadowOf(people).getNextStartedActivityForResult();
        assertEquals(1001, profile.requestCode);
        assertEquals(1, profile.intent.getIntExtra("swipePosition", -1));
        String opened = ((SwipeUser) profile.intent.getParcelableExtra("SwipeUser")).getFirstName();
        shadowOf(people).receiveResult(profile.intent, 1005, new Intent().putExtra("fireNumber", 1));
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(names(list).get(0).startsWith(opened));
    }

    @Test
    public void inviteFromATripSendsTheDefaultMessageAndCachesTheCardDeclineDismisses() throws Exception {
        // Two travellers share one flight and neither is in the deck, so both are listed.
        Traveller bruno = Traveller.register("Bruno", "Dias");
        bruno.addFlight("IB", "6251", 2031, 7, 9);
        Traveller carla = Traveller.register("Carla", "Reis");
        carla.addFlight("IB", "6251", 2031, 7, 9);
        TripPeopleActivity people = peopleOnFlight("IB6251");
        RecyclerView list = people.findViewById(R.id.people_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        UnMatchTripActivity invited = open(personFrom(people, list, "Bruno"));
        assertTrue(((TextView) invited.findViewById(R.id.textviewNameAge)).getText().toString().startsWith("Bruno D."));
        // Invite sets result code 1005, shows the default message as a toast, hides the button and
        // sends that text as the invited traveller's first chat. A card for them is then stored
        // once in Realm and once in the user's deck.
        invited.findViewById(R.id.invite_btn).performClick();
        waitFor(() -> shadowOf(invited).getResultCode() == 1005);
        assertEquals("Anna B. invited you to BuckleUp!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, invited.findViewById(R.id.invite_btn).getVisibility());
        assertEquals("Anna B. invited you to BuckleUp!",
                bruno.call("GET", "chats", null).getAsJsonArray("chats").get(0).getAsJsonObject().get("text").getAsString());
        waitFor(() -> Realm.getDefaultInstance().where(UserCard.class).equalTo("id", bruno.uid).findFirst() != null);
        UserModel me = Realm.getDefaultInstance().where(UserModel.class).equalTo("id", "nikikeyid").findFirst();
        assertEquals(1, me.getSwipeDeckModel().getUserCards().where().equalTo("id", bruno.uid).findAll().size());

        UnMatchTripActivity declined = open(personFrom(people, list, "Carla"));
        // Decline finishes the screen with code 1005 and fireNumber 1, and stores no card for that
        // traveller.
        declined.findViewById(R.id.decline_btn).performClick();
        waitFor(declined::isFinishing);
        assertEquals(1005, shadowOf(declined).getResultCode());
        assertEquals(1, shadowOf(declined).getResultIntent().getIntExtra("fireNumber", -1));
        assertNull(Realm.getDefaultInstance().where(UserCard.class).equalTo("id", carla.uid).findFirst());
    }

    // ---------------------------------------------------------------------------------------------

    private static <T extends Activity> T open(Class<T> screen) {
        // Builds an explicit intent for the class and hands it to open(Intent).
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets answers already on their way arrive (one second). */
    private static void settle() {
        // A one-slot array holds the count because the lambda can only capture effectively final
        // locals. The condition first turns true on its 51st check, so waitFor loops that long
        // whatever the app does, giving pending answers time to land.
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 50);
    }

    /** Waits for the screen to open the added trip's details and answers the trip's id. */
    private static String waitForDetails(Activity screen) {
        // The array lets the lambda hand out the intent it read. Each check takes the next started
        // intent off the shadow's queue, and the first non-null one must be TripDetailsActivity;
        // its TRIP_ID extra is the result.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(TripDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0].getStringExtra("TRIP_ID");
    }

    /** Anna's first trip on this phone, added on the add-a-flight page. */
    private static void addFlightOnThisPhone(String number, String date) {
        // Fills number and date as plain text, skipping the date picker, then waits for the lookup
        // to open the details; the returned id is dropped.
        TripAddActivity add = open(TripAddActivity.class);
        ((TextView) add.findViewById(R.id.flightnumber)).setText(number);
        ((TextView) add.findViewById(R.id.flightdate)).setText(date);
        add.findViewById(R.id.get_details_flight).performClick();
        waitForDetails(add);
    }

    private static Object page(TripActivity trips) {
        // The fragment now in the content frame, read from the platform fragment manager.
        return trips.getFragmentManager().findFragmentById(R.id.contentFramePages);
    }

    private static List<String> texts(RecyclerView rows) {
        // Rows use either tripText or currentTripText. A row whose tripLayout exists but isn't
        // visible is left out, so the list can be shorter than the adapter count. Every position
        // must already be bound, or findViewHolderForAdapterPosition returns null.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            TextView text = row.findViewById(row.findViewById(R.id.tripText) != null ? R.id.tripText : R.id.currentTripText);
            if (row.findViewById(R.id.tripLayout) == null || row.findViewById(R.id.tripLayout).getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static List<Integer> types(RecyclerView rows) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Raw adapter view types in position order, compared against the expected grouping.
            types.add(rows.getAdapter().getItemViewType(i));
        }
        return types;
    }

    private static List<String> names(RecyclerView people) {
        // Reads the name text of each bound row; callers compare prefixes only.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
            names.add(((TextView) people.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.texviewNameAge)).getText().toString());
        }
        return names;
    }

    /** The details page of the trip with this title. */
    private static View tripPage(TripDetailsActivity details, String title) {
        // Only pages the ViewPager has already created are searched, matched on their cityName
        // text. A title with no created page fails the test.
        ViewPager pager = details.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(((TextView) pager.getChildAt(i).findViewById(R.id.cityName)).getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** Taps the item with this title in the popup menu shown last. */
    private static void choose(String title) {
        // WindowManagerGlobal's private mViews holds the root view of every added window. The last
        // one is taken as the popup, and its first ListView found depth-first is the menu. The
        // item position is passed as both position and id.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView menu = find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString())) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static <V extends View> V find(View view, Class<V> type) {
        // Pre-order and depth-first: the view itself is checked before its children, and the first
        // match wins. Returns null when nothing in the subtree matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String title(AlertDialog dialog) {
        // Null-safe so waitFor conditions can poll before any dialog exists. A dialog without a
        // title gives the string "null".
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    /**
     * The cast also holds for the date and time pickers, as both extend AlertDialog; idle() runs
     * what the button's handler posted.
     */
    private static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    /**
     * Sets the text directly, with no key events or focus changes.
     */
    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /**
     * Taps the field to open its picker, sets the date with a zero-based month, and confirms with
     * the positive button.
     */
    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        press(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * The same flow for a TimePickerDialog, taking a 0–23 hour and a minute.
     */
    private static void pickTime(Activity screen, int field, int hour, int minute) {
        screen.findViewById(field).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        press(picker, DialogInterface.BUTTON_POSITIVE);
    }

    private static void setPixel(String pixel) {
        // Changes to a Realm object must happen inside a write transaction, so the UserModel with
        // id nikikeyid is updated within one.
        Realm.getDefaultInstance().executeTransaction(r ->
                r.where(UserModel.class).equalTo("id", "nikikeyid").findFirst().setPixel(pixel));
    }

    /** Carla is already in Anna's swipe deck, as a card the map or the matches brought. */
    private static void inDeck(String id) {
        // Creates a UserCard carrying only its id and appends it to the deck's card list in the
        // same transaction.
        Realm.getDefaultInstance().executeTransaction(r -> {
            UserCard card = r.createObject(UserCard.class);
            card.setId(id);
            r.where(UserModel.class).equalTo("id", "nikikeyid").findFirst().getSwipeDeckModel().getUserCards().add(card);
        });
    }

    /** The people search on a flight, as the flight row of a trip's details opens it. */
    private static TripPeopleActivity peopleOnFlight(String flight) {
        // Opens the people search with the flight code and a fixed tripTime string as extras.
        return open(new Intent(RuntimeEnvironment.getApplication(), TripPeopleActivity.class)
                .putExtra("tripFlight", flight).putExtra("tripTime", "1941321600"));
    }

    /** The profile screen as a tap on this person's row opens it. */
    private static Intent personFrom(TripPeopleActivity people, RecyclerView list, String firstName) {
        // Taps the matchera view of the first row whose name starts with firstName and returns the
        // intent that tap started for result; fails when no row matches.
        List<String> names = names(list);
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).startsWith(firstName)) {
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.matchera).performClick();
                return shadowOf(people).getNextStartedActivityForResult().intent;
            }
        }
        throw new AssertionError("no row " + firstName);
    }

    /** A trip Anna added elsewhere (another phone), as the manual entry sends it; answers its id. */
    private static String annaTrip(String text, String from, String to, String flight, String start, String end) throws Exception {
        // Posts the trip as a manual entry and reads trip._id from the JSON answer.
        return SignedIn.call("POST", "trip/manual", trip(text, from, to, flight, start, end)).getAsJsonObject("trip").get("_id").getAsString();
    }

    private static String trip(String text, String from, String to, String flight, String start, String end) {
        // Values are spliced in as-is, so they must hold no quote or backslash. The start time
        // doubles as the item's flightTimestamp, and the trip and its single item carry tripType 0
        // and 2.
        return "{\"trip\":{\"tripText\":\"" + text + "\",\"tripType\":0,\"tripStartTime\":\"" + start + "\",\"tripEndTime\":\""
                + end + "\",\"tripItems\":[{\"tripType\":2,\"departureCityName\":\"" + from + "\",\"arrivalCityName\":\"" + to
                + "\",\"cityName\":\"" + to + "\",\"flightNumber\":\"" + flight + "\",\"flightTimestamp\":\"" + start + "\"}]}}";
    }

    private static String flight(String carrier, String number) {
        // The date is fixed at 2031, 7, 9, the numbers the tests pass to Traveller.addFlight, so
        // the signed-in user and the travellers share one flight date.
        return "{\"carrier\":\"" + carrier + "\",\"flight\":\"" + number + "\",\"year\":\"2031\",\"month\":\"7\",\"day\":\"9\"}";
    }

    /** A UTC time this many days from now, as the server writes it. */
    private static String days(int days) {
        // The offset is built in long because 400 days is 34,560,000,000 ms, past the int limit of
        // 2,147,483,647. A negative count such as -1 gives a moment one day before now, formatted
        // in UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + days * 86400000L));
    }
}
