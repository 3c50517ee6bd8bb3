/*
 * Builds the enter-trip presenter by pulling the view, TripService and CompositeDisposable from
 * their providers and passing them to EnterModule.enterTripDetailsPresenter. The instance get
 * delegates to the static provideInstance, which resolves the three providers in the order view,
 * service, disposable. It then calls the static proxy, which enforces a non-null result. Nothing
 * is cached here, so each get constructs a new presenter and asks each provider again.
 */
package co.galvozo.buckleup.di.trip.enter;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsPresenter;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EnterModule_EnterTripDetailsPresenterFactory implements Factory<EnterTripDetailsPresenter> {
  private final EnterModule module;

  private final Provider<EnterTripDetailsView> enterTripDetailsViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnterModule_EnterTripDetailsPresenterFactory(
      EnterModule module,
      Provider<EnterTripDetailsView> enterTripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.enterTripDetailsViewProvider = enterTripDetailsViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EnterTripDetailsPresenter get() {
    return provideInstance(
        module,
        enterTripDetailsViewProvider,
        tripServiceProvider,
        compositeDisposableProvider);
  }

  public static EnterTripDetailsPresenter provideInstance(
      EnterModule module,
      Provider<EnterTripDetailsView> enterTripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Calling get on the TripService provider is what triggers construction of the Retrofit chain,
    // the first time the component's memoized providers are used.
    return proxyEnterTripDetailsPresenter(
        module,
        enterTripDetailsViewProvider.get(),
        tripServiceProvider.get(),
        compositeDisposableProvider.get());
  }

  public static EnterModule_EnterTripDetailsPresenterFactory create(
      EnterModule module,
      Provider<EnterTripDetailsView> enterTripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EnterModule_EnterTripDetailsPresenterFactory(
        module,
        enterTripDetailsViewProvider,
        tripServiceProvider,
        compositeDisposableProvider);
  }

  public static EnterTripDetailsPresenter proxyEnterTripDetailsPresenter(
      EnterModule instance,
      EnterTripDetailsView view,
      TripService tripService,
      CompositeDisposable compositeDisposable) {
    // A null from the module method becomes a NullPointerException carrying this message, so a bad
    // binding fails at injection time rather than later inside the activity.
    return Preconditions.checkNotNull(
        instance.enterTripDetailsPresenter(view, tripService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
