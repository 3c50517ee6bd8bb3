/*
 * Writes the mapProfileView, compositeDisposable and tripService fields of an existing
 * MapProfilePresenterImpl for Dagger field injection. injectMembers takes one value from each
 * stored provider and passes it to the matching static setter.
 * MapProfilePresenterImpl_Factory.provideInstance also calls those setters right after
 * construction. The setters assign the fields directly, so the fields must stay visible to this
 * package.
 */
package co.galvozo.buckleup.landing.inv;

import co.galvozo.buckleup.api.ProfileService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MapProfilePresenterImpl_MembersInjector implements MembersInjector<MapProfilePresenterImpl> {
  private final Provider<MapProfileView> mapProfileViewProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<ProfileService> tripServiceProvider;

  public MapProfilePresenterImpl_MembersInjector(
      Provider<MapProfileView> mapProfileViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> tripServiceProvider) {

    this.mapProfileViewProvider = mapProfileViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.tripServiceProvider = tripServiceProvider;
  }

  /**
   * Arguments run view, disposable, service, unlike the factory's view, service, disposable, so
   * callers must match each signature.
   */
  public static MembersInjector<MapProfilePresenterImpl> create(
      Provider<MapProfileView> mapProfileViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> tripServiceProvider) {
    return new MapProfilePresenterImpl_MembersInjector(mapProfileViewProvider, compositeDisposableProvider, tripServiceProvider);
  }


  /**
   * Every call asks each provider anew and overwrites whatever the fields already hold.
   */
  @Override
  public void injectMembers(MapProfilePresenterImpl instance) {
    injectMapProfileView(instance, mapProfileViewProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectTripService(instance, tripServiceProvider.get());
  }

  public static void injectMapProfileView(MapProfilePresenterImpl instance, MapProfileView mapProfileView) {
    instance.mapProfileView = mapProfileView;
  }

  public static void injectCompositeDisposable(MapProfilePresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectTripService(MapProfilePresenterImpl instance, ProfileService tripService) {
    instance.tripService = tripService;
  }
}
