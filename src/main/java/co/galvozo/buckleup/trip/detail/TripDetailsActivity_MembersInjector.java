/*
 * Fills the @Inject presenter field of TripDetailsActivity from a Dagger Provider. It assigns the
 * field directly, which is why that field is not private.
 */
package co.galvozo.buckleup.trip.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailsActivity_MembersInjector implements MembersInjector<TripDetailsActivity> {
  private final Provider<TripDetailsPresenter> tripDetailsPresenterProvider;

  public TripDetailsActivity_MembersInjector(
      Provider<TripDetailsPresenter> tripDetailsPresenterProvider) {
    this.tripDetailsPresenterProvider = tripDetailsPresenterProvider;
  }

  public static MembersInjector<TripDetailsActivity> create(
      Provider<TripDetailsPresenter> tripDetailsPresenterProvider) {
    return new TripDetailsActivity_MembersInjector(tripDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(TripDetailsActivity instance) {
    // Takes a presenter from the provider on each call; whether it is a new instance depends on
    // how the component scopes it.
    injectTripDetailsPresenter(instance, tripDetailsPresenterProvider.get());
  }

  public static void injectTripDetailsPresenter(TripDetailsActivity instance,
      TripDetailsPresenter tripDetailsPresenter) {
    instance.tripDetailsPresenter = tripDetailsPresenter;
  }
}
