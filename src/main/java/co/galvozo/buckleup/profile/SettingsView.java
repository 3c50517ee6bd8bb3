/*
 * Declares what a settings screen must provide. There are init steps, invite and dialog actions,
 * closing the app, and setting seven notification and sound switches at once. It also declares a
 * two-step Firebase Dynamic Links flow, which first builds a link and then handles the resulting
 * task.
 */
package co.galvozo.buckleup.profile;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public interface SettingsView {

    void initDI();

    void initPresenter();

    void initUI();

    void inviteFriendsFacebook();

    void showDialogCustomMessage(String title, String customMessage);

    void showDialogCustomMessageDelete(String fireId, String message, String buttonText);

    void inviteFromContacts();

    void setupDynamicLinkCustom(String domain);

    void closeApplication();

    void handleLinkOffline(String checkUrl);

    void pushAnalytics(String analytic);

    /**
     * Takes the shared preferences, a URL string to check and the signed-in FirebaseUser, which
     * proceedAfterLinkGenerated receives again with the finished task.
     */
    void proceedDynamicLinking(String domain, SharedPreferences sharedPref, String checkUrl, FirebaseUser firebaseUser);

    void proceedAfterLinkGenerated(Task<ShortDynamicLink> task, SharedPreferences sharedPref, String checkUrl);

    /**
     * The seven flags are positional booleans, so callers must keep this exact order.
     */
    void setAllFields(boolean messages, boolean matchInvites, boolean newMatches, boolean nearMe,
                      boolean upcomingTrips, boolean appSounds, boolean appVibration);
}
