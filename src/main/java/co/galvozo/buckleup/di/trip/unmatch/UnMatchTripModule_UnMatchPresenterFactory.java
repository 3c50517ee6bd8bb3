/*
 * Assembles the presenter from three providers: the view, the trip service and the disposable
 * container. Constructing or creating this factory only stores them. get passes them to
 * provideInstance, which resolves each one in that order and hands the values through
 * proxyUnMatchPresenter to the module. A null result from the module raises NullPointerException.
 * The module returns a new UnMatchTripPresenterImpl on every call, so sharing one presenter
 * depends on the component caching this factory.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripPresenter;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UnMatchTripModule_UnMatchPresenterFactory implements Factory<UnMatchTripPresenter> {
  private final UnMatchTripModule module;

  private final Provider<UnMatchTripView> unMatchProfileViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UnMatchTripModule_UnMatchPresenterFactory(UnMatchTripModule module,
      Provider<UnMatchTripView> unMatchProfileViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.unMatchProfileViewProvider = unMatchProfileViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UnMatchTripPresenter get() {
    return provideInstance(module, unMatchProfileViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static UnMatchTripPresenter provideInstance(UnMatchTripModule module,
      Provider<UnMatchTripView> unMatchProfileViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Resolution order is view, then trip service, then disposable container. The trip service
    // step may build Retrofit and the OkHttp client, so any exception from building the network
    // stack is thrown before the container is created.
    return proxyUnMatchPresenter(module, unMatchProfileViewProvider.get(), tripServiceProvider.get(), compositeDisposableProvider.get());
  }

  public static UnMatchTripModule_UnMatchPresenterFactory create(UnMatchTripModule module,
      Provider<UnMatchTripView> unMatchProfileViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UnMatchTripModule_UnMatchPresenterFactory(module, unMatchProfileViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /**
   * Takes resolved values, not providers. The three arguments reach the module in the same order
   * the presenter constructor expects.
   */
  public static UnMatchTripPresenter proxyUnMatchPresenter(UnMatchTripModule instance,
      UnMatchTripView view, TripService tripService, CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNull(instance.unMatchPresenter(view, tripService, compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
