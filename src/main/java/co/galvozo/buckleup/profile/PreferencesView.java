/*
 * Declares what a preferences screen must provide. There are init steps for DI, presenter and UI,
 * and setup for the show-me, age, distance and profile-visibility controls. Setters take their
 * values as strings or ints, and two analytics hooks take an event name, with an extra origin
 * string for invites.
 */
package co.galvozo.buckleup.profile;

public interface PreferencesView {

    void initDI();

    void initPresenter();

    void initUI();

    void initShowMe();

    void initAgeBar();

    void initDistanceBar();

    void initShowMyProfileAs();

    void setShowMyProfile(String showMyProfileAs);

    void toggleMetrics(boolean newState, boolean presenter);

    void setDistangeMetrics(String metrics);

    void setShowMe(String gender);

    void setDistanceBar(int maxValue);

    void updateDistanceBarText(String distance);

    void setAgeBar(int minAge, int maxAge);

    void updateAgeRangeText(String minAge, String maxAge);

    void pushAnalytics(String analytic);

    void pushInvitedAnalytics(String analytic, String invitedFrom);
}
