/*
 * Dagger factory that builds EnterTripDetailsPresenterImpl from three providers. get delegates to
 * provideInstance, which passes one value from each provider to the constructor. It then sets the
 * same three fields again through the members injector, using a second value from each provider.
 * create wraps the providers in a factory, and newEnterTripDetailsPresenterImpl calls the
 * constructor with values given directly, with no field injection.
 */
package co.galvozo.buckleup.trip.enter;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EnterTripDetailsPresenterImpl_Factory
    implements Factory<EnterTripDetailsPresenterImpl> {
  /**
   * Providers are held rather than values, so each get() call asks them afresh.
   */
  private final Provider<EnterTripDetailsView> enterTripDetailsViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnterTripDetailsPresenterImpl_Factory(
      Provider<EnterTripDetailsView> enterTripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.enterTripDetailsViewProvider = enterTripDetailsViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EnterTripDetailsPresenterImpl get() {
    return provideInstance(
        enterTripDetailsViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static EnterTripDetailsPresenterImpl provideInstance(
      Provider<EnterTripDetailsView> enterTripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each provider's get() runs twice here. A provider that returns a new object on every call
    // leaves the field holding a different object from the one the constructor received, and the
    // presenter's methods use the field.
    EnterTripDetailsPresenterImpl instance =
        new EnterTripDetailsPresenterImpl(
            enterTripDetailsViewProvider.get(),
            tripServiceProvider.get(),
            compositeDisposableProvider.get());
    EnterTripDetailsPresenterImpl_MembersInjector.injectEnterTripDetailsView(
        instance, enterTripDetailsViewProvider.get());
    EnterTripDetailsPresenterImpl_MembersInjector.injectTripService(
        instance, tripServiceProvider.get());
    EnterTripDetailsPresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    return instance;
  }

  public static EnterTripDetailsPresenterImpl_Factory create(
      Provider<EnterTripDetailsView> enterTripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EnterTripDetailsPresenterImpl_Factory(
        enterTripDetailsViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /**
   * Builds the presenter from already resolved values, with no second write of the fields.
   */
  public static EnterTripDetailsPresenterImpl newEnterTripDetailsPresenterImpl(
      EnterTripDetailsView enterTripDetailsView,
      TripService tripService,
      CompositeDisposable compositeDisposable) {
    return new EnterTripDetailsPresenterImpl(
        enterTripDetailsView, tripService, compositeDisposable);
  }
}
