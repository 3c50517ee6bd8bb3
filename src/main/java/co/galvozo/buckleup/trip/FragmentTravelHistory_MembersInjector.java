/*
 * Member injector for FragmentTravelHistory: each injectMembers call asks the provider for a
 * TripPresenter and assigns it directly to the fragment's field. Because it writes the field
 * directly, that field must stay non-private and this class must stay in the fragment's package.
 */
package co.galvozo.buckleup.trip;

import co.galvozo.buckleup.trip.trip.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTravelHistory_MembersInjector
    implements MembersInjector<FragmentTravelHistory> {
  private final Provider<TripPresenter> tripPresenterProvider;

  public FragmentTravelHistory_MembersInjector(Provider<TripPresenter> tripPresenterProvider) {
    this.tripPresenterProvider = tripPresenterProvider;
  }

  public static MembersInjector<FragmentTravelHistory> create(
      Provider<TripPresenter> tripPresenterProvider) {
    return new FragmentTravelHistory_MembersInjector(tripPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentTravelHistory instance) {
    injectTripPresenter(instance, tripPresenterProvider.get());
  }

  public static void injectTripPresenter(
      FragmentTravelHistory instance, TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }
}
