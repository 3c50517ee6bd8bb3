/*
 * Drives the profile screens under Robolectric as a signed-in user and checks both the local Realm
 * user and the profile the backend stored. Before each test, signIn fills the user and their token
 * through SignedIn; after each test, signOut clears them. Tests build activities through the
 * helpers at the bottom, act on their views and dialogs, and hand back results for activities that
 * were started for a result. Backend checks go through stored(). Tests that expect a send on
 * leaving call pause() on the controller first and then wait for the stored profile to gain the
 * key.
 */
package co.galvozo.buckleup.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static co.galvozo.buckleup.tools.MainLooper.idle;
import static co.galvozo.buckleup.tools.MainLooper.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.rangebar.RangeBar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mzelzoghbi.zgallery.ZGalleryActivity;
import com.spotify.sdk.android.authentication.AuthenticationClient;
import com.spotify.sdk.android.authentication.LoginActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.models.realm.InterestModel;
import co.galvozo.buckleup.models.realm.PictureModel;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.profile.block.BlockActivity;
import co.galvozo.buckleup.profile.edit.EditProfileInfo;
import co.galvozo.buckleup.profile.gallery.ProfileGallery;
import co.galvozo.buckleup.profile.profile.ProfileActivity;
import co.galvozo.buckleup.profile.select.SelectProfileImageGallery;
import co.galvozo.buckleup.profile.signup.PinterestLoginActivity;
import co.galvozo.buckleup.profile.support.SupportActivity;
import co.galvozo.buckleup.profile.team.TeamActivity;
import co.galvozo.buckleup.profile.terms.TermsActivity;
import co.galvozo.buckleup.tools.SignedIn;
import co.galvozo.buckleup.tools.Traveller;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;
import co.galvozo.buckleup.walkthrough.WalkthroughActivity;
import io.realm.Realm;
import zendesk.support.guide.HelpCenterActivity;

