/*
 * Dagger members injector that writes the presenter's three package-visible fields. injectMembers
 * takes one value from each provider and hands it to the matching static method, which assigns the
 * field directly. The factory calls those static methods itself after running the constructor, so
 * the fields end up holding the injected values.
 */
package co.galvozo.buckleup.trip.enter;

import co.galvozo.buckleup.api.TripService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EnterTripDetailsPresenterImpl_MembersInjector
    implements MembersInjector<EnterTripDetailsPresenterImpl> {
  private final Provider<EnterTripDetailsView> enterTripDetailsViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnterTripDetailsPresenterImpl_MembersInjector(
      Provider<EnterTripDetailsView> enterTripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.enterTripDetailsViewProvider = enterTripDetailsViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<EnterTripDetailsPresenterImpl> create(
      Provider<EnterTripDetailsView> enterTripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EnterTripDetailsPresenterImpl_MembersInjector(
        enterTripDetailsViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /**
   * Fields are written in a fixed order: view, service, disposables; each provider is asked once
   * per call.
   */
  @Override
  public void injectMembers(EnterTripDetailsPresenterImpl instance) {
    injectEnterTripDetailsView(instance, enterTripDetailsViewProvider.get());
    injectTripService(instance, tripServiceProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * Plain assignment with no null check: a null from a provider replaces the value the constructor
   * set.
   */
  public static void injectEnterTripDetailsView(
      EnterTripDetailsPresenterImpl instance,
      EnterTripDetailsView enterTripDetailsView) {
    instance.enterTripDetailsView = enterTripDetailsView;
  }

  public static void injectTripService(
      EnterTripDetailsPresenterImpl instance, TripService tripService) {
    instance.tripService = tripService;
  }

  public static void injectCompositeDisposable(
      EnterTripDetailsPresenterImpl instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
