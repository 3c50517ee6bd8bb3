/*
 * Assigns the presenter's three package-visible fields from providers. injectMembers pulls one
 * value from each provider and passes it to the matching static setter. The factory also calls
 * these setters after construction, which is why they take the instance and the value directly.
 */
package co.galvozo.buckleup.trip.detail;

import co.galvozo.buckleup.api.TripService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TripDetailsPresenterImpl_MembersInjector
    implements MembersInjector<TripDetailsPresenterImpl> {
  private final Provider<TripDetailsView> tripDetailsViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TripDetailsPresenterImpl_MembersInjector(
      Provider<TripDetailsView> tripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.tripDetailsViewProvider = tripDetailsViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Returns a new injector; the providers are only called when injectMembers runs.
   */
  public static MembersInjector<TripDetailsPresenterImpl> create(
      Provider<TripDetailsView> tripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TripDetailsPresenterImpl_MembersInjector(
        tripDetailsViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  @Override
  public void injectMembers(TripDetailsPresenterImpl instance) {
    // Each setter only assigns its own field, so the order of these calls does not change the
    // result.
    injectTripDetailsView(instance, tripDetailsViewProvider.get());
    injectTripService(instance, tripServiceProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * Writes the field directly, which needs this class to be in the presenter's package.
   */
  public static void injectTripDetailsView(
      TripDetailsPresenterImpl instance, TripDetailsView tripDetailsView) {
    instance.tripDetailsView = tripDetailsView;
  }

  public static void injectTripService(
      TripDetailsPresenterImpl instance, TripService tripService) {
    instance.tripService = tripService;
  }

  public static void injectCompositeDisposable(
      TripDetailsPresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
