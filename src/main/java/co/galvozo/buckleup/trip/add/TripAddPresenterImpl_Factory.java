/*
 * Dagger Factory that creates TripAddPresenterImpl: it calls the constructor with one value from
 * each provider, then applies field injection through TripAddPresenterImpl_MembersInjector using a
 * second get() from each provider. With unscoped providers, the fields therefore end up holding
 * the second set of values, not the objects passed to the constructor.
 */
package co.galvozo.buckleup.trip.add;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TripAddPresenterImpl_Factory implements Factory<TripAddPresenterImpl> {
  private final Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TripAddPresenterImpl_Factory(
      Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.tripTwoWaysAddViewProvider = tripTwoWaysAddViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call builds a new presenter, because the factory itself stores no instance.
   */
  @Override
  public TripAddPresenterImpl get() {
    return provideInstance(
        tripTwoWaysAddViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static TripAddPresenterImpl provideInstance(
      Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    TripAddPresenterImpl instance =
        new TripAddPresenterImpl(
            tripTwoWaysAddViewProvider.get(),
            tripServiceProvider.get(),
            compositeDisposableProvider.get());
    // Field injection happens after construction, so these values replace the ones the constructor
    // set.
    TripAddPresenterImpl_MembersInjector.injectTripTwoWaysAddView(
        instance, tripTwoWaysAddViewProvider.get());
    TripAddPresenterImpl_MembersInjector.injectTripService(instance, tripServiceProvider.get());
    TripAddPresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    return instance;
  }

  public static TripAddPresenterImpl_Factory create(
      Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TripAddPresenterImpl_Factory(
        tripTwoWaysAddViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, skipping field injection, so the
   * fields keep the constructor arguments.
   */
  public static TripAddPresenterImpl newTripAddPresenterImpl(
      TripTwoWaysAddView tripTwoWaysAddView,
      TripService tripService,
      CompositeDisposable compositeDisposable) {
    return new TripAddPresenterImpl(tripTwoWaysAddView, tripService, compositeDisposable);
  }
}
