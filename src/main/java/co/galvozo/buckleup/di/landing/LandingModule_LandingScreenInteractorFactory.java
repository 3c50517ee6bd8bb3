/*
 * Provides the LandingScreenInteractor that LandingModule.landingScreenInteractor builds, routing
 * get through provideInstance into proxyLandingScreenInteractor.
 */
package co.galvozo.buckleup.di.landing;

import co.galvozo.buckleup.landing.LandingScreenInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingModule_LandingScreenInteractorFactory implements Factory<LandingScreenInteractor> {
  /**
   * Each call to get invokes this module's method anew, so any sharing of one interactor is left
   * to whoever holds this factory.
   */
  private final LandingModule module;

  public LandingModule_LandingScreenInteractorFactory(LandingModule module) {
    this.module = module;
  }

  @Override
  public LandingScreenInteractor get() {
    return provideInstance(module);
  }

  public static LandingScreenInteractor provideInstance(LandingModule module) {
    return proxyLandingScreenInteractor(module);
  }

  /**
   * Builds the factory without touching the module, so no interactor exists until get is called.
   */
  public static LandingModule_LandingScreenInteractorFactory create(LandingModule module) {
    return new LandingModule_LandingScreenInteractorFactory(module);
  }

  /**
   * A null interactor fails here with NullPointerException.
   */
  public static LandingScreenInteractor proxyLandingScreenInteractor(LandingModule instance) {
    return Preconditions.checkNotNull(
        instance.landingScreenInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
