/*
 * Dagger MembersInjector for TripAddPresenterImpl: it writes the presenter's three injected fields
 * directly, which is possible because those fields are package-visible. injectMembers takes one
 * value from each provider, in the order view, service, disposable container, and the static
 * helpers are also used by TripAddPresenterImpl_Factory after construction.
 */
package co.galvozo.buckleup.trip.add;

import co.galvozo.buckleup.api.TripService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TripAddPresenterImpl_MembersInjector
    implements MembersInjector<TripAddPresenterImpl> {
  private final Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TripAddPresenterImpl_MembersInjector(
      Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.tripTwoWaysAddViewProvider = tripTwoWaysAddViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<TripAddPresenterImpl> create(
      Provider<TripTwoWaysAddView> tripTwoWaysAddViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TripAddPresenterImpl_MembersInjector(
        tripTwoWaysAddViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /**
   * Overwrites whatever values the fields already hold, including those set by the constructor,
   * with fresh values from the providers.
   */
  @Override
  public void injectMembers(TripAddPresenterImpl instance) {
    injectTripTwoWaysAddView(instance, tripTwoWaysAddViewProvider.get());
    injectTripService(instance, tripServiceProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * Static so that the factory can apply a single field without creating an injector instance.
   */
  public static void injectTripTwoWaysAddView(
      TripAddPresenterImpl instance, TripTwoWaysAddView tripTwoWaysAddView) {
    instance.tripTwoWaysAddView = tripTwoWaysAddView;
  }

  public static void injectTripService(TripAddPresenterImpl instance, TripService tripService) {
    instance.tripService = tripService;
  }

  public static void injectCompositeDisposable(
      TripAddPresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
