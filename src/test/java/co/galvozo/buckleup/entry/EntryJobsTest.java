/*
 * Robolectric tests that drive the app's entry screens end to end: launch routing, the
 * walkthrough, the consent and campaign screen, sign-in by Facebook or phone, and onboarding.
 * Before each test the backend is started, and after each test the signed-in state is cleared.
 * Each test opens a screen with open, waits for the intent it starts with started, and usually
 * opens that intent next. The tests share several kinds of state: the local Realm user under one
 * fixed id (read by localUser, changed by edit), the default shared preferences, and the static
 * ApiSettings and LoginManager.ACCOUNT fields. Tests that change those static fields put them back
 * in finally blocks.
 */
package co.galvozo.buckleup.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.LoginManager;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import backend.Backend;
import co.galvozo.buckleup.R;
import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.match.match.MatchActivity;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.onboard.onboard.OnBoardActivity;
import co.galvozo.buckleup.signup.FacebookLoginActivity;
import co.galvozo.buckleup.tools.MainLooper;
import co.galvozo.buckleup.tools.SignedIn;
import co.galvozo.buckleup.util.services.ForegroundNearby;
import co.galvozo.buckleup.util.splash.SplashScreen;
import co.galvozo.buckleup.util.util.CustomSpinner;
import co.galvozo.buckleup.walkthrough.WalkthroughActivity;
import co.galvozo.buckleup.whatsnew.WhatsNewActivity;
import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The start, walkthrough, what's new, sign-in and onboarding jobs, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryJobsTest {

    /**
     * These are granted up front by tests that go straight to the sign-in buttons, so no
     * permission request has to be answered first; the permission test leaves them ungranted so
     * that it sees each request.
     */
    private static final String[] ALL_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Starts the backend before every test; the register and post helpers and the screens under
     * test send their requests to ApiSettings.BACKEND.
     */
    @Before
    public void startBackend() throws IOException {
        Backend.startForApp();
    }

    /**
     * Clears the signed-in state after every test, so a local user left behind by one test cannot
     * change where the next launch is routed.
     */
    @After
    public void signOut() {
        SignedIn.clear();
    }

    /**
     * Every launch goes through SplashScreen, and the intent it starts is checked. The cases build
     * on each other in order: no user, then a signed-in user, a chatId extra, a campaign link,
     * lost consent and finally a missing pixel.
     */
    @Test
    public void launchRoutesByTheLocalUser() throws Exception {
        // With no local user, the splash screen routes to the walkthrough.
        SignedIn.clear();
        assertEquals(WalkthroughActivity.class.getName(), routed(launch()).getComponent().getClassName());
        // SignedIn.user() puts a signed-in local user in place; from here on a plain launch goes
        // to the map.
        SignedIn.user();
        assertEquals(MapActivity.class.getName(), routed(launch()).getComponent().getClassName());
        // A chatId extra on the launch intent opens MatchActivity at its "chat" position and
        // passes the same id on.
        Intent chat = routed(launch().putExtra("chatId", "chat-7"));
        assertEquals(MatchActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("chat", chat.getStringExtra("position"));
        assertEquals("chat-7", chat.getStringExtra("chatId"));
        // A link whose utm_source names the commuters campaign opens WhatsNewActivity, with an
        // EVENT extra holding the email the splash screen maps to that source.
        Intent campaign = routed(launch().setData(Uri.parse("https://buckleup.example/join?utm_source=commuters-club")));
        assertEquals(WhatsNewActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals("anna@example.com", campaign.getStringExtra("EVENT"));
        // Wiping the default preferences and the user's stored consent makes the next launch open
        // WhatsNewActivity as the consent screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        edit(user -> user.getPreferencesModel().setPrivacyConsent(null));
        Intent consent = routed(launch());
        assertEquals(WhatsNewActivity.class.getName(), consent.getComponent().getClassName());
        // This case is told apart from the campaign route only by the missing EVENT extra.
        assertNull(consent.getStringExtra("EVENT"));
        // A user without a pixel is routed like a signed-out one, and the asserts after it show
        // that the local Realm user is gone and Firebase has no current user.
        edit(user -> user.setPixel(null));
        assertEquals(WalkthroughActivity.class.getName(), routed(launch()).getComponent().getClassName());
        assertNull(localUser());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /**
     * Each of the four pages holds a Lottie icon. The test draws each icon once its composition
     * has loaded and reads the centre pixel, so four distinct opaque colours mean every page
     * paints its own colour.
     */
    @Test
    public void walkthroughShowsFourColouredPagesThenGetOnBoardOpensWhatsNew() throws Exception {
        WalkthroughActivity walkthrough = open(WalkthroughActivity.class, intent(WalkthroughActivity.class));
        ViewPager pager = walkthrough.findViewById(R.id.pagerFragments);
        assertEquals(4, pager.getAdapter().getCount());
        Set<Integer> colours = new HashSet<>();
        for (int page = 0; page < 4; page++) {
            // Jumping without smooth scroll and then idling the main looper lets the pager create
            // and attach that page's fragment before it is looked up.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The tag follows the pager adapter's "android:switcher:<pager id>:<position>" naming,
            // which is how the fragment for this page is found.
            LottieAnimationView icon = walkthrough.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pagerFragments + ":" + page).getView().findViewById(R.id.icon_buckleup);
            // Drawing before the composition arrives would paint nothing, so the loop waits for
            // it.
            waitUntil(() -> icon.getComposition() != null);
            Bitmap shown = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
            icon.draw(new Canvas(shown));
            // An alpha of 255 at the centre means the animation really painted there instead of
            // leaving the background transparent.
            int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            assertEquals(255, Color.alpha(centre));
            colours.add(centre);
        }
        // Four entries in the set means no two pages share a centre colour.
        assertEquals(4, colours.size());
        walkthrough.findViewById(R.id.button_get_onboard).performClick();
        assertEquals(WhatsNewActivity.class.getName(), started(walkthrough).getComponent().getClassName());
    }

    /**
     * The first half runs signed out: the box must be ticked before proceed leads to sign-in. The
     * second half runs signed in: the box is hidden, and proceed fails while the local pixel is
     * unusable and succeeds once it is restored.
     */
    @Test
    public void privacyConsentNeedsTheBoxWhenSignedOutAndIsStoredWhenSignedIn() throws Exception {
        SignedIn.clear();
        WhatsNewActivity privacy = open(WhatsNewActivity.class, intent(WhatsNewActivity.class));
        privacy.findViewById(R.id.proceed).performClick();
        // Proceeding with the box unticked only shows an alert; nothing is started.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(privacy).peekNextStartedActivity());
        privacy.findViewById(R.id.checkBox).performClick();
        privacy.findViewById(R.id.proceed).performClick();
        assertEquals(FacebookLoginActivity.class.getName(), started(privacy).getComponent().getClassName());

        // The real pixel is kept so it can be swapped for an unusable token and then put back.
        String pixel = SignedIn.user().getPixel();
        edit(user -> user.setPixel("expired-token"));
        privacy = open(WhatsNewActivity.class, intent(WhatsNewActivity.class));
        // A signed-in user sees no checkbox.
        assertEquals(View.GONE, privacy.findViewById(R.id.checkBox).getVisibility());
        View proceed = privacy.findViewById(R.id.proceed);
        proceed.performClick();
        // With the bad token, proceed ends in the no-internet toast, and the button stays
        // clickable so that the same tap can be retried.
        waitUntil(() -> "No internet connection, try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(proceed.isClickable());
        // After the real pixel is restored, the same button goes through and routes to the map.
        edit(user -> user.setPixel(pixel));
        proceed.performClick();
        assertEquals(MapActivity.class.getName(), started(privacy).getComponent().getClassName());
        // Checks that the stored consent does not equal the fixed timestamp used in the register
        // helper's body.
        assertFalse("2026-01-01T00:00:00.000Z".equals(localUser().getPreferencesModel().getPrivacyConsent()));
    }

    /**
     * The email is made unique with nanoTime, so the first sign-up is new to the backend; sending
     * the same email again later is refused as already used.
     */
    @Test
    public void commuterCampaignSignsUpAnEmailOnceAndChecksIt() throws Exception {
        SignedIn.user();
        String email = "commuter" + System.nanoTime() + "@example.com";
        // The EVENT extra prefills the email field.
        WhatsNewActivity campaign = open(WhatsNewActivity.class, intent(WhatsNewActivity.class).putExtra("EVENT", email));
        EditText field = campaign.findViewById(R.id.editEmail);
        assertEquals(email, field.getText().toString());
        // Validation runs on proceed: malformed text sets "Invalid email!" and empty text sets
        // "Enter email!" as the field's error, and neither tap starts a screen.
        field.setText("not-an-email");
        campaign.findViewById(R.id.proceed).performClick();
        assertEquals("Invalid email!", String.valueOf(field.getError()));
        field.setText("");
        campaign.findViewById(R.id.proceed).performClick();
        assertEquals("Enter email!", String.valueOf(field.getError()));
        field.setText(email);
        campaign.findViewById(R.id.proceed).performClick();
        // A valid new email opens the map and leaves "none" under the campaigninfo preference.
        assertEquals(MapActivity.class.getName(), started(campaign).getComponent().getClassName());
        assertEquals("none", PreferenceManager.getDefaultSharedPreferences(campaign).getString("campaigninfo", null));

        // ApiSettings.MAILCHIMP is a static field. Pointing it at the backend's nowhere/ path
        // makes the sign-up end in the no-internet toast, and the finally block restores it so
        // later tests are not affected.
        String mailChimp = ApiSettings.MAILCHIMP;
        ApiSettings.MAILCHIMP = ApiSettings.BACKEND + "nowhere/";
        try {
            // Prefixing "other" gives an address not used before, so the failure cannot be the
            // already-used case.
            campaign = open(WhatsNewActivity.class, intent(WhatsNewActivity.class).putExtra("EVENT", "other" + email));
            campaign.findViewById(R.id.proceed).performClick();
            waitUntil(() -> "No internet connection, try again.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiSettings.MAILCHIMP = mailChimp;
        }
        // The first email, sent again, is refused with a toast and no screen is started; Skip
        // still goes to the map.
        campaign = open(WhatsNewActivity.class, intent(WhatsNewActivity.class).putExtra("EVENT", email));
        campaign.findViewById(R.id.proceed).performClick();
        waitUntil(() -> "This email has been already used!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(campaign).peekNextStartedActivity());
        campaign.findViewById(R.id.skipbtn).performClick();
        assertEquals(MapActivity.class.getName(), started(campaign).getComponent().getClassName());
    }

    /**
     * Without granted permissions, the sign-in buttons stay hidden until the screen's request is
     * answered with a grant. A denial that may be asked again brings a new request, and a
     * don't-ask-again denial brings none.
     */
    @Test
    public void signInScreenAsksForEachMissingPermissionBeforeShowingItsButtons() throws Exception {
        SignedIn.user();
        FacebookLoginActivity login = open(FacebookLoginActivity.class, intent(FacebookLoginActivity.class));
        assertEquals(View.GONE, login.findViewById(R.id.button_signup).getVisibility());
        // answer grants everything the last request named, both in the result and in the app, and
        // then both buttons show.
        answer(login, PackageManager.PERMISSION_GRANTED);
        assertEquals(View.VISIBLE, login.findViewById(R.id.button_signup).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.facebook_login_button).getVisibility());

        // A new screen asks only for fine location, which the first answer left ungranted.
        login = open(FacebookLoginActivity.class, intent(FacebookLoginActivity.class));
        ShadowActivity.PermissionsRequest fine = shadowOf(login).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(fine.requestedPermissions));
        // With rationale set to true, the denial counts as one that may be asked again, so a new
        // request object appears and the buttons stay hidden.
        shadowOf(login.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(login, PackageManager.PERMISSION_DENIED);
        assertNotSame(fine, shadowOf(login).getLastRequestedPermission());
        assertEquals(View.GONE, login.findViewById(R.id.button_signup).getVisibility());
        // Denied with don't-ask-again: asked no more
        fine = shadowOf(login).getLastRequestedPermission();
        shadowOf(login.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        answer(login, PackageManager.PERMISSION_DENIED);
        // The last request is the very same object, so the screen made no new request.
        assertSame(fine, shadowOf(login).getLastRequestedPermission());
        // On a fresh screen, granting fine location shows the Facebook button, and back then
        // finishes the screen with no Firebase user signed in.
        login = open(FacebookLoginActivity.class, intent(FacebookLoginActivity.class));
        answer(login, PackageManager.PERMISSION_GRANTED);
        assertEquals(View.VISIBLE, login.findViewById(R.id.facebook_login_button).getVisibility());
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /**
     * A known email is registered through the backend, so a Facebook sign-in with it finds an
     * account, while a fresh email goes to onboarding.
     */
    @Test
    public void facebookLoginOnboardsANewEmailAndSignsInAKnownOne() throws Exception {
        // Granting everything up front means the Facebook button can be tapped at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL_PERMISSIONS);
        String known = "known" + System.nanoTime() + "@example.com";
        register("\"email\":\"" + known + "\"");
        // Setting the static LoginManager.ACCOUNT fields before the click decides which name and
        // email the Facebook sign-in reports, as the asserts below show.
        LoginManager.ACCOUNT.firstName = "Noor";
        LoginManager.ACCOUNT.email = "new" + System.nanoTime() + "@example.com";
        FacebookLoginActivity login = open(FacebookLoginActivity.class, intent(FacebookLoginActivity.class));
        login.findViewById(R.id.facebook_login_button).performClick();
        // A new email starts OnBoardActivity with the email as access_token, and the local user
        // already has the first name and a profile picture.
        Intent onboard = started(login);
        assertEquals(OnBoardActivity.class.getName(), onboard.getComponent().getClassName());
        assertEquals(LoginManager.ACCOUNT.email, onboard.getStringExtra("access_token"));
        assertEquals("Noor", localUser().getFirstName());
        assertNotNull(localUser().getProfilePicture().getData());

        // Signed out again, the known email goes straight to the map. The local user is loaded
        // from the backend account, so the first name is "Lea" from register, and it has a pixel
        // and a consent.
        SignedIn.clear();
        LoginManager.ACCOUNT.email = known;
        login = open(FacebookLoginActivity.class, intent(FacebookLoginActivity.class));
        login.findViewById(R.id.facebook_login_button).performClick();
        assertEquals(MapActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("Lea", localUser().getFirstName());
        assertNotNull(localUser().getPixel());
        assertNotNull(localUser().getPreferencesModel().getPrivacyConsent());
    }

    /**
     * Walks the whole path from a cold launch with no user: splash, walkthrough, the consent
     * screen with the box ticked, then sign-in by phone.
     */
    @Test
    public void phoneSignUpFromTheStartOnboardsANewNumberAndSignsInAnExistingOne() throws Exception {
        SignedIn.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL_PERMISSIONS);
        Activity screen = open(SplashScreen.class, launch());
        screen = open(WalkthroughActivity.class, started(screen));
        screen.findViewById(R.id.button_get_onboard).performClick();
        screen = open(WhatsNewActivity.class, started(screen));
        screen.findViewById(R.id.checkBox).performClick();
        screen.findViewById(R.id.proceed).performClick();
        FacebookLoginActivity login = open(FacebookLoginActivity.class, started(screen));
        String number = newNumber();
        // For "+44" plus the number, onboarding gets the bare national number as access_token, and
        // "44" is stored under acode without the plus.
        phoneSignIn(login, "+44" + number);
        Intent onboard = started(login);
        assertEquals(OnBoardActivity.class.getName(), onboard.getComponent().getClassName());
        assertEquals(number, onboard.getStringExtra("access_token"));
        assertEquals("44", PreferenceManager.getDefaultSharedPreferences(login).getString("acode", null));

        // The existing number is registered with codeCountry "+44". Signing in with a space
        // between the code and the number still finds it and goes to the map.
        String existing = newNumber();
        register("\"phone\":{\"number\":\"" + existing + "\",\"codeCountry\":\"+44\"}");
        SignedIn.clear();
        login = open(FacebookLoginActivity.class, intent(FacebookLoginActivity.class));
        phoneSignIn(login, "+44 " + existing);
        assertEquals(MapActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("Lea", localUser().getFirstName());
        assertNotNull(localUser().getPixel());
    }

    /**
     * A local server answers every request with 503 and records the countrycode header of each
     * one. Pointing ApiSettings.BACKEND at it makes the sign-in's backend call fail, so the retry
     * path can be checked.
     */
    @Test
    public void phoneSignUpRetryAfterAFailedPreloginSendsTheCountryCodeWithOnePlus() throws Exception {
        List<String> countryCodes = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free loopback port, which is read back through getAddress.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler runs on the server's own threads, which is why the list it writes to is
        // synchronized.
        down.createContext("/", exchange -> {
            countryCodes.add(exchange.getRequestHeaders().getFirst("countrycode"));
            // A length of -1 sends the 503 with no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        String backend = ApiSettings.BACKEND;
        ApiSettings.BACKEND = "http://127.0.0.1:" + down.getAddress().getPort() + "/v1/";
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL_PERMISSIONS);
            FacebookLoginActivity login = open(FacebookLoginActivity.class, intent(FacebookLoginActivity.class));
            phoneSignIn(login, "+44" + newNumber());
            // The failed call shows an alert, and its positive button retries.
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Two recorded requests are the first attempt and the retry; both must carry exactly
            // "+44", so the retry sends the code with a single plus.
            waitUntil(() -> countryCodes.size() == 2);
            assertEquals(Arrays.asList("+44", "+44"), countryCodes);
        } finally {
            // The backend address is restored and the server stopped even when an assert fails, so
            // later tests reach the real backend.
            ApiSettings.BACKEND = backend;
            down.stop(0);
        }
    }

    @Test
    public void onboardingFlagsMissingFieldsThenRegistersWithTheCroppedLibraryPhoto() throws Exception {
        SignedIn.clear();
        // Onboarding is reached through a phone sign-in with a fresh number; the form is the
        // pager's first fragment.
        OnBoardActivity onboard = onboardingByPhone();
        View form = onboard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        // Next on an empty form shows all five error layouts: picture, name, birthday, show-me and
        // show-my-profile-as.
        onboard.findViewById(R.id.button_onboarding_next).performClick();
        for (int error : new int[]{R.id.error_onboarding_picture_layout, R.id.error_onboarding_name_layout,
                R.id.error_onboarding_birthday_layout, R.id.error_onboarding_showme_layout, R.id.error_onboarding_showmyprofileas_layout}) {
            assertEquals(View.VISIBLE, form.findViewById(error).getVisibility());
        }

        // Item 1 of the photo dialog picks from the library, which starts an ACTION_PICK intent.
        form.findViewById(R.id.button_profilephoto).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = started(onboard);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 640 by 480 PNG is written to the public Pictures directory and returned as the pick
        // result, after which the screen starts the cropper.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "lisbon.png");
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(png(640, 480));
        }
        shadowOf(onboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = started(onboard);
        CropImageActivity cropper = open(CropImageActivity.class, crop);
        // Tapping Crop sets the cropper's result, which is passed back to onboarding by hand.
        find(cropper.getWindow().getDecorView(), "Crop").performClick();
        shadowOf(onboard).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        byte[] stored = localUser().getProfilePicture().getData();
        // The stored picture is at most 600 KB and decodes to 480 by 480, so the 640 by 480 photo
        // came back as a square with the side of its shorter edge.
        assertTrue(stored.length <= 600 * 1024);
        Bitmap square = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(480, square.getWidth());
        assertEquals(480, square.getHeight());

        ((EditText) form.findViewById(R.id.edittext_onboarding_name)).setText("Mia");
        ((EditText) form.findViewById(R.id.edittext_onboarding_surname)).setText("Lund");
        // The birthday field opens a DatePickerDialog whose latest allowed date is at least 18
        // years back.
        form.findViewById(R.id.edittext_onboarding_birthday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        assertTrue(birthday.getDatePicker().getMaxDate() <= adult.getTimeInMillis());
        // DatePicker months start at 0, so 4 is May, shown as "5/12/1994".
        birthday.updateDate(1994, 4, 12);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/12/1994", ((TextView) form.findViewById(R.id.edittext_onboarding_birthday)).getText().toString());
        // Gender and orientation are each picked in their own dialog; the gender field then reads
        // "Female".
        choose(form, R.id.edittext_onboarding_gender, R.id.femaleTextView);
        choose(form, R.id.edittext_onboarding_orientation, R.id.bisexualTextView);
        assertEquals("Female", ((TextView) form.findViewById(R.id.edittext_onboarding_gender)).getText().toString());
        ((CustomSpinner) form.findViewById(R.id.spinnerShowMe)).setSelection(2);
        ((CustomSpinner) form.findViewById(R.id.spinnerShowMyProfileAs)).setSelection(1);
        // The wait ends when the photo icon no longer shares its drawable state with the white
        // placeholder, which means the cropped photo is shown.
        ImageView photoIcon = form.findViewById(R.id.icon_profilephoto_white);
        waitUntil(() -> photoIcon.getDrawable() != null && photoIcon.getDrawable().getConstantState()
                != onboard.getResources().getDrawable(R.drawable.icon_profilephotos_white).getConstantState());

        // No fix yet: the retry dialog; the fix that comes ends the updates and RETRY goes on
        LocationManager locations = (LocationManager) onboard.getSystemService(Context.LOCATION_SERVICE);
        // The fixture location is kept and then cleared as the last known one, so the next step
        // has no fix to use.
        Location here = locations.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        // The photo dialog is remembered, so the wait below can tell when a newer dialog, the
        // retry one, appears.
        AlertDialog photoChoice = ShadowAlertDialog.getLatestAlertDialog();
        onboard.findViewById(R.id.button_onboarding_next).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != photoChoice);
        // Delivering the kept location gives a fix; the empty listener list shows that updates
        // were stopped once it came.
        shadowOf(locations).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // RETRY goes on to the map and starts the ForegroundNearby service.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MapActivity.class.getName(), started(onboard).getComponent().getClassName());
        assertEquals(ForegroundNearby.class.getName(), shadowOf(onboard).getNextStartedService().getComponent().getClassName());
        // Location denied with don't-ask-again: asked no more
        onboard.onRequestPermissionsResult(OnBoardActivity.PERMISSION_LOCATION_FINE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        // After the don't-ask-again denial, no permission request is made.
        assertNull(shadowOf(onboard).getLastRequestedPermission());
        UserModel user = localUser();
        // Spinner choice 2 is stored as "Everyone" and choice 1 as "Female". A picture URL under
        // the backend's pictures/ path and a pixel show that registration went through.
        assertEquals("Everyone", user.getPreferencesModel().getShowMe());
        assertEquals("Female", user.getPreferencesModel().getShowMyProfileAs());
        assertTrue(user.getProfilePicture().getUrl().startsWith(ApiSettings.BACKEND + "pictures/"));
        assertNotNull(user.getPixel());
    }

    @Test
    public void onboardingUpReturnsToSignInAndBackDropsTheLocalAccount() throws Exception {
        SignedIn.clear();
        OnBoardActivity onboard = onboardingByPhone();
        shadowOf(onboard).clickMenuItem(android.R.id.home);
        assertEquals(FacebookLoginActivity.class.getName(), started(onboard).getComponent().getClassName());
        // Reopening with the same intent brings onboarding back for the user who is still stored.
        onboard = open(OnBoardActivity.class, onboard.getIntent());
        assertNotNull(localUser());
        onboard.onBackPressed();
        assertNull(localUser());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    // ---------------------------------------------------------------------------------------------

    /** Signs in with a new phone number on the sign-in screen and opens the onboarding it starts. */
    private OnBoardActivity onboardingByPhone() throws Exception {
        // Grants every permission and puts a network-provider location timestamped now in place,
        // so onboarding has a last known position to use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL_PERMISSIONS);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(38.7223);
        here.setLongitude(-9.1393);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled as well as have a last known location.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        FacebookLoginActivity login = open(FacebookLoginActivity.class, intent(FacebookLoginActivity.class));
        phoneSignIn(login, "+44" + newNumber());
        return open(OnBoardActivity.class, started(login));
    }

    /** Taps the phone button and signs in on the FirebaseUI stand-in's screen, which answers the sign-in screen. */
    private static void phoneSignIn(FacebookLoginActivity login, String number) throws Exception {
        // The phone button starts KickoffActivity. Robolectric does not carry results between
        // activities on its own, so the kickoff's result code and intent are handed to the login
        // screen with receiveResult.
        login.findViewById(R.id.button_signup).performClick();
        Intent signIn = started(login);
        assertEquals(KickoffActivity.class.getName(), signIn.getComponent().getClassName());
        KickoffActivity kickoff = open(KickoffActivity.class, signIn);
        ((EditText) find(kickoff.getWindow().getDecorView(), null)).setText(number);
        find(kickoff.getWindow().getDecorView(), "Verify").performClick();
        shadowOf(login).receiveResult(signIn, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
    }

    /** Answers the screen's last permission request, granting or denying all it asked for. */
    private static void answer(Activity screen, int result) {
        // The result array has one entry per requested permission, all set to the same answer.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // A grant is also recorded in the app, because calling onRequestPermissionsResult alone
        // changes no permission state that later checks would see.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Opens a choice dialog from its field, taps a choice and Done. */
    private static void choose(View form, int field, int choice) {
        // After Done, idling the main looper runs whatever the dialog posted before the caller's
        // asserts.
        form.findViewById(field).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(choice).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this text (a button), or the first EditText when text is null. */
    private static View find(View view, String text) {
        // Searches depth first in child order and returns the first match, or null when none
        // matches. A null text matches any EditText; any other text matches only a Button whose
        // label equals it exactly.
        if (text == null ? view instanceof EditText : view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Registers an account through the backend's routes as onboarding does; contact is its email or phone member. */
    private static JsonObject register(String contact) throws IOException {
        // Registering takes two calls: preregister, sent with the secret header, returns a tempId,
        // and register is sent with that id in the tempid header. The contact is spliced in as a
        // raw JSON member, so it must be valid JSON such as "\"email\":\"...\"". The picture goes
        // in base64 in its url field.
        String temp = post("preregister", "secret", "YOUR_CLIENT_SECRET", "{}").get("tempId").getAsString();
        return post("register", "tempid", temp, "{" + contact + ",\"firstName\":\"Lea\",\"lastName\":\"Moss\",\"dob\":\"1990-05-20T00:00:00.000Z\","
                + "\"gender\":\"Female\",\"orientation\":\"Heterosexual\",\"interests\":[\"Travel\"],\"locationModel\":{\"pos\":{\"type\":\"Point\","
                + "\"coordinates\":[-9.14,38.72]},\"timestamp\":\"2026-01-01T00:00:00.000Z\"},\"profilePicture\":{\"pictureType\":\".PNG\",\"url\":\""
                + Base64.encodeToString(png(60, 60), Base64.NO_WRAP) + "\"},\"preferencesModel\":{\"ageRange\":{\"min\":18,\"max\":40},"
                + "\"distance\":{\"min\":0,\"max\":30,\"metrics\":\"K\"},\"locationAccuracy\":1,\"showMe\":\"Everyone\",\"showMyProfileAs\":\"Female\","
                + "\"typeOfDate\":[],\"privacyConsent\":\"2026-01-01T00:00:00.000Z\",\"visibilityAge\":true,\"visibilityFb\":true},"
                + "\"userSettingsModel\":{\"appSound\":true,\"matches\":true,\"messages\":true}}");
    }

    /**
     * Sends a JSON POST to ApiSettings.BACKEND plus the route, with one header, and parses the
     * body as a JSON object. The response is closed by try-with-resources, and a body that is not
     * a JSON object makes the parse throw.
     */
    private static JsonObject post(String route, String header, String value, String body) throws IOException {
        Request request = new Request.Builder().url(ApiSettings.BACKEND + route).header(header, value)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Makes a solid-colour image of the given size; PNG is lossless, so the quality argument 100
     * has no effect.
     */
    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /** A national UK mobile number no test has used. */
    private static String newNumber() {
        // nanoTime % 100,000,000 lies between 0 and 99,999,999. Adding 100,000,000 gives nine
        // digits, and dropping the first keeps exactly eight, leading zeros included. For example,
        // a remainder of 1,234,567 gives "101234567", then "01234567", then "7701234567".
        return "77" + String.valueOf(System.nanoTime() % 100_000_000L + 100_000_000L).substring(1);
    }

    private static Intent launch() {
        // The launcher intent targets SplashScreen, which open checks when routed passes it in.
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static Intent intent(Class<? extends Activity> screen) {
        // An explicit intent naming the screen, so open's class check passes.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The screen the splash screen routes to when opened with this intent. */
    private static Intent routed(Intent launch) throws Exception {
        // Opens the splash screen with the given launch intent and returns the first screen it
        // starts.
        return started(open(SplashScreen.class, launch));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once if the intent targets another class, so a wrong route shows up where it
        // happens. setup runs create, start and resume, and the idle then runs posted work.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the next screen this one starts. */
    private static Intent started(Activity from) throws Exception {
        // Peeking does not take the intent; getNextStartedActivity does, so the next call sees the
        // screen started after it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void waitUntil(MainLooper.Condition done) {
        // Every wait in these tests goes through here, with MainLooper.waitFor polling the
        // condition.
        MainLooper.waitFor(done, 20);
    }

    private static UserModel localUser() {
        // Realm's findFirst gives null when no user has the fixed id, which the tests read as
        // signed out.
        Realm realm = Realm.getDefaultInstance();
        UserModel user = realm.where(UserModel.class).equalTo("id", "nikikeyid").findFirst();
        realm.close();
        return user;
    }

    private static void edit(Consumer<UserModel> change) {
        // Realm only allows changes to stored objects inside a transaction, so the change runs
        // within executeTransaction on the user with the fixed id.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> change.accept(r.where(UserModel.class).equalTo("id", "nikikeyid").findFirst()));
        realm.close();
    }
}
