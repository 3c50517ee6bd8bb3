/*
 * Hands out the LandingScreenView that LandingModule.getLandingScreenView returns, through one
 * chain: get, then provideInstance, then proxyGetLandingScreenView, ending in a null check.
 */
package co.galvozo.buckleup.di.landing;

import co.galvozo.buckleup.landing.LandingScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingModule_GetLandingScreenViewFactory implements Factory<LandingScreenView> {
  /**
   * Kept for the factory's whole life; each get asks it again, so no view is cached here.
   */
  private final LandingModule module;

  public LandingModule_GetLandingScreenViewFactory(LandingModule module) {
    this.module = module;
  }

  @Override
  public LandingScreenView get() {
    return provideInstance(module);
  }

  public static LandingScreenView provideInstance(LandingModule module) {
    return proxyGetLandingScreenView(module);
  }

  public static LandingModule_GetLandingScreenViewFactory create(LandingModule module) {
    return new LandingModule_GetLandingScreenViewFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here rather than a null injection.
   */
  public static LandingScreenView proxyGetLandingScreenView(LandingModule instance) {
    return Preconditions.checkNotNull(
        instance.getLandingScreenView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
