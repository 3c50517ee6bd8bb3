/*
 * Sets TripPresenterImpl's @Inject fields tripView and tripService on an existing instance from
 * two providers. Its static helpers write the fields directly, which works because those fields
 * are package-private and this class is in the same package. TripPresenterImpl_Factory calls them
 * after construction.
 */
package co.galvozo.buckleup.trip.trip;

import co.galvozo.buckleup.api.TripService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripPresenterImpl_MembersInjector implements MembersInjector<TripPresenterImpl> {
  private final Provider<TripView> tripViewProvider;

  private final Provider<TripService> tripServiceProvider;

  public TripPresenterImpl_MembersInjector(
      Provider<TripView> tripViewProvider, Provider<TripService> tripServiceProvider) {
    this.tripViewProvider = tripViewProvider;
    this.tripServiceProvider = tripServiceProvider;
  }

  public static MembersInjector<TripPresenterImpl> create(
      Provider<TripView> tripViewProvider, Provider<TripService> tripServiceProvider) {
    return new TripPresenterImpl_MembersInjector(tripViewProvider, tripServiceProvider);
  }

  @Override
  public void injectMembers(TripPresenterImpl instance) {
    // Each call asks both providers for a value, so repeated injection takes fresh values from
    // them.
    injectTripView(instance, tripViewProvider.get());
    injectTripService(instance, tripServiceProvider.get());
  }

  public static void injectTripView(TripPresenterImpl instance, TripView tripView) {
    instance.tripView = tripView;
  }

  public static void injectTripService(TripPresenterImpl instance, TripService tripService) {
    instance.tripService = tripService;
  }
}
