package co.galvozo.buckleup.trip.add;

import co.galvozo.buckleup.trip.InterceptViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Host screen of the add-trip tabs; TripAddActivity implements it and the presenter drives its tab
 * views through it.
 */
public interface TripTwoWaysAddView {
    void initUI();

    void initDI();

    void setupViewPager(InterceptViewPager viewPager);

    void setupTabIcons();

    void setCustomTabProfile();

    void setCustomTabMatch();

    void onTabUnmatch(TabLayout.Tab tab, int colorView, int tabIcon);
}
