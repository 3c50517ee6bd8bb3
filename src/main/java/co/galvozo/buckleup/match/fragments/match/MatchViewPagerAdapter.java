package co.galvozo.buckleup.match.fragments.match;

import androidx.fragment.app.FragmentManager;

import co.galvozo.buckleup.trip.add.TripViewPagerAdapter;

/**
 * Pages of the matched profile's second state; the same titled fragment pager as the trip screens.
 */
public class MatchViewPagerAdapter extends TripViewPagerAdapter {

    public MatchViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }
}
