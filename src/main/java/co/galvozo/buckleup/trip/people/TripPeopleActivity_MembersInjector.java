/*
 * Fills the activity's presenter field from a provider. injectMembers asks the provider for a
 * presenter on each call and writes it into the package-private field, while the static helper
 * does the same write with a presenter passed in directly.
 */
package co.galvozo.buckleup.trip.people;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripPeopleActivity_MembersInjector
    implements MembersInjector<TripPeopleActivity> {
  /**
   * Held for the injector's lifetime and queried once per injectMembers call.
   */
  private final Provider<TripPeoplePresenter> tripPeoplePresenterProvider;

  public TripPeopleActivity_MembersInjector(
      Provider<TripPeoplePresenter> tripPeoplePresenterProvider) {
    this.tripPeoplePresenterProvider = tripPeoplePresenterProvider;
  }

  public static MembersInjector<TripPeopleActivity> create(
      Provider<TripPeoplePresenter> tripPeoplePresenterProvider) {
    return new TripPeopleActivity_MembersInjector(tripPeoplePresenterProvider);
  }

  @Override
  public void injectMembers(TripPeopleActivity instance) {
    injectTripPeoplePresenter(instance, tripPeoplePresenterProvider.get());
  }

  public static void injectTripPeoplePresenter(
      TripPeopleActivity instance, TripPeoplePresenter tripPeoplePresenter) {
    instance.tripPeoplePresenter = tripPeoplePresenter;
  }
}
