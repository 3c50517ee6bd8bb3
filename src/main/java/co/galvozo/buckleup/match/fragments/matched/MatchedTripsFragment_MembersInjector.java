/*
 * Sets the presenter field of a MatchedTripsFragment for Dagger: the instance holds a provider,
 * and each injectMembers call takes a presenter from it and passes it to the static setter, which
 * can also be called directly with any presenter.
 */
package co.galvozo.buckleup.match.fragments.matched;

import co.galvozo.buckleup.match.second.MatchedProfileSecondStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchedTripsFragment_MembersInjector implements MembersInjector<MatchedTripsFragment> {
    private final Provider<MatchedProfileSecondStatePresenter> matchedProfileSecondStatePresenterProvider;

    public MatchedTripsFragment_MembersInjector(Provider<MatchedProfileSecondStatePresenter> matchedProfileSecondStatePresenterProvider) {
        this.matchedProfileSecondStatePresenterProvider = matchedProfileSecondStatePresenterProvider;
    }

    public static MembersInjector<MatchedTripsFragment> create(Provider<MatchedProfileSecondStatePresenter> matchedProfileSecondStatePresenterProvider) {
        return new MatchedTripsFragment_MembersInjector(matchedProfileSecondStatePresenterProvider);
    }

    @Override
    public void injectMembers(MatchedTripsFragment instance) {
        injectMatchedProfileSecondStatePresenter(instance, matchedProfileSecondStatePresenterProvider.get());
    }

    public static void injectMatchedProfileSecondStatePresenter(MatchedTripsFragment instance, MatchedProfileSecondStatePresenter matchedProfileSecondStatePresenter) {
        // Assigns the field directly, which works because the field is package-private and this
        // class is in the fragment's package.
        instance.matchedProfileSecondStatePresenter = matchedProfileSecondStatePresenter;
    }
}
