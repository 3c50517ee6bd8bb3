/*
 * Builds TripDetailsPresenterImpl instances from three providers. The constructor receives one
 * value from each provider. The three fields are then assigned again through the member injector's
 * static setters, using a second get() from each provider. get delegates to provideInstance, and
 * create wraps the providers in a factory. newTripDetailsPresenterImpl builds from given values
 * and skips the field step.
 */
package co.galvozo.buckleup.trip.detail;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TripDetailsPresenterImpl_Factory implements Factory<TripDetailsPresenterImpl> {
  private final Provider<TripDetailsView> tripDetailsViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TripDetailsPresenterImpl_Factory(
      Provider<TripDetailsView> tripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.tripDetailsViewProvider = tripDetailsViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TripDetailsPresenterImpl get() {
    return provideInstance(
        tripDetailsViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static TripDetailsPresenterImpl provideInstance(
      Provider<TripDetailsView> tripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each provider's get is called twice per instance, once here and once for field injection. An
    // unscoped provider therefore gives the field a different object from the one the constructor
    // received, and the field value is what remains.
    TripDetailsPresenterImpl instance =
        new TripDetailsPresenterImpl(
            tripDetailsViewProvider.get(), tripServiceProvider.get(), compositeDisposableProvider.get());
    TripDetailsPresenterImpl_MembersInjector.injectTripDetailsView(
        instance, tripDetailsViewProvider.get());
    TripDetailsPresenterImpl_MembersInjector.injectTripService(
        instance, tripServiceProvider.get());
    TripDetailsPresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    return instance;
  }

  public static TripDetailsPresenterImpl_Factory create(
      Provider<TripDetailsView> tripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TripDetailsPresenterImpl_Factory(
        tripDetailsViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /**
   * Skips member injection, so the fields hold exactly the arguments passed.
   */
  public static TripDetailsPresenterImpl newTripDetailsPresenterImpl(
      TripDetailsView tripDetailsView,
      TripService tripService,
      CompositeDisposable compositeDisposable) {
    return new TripDetailsPresenterImpl(tripDetailsView, tripService, compositeDisposable);
  }
}
