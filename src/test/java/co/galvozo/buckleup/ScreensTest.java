/*
 * Robolectric smoke test that starts each activity with the extras its callers put, and checks
 * that it either finishes itself or shows some content. A signed-in user is set up before the test
 * and cleared after it. For each intent the activity is built and taken through setup, then the
 * main looper is drained so posted work runs. Failures are recorded rather than thrown, so one run
 * reports every broken screen at once.
 */
package co.galvozo.buckleup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.landing.inv.MapProfileActivity;
import co.galvozo.buckleup.landing.util.MapUser;
import co.galvozo.buckleup.match.chat.group.ChatSecureGroupActivity;
import co.galvozo.buckleup.match.chat.groupNearby.ChatNearbyActivity;
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.match.match.MatchActivity;
import co.galvozo.buckleup.match.profile.MatchedProfileActivity;
import co.galvozo.buckleup.match.report.ReportActivity;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateActivity;
import co.galvozo.buckleup.models.models.ChatItem;
import co.galvozo.buckleup.models.responses.os.user.PreRegisterToken;
import co.galvozo.buckleup.onboard.onboard.OnBoardActivity;
import co.galvozo.buckleup.profile.block.BlockActivity;
import co.galvozo.buckleup.profile.edit.EditProfileInfo;
import co.galvozo.buckleup.profile.gallery.ProfileGallery;
import co.galvozo.buckleup.profile.profile.ProfileActivity;
import co.galvozo.buckleup.profile.select.SelectProfileImageGallery;
import co.galvozo.buckleup.profile.signup.PinterestLoginActivity;
import co.galvozo.buckleup.profile.support.SupportActivity;
import co.galvozo.buckleup.profile.team.TeamActivity;
import co.galvozo.buckleup.profile.terms.TermsActivity;
import co.galvozo.buckleup.signup.FacebookLoginActivity;
import co.galvozo.buckleup.tools.SignedIn;
import co.galvozo.buckleup.trip.PoweredByActivity;
import co.galvozo.buckleup.trip.add.TripAddActivity;
import co.galvozo.buckleup.trip.detail.TripDetailsActivity;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsActivity;
import co.galvozo.buckleup.trip.people.TripPeopleActivity;
import co.galvozo.buckleup.trip.scan.ScanCode;
import co.galvozo.buckleup.trip.trip.TripActivity;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripActivity;
import co.galvozo.buckleup.util.splash.SplashScreen;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;
import co.galvozo.buckleup.walkthrough.WalkthroughActivity;
import co.galvozo.buckleup.whatsnew.WhatsNewActivity;

