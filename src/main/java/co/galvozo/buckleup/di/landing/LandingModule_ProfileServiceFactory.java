/*
 * Builds ProfileService by passing a Retrofit instance to LandingModule.profileService: get hands
 * the module and the provider to provideInstance, which fetches Retrofit and calls
 * proxyProfileService.
 */
package co.galvozo.buckleup.di.landing;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Retrofit is resolved only when get() is called, so the HTTP stack is not built until
 * ProfileService is first needed.
 */
public final class LandingModule_ProfileServiceFactory implements Factory<ProfileService> {
  private final LandingModule module;

  /**
   * This provider is asked again on every get, so whether successive services share one Retrofit
   * depends on how the provider is bound.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LandingModule_ProfileServiceFactory(LandingModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ProfileService provideInstance(LandingModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched before the module method runs; if the provider throws, profileService is
    // not called.
    return proxyProfileService(module, retrofitProvider.get());
  }

  public static LandingModule_ProfileServiceFactory create(LandingModule module, Provider<Retrofit> retrofitProvider) {
    return new LandingModule_ProfileServiceFactory(module, retrofitProvider);
  }

  /**
   * Can be called directly with a ready Retrofit; a null service still fails with
   * NullPointerException.
   */
  public static ProfileService proxyProfileService(LandingModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.profileService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
