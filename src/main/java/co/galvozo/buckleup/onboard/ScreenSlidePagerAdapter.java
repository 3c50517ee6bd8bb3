/*
 * Pager adapter for the onboarding ViewPager. It reports four pages and creates a new
 * FragmentPersonalInfo for whatever position it is asked for, logging that position through
 * Timber.
 */
package co.galvozo.buckleup.onboard;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import timber.log.Timber;

public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount returns this value, so the pager asks for positions 0 through 3.
     */
    private static final int NUM_PAGES = 4;
    private Activity activity;

    public ScreenSlidePagerAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Timber.i("Position " + position);
        // Every position, 0 included, returns a new FragmentPersonalInfo.
        switch (position) {
            case 0:
                return new FragmentPersonalInfo();
            default:
                return new FragmentPersonalInfo();
        }
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }
}
