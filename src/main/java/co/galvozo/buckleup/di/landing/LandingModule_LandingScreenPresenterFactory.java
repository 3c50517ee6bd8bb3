/*
 * Connects LandingModule.landingScreenPresenter to the Provider interface the component calls.
 * get() forwards to the static provideInstance, which resolves the four dependency providers in
 * the module method's parameter order and hands their values to proxyLandingScreenPresenter for
 * the null check. The constructor and create only store references, so making the factory does no
 * work. All the cost, including the first ProfileService and its HTTP stack, falls on the first
 * get().
 */
package co.galvozo.buckleup.di.landing;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.landing.LandingScreenInteractor;
import co.galvozo.buckleup.landing.LandingScreenPresenter;
import co.galvozo.buckleup.landing.LandingScreenView;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the presenter from four providers. Without the component's caching, every get() would
 * build a new presenter.
 */
public final class LandingModule_LandingScreenPresenterFactory implements Factory<LandingScreenPresenter> {
  private final LandingModule module;

  /**
   * The component passes its DoubleCheck-wrapped providers here. Repeated get() calls therefore
   * see the same view, container, service and interactor, even though each call builds a new
   * presenter.
   */
  private final Provider<LandingScreenView> landingScreenViewProvider;

  private final Provider<CompositeDisposableBuckle> compositeDisposableProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<LandingScreenInteractor> landingScreenInteractorProvider;

  public LandingModule_LandingScreenPresenterFactory(LandingModule module, Provider<LandingScreenView> landingScreenViewProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider, Provider<ProfileService> profileServiceProvider, Provider<LandingScreenInteractor> landingScreenInteractorProvider) {
    this.module = module;
    this.landingScreenViewProvider = landingScreenViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.landingScreenInteractorProvider = landingScreenInteractorProvider;
  }

  @Override
  public LandingScreenPresenter get() {
    return provideInstance(module, landingScreenViewProvider, compositeDisposableProvider, profileServiceProvider, landingScreenInteractorProvider);
  }

  public static LandingScreenPresenter provideInstance(LandingModule module, Provider<LandingScreenView> landingScreenViewProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider, Provider<ProfileService> profileServiceProvider, Provider<LandingScreenInteractor> landingScreenInteractorProvider) {
    // The get() calls run left to right: view, container, service, interactor. On first use the
    // service's get() may build Retrofit, and if it throws, the interactor is never resolved and
    // no presenter is built.
    return proxyLandingScreenPresenter(module, landingScreenViewProvider.get(), compositeDisposableProvider.get(), profileServiceProvider.get(), landingScreenInteractorProvider.get());
  }

  public static LandingModule_LandingScreenPresenterFactory create(LandingModule module, Provider<LandingScreenView> landingScreenViewProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider, Provider<ProfileService> profileServiceProvider, Provider<LandingScreenInteractor> landingScreenInteractorProvider) {
    return new LandingModule_LandingScreenPresenterFactory(module, landingScreenViewProvider, compositeDisposableProvider, profileServiceProvider, landingScreenInteractorProvider);
  }

  /**
   * A null from the module becomes NullPointerException with a fixed message, so no caller ever
   * receives a null presenter.
   */
  public static LandingScreenPresenter proxyLandingScreenPresenter(LandingModule instance, LandingScreenView landingScreenView, CompositeDisposableBuckle compositeDisposable, ProfileService profileService, LandingScreenInteractor landingScreenInteractor) {
    return Preconditions.checkNotNull(
        instance.landingScreenPresenter(landingScreenView, compositeDisposable, profileService, landingScreenInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
