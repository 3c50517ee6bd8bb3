/*
 * Member injector for FragmentAddTrip: each injectMembers call asks the provider for a
 * TripPresenter and writes it straight into the fragment's field. Because the assignment is
 * direct, that field has to stay non-private and this class has to stay in the fragment's package.
 */
package co.galvozo.buckleup.trip;

import co.galvozo.buckleup.trip.trip.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentAddTrip_MembersInjector implements MembersInjector<FragmentAddTrip> {
  private final Provider<TripPresenter> tripPresenterProvider;

  public FragmentAddTrip_MembersInjector(Provider<TripPresenter> tripPresenterProvider) {
    this.tripPresenterProvider = tripPresenterProvider;
  }

  public static MembersInjector<FragmentAddTrip> create(
      Provider<TripPresenter> tripPresenterProvider) {
    return new FragmentAddTrip_MembersInjector(tripPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentAddTrip instance) {
    injectTripPresenter(instance, tripPresenterProvider.get());
  }

  public static void injectTripPresenter(FragmentAddTrip instance, TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }
}
