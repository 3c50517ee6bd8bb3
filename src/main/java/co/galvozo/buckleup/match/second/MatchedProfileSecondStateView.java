/*
 * The screen's view contract. In this package's presenter, only the tab setters, showProblem and
 * removeChatAndUser are called.
 */
package co.galvozo.buckleup.match.second;

import co.galvozo.buckleup.trip.InterceptViewPager;

import com.google.android.material.tabs.TabLayout;

public interface MatchedProfileSecondStateView
{


    void showBlockDialog();

    /**
     * Called inside a Realm transaction, after a block or unmatch has changed the local data.
     */
    void removeChatAndUser();

    void setupViewPager(InterceptViewPager viewPager);

    void setupTabIcons();

    void setCustomTabViewProfile();

    void setCustomTabPhotoGallery();

    void setTabViewTrips();

    void setupOnTabUnSelected(TabLayout.Tab tab, int tabView1, int
            tabView2, int tabView3);

    /**
     * Called on the main thread when a block or unmatch request fails.
     */
    void showProblem();

    void initUI();

    void initUser();

    void pushAnalytics(String eventTitle);

    void initDI();

    void startReportActivity();
}
