/*
 * Creates the trip-people presenter from three providers: view, TripService and
 * CompositeDisposable. The factory keeps the providers unevaluated. provideInstance fetches the
 * view first, then the service, then the disposables, and the proxy hands them to the module
 * method and rejects null. Fetching the service pulls in Retrofit and its network chain, so the
 * first presenter request is where those objects get built.
 */
package co.galvozo.buckleup.di.trip.people;

import co.galvozo.buckleup.api.TripService;
import co.galvozo.buckleup.trip.people.TripPeoplePresenter;
import co.galvozo.buckleup.trip.people.TripPeopleView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TripPeopleModule_TripPeoplePresenterFactory
    implements Factory<TripPeoplePresenter> {
  private final TripPeopleModule module;

  private final Provider<TripPeopleView> tripPeopleViewProvider;

  private final Provider<TripService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TripPeopleModule_TripPeoplePresenterFactory(
      TripPeopleModule module,
      Provider<TripPeopleView> tripPeopleViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.tripPeopleViewProvider = tripPeopleViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TripPeoplePresenter get() {
    return provideInstance(
        module, tripPeopleViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  public static TripPeoplePresenter provideInstance(
      TripPeopleModule module,
      Provider<TripPeopleView> tripPeopleViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Arguments follow the module method's order (view, service, disposables), not the presenter
    // constructor's order; the module reorders them.
    return proxyTripPeoplePresenter(
        module,
        tripPeopleViewProvider.get(),
        tripServiceProvider.get(),
        compositeDisposableProvider.get());
  }

  public static TripPeopleModule_TripPeoplePresenterFactory create(
      TripPeopleModule module,
      Provider<TripPeopleView> tripPeopleViewProvider,
      Provider<TripService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TripPeopleModule_TripPeoplePresenterFactory(
        module, tripPeopleViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /**
   * Usable without any Provider, for example when the objects are already in hand. It still throws
   * NullPointerException with the message below if the module method returns null.
   */
  public static TripPeoplePresenter proxyTripPeoplePresenter(
      TripPeopleModule module,
      TripPeopleView tripPeopleView,
      TripService tripService,
      CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNull(
        module.tripPeoplePresenter(tripPeopleView, tripService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