/** Every activity of the app opens with the extras its callers put, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Runs before each test, so every activity sees a signed-in user.
     */
    @Before
    public void signIn() throws Exception {
        SignedIn.user();
    }

    /**
     * Clears the signed-in state, so it doesn't carry over into other tests.
     */
    @After
    public void signOut() {
        SignedIn.clear();
    }

    @Test
    public void everyScreenOpensWithTheExtrasItsCallersPut() {
        // Passed as the SwipeUser extra to the profile, report and unmatch screens; its picture,
        // interest and Instagram lists are all non-null.
        SwipeUser swipeUser = new SwipeUser();
        swipeUser.setFirstName("Anna");
        swipeUser.setLastName("Berg");
        swipeUser.setFireId("anna-id");
        swipeUser.setInstagramPictures(new ArrayList<String>());
        swipeUser.setInterests(new ArrayList<>(Arrays.asList("Travel")));
        swipeUser.setPictures(new ArrayList<>(Arrays.asList("file:///sdcard/anna.jpg")));
        MapUser mapUser = new MapUser();
        mapUser.setFirstName("Ben");
        mapUser.setLastName("Costa");
        // Chat fixtures built as the chat screens' callers build them; the one-to-one chat also
        // carries the other person's id.
        ChatItem chat = new ChatItem("Anna", "chat-1", 1);
        chat.setSecondPersonId("anna-id");
        ChatItem group = new ChatItem("Group Lisbon", "group-1", 1);

        // WhatsNewActivity appears twice to cover both pages: without EVENT it shows the consent
        // page, and with EVENT set to CLUB it shows the campaign page. ProfileActivity also
        // appears twice, with and without extras.
        List<Intent> intents = Arrays.asList(
                intent(SplashScreen.class),
                intent(WalkthroughActivity.class),
                intent(WhatsNewActivity.class),
                intent(WhatsNewActivity.class).putExtra("EVENT", "CLUB"),
                intent(FacebookLoginActivity.class),
                intent(OnBoardActivity.class).putExtra("access_token", "anna@example.com")
                        .putExtra("preRegisterToken", new PreRegisterToken(true, "temp-1")),
                intent(MapActivity.class),
                intent(MapProfileActivity.class).putExtra("SwipeUser", mapUser).putExtra("swipePosition", 0),
                intent(MatchActivity.class).putExtra("position", "chat"),
                intent(ChatSecureActivity.class).putExtra("ChatItem", chat).putExtra("ChatId", "chat-1"),
                intent(ChatSecureGroupActivity.class).putExtra("ChatItem", group),
                intent(ChatNearbyActivity.class),
                intent(MatchedProfileActivity.class).putExtra("SwipeUser", swipeUser).putExtra("ChatItemId", "chat-1"),
                intent(MatchedProfileSecondStateActivity.class).putExtra("SwipeUser", swipeUser).putExtra("ChatItemId", "chat-1"),
                intent(ReportActivity.class).putExtra("SwipeUser", swipeUser),
                intent(ProfileActivity.class),
                intent(ProfileActivity.class).putExtra("mystery", new CompositeDisposableBuckle()).putExtra("position", "settings"),
                intent(BlockActivity.class),
                intent(EditProfileInfo.class),
                intent(ProfileGallery.class),
                intent(SelectProfileImageGallery.class),
                intent(PinterestLoginActivity.class),
                intent(TermsActivity.class),
                intent(TeamActivity.class),
                intent(SupportActivity.class),
                intent(TripActivity.class),
                intent(TripAddActivity.class),
                intent(EnterTripDetailsActivity.class),
                intent(TripDetailsActivity.class).putExtra("TRIP_ID", "trip-1"),
                intent(TripPeopleActivity.class).putExtra("tripName", "Lisbon").putExtra("tripTime", "1767225600"),
                intent(PoweredByActivity.class).putExtra("providerName", "FLIGHTSTATS"),
                intent(UnMatchTripActivity.class).putExtra("SwipeUser", swipeUser).putExtra("swipePosition", 0),
                intent(ScanCode.class));

        // Collected, not thrown, so the remaining screens are still tried after one fails.
        List<String> failures = new ArrayList<>();
        for (Intent intent : intents) {
            // Labels each failure line with the activity's short class name.
            String name = intent.getComponent().getShortClassName();
            // Closing the controller after each screen ends that activity before the next one is
            // built.
            try (ActivityController<? extends Activity> controller = build(intent)) {
                // Runs work posted during startup, such as the fragment transaction
                // WhatsNewActivity commits, so its errors and views count here.
                shadowOf(Looper.getMainLooper()).idle();
                ViewGroup content = controller.get().findViewById(android.R.id.content);
                // A screen that finished itself, for example after a failed check, passes without
                // content; any other must have at least one child under android.R.id.content.
                if (!controller.get().isFinishing() && content.getChildCount() == 0) {
                    failures.add(name + ": no content view");
                }
            } catch (Throwable t) {
                failures.add(name + ": " + t);
                t.printStackTrace(System.out);
            }
        }
        // Joins the failures one per line into the assertion message; only an empty list passes.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Explicit intent against the test application, so its component holds the class name build
     * needs.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> build(Intent intent) throws ClassNotFoundException {
        // The class comes back from the intent's component, so each list entry carries everything
        // needed; the cast holds because every intent here was made from an Activity class.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, with this intent as
        // its getIntent().
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
