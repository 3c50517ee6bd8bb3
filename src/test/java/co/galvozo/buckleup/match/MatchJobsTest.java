/*
 * Exercises the matches host, chat list, one-to-one chat, matched profile, group chat and report
 * screens under Robolectric for a signed-in user. Matches are built through invitedBy() and
 * matched(): a new traveller invites the user and the user invites back. Screens are reached as a
 * user reaches them: chatList() opens the host at its chat position, and chatWith() taps a row and
 * builds the chat activity from the intent it starts. Rows and messages are found by laying views
 * out at a fixed size and matching text, and local state is read from the user's Realm record.
 */
package co.galvozo.buckleup.match;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static co.galvozo.buckleup.tools.MainLooper.idle;
import static co.galvozo.buckleup.tools.MainLooper.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.landing.MapActivity;
import co.galvozo.buckleup.match.chat.groupNearby.ChatNearbyActivity;
import co.galvozo.buckleup.match.chat.models.FriendlyMessage;
import co.galvozo.buckleup.match.chat.realm.ChatItemModel;
import co.galvozo.buckleup.match.chat.standart.ChatSecureActivity;
import co.galvozo.buckleup.match.chat.utils.ChatFireRecyclerViewAdapter;
import co.galvozo.buckleup.match.fragments.chat.ChatListFragment;
import co.galvozo.buckleup.match.fragments.swipe.SwipeUser;
import co.galvozo.buckleup.match.match.MatchActivity;
import co.galvozo.buckleup.match.profile.MatchedProfileActivity;
import co.galvozo.buckleup.match.report.ReportActivity;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateActivity;
import co.galvozo.buckleup.models.models.ChatItem;
import co.galvozo.buckleup.models.realm.UserCard;
import co.galvozo.buckleup.models.realm.UserModel;
import co.galvozo.buckleup.profile.profile.ProfileActivity;
import co.galvozo.buckleup.tools.SignedIn;
import co.galvozo.buckleup.tools.Traveller;
import co.galvozo.buckleup.trip.trip.TripActivity;
import co.galvozo.buckleup.util.services.ForegroundNearbyGroup;
import co.galvozo.buckleup.util.splash.SplashScreen;
import io.realm.Realm;
import zendesk.support.Support;

