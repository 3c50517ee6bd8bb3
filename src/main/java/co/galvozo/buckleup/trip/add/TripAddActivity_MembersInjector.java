/*
 * Fills the activity's presenter field from a Provider: injectMembers asks the provider for an
 * instance and the static helper assigns it straight to the field, so that field cannot be
 * private.
 */
package co.galvozo.buckleup.trip.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripAddActivity_MembersInjector implements MembersInjector<TripAddActivity> {
  private final Provider<TripAddPresenter> tripAddPresenterProvider;

  public TripAddActivity_MembersInjector(Provider<TripAddPresenter> tripAddPresenterProvider) {
    this.tripAddPresenterProvider = tripAddPresenterProvider;
  }

  public static MembersInjector<TripAddActivity> create(
      Provider<TripAddPresenter> tripAddPresenterProvider) {
    return new TripAddActivity_MembersInjector(tripAddPresenterProvider);
  }

  @Override
  public void injectMembers(TripAddActivity instance) {
    // Each injectMembers call takes its own get() from the provider.
    injectTripAddPresenter(instance, tripAddPresenterProvider.get());
  }

  public static void injectTripAddPresenter(TripAddActivity instance,
      TripAddPresenter tripAddPresenter) {
    instance.tripAddPresenter = tripAddPresenter;
  }
}
