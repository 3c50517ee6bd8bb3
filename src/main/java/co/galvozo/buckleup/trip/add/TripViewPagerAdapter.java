/*
 * Holds the add-trip pages and their tab titles in two parallel lists, filled by addFragment and
 * read by index.
 */
package co.galvozo.buckleup.trip.add;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of TripAddActivity, in the order they are added; each title becomes the tab's text.
 */
public class TripViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Entry i of each list belongs to page i; addFragment keeps both the same length.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitleList = new ArrayList<>();

    public TripViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position never added.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Index i returns the title given with page i.
        return fragmentTitleList.get(position);
    }
}
