/*
 * Dagger members injector for TripActivity. injectMembers takes a presenter from the provider on
 * each call and writes it straight into the activity's package-visible tripPresenter field.
 */
package co.galvozo.buckleup.trip.trip;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripActivity_MembersInjector implements MembersInjector<TripActivity> {
  private final Provider<TripPresenter> tripPresenterProvider;

  public TripActivity_MembersInjector(Provider<TripPresenter> tripPresenterProvider) {
    this.tripPresenterProvider = tripPresenterProvider;
  }

  public static MembersInjector<TripActivity> create(
      Provider<TripPresenter> tripPresenterProvider) {
    return new TripActivity_MembersInjector(tripPresenterProvider);
  }

  @Override
  public void injectMembers(TripActivity instance) {
    injectTripPresenter(instance, tripPresenterProvider.get());
  }

  /**
   * The static helper lets component code inject a presenter it already holds.
   */
  public static void injectTripPresenter(TripActivity instance, TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }
}
