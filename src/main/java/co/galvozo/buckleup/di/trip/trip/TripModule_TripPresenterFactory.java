/*
 * Produces the TripPresenter by resolving a view, a service and a disposable holder from three
 * Providers and passing them to TripModule.tripPresenter. In the component it sits at the end of
 * the chain. Its get() triggers creation of the TripService and, through it, Retrofit and the HTTP
 * stack. The component caches the result, so the activity and both fragments share it.
 */
package co.galvozo.buckleup.di.trip.trip;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.trip.TripPresenter;
import co.galvozo.buckleup.trip.trip.TripView;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripModule_TripPresenterFactory implements Factory<TripPresenter> {
  private final TripModule module;

  /**
   * Each of the three providers is kept and queried only when a presenter is requested, not when
   * this factory is constructed.
   */
  private final Provider<TripView> tripViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposableBuckle> compositeDisposableProvider;

  public TripModule_TripPresenterFactory(TripModule module, Provider<TripView> tripViewProvider, Provider<TripService> tripServiceProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider) {  
    this.module = module;
    this.tripViewProvider = tripViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public TripPresenter get() {  
    return provideInstance(module, tripViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static TripPresenter provideInstance(TripModule module, Provider<TripView> tripViewProvider, Provider<TripService> tripServiceProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider) {  
    // Arguments resolve in the order view, service, disposable holder. For example, a null view
    // stops the call at the view's own null check before the service or Retrofit is built.
    return proxyTripPresenter(module, tripViewProvider.get(), tripServiceProvider.get(), compositeDisposableProvider.get());
  }

  public static TripModule_TripPresenterFactory create(TripModule module, Provider<TripView> tripViewProvider, Provider<TripService> tripServiceProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider) {  
    return new TripModule_TripPresenterFactory(module, tripViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static TripPresenter proxyTripPresenter(TripModule instance, TripView tripView, TripService tripService, CompositeDisposableBuckle compositeDisposable) {  
    // A null presenter from the module is refused with NullPointerException before it can be
    // injected.
    return Preconditions.checkNotNull(instance.tripPresenter(tripView, tripService, compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
