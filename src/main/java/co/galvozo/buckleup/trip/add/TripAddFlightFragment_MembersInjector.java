/*
 * Puts a presenter into the fragment's package-visible field: injectMembers takes one instance
 * from the Provider and the static helper assigns it, so the field cannot be private. create wraps
 * a given provider in a new injector.
 */
package co.galvozo.buckleup.trip.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripAddFlightFragment_MembersInjector implements MembersInjector<TripAddFlightFragment> {
  private final Provider<TripAddPresenter> tripAddPresenterProvider;

  public TripAddFlightFragment_MembersInjector(Provider<TripAddPresenter> tripAddPresenterProvider) {
    this.tripAddPresenterProvider = tripAddPresenterProvider;
  }

  public static MembersInjector<TripAddFlightFragment> create(
      Provider<TripAddPresenter> tripAddPresenterProvider) {
    return new TripAddFlightFragment_MembersInjector(tripAddPresenterProvider);
  }

  @Override
  public void injectMembers(TripAddFlightFragment instance) {
    injectTripAddPresenter(instance, tripAddPresenterProvider.get());
  }

  public static void injectTripAddPresenter(TripAddFlightFragment instance,
      TripAddPresenter tripAddPresenter) {
    instance.tripAddPresenter = tripAddPresenter;
  }
}