/** The profile jobs, driven through their screens with the backend replacement answering. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** A 1x1 PNG, as a picture upload carries it. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    /**
     * The signed-in user's live Realm model. Assertions read it directly, and any change to it has
     * to go through transaction().
     */
    private UserModel anna;
    /**
     * The value read through getPixel at sign-in. It is kept so that a test which swaps in another
     * value can put this one back.
     */
    private String token;

    /**
     * Runs before each test, and the logout test calls it again after logging out, so it has to
     * work repeatedly within one test.
     */
    @Before
    public void signIn() throws IOException {
        anna = SignedIn.user();
        token = anna.getPixel();
    }

    /**
     * Clears the signed-in state so that each test starts from a fresh sign-in.
     */
    @After
    public void signOut() {
        SignedIn.clear();
    }

    @Test
    public void profilePagesOpenByPositionAndLeavingSendsSettingsPreferencesAndInterests() {
        // Positions and page classes pair by index, so "hide" opens FragmentGhostMode. The null
        // position falls through to FragmentProfile.
        String[] positions = {"preferences", "settings", "hide", "about", null};
        Class<?>[] pages = {FragmentPreferences.class, FragmentSettings.class, FragmentGhostMode.class, FragmentAbout.class,
                FragmentProfile.class};
        ActivityController<ProfileActivity> controller = null;
        for (int i = 0; i < positions.length; i++) {
            controller = profile(positions[i]);
            assertEquals(pages[i], page(controller.get()).getClass());
        }
        // Only the last controller, the profile page, is paused. The send happens asynchronously,
        // so the next line waits until the stored profile has interests before comparing.
        controller.pause();
        waitFor(() -> stored().has("interests"));
        // The stored interests keep the order of the user's interest list.
        assertEquals("[\"Travel\",\"Music\"]", stored().get("interests").toString());
        assertEquals("Everyone", stored().getAsJsonObject("preferencesModel").get("showMe").getAsString());
        assertTrue(stored().has("userSettingsModel"));
    }

    @Test
    public void preferencesAgeBarRunsFrom18To60AndLeavingSendsThePreferences() {
        // Starting the range at 25–50 means the later "18 - 60" text can only come from the two
        // touches moving the thumbs.
        transaction(r -> {
            anna.getPreferencesModel().getAgeRange().setMin(25);
            anna.getPreferencesModel().getAgeRange().setMax(50);
        });
        ActivityController<ProfileActivity> controller = profile("preferences");
        ProfileActivity screen = controller.get();
        assertEquals("25 - 50", text(screen, R.id.textAgeRange));
        RangeBar age = screen.findViewById(R.id.rangebar_age);
        // A touch at x=0 is expected to pull the low thumb to 18. A touch at the bar's full width
        // is expected to push the high thumb to 60, the bar's bounds.
        touch(age, 0);
        touch(age, age.getWidth());
        assertEquals("18 - 60", text(screen, R.id.textAgeRange));
        // Tapping the distance label is expected to show "100 miles". Spinner position 1 is sent
        // later as showMe "Females".
        screen.findViewById(R.id.distancePreferenceTextView).performClick();
        assertEquals("100 miles", text(screen, R.id.textDistanceBar));
        ((Spinner) screen.findViewById(R.id.spinnerShowMe)).setSelection(1);
        // Lets the spinner's selection callback and any posted model updates run before the Realm
        // values are read.
        idle();
        assertEquals(18, anna.getPreferencesModel().getAgeRange().getMin());
        assertEquals(60, anna.getPreferencesModel().getAgeRange().getMax());

        // Leaving the screen is what sends the preferences. The distance metrics are expected to
        // go out as "M".
        controller.pause();
        waitFor(() -> stored().has("preferencesModel"));
        JsonObject sent = stored().getAsJsonObject("preferencesModel");
        assertEquals(18, sent.getAsJsonObject("ageRange").get("min").getAsInt());
        assertEquals(60, sent.getAsJsonObject("ageRange").get("max").getAsInt());
        assertEquals("M", sent.getAsJsonObject("distance").get("metrics").getAsString());
        assertEquals("Females", sent.get("showMe").getAsString());
    }

    @Test
    public void settingsSwitchesAreSentBlockedOpensAndTheInviteLinkIsSharedOrRefusedOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored after simulating offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        ActivityController<ProfileActivity> controller = profile("settings");
        ProfileActivity screen = controller.get();
        // The expected value is the inverse of whatever is stored, so the click is checked as a
        // toggle whatever the fixture holds.
        boolean sound = !anna.getUserSettingsModel().isAppSound();
        screen.findViewById(R.id.visibilitySound).performClick();
        assertEquals(sound, anna.getUserSettingsModel().isAppSound());
        // The blocked button starts BlockActivity directly, not for a result.
        screen.findViewById(R.id.blockedButton).performClick();
        assertEquals(BlockActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Setting a null active network makes the invite offline. A toast appears and no chooser
        // is started, as the next assertions check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.findViewById(R.id.invite_contacts).performClick();
        idle();
        assertEquals("No internet connection, please try again later.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, sharedText taps invite again and reads the link out of the
        // chooser.
        String link = sharedText(screen);
        assertTrue(link, link.contains("https://links.example/?link=https%3A%2F%2Fdating-app.example%2F"));
        // Offline again, the same link is still shared. The test expects the link built earlier to
        // be reused without a network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(link, sharedText(screen));

        controller.pause();
        waitFor(() -> stored().has("userSettingsModel"));
        // The switch value toggled earlier reaches the backend as appSound once the screen pauses.
        assertEquals(sound, stored().getAsJsonObject("userSettingsModel").get("appSound").getAsBoolean());
    }

    @Test
    public void settingsShowTheStoredSwitchesAndKeepThemWhenThePreferencesAreMissing() {
        // The preferences model is removed so that the settings page has to render with it
        // missing.
        transaction(r -> anna.setPreferencesModel(null));
        ProfileActivity screen = profile("settings").get();
        // All seven switch ids are expected to show checked. The final assertion confirms the
        // stored settings stay on instead of being reset.
        int[] switches = {R.id.visibilityMessage, R.id.visibilityMapChatInvites, R.id.visibilityNewMatches, R.id.visibilityNearMe,
                R.id.visibilityUpcomingTrips, R.id.visibilitySound, R.id.visibilityVibration};
        for (int id : switches) {
            assertTrue("switch shown off", ((CompoundButton) screen.findViewById(id)).isChecked());
        }
        assertTrue(anna.getUserSettingsModel().isMessages() && anna.getUserSettingsModel().isAppVibration());
    }

    @Test
    public void ghostModeStoresHidingAndAccuracyAndSendsThemOnLeaving() {
        ActivityController<ProfileActivity> controller = profile("hide");
        ProfileActivity screen = controller.get();
        // Opening the hide page sets result code 300 on the activity, as asserted here.
        assertEquals(300, shadowOf(screen).getResultCode());
        SeekBar accuracy = screen.findViewById(R.id.seekbar_location_accuracy);
        // Worked case: progress 3 is stored as locationAccuracy 4, both locally and in the sent
        // preferences.
        accuracy.setProgress(3);
        // Tapping locationVisibility sets visibilityLocation to true and disables the accuracy
        // bar.
        screen.findViewById(R.id.locationVisibility).performClick();
        assertFalse(accuracy.isEnabled());
        assertEquals(4, anna.getPreferencesModel().getLocationAccuracy());
        assertTrue(anna.getPreferencesModel().isVisibilityLocation());

        controller.pause();
        waitFor(() -> stored().has("preferencesModel"));
        assertEquals(4, stored().getAsJsonObject("preferencesModel").get("locationAccuracy").getAsInt());
        assertTrue(stored().getAsJsonObject("preferencesModel").get("visibilityLocation").getAsBoolean());
    }

    @Test
    public void aboutOpensItsPagesAndSendsAPersonalDataRequestForAValidEmailOnly() throws IOException {
        ProfileActivity screen = profile("about").get();
        // Buttons and the activities they start pair by index.
        int[] buttons = {R.id.supportButton, R.id.termsButton, R.id.teamBuckleUpTextView};
        Class<?>[] opened = {HelpCenterActivity.class, TermsActivity.class, TeamActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // The group picture starts a view intent whose data is the team page URI, not a named
        // activity.
        screen.findViewById(R.id.groupPicture).performClick();
        assertEquals(Uri.parse("https://team.example/team.html"), shadowOf(screen).getNextStartedActivity().getData());

        screen.findViewById(R.id.accessDataTextView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Emails and errors pair by index for the first two entries. "" gives "Required field" and
        // "anna@" gives "Invalid email address", and the dialog stays open each time. The third
        // email is the valid one, used after the loop.
        String[] emails = {"", "anna@", "anna@example.com"};
        String[] errors = {"Required field", "Invalid email address"};
        for (int i = 0; i < errors.length; i++) {
            ((EditText) dialog.findViewById(R.id.emailEdittext)).setText(emails[i]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(errors[i], ((TextView) dialog.findViewById(R.id.error_field_text)).getText().toString());
            assertTrue(dialog.isShowing());
        }
        ((EditText) dialog.findViewById(R.id.emailEdittext)).setText(emails[2]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // A valid email closes the form and later shows a new info dialog, so the test waits until
        // the latest dialog is a different one.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != dialog);
        assertEquals(screen.getString(R.string.access_data_submit_dialog_success),
                ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.deleteAccountTextViewInfo)).getText().toString());
        // The request is recorded under the account's jobs, and the first job's payload carries
        // the submitted email.
        JsonArray jobs = SignedIn.call("GET", "", null).getAsJsonObject("account").getAsJsonArray("jobs");
        assertEquals("anna@example.com", jobs.get(0).getAsJsonObject().getAsJsonObject("payload").get("email").getAsString());
    }

    @Test
    public void aboutLogOutAndDeleteAccountDropTheLocalUserAndOpenTheWalkthrough() throws IOException {
        // Both actions confirm through the positive button, finish the screen, start the
        // walkthrough, sign out of FirebaseAuth and delete the local Realm user.
        int[] actions = {R.id.logoutButton, R.id.deleteAccountTextView};
        for (int action : actions) {
            ProfileActivity screen = profile("about").get();
            screen.findViewById(action).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(screen::isFinishing);
            assertEquals(WalkthroughActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            // anna was captured before the action, so isValid false shows that its Realm object
            // was deleted.
            assertFalse(anna.isValid());
            // Only logout signs in again, so the delete run starts signed in. After the delete,
            // the account is gone and the backend call fails with a 401 message.
            if (action == R.id.logoutButton) {
                signIn();
            }
        }
        assertTrue(assertThrows(IOException.class, () -> SignedIn.call("GET", "", null)).getMessage().contains(": 401 "));
    }

    @Test
    public void ownProfileShowsTheUserOpensItsScreensAndKeepsInterests() {
        // Adds one picture so the gallery row has a holder at position 0 to tap.
        transaction(r -> {
            PictureModel picture = r.createObject(PictureModel.class);
            picture.setUrl(ApiSettings.BACKEND + "pictures/anna");
            anna.getPictureArray().add(picture);
        });
        ProfileActivity screen = profile(null).get();
        assertTrue(text(screen, R.id.nameAgeTextView).startsWith("Anna Berg"));
        // Taps and the activities they start pair by index: the edit button opens EditProfileInfo
        // and the avatar opens SelectProfileImageGallery.
        int[] taps = {R.id.editProfileFabFrameLayout, R.id.avatar};
        Class<?>[] opened = {EditProfileInfo.class, SelectProfileImageGallery.class};
        for (int i = 0; i < taps.length; i++) {
            screen.findViewById(taps[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        RecyclerView gallery = screen.findViewById(R.id.galleryRecyclerView);
        gallery.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pictureGalleryItem).performClick();
        assertEquals(ProfileGallery.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        transaction(r -> anna.setJob("Sailor"));
        // Result code 101 is the one EditProfileInfo sets on a successful save. Receiving it makes
        // the screen reread the job changed just before.
        shadowOf(screen).receiveResult(intent(EditProfileInfo.class), 101, null);
        assertEquals("Sailor", text(screen, R.id.jobTextView));

        // The add-interest dialog appends the typed text to the end of the user's interest list.
        screen.findViewById(R.id.addInterestLayout).performClick();
        AlertDialog add = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.interestEditText)).setText("Surfing");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("[Travel, Music, Surfing]", interests());
        // Two taps on the same chip remove its interest from the list and remove the chip from the
        // layout.
        View chip = chip(screen, "Music");
        chip.performClick();
        chip.performClick();
        assertEquals("[Travel, Surfing]", interests());
        assertNull(chip(screen, "Music"));
    }

    @Test
    public void genderAndOrientationAreSentAndAFailedSendOffersRetry() {
        ProfileActivity screen = profile(null).get();
        // Replacing the stored token with "expired" makes the gender send fail, and a failed send
        // shows a dialog with a RETRY button.
        transaction(r -> anna.setPixel("expired"));
        choose(screen, R.id.edittext_onboarding_gender, R.id.femaleTextView);
        // The info dialog comes after the chooser dialog, so the test waits until the latest
        // dialog has the info text view.
        waitFor(() -> ShadowAlertDialog.getLatestDialog().findViewById(R.id.deleteAccountTextViewInfo) != null);
        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("RETRY", retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The original token is restored before retrying, so the retry succeeds and the field
        // shows "Female".
        transaction(r -> anna.setPixel(token));
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Female".equals(text(screen, R.id.edittext_onboarding_gender)));
        choose(screen, R.id.edittext_onboarding_orientation, R.id.bisexualTextView);
        waitFor(() -> "Bisexual".equals(text(screen, R.id.edittext_onboarding_orientation)));
        // Gender and orientation are each stored as an array whose first entry is the chosen
        // value.
        assertEquals("Female", stored().get("gender").getAsJsonArray().get(0).getAsString());
        assertEquals("Bisexual", stored().get("orientation").getAsJsonArray().get(0).getAsString());
        assertEquals("Female", anna.getGender());
    }

    @Test
    public void socialNetworksConnectAndDisconnectAndTheSpotifyUploadCarriesPlaylistsAndAlbums() throws IOException {
        ProfileActivity screen = profile(null).get();
        // Instagram and Facebook connect without a result round trip; idle is enough for both to
        // become loged.
        screen.findViewById(R.id.connectInstagramButton).performClick();
        screen.findViewById(R.id.connectFacebookButton).performClick();
        idle();
        assertTrue(anna.getInstagramModel().isLoged() && anna.getFacebookModel().isLoged());
        screen.findViewById(R.id.connectPinterestButton).performClick();
        // Pinterest is connected through a started-for-result login, which answer() runs and
        // returns.
        answer(screen, PinterestLoginActivity.class);
        waitFor(() -> anna.getPinterestModel() != null && anna.getPinterestModel().isLoged());

        screen.findViewById(R.id.connectSpotifyButton).performClick();
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The Spotify login activity is run with the started intent. AuthenticationClient then
        // turns its result code and intent into a response that carries the access token.
        Activity spotify = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        String library = AuthenticationClient.getResponse(shadowOf(spotify).getResultCode(), shadowOf(spotify).getResultIntent())
                .getAccessToken();
        // the library that Spotify keeps behind the token of this sign-in
        SignedIn.call("PUT", "spotify", "{\"token\":\"" + library + "\",\"spotifyPlaylists\":["
                + "{\"name\":\"Road\",\"uri\":\"spotify:playlist:p1\",\"images\":[{\"url\":\"https://i.example/p1\"}]},"
                + "{\"name\":\"Sea\",\"uri\":\"spotify:playlist:p2\",\"images\":[{\"url\":\"https://i.example/p2\"}]}],"
                + "\"spotifyAlbums\":[{\"uri\":\"spotify:album:a1\",\"href\":\"https://a.example/a1\",\"images\":[{\"url\":\"https://i.example/a1\"}]}]}");
        // Handing the login result back makes the screen fetch the library and send the
        // spotifyModel.
        shadowOf(screen).receiveResult(login, shadowOf(spotify).getResultCode(), shadowOf(spotify).getResultIntent());
        RecyclerView items = screen.findViewById(R.id.spotifyRecyclerView);
        // Three items are expected: the two playlists plus the one album, shown in a single list.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);
        JsonObject sent = stored().getAsJsonObject("spotifyModel");
        assertTrue(sent.get("loged").getAsBoolean());
        assertEquals(2, sent.getAsJsonArray("spotifyPlaylists").size());
        assertEquals(1, sent.getAsJsonArray("spotifyAlbums").size());

        // The log-out menu offers the action as item 0. Choosing it marks the model not loged,
        // hides the Spotify card and shows the connect button again.
        screen.findViewById(R.id.menu_spotify_log_out).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertFalse(anna.getSpotifyModel().isLoged());
        assertEquals(View.GONE, screen.findViewById(R.id.cardSpotify).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.connectSpotifyButton).getVisibility());
    }

    @Test
    public void editProfileRefusesAnEmptyFirstNameAndStoresAndSendsTheEdit() {
        EditProfileInfo screen = Robolectric.buildActivity(EditProfileInfo.class, intent(EditProfileInfo.class)).setup().get();
        EditText first = screen.findViewById(R.id.edittext_profileedit_firstname);
        assertEquals("Anna", first.getText().toString());
        first.setText("");
        // An empty first name shows the error layout and the screen does not finish.
        screen.findViewById(R.id.doneIcon).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_profileedit_firstname_layout).getVisibility());
        assertFalse(screen.isFinishing());

        first.setText("Anne");
        ((EditText) screen.findViewById(R.id.edittext_profileedit_work)).setText("Pilot");
        screen.findViewById(R.id.doneIcon).performClick();
        waitFor(screen::isFinishing);
        // A successful save finishes with result code 101, the code the profile screen reacts to.
        assertEquals(101, shadowOf(screen).getResultCode());
        assertEquals("Anne", anna.getFirstName());
        assertEquals("Pilot", stored().get("job").getAsString());
        assertEquals("Anne", stored().get("firstName").getAsString());
        // The FirebaseAuth display name becomes first name plus last name after the edit.
        assertEquals("Anne Berg", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        // Signing in with another custom token gives a user with no display name. This shows the
        // edit applied only to the signed-in account.
        FirebaseAuth.getInstance().signInWithCustomToken("ben");
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }

    @Test
    public void galleryUploadsACroppedPictureRefusesASixthDeletesTheSelectedAndShowsFullScreen() throws IOException {
        // Four pictures are uploaded and attached before opening, so a fifth is the last one
        // accepted and a sixth is refused.
        for (int i = 0; i < 4; i++) {
            String url = upload();
            transaction(r -> {
                PictureModel picture = r.createObject(PictureModel.class);
                picture.setUrl(url);
                anna.getPictureArray().add(picture);
            });
        }
        ProfileGallery screen = Robolectric.buildActivity(ProfileGallery.class, intent(ProfileGallery.class)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view_gallery);
        assertEquals(4, grid.getAdapter().getItemCount());
        screen.findViewById(R.id.addIcon).performClick();
        // Choice 1 in the add dialog starts a picker for a result, whose intent is read next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Real image bytes are written to a cache file so that the crop step has a readable
        // picture behind the returned URI.
        File photo = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        // The file URI goes back as the pick result. The crop activity the gallery then starts is
        // answered through answer().
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        answer(screen, CropImageActivity.class);
        waitFor(() -> anna.getPictureArray().size() == 5);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(5, stored().getAsJsonArray("pictureArray").size());
        // The new picture is uploaded, and its URL points at the backend's pictures path.
        assertTrue(anna.getPictureArray().get(4).getUrl().startsWith(ApiSettings.BACKEND + "pictures/"));

        screen.findViewById(R.id.addIcon).performClick();
        assertEquals("Picture limit has been reached", ShadowToast.getTextOfLatestToast());
        // Position 1's URL is kept so the test can check that exactly that picture is gone from
        // the backend and from Realm.
        String removed = anna.getPictureArray().get(1).getUrl();
        // A long click selects the picture. The same add icon then deletes the selection instead
        // of adding, and the count drops back to 4.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pictureLayout).performLongClick();
        screen.findViewById(R.id.addIcon).performClick();
        waitFor(() -> anna.getPictureArray().size() == 4);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertFalse(stored().getAsJsonArray("pictureArray").toString().contains(removed));
        // The query runs on the user's own picture list, so a null result means the removed URL is
        // no longer linked there.
        assertNull(anna.getPictureArray().where().equalTo("url", removed).findFirst());

        // A plain tap, unlike the long click, opens the picture full screen in ZGalleryActivity.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pictureLayout).performClick();
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZGalleryActivity.class.getName(), full.getComponent().getClassName());
    }

    @Test
    public void choosingTheProfilePictureDownloadsCopiesRefusesAMissingFileAndSelects() throws IOException {
        String first = upload();
        upload();
        transaction(r -> {
            // One URL was really uploaded; the "gone" one was never uploaded, so downloading it
            // fails.
            for (String url : new String[]{first, ApiSettings.BACKEND + "pictures/gone"}) {
                PictureModel picture = r.createObject(PictureModel.class);
                picture.setUrl(url);
                anna.getPictureArray().add(picture);
            }
        });
        SelectProfileImageGallery screen = Robolectric.buildActivity(SelectProfileImageGallery.class,
                intent(SelectProfileImageGallery.class)).setup().get();
        // On opening, the screen downloads each picture. The first one gets a local file URI, and
        // the missing one keeps a null URI.
        waitFor(() -> anna.getPictureArray().get(0).getUri() != null);
        RecyclerView grid = screen.findViewById(R.id.recycler_view_gallery);
        assertTrue(new File(Uri.parse(anna.getPictureArray().get(0).getUri()).getPath()).exists());
        assertNull(anna.getPictureArray().get(1).getUri());
        // Tapping the picture without a file shows a toast and leaves the screen open.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pictureLayout).performClick();
        assertEquals("Profile picture could not be selected. Try again later..", ShadowToast.getTextOfLatestToast());
        // Tapping the downloaded picture makes it the profile picture both locally and on the
        // backend, then finishes.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pictureLayout).performClick();
        waitFor(screen::isFinishing);
        assertEquals(first, anna.getProfilePicture().getUrl());
        assertEquals(first, stored().getAsJsonObject("profilePicture").get("url").getAsString());
    }

    @Test
    public void blockedUserWithoutLinkedNetworksIsListedAndUnblockRemovesTheRow() throws IOException {
        // A second traveller is registered with a two-leg manual trip so their card has trip data
        // to store.
        Traveller ben = Traveller.register("Ben", "Costa");
        ben.call("POST", "trip/manual", "{\"trip\":{\"tripText\":\"Tour\",\"tripType\":0,\"tripItems\":["
                + "{\"tripType\":0,\"departureCityName\":\"Lisbon\",\"arrivalCityName\":\"Porto\"},"
                + "{\"tripType\":0,\"departureCityName\":\"Porto\",\"arrivalCityName\":\"Madrid\"}]}}");
        // Anna blocks the new user through the backend before the screen opens, so the list is
        // loaded from there.
        SignedIn.call("POST", "blockUser", "{\"userId\":\"" + ben.uid + "\"}");
        BlockActivity screen = Robolectric.buildActivity(BlockActivity.class, intent(BlockActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_chat);
        // Waits for both the adapter count and a laid-out child, since the row's views are read
        // next.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // A blocked user is shown as first name plus last initial.
        assertEquals("Ben C.", text(list.getChildAt(0), R.id.user_blocked_name));
        UserCard card = anna.getBlockedUserModels().getBlockedUserCards().where().equalTo("id", ben.uid).findFirst();
        // The stored card's first trip is expected to hold four trip items after the two legs
        // posted above.
        assertEquals(4, card.getUserTrips().getTrips().get(0).getTripItems().size());
        assertEquals(View.GONE, screen.findViewById(R.id.blockedText).getVisibility());

        // Unblocking empties the list, shows the empty text, adds an "Unblock successful!" chat
        // note for that user, and empties the backend's blocked list.
        list.getChildAt(0).findViewById(R.id.block_remove).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.blockedText).getVisibility());
        ChatItemModel note = anna.getChatStorageModel().getUserCards().where().equalTo("secondPersonId", ben.uid).findFirst();
        assertEquals("Unblock successful!", note.getText());
        assertEquals(0, SignedIn.call("GET", "blockedUsers", null).getAsJsonArray("blockedUsers").size());
    }

    @Test
    public void termsTeamAndSupportLoadTheirPagesAndBackGoesBackInThePageFirst() {
        Class<?>[] screens = {TermsActivity.class, TeamActivity.class, SupportActivity.class};
        String[] pages = {"https://helpdesk.example/hc/en-gb/sections/360003255919-Terms-Conditions",
                "https://company.example/#team", "https://developer.android.com/guide/webapps/webview.html"};
        for (int i = 0; i < screens.length; i++) {
            // The cast is needed because the array holds Class<?>, while buildActivity takes an
            // Activity subclass.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], intent(screens[i])).setup().get();
            // The WebView is found by walking the content view, because its id differs from screen
            // to screen.
            WebView web = find(screen.findViewById(android.R.id.content), WebView.class);
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
            // Two history entries let the view go back. The first back press goes back once and
            // keeps the screen; the second one finishes it.
            shadowOf(web).pushEntryToHistory(pages[i]);
            shadowOf(web).pushEntryToHistory(pages[i] + "/next");
            screen.onBackPressed();
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }

    // ---------------------------------------------------------------------------------------------

    private static ActivityController<ProfileActivity> profile(String position) {
        // setup() drives create, start and resume. The position extra picks the page, and null
        // means the profile page.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                intent(ProfileActivity.class).putExtra("mystery", new CompositeDisposableBuckle()).putExtra("position", position))
                .setup();
        // Runs work posted during setup so that the page fragment and its views exist when the
        // caller reads them.
        idle();
        return controller;
    }

    private static Fragment page(Activity screen) {
        // The pages are framework fragments, so the framework FragmentManager is asked, not a
        // support one.
        return screen.getFragmentManager().findFragmentById(R.id.contentFramePages);
    }

    private static Intent intent(Class<?> screen) {
        // An explicit intent for the screen's class, built on the application context.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Runs the screen the activity started for a result and hands its result back. */
    private static void answer(Activity screen, Class<? extends Activity> started) {
        // Takes the latest activity started for a result and checks that it is the expected class
        // before running it.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(started.getName(), request.getComponent().getClassName());
        Activity answering = Robolectric.buildActivity(started, request).setup().get();
        idle();
        // If the activity has not already finished on its own after setup, the first Button found
        // depth-first is tapped to complete it.
        if (!answering.isFinishing()) {
            find(answering.findViewById(android.R.id.content), android.widget.Button.class).performClick();
        }
        // Whatever result code and data the answering activity set go back to the caller as its
        // activity result.
        shadowOf(screen).receiveResult(request, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
        idle();
    }

    /** Taps the field, picks an entry in its dialog and confirms with Done. */
    private static void choose(Activity screen, int field, int entry) {
        // The tap opens a dialog, which is taken as the latest dialog.
        screen.findViewById(field).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(entry).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String sharedText(Activity screen) {
        // Each call taps invite again, so it consumes one started activity from the shadow.
        screen.findViewById(R.id.invite_contacts).performClick();
        idle();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, and the link is that wrapped intent's text extra.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static View chip(Activity screen, String interest) {
        // Linear search over the chip layout's children, comparing each label's text exactly.
        // Children without a label view are skipped, and null is returned when no chip matches,
        // which the interest test relies on.
        ViewGroup chips = screen.findViewById(R.id.interestsFlowLayout);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView label = chips.getChildAt(i).findViewById(R.id.textview_profile_interest_text);
            if (label != null && label.getText().toString().equals(interest)) {
                return chips.getChildAt(i);
            }
        }
        return null;
    }

    private String interests() {
        // Builds a string shaped like List.toString, for example "[Travel, Music]", from the live
        // interest list. An empty list gives "[]".
        StringBuilder list = new StringBuilder();
        for (InterestModel interest : anna.getInterests()) {
            list.append(list.length() == 0 ? "" : ", ").append(interest.getInterest());
        }
        return "[" + list + "]";
    }

    private static void touch(View bar, float x) {
        // Down and up are sent at the same instant, x and vertical middle, so the bar sees a tap
        // at that position.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches from the content view, so views inside the activity's layout are found.
        return text(screen.findViewById(android.R.id.content), id);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, checking the root before its children, and returning the first match in
        // child order. Non-group views with no match give null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void transaction(Realm.Transaction change) {
        // Changes to Realm objects must run inside a write transaction. The instance is opened
        // here and closed once the transaction has run.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(change);
        realm.close();
    }

    /** Uploads a picture to the signed-in user's account, as the gallery does; returns its URL. */
    private static String upload() throws IOException {
        // The backend answers with the stored picture as newObject, and its url field is returned.
        return SignedIn.call("POST", "uploadPicture", "{\"picture\":\"" + PNG + "\",\"format\":\".PNG\"}")
                .getAsJsonObject("newObject").get("url").getAsString();
    }

    /** The signed-in user's profile as the backend stored it. */
    private static JsonObject stored() {
        // The account's details object is the stored profile that the tests compare against.
        try {
            return SignedIn.call("GET", "", null).getAsJsonObject("account").getAsJsonObject("details");
        } catch (IOException e) {
            // The IOException is wrapped so tests that declare no exceptions, and lambdas, can
            // call stored().
            throw new UncheckedIOException(e);
        }
    }
}
