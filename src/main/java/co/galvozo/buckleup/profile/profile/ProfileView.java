/*
 * Callbacks the profile presenter can invoke on its screen: injection and UI setup, page and stage
 * changes, notification dot, fragment switching and analytics events.
 */
package co.galvozo.buckleup.profile.profile;

public interface ProfileView {

    void initDI();

    void initUI();

    void updateCurrentPage(int page);

    void changeProfileStage(int stage);

    void showNotificationDot();

    void hideNotificationDot();

    void showFragmentProfile();

    void showFragmentPreferences();

    void showFragmentSettings();

    void showFragmentGhost();

    void showFragmentAbout();

    void clearOldPart();

    void pushAnalytics(String name);

}
