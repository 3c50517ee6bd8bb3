/*
 * Supplies a MapProfilePresenter by resolving the view, ProfileService and CompositeDisposable
 * from providers and passing them to MapProfileModule.mapProfilePresenter. get delegates to the
 * static provideInstance, which resolves the dependencies, and proxyMapProfilePresenter makes the
 * module call and rejects a null result with NullPointerException. No result is cached here; each
 * get builds a new presenter unless the caller wraps this factory, as the component does with
 * DoubleCheck.
 */
package co.galvozo.buckleup.di.profile.map;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.landing.inv.MapProfilePresenter;
import co.galvozo.buckleup.landing.inv.MapProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MapProfileModule_MapProfilePresenterFactory implements Factory<MapProfilePresenter> {
  private final MapProfileModule module;

  /**
   * Provider of the MapProfileView handed to the presenter.
   */
  private final Provider<MapProfileView> unMatchProfileViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MapProfileModule_MapProfilePresenterFactory(
      MapProfileModule module,
      Provider<MapProfileView> unMatchProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.unMatchProfileViewProvider = unMatchProfileViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MapProfilePresenter get() {
    return provideInstance(
        module,
        unMatchProfileViewProvider,
        profileServiceProvider,
        compositeDisposableProvider);
  }

  public static MapProfilePresenter provideInstance(
      MapProfileModule module,
      Provider<MapProfileView> unMatchProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Resolution runs view, then service, then disposable; resolving the service can set off the
    // whole Retrofit chain the first time the component uses it.
    return proxyMapProfilePresenter(
        module,
        unMatchProfileViewProvider.get(),
        profileServiceProvider.get(),
        compositeDisposableProvider.get());
  }

  /**
   * Stores the providers without calling them, so the component can create this before any
   * dependency exists.
   */
  public static MapProfileModule_MapProfilePresenterFactory create(
      MapProfileModule module,
      Provider<MapProfileView> unMatchProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MapProfileModule_MapProfilePresenterFactory(
        module, unMatchProfileViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  public static MapProfilePresenter proxyMapProfilePresenter(
      MapProfileModule instance,
      MapProfileView unMatchProfileView,
      ProfileService profileService,
      CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNull(
        instance.mapProfilePresenter(unMatchProfileView, profileService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
