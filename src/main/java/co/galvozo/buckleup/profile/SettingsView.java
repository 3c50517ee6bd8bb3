package co.galvozo.buckleup.profile;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * Screen contract for settings: friend invites, dynamic-link sharing, delete confirmation and
 * which profile sections are shown.
 */
public interface SettingsView {

    void initDI();

    void initPresenter();

    void initUI();

    void inviteFriendsFacebook();

    void showDialogCustomMessage(String title, String customMessage);

    void showDialogCustomMessageDelete(String title, String message, String type);

    void inviteFromContacts();

    void setupDynamicLinkCustom(String type);

    void closeApplication();

    void handleLinkOffline(String type);

    void pushAnalytics(String analytic);

    void proceedDynamicLinking(String uri, SharedPreferences prefs, String phoneOrUid, FirebaseUser user);

    /**
     * Receives the Firebase task itself, not its result. Check task success before reading the
     * short link, because getResult throws on a failed task.
     */
    void proceedAfterLinkGenerated(Task<ShortDynamicLink> task, SharedPreferences prefs, String type);

    /**
     * All seven flags are positional and share one type. Swapping two arguments still compiles and
     * quietly shows the wrong sections.
     */
    void setAllFields(boolean showFacebook, boolean showInstagram, boolean showPinterest, boolean showSpotify,
                      boolean showGender, boolean showOrientation, boolean showLinks);
}