/**
 * The matches and chat jobs, driven through their screens with the backend replacement. Matches
 * are made through the backend's invite route, as the app makes them, by travellers who linked no
 * social network.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    /**
     * Base64 bytes that png() decodes into each picture file the tests use.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";
    /**
     * Keeps surnames and flight numbers distinct across every test in the run.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /**
     * The signed-in user's Firebase uid, captured after sign-in and used as the target of every
     * invite.
     */
    private String annaUid;

    @Before
    public void signIn() throws IOException {
        SignedIn.user();
        // Read after SignedIn.user() so that a current Firebase user exists.
        annaUid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @After
    public void signOut() {
        SignedIn.clear();
    }

    @Test
    public void matchesHostShowsChatsLeadsToEachScreenAndOpensANotifiedChat() throws Exception {
        matched("Ben");
        File avatar = png("anna-avatar.png");
        // Points the local profile picture at the written file so the menu avatar has an image to
        // load.
        Realm.getDefaultInstance().executeTransaction(r -> r.where(UserModel.class).equalTo("id", "nikikeyid")
                .findFirst().getProfilePicture().setUri(Uri.fromFile(avatar).toString()));
        MatchActivity host = chatList().get();
        RecyclerView rows = rows(host);
        // The chat list fills asynchronously, so rows are read only after the match's row appears.
        waitFor(() -> row(rows, "Ben") != null);
        assertTrue(host.getFragmentManager().findFragmentById(R.id.contentFramePages) instanceof ChatListFragment);
        ImageView menuAvatar = host.findViewById(R.id.profilePictureMenu);
        waitFor(() -> menuAvatar.getDrawable() instanceof BitmapDrawable);

        host.findViewById(R.id.prefsBtn).performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("preferences", profile.getStringExtra("position"));
        // Only the extra's presence is checked, not its value.
        assertTrue(profile.hasExtra("mystery"));
        host.findViewById(R.id.myTrips).performClick();
        assertEquals(TripActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // A new host is built for the map button, which must start the map and finish this host.
        MatchActivity again = chatList().get();
        again.findViewById(R.id.myFAB).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());

        String chatId = stored("Ben").getFireChatId();
        // A notification tap reaches the app through the splash screen with the chat id, which
        // forwards to the host at the chat position.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class).putExtra("chatId", chatId)).setup().get();
        // Drains the splash's posted work before its next started activity is read.
        idle();
        Intent notified = shadowOf(splash).getNextStartedActivity();
        assertEquals("chat", notified.getStringExtra("position"));
        MatchActivity fromNotification = Robolectric.buildActivity(MatchActivity.class, notified).setup().get();
        idle();
        Intent chat = shadowOf(fromNotification).getNextStartedActivity();
        assertEquals(ChatSecureActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen's extra key is ChatId with a capital C, unlike the chatId key the splash
        // takes.
        assertEquals(chatId, chat.getStringExtra("ChatId"));
    }

    @Test
    public void chatListShowsPlainMatchesNewestFirstAndAnEmptyState() throws Exception {
        // With no matches yet, the empty-state view must show; the host is then destroyed so it is
        // not left alive beside the next one.
        ActivityController<MatchActivity> empty = chatList();
        idle();
        assertEquals(View.VISIBLE, empty.get().findViewById(R.id.showChatEmpty).getVisibility());
        empty.pause().stop().destroy();

        matched("Cleo");
        // Puts more than a second between the two matches so their times differ and the
        // newest-first order has something to decide.
        Thread.sleep(1100);
        Traveller dan = matched("Dan");
        MatchActivity host = chatList().get();
        RecyclerView rows = rows(host);
        waitFor(() -> row(rows, "Cleo") != null && row(rows, "Dan") != null);
        // Newest first: the later match must be child 0.
        assertEquals(row(rows, "Dan"), rows.getChildAt(0));
        assertEquals(row(rows, "Cleo"), rows.getChildAt(1));
        assertEquals(View.GONE, host.findViewById(R.id.showChatEmpty).getVisibility());
        // The row's last message is the inviter's invite text.
        assertEquals("Hi from Dan", ((TextView) row(rows, "Dan").findViewById(R.id.lastMessageTextView)).getText().toString());
        UserCard card = card(dan.uid);
        // The match's deck card has its picture saved as a local file.
        assertTrue(new File(Uri.parse(card.getProfilePicture().getUri()).getPath()).isFile());

        // An unmatch from the other side; a freshly opened list must drop that match locally while
        // keeping the other.
        dan.call("POST", "unmatch", "{\"userId\":\"" + annaUid + "\"}");
        RecyclerView again = rows(chatList().get());
        waitFor(() -> stored("Dan") == null);
        assertNotNull(row(again, "Cleo"));
        assertNull(row(again, "Dan"));
    }

    @Test
    public void openingARowStartsItsChatAndResetsItsStatus() throws Exception {
        Traveller ben = matched("Ben");
        MatchActivity host = chatList().get();
        RecyclerView rows = rows(host);
        waitFor(() -> row(rows, "Ben") != null);
        ChatItemModel item = stored("Ben");
        // A new match is stored with status type 1; opening its row must set it to 0 on this same
        // live Realm object.
        assertEquals(1, item.getStatusType());

        row(rows, "Ben").performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatSecureActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(item.getFireChatId(), chat.getStringExtra("ChatId"));
        // The ChatItem extra carries the other person's id.
        assertEquals(ben.uid, chat.<ChatItem>getParcelableExtra("ChatItem").getSecondPersonId());
        assertEquals(0, item.getStatusType());
    }

    @Test
    public void acceptingAMapInviteMakesOneNormalChatForBothAndDismissingDropsIt() throws Exception {
        // Two pending map invites with no invite back, so they remain invites rather than matches.
        Traveller ben = invitedBy("Ben");
        Traveller cleo = invitedBy("Cleo");
        ActivityController<MatchActivity> list = chatList();
        RecyclerView rows = rows(list.get());
        waitFor(() -> row(rows, "Ben") != null && row(rows, "Cleo") != null);

        row(rows, "Cleo").performClick();
        // The negative button dismisses the invite, removing the row and leaving no backend chat
        // naming the inviter.
        button(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> row(rows, "Cleo") == null);
        assertFalse(SignedIn.call("GET", "chats", null).toString().contains(cleo.uid));

        row(rows, "Ben").performClick();
        // The positive button accepts the invite and opens the chat screen.
        button(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent chat = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(ChatSecureActivity.class.getName(), chat.getComponent().getClassName());
        String chatId = chat.getStringExtra("ChatId");
        // The list is torn down before the backend and a new list are checked.
        list.pause().stop().destroy();

        // Both sides must see exactly one chat with the same firechatId and status 0.
        for (JsonObject answer : new JsonObject[]{SignedIn.call("GET", "chats", null), ben.call("GET", "chats", null)}) {
            JsonArray chats = answer.getAsJsonArray("chats");
            assertEquals(1, chats.size());
            assertEquals(chatId, chats.get(0).getAsJsonObject().get("firechatId").getAsString());
            assertEquals(0, chats.get(0).getAsJsonObject().get("statusType").getAsInt());
        }
        RecyclerView again = rows(chatList().get());
        waitFor(() -> row(again, "Ben") != null);
        // Exactly one row, so the accepted invite became the chat rather than a second row beside
        // it.
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals(chatId, stored("Ben").getFireChatId());
        assertEquals(0, stored("Ben").getStatusType());
    }

    @Test
    public void sendingMessagesShowsThemBothWaysAndKeepsTheLastInTheRow() throws Exception {
        Traveller ben = matched("Ben");
        ActivityController<ChatSecureActivity> chat = chatWith("Ben");
        View send = chat.get().findViewById(R.id.sendButton);
        EditText field = chat.get().findViewById(R.id.messageEditText);
        // Send stays disabled while the field is empty and turns on once text is typed.
        assertFalse(send.isEnabled());

        field.setText("Hello Ben");
        assertTrue(send.isEnabled());
        send.performClick();
        RecyclerView messages = chat.get().findViewById(R.id.messageRecyclerView);
        waitFor(() -> shows(messages, "Hello Ben"));
        // After sending, the button is disabled again.
        assertFalse(send.isEnabled());

        String chatId = chat.getIntent().getStringExtra("ChatId");
        // A reply is written straight to the chat's messages path as the other person, with a
        // timestamp in seconds, as another device would write it.
        FirebaseDatabase.getInstance().getReference().child("chat_list").child(chatId).child("messages").push()
                .setValue(new FriendlyMessage("Hi Anna", "Ben", null, null, ben.uid, System.currentTimeMillis() / 1000L));
        waitFor(() -> shows(messages, "Hi Anna"));
        // Pausing the chat is what stores the last message into the list row.
        chat.pause();
        assertEquals("Hi Anna", stored("Ben").getText());
    }

    @Test
    public void sendingAnImageStoresItAndShowsIt() throws Exception {
        matched("Ben");
        ActivityController<ChatSecureActivity> chat = chatWith("Ben");
        chat.get().findViewById(R.id.addMessageImageView).performClick();
        Intent picker = shadowOf(chat.get()).getNextStartedActivity();
        // The image button opens the document picker; its result is fed back with a file Uri.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        File picked = png("picked.png");
        shadowOf(chat.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        RecyclerView messages = chat.get().findViewById(R.id.messageRecyclerView);
        ChatFireRecyclerViewAdapter adapter = (ChatFireRecyclerViewAdapter) messages.getAdapter();
        // Waits until the single message has an image URL pointing at a local file.
        waitFor(() -> adapter.getItemCount() == 1 && adapter.getItem(0).getImageUrl().startsWith("file:"));
        File stored = new File(Uri.parse(adapter.getItem(0).getImageUrl()).getPath());
        // The stored copy lives under a storage path that includes the user's uid and holds the
        // same bytes as the picked file.
        assertTrue(stored.getPath().contains("firebase-storage") && stored.getPath().contains(annaUid));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(stored.toPath()));
        // Lays out the list so the message's row view exists.
        layout(messages);
        ImageView image = messages.getChildAt(0).findViewById(R.id.messageImageView);
        assertEquals(View.VISIBLE, image.getVisibility());
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void chatMenuBlocksReportsAndUnbuckles() throws Exception {
        Traveller ben = matched("Ben");
        matched("Cleo");
        Traveller dan = matched("Dan");

        ChatSecureActivity chat = chatWith("Ben").get();
        // Block and report asks for confirmation; confirming finishes the chat and removes the
        // match both locally and in the backend.
        menu(chat, R.id.block_report);
        button(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(chat::isFinishing);
        assertNull(stored("Ben"));
        assertFalse(SignedIn.call("GET", "chats", null).toString().contains(ben.uid));

        chat = chatWith("Cleo").get();
        // Report needs no confirmation and starts the report screen with the person as a
        // SwipeUser.
        menu(chat, R.id.report_action);
        idle();
        Intent report = shadowOf(chat).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("Cleo", report.<SwipeUser>getParcelableExtra("SwipeUser").getFirstName());

        chat = chatWith("Dan").get();
        // Unbuckle finishes with no dialog and also removes the deck card.
        menu(chat, R.id.unbuckle_action);
        waitFor(chat::isFinishing);
        assertNull(stored("Dan"));
        assertNull(card(dan.uid));
        assertFalse(SignedIn.call("GET", "chats", null).toString().contains(dan.uid));
    }

    @Test
    public void matchedProfileFromTheChatAvatarShowsTripsUnderTheMatchsTitle() throws Exception {
        // For an SEQ value of 1 this gives ZQ1001; the digits after the prefix are the flight
        // number added below, keeping each trip distinct.
        String flight = "ZQ" + (1000 + SEQ.incrementAndGet());
        matched("Ben").addFlight("ZQ", flight.substring(2), 2031, 5, 4);
        ChatSecureActivity chat = chatWith("Ben").get();
        chat.findViewById(R.id.profilePictureCircleImageView).performClick();
        idle();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(MatchedProfileActivity.class.getName(), intent.getComponent().getClassName());
        MatchedProfileActivity profile = Robolectric.buildActivity(MatchedProfileActivity.class, intent).setup().get();
        String header = ((TextView) profile.findViewById(R.id.textviewNameAge)).getText().toString();
        // The header is the first name, the surname's initial (P, from the Plain surnames) and a
        // number.
        assertTrue(header, header.matches("Ben P\\. \\d+"));

        profile.findViewById(R.id.trip).performClick();
        intent = shadowOf(profile).getNextStartedActivity();
        MatchedProfileSecondStateActivity trips = Robolectric.buildActivity(MatchedProfileSecondStateActivity.class, intent).setup().get();
        idle();
        // The trips screen's title repeats the profile header exactly.
        assertEquals(header, trips.getSupportActionBar().getTitle().toString());
        RecyclerView history = trips.findViewById(R.id.travelHistoryRecyclerView);
        // The history list loads asynchronously, so the test waits for the flight to show.
        waitFor(() -> shows(history, flight));
    }

    @Test
    public void groupChatSendsAfterItsThirtySecondWaitAlsoAfterARestart() {
        ActivityController<ChatNearbyActivity> controller = Robolectric.buildActivity(ChatNearbyActivity.class).setup();
        ChatNearbyActivity group = controller.get();
        // Opening the group chat starts the nearby service with the enter-group action.
        assertEquals(ForegroundNearbyGroup.CHAT_ENTER_GROUP, shadowOf(group).getNextStartedService().getAction());
        // Simulates the service reporting the user's entry into the group, which the test then
        // expects a thirty-second wait to follow.
        group.sendBroadcast(new Intent("NEARBY").setPackage(group.getPackageName())
                .putExtra("ACTION", ChatNearbyActivity.CHAT_ENTER_GROUP_MESSAGE).putExtra("MESSAGE", "Anna is here"));
        idle();
        // A full stop and restart cycle, which the wait must survive.
        controller.pause().stop().restart().start().resume();
        ((EditText) group.findViewById(R.id.messageEditText)).setText("hello");
        group.findViewById(R.id.sendButton).performClick();
        // Within the thirty seconds a send starts no service.
        assertNull(shadowOf(group).getNextStartedService());
        // Advancing simulated time by thirty seconds ends the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        group.findViewById(R.id.sendButton).performClick();
        Intent send = shadowOf(group).getNextStartedService();
        assertEquals(ChatNearbyActivity.CHAT_SEND_MESSAGE_GROUP, send.getAction());
        assertEquals("hello", send.getStringExtra("message"));
    }

    @Test
    public void reportSendsOneCategoryWithADescriptionAndOffersRetryOffline() throws Exception {
        SwipeUser cleo = new SwipeUser();
        cleo.setFirstName("Cleo");
        cleo.setLastName("Plain");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("SwipeUser", cleo)).setup().get();
        CheckBox spam = report.findViewById(R.id.spam);
        CheckBox abuse = report.findViewById(R.id.abuse);
        // Checking a second category unchecks the first, so only one category is sent.
        spam.performClick();
        abuse.performClick();
        assertFalse(spam.isChecked());
        // The number of Zendesk requests before the report, so the new request can be picked out
        // by index.
        int before = Support.INSTANCE.provider().requestProvider().getRequests().size();
        report.findViewById(R.id.button_report).performClick();
        // Without a description the report is refused and the error view shows.
        assertEquals(View.VISIBLE, report.findViewById(R.id.error_report).getVisibility());

        ((EditText) report.findViewById(R.id.edittext_report)).setText("Rude messages");
        ConnectivityManager network = (ConnectivityManager) report.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // With no network the send makes no request and offers a Retry dialog instead.
        shadowOf(network).setActiveNetworkInfo(null);
        report.findViewById(R.id.button_report).performClick();
        assertEquals(before, Support.INSTANCE.provider().requestProvider().getRequests().size());
        // The network is restored before Retry so the retry can get through.
        shadowOf(network).setActiveNetworkInfo(online);
        assertEquals("Retry", ((TextView) button(AlertDialog.BUTTON_POSITIVE)).getText().toString());
        button(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(report::isFinishing);
        zendesk.support.Request sent = Support.INSTANCE.provider().requestProvider().getRequests().get(before);
        // The subject is the category label, a dash and the person's full name; the tags are
        // report plus the category.
        assertEquals(abuse.getText() + " - Cleo Plain", sent.getSubject());
        assertEquals(Arrays.asList("report", abuse.getText().toString()), sent.getTags());
        assertEquals("Rude messages", sent.getDescription());
    }

    // ---------------------------------------------------------------------------------------------

    /** A traveller who linked no social network (tools/Traveller), inviting Anna from the map. */
    private Traveller invitedBy(String first) throws IOException {
        // The numbered surname keeps travellers distinct across tests; the invite message becomes
        // the row's last message.
        Traveller t = Traveller.register(first, "Plain" + SEQ.incrementAndGet());
        t.call("POST", "invite", "{\"userId\":\"" + annaUid + "\",\"message\":\"Hi from " + first + "\"}");
        return t;
    }

    /** Invited by the traveller, Anna invites back: a match. */
    private Traveller matched(String first) throws IOException {
        Traveller t = invitedBy(first);
        // Inviting back, with no message, turns the pending invite into a match.
        SignedIn.call("POST", "invite", "{\"userId\":\"" + t.uid + "\"}");
        return t;
    }

    private static ActivityController<MatchActivity> chatList() {
        // The chat position extra makes the host open on its chat list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class).putExtra("position", "chat");
        return Robolectric.buildActivity(MatchActivity.class, intent).setup();
    }

    /** The chat list loaded, then the row of this match clicked: the chat screen it starts. */
    private static ActivityController<ChatSecureActivity> chatWith(String first) {
        // The host's started intent is used to build the chat, since Robolectric does not launch
        // it.
        MatchActivity host = chatList().get();
        RecyclerView rows = rows(host);
        waitFor(() -> row(rows, first) != null);
        row(rows, first).performClick();
        ActivityController<ChatSecureActivity> chat = Robolectric.buildActivity(ChatSecureActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // Idles so the chat's posted loading runs before the controller is returned.
        idle();
        return chat;
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recycler_view_chat_list);
    }

    /** The row whose name starts with this first name, laid out as the user sees it. */
    private static View row(RecyclerView rows, String first) {
        // RecyclerView creates child rows only after a layout pass, so it is laid out before every
        // search.
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.nameTextView);
            // Matching the first name plus a space keeps one name from matching a longer one that
            // starts the same way.
            if (name != null && name.getText().toString().startsWith(first + " ")) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static ChatItemModel stored(String first) {
        // Looks up the user by its fixed id and scans its chat rows by the same name prefix;
        // returns null once the row is gone.
        UserModel user = Realm.getDefaultInstance().where(UserModel.class).equalTo("id", "nikikeyid").findFirst();
        for (ChatItemModel item : user.getChatStorageModel().getUserCards()) {
            if (item.getName().startsWith(first + " ")) {
                return item;
            }
        }
        return null;
    }

    private static UserCard card(String id) {
        UserModel user = Realm.getDefaultInstance().where(UserModel.class).equalTo("id", "nikikeyid").findFirst();
        // The deck card with that id, or null.
        return user.getSwipeDeckModel().getUserCards().where().equalTo("id", id).findFirst();
    }

    private static void layout(View view) {
        // A fixed exact size of 720 by 2000 so layout gives rows and text real bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2000);
    }

    /** Whether a laid-out text view in this tree shows the text. */
    private static boolean shows(View view, String text) {
        // Lays out each RecyclerView met at any depth so its children exist before they are
        // searched.
        if (view instanceof RecyclerView) {
            layout(view);
        }
        // Only shown text views count, and a substring match is enough.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the chat screen's menu and picks the item, as a tap on it does. */
    private static void menu(ChatSecureActivity chat, int item) {
        chat.findViewById(R.id.iconMore).performClick();
        // The menu shows as a popup window, and its list is found inside the popup's content.
        ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == item) {
                // Clicks, by position, every item whose id matches.
                list.performItemClick(null, i, i);
            }
        }
    }

    private static ListView find(View view) {
        // Depth-first search returning the first ListView found, or null.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static View button(int which) {
        // Waits until the latest dialog is a showing AlertDialog, since some dialogs open only
        // after asynchronous work.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    private static File png(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Each call overwrites the named file in the cache directory with the decoded bytes.
        Files.write(file.toPath(), Base64.getDecoder().decode(PNG));
        return file;
    }

}
