/*
 * Builds the TripDetailsPresenter from the module, using providers for the view, the TripService
 * and the CompositeDisposable, all captured at creation. Each get resolves the three dependencies
 * at call time and passes them to the module's tripDetailsPresenter. A null presenter is turned
 * into a NullPointerException. This class holds no presenter, so the component's DoubleCheck
 * wrapper is what makes injection reuse one instance.
 */
package co.galvozo.buckleup.di.trip.detail;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.detail.TripDetailsPresenter;
import co.galvozo.buckleup.trip.detail.TripDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TripDetailModule_TripDetailsPresenterFactory
    implements Factory<TripDetailsPresenter> {
  private final TripDetailModule module;

  private final Provider<TripDetailsView> tripDetailsViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TripDetailModule_TripDetailsPresenterFactory(
      TripDetailModule module,
      Provider<TripDetailsView> tripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.tripDetailsViewProvider = tripDetailsViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TripDetailsPresenter get() {
    return provideInstance(
        module, tripDetailsViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static TripDetailsPresenter provideInstance(
      TripDetailModule module,
      Provider<TripDetailsView> tripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments are resolved left to right: the view, then the service, then the disposable.
    // Resolving the service may in turn build the whole HTTP chain, so a network-setup failure
    // surfaces here before the disposable is created.
    return proxyTripDetailsPresenter(
        module,
        tripDetailsViewProvider.get(),
        tripServiceProvider.get(),
        compositeDisposableProvider.get());
  }

  public static TripDetailModule_TripDetailsPresenterFactory create(
      TripDetailModule module,
      Provider<TripDetailsView> tripDetailsViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TripDetailModule_TripDetailsPresenterFactory(
        module, tripDetailsViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static TripDetailsPresenter proxyTripDetailsPresenter(
      TripDetailModule instance,
      TripDetailsView tripDetailsView,
      TripService tripService,
      CompositeDisposable compositeDisposable) {
    // The module returns a TripDetailsPresenterImpl, so this check only fails if that method is
    // changed to return null.
    return Preconditions.checkNotNull(
        instance.tripDetailsPresenter(tripDetailsView, tripService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
