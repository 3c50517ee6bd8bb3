/*
 * Feeds the walkthrough's pages to a ViewPager: a FragmentPagerAdapter that creates a fresh
 * fragment for a position when asked, and reports a fixed page count.
 */
package co.galvozo.buckleup.walkthrough.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentFour;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentOne;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentThree;
import co.galvozo.buckleup.walkthrough.fragments.WalkthroughFragmentTwo;

/**
 * The four walkthrough pages in order. FragmentPagerAdapter tells each page through
 * setUserVisibleHint whether it is the one shown, which starts and stops its animation.
 */
public class WalkthroughPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match the pages getItem tells apart; raising it without adding a case would only repeat
     * the fourth page.
     */
    private static final int NUM_PAGES = 4;

    public WalkthroughPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to the first three pages; any other position, 3 or an out-of-range
        // one, gets the fourth page.
        switch (position) {
            case 0:
                return new WalkthroughFragmentOne();
            case 1:
                return new WalkthroughFragmentTwo();
            case 2:
                return new WalkthroughFragmentThree();
            default:
                return new WalkthroughFragmentFour();
        }
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }
}
