/*
 * Declares the calls a ghost-mode screen offers for setup, profile and location visibility,
 * location accuracy, the Facebook card and analytics events.
 */
package co.galvozo.buckleup.profile;

public interface GhostModeView {

    void initUI();

    void initDI();

    void setShowMyProfileFacebook(boolean visibility);

    void showLocationVisibilityDialog();

    void setLocationVisibility(boolean visibility);

    void setLocationAccuracy(int which);

    void setFacebookLoginVisibility();

    void showFacebookCard();

    void hideFacebookCard();

    void initPresenter();

    void pushAnalytics(String item);
}
