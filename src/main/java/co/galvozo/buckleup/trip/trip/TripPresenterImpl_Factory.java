/*
 * Creates TripPresenterImpl instances for Dagger. get asks each provider for a value and passes
 * the values to the constructor. Because tripView and tripService are also @Inject fields, it then
 * sets them again through TripPresenterImpl_MembersInjector. Each get call makes a new presenter.
 */
package co.galvozo.buckleup.trip.trip;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripPresenterImpl_Factory implements Factory<TripPresenterImpl> {
  private final Provider<TripView> tripViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposableBuckle> compositeDisposableProvider;

  public TripPresenterImpl_Factory(
      Provider<TripView> tripViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposableBuckle> compositeDisposableProvider) {
    this.tripViewProvider = tripViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TripPresenterImpl get() {
    // Every call builds a new instance; nothing is cached here.
    return provideInstance(tripViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static TripPresenterImpl provideInstance(
      Provider<TripView> tripViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposableBuckle> compositeDisposableProvider) {
    TripPresenterImpl instance =
        new TripPresenterImpl(
            tripViewProvider.get(), tripServiceProvider.get(), compositeDisposableProvider.get());
    // The two fields are set again after construction with a second get from their providers, so
    // they end up holding the second value.
    TripPresenterImpl_MembersInjector.injectTripView(instance, tripViewProvider.get());
    TripPresenterImpl_MembersInjector.injectTripService(instance, tripServiceProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers in a factory without making a presenter yet.
   */
  public static TripPresenterImpl_Factory create(
      Provider<TripView> tripViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposableBuckle> compositeDisposableProvider) {
    return new TripPresenterImpl_Factory(
        tripViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from ready values with no provider and no field injection.
   */
  public static TripPresenterImpl newTripPresenterImpl(
      TripView tripView,
      TripService tripService,
      CompositeDisposableBuckle compositeDisposable) {
    return new TripPresenterImpl(tripView, tripService, compositeDisposable);
  }
}
