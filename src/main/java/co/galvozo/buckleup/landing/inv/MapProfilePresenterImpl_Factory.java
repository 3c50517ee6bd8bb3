/*
 * Builds MapProfilePresenterImpl objects for Dagger from three providers: a MapProfileView, a
 * ProfileService and a CompositeDisposable. get() hands off to the static provideInstance, which
 * passes one value from each provider to the constructor. It then sets the same three fields again
 * through MapProfilePresenterImpl_MembersInjector, calling each provider a second time. create
 * wraps the providers in a factory, and newMapProfilePresenterImpl builds straight from values
 * with no field injection.
 */
package co.galvozo.buckleup.landing.inv;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MapProfilePresenterImpl_Factory implements Factory<MapProfilePresenterImpl> {
  /**
   * One provider feeds both the constructor's view argument and the mapProfileView field.
   */
  private final Provider<MapProfileView> mapProfileViewAndUnMatchProfileViewProvider;

  private final Provider<ProfileService> tripServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MapProfilePresenterImpl_Factory(
      Provider<MapProfileView> mapProfileViewAndUnMatchProfileViewProvider,
      Provider<ProfileService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mapProfileViewAndUnMatchProfileViewProvider = mapProfileViewAndUnMatchProfileViewProvider;
    this.tripServiceProvider = tripServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MapProfilePresenterImpl get() {
    // Each call builds a new presenter; the factory itself keeps no instance.
    return provideInstance(
        mapProfileViewAndUnMatchProfileViewProvider,
        tripServiceProvider,
        compositeDisposableProvider);
  }

  public static MapProfilePresenterImpl provideInstance(
      Provider<MapProfileView> mapProfileViewAndUnMatchProfileViewProvider,
      Provider<ProfileService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    MapProfilePresenterImpl instance =
        new MapProfilePresenterImpl(
            mapProfileViewAndUnMatchProfileViewProvider.get(),
            tripServiceProvider.get(),
            compositeDisposableProvider.get());
    // Fields are set after construction in the order view, disposable, service, each from a fresh
    // get() call, so they hold whatever that second call returns.
    MapProfilePresenterImpl_MembersInjector.injectMapProfileView(instance, mapProfileViewAndUnMatchProfileViewProvider.get());
    MapProfilePresenterImpl_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    MapProfilePresenterImpl_MembersInjector.injectTripService(instance, tripServiceProvider.get());
    return instance;
  }

  public static MapProfilePresenterImpl_Factory create(
      Provider<MapProfileView> mapProfileViewAndUnMatchProfileViewProvider,
      Provider<ProfileService> tripServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MapProfilePresenterImpl_Factory(mapProfileViewAndUnMatchProfileViewProvider, tripServiceProvider, compositeDisposableProvider);
  }

  /**
   * Only runs the constructor; the three field writes that provideInstance adds do not happen
   * here.
   */
  public static MapProfilePresenterImpl newMapProfilePresenterImpl(
      MapProfileView mapProfileView, ProfileService tripService,
      CompositeDisposable compositeDisposable) {
    return new MapProfilePresenterImpl(mapProfileView, tripService, compositeDisposable);
  }
}
