/*
 * Creates ProfileService by taking a Retrofit from the supplied provider and passing it to
 * WhatsNewModule.profileService. get() goes through provideInstance to the static proxy, which
 * rejects a null result with a NullPointerException. The component hands it the unqualified
 * Retrofit provider, so the service uses the backend base URL.
 */
package co.galvozo.buckleup.di.whatsnew;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WhatsNewModule_ProfileServiceFactory implements Factory<ProfileService> {
  private final WhatsNewModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WhatsNewModule_ProfileServiceFactory(
      WhatsNewModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ProfileService provideInstance(
      WhatsNewModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved on each call rather than at construction, so creating the factory does
    // not build a Retrofit.
    return proxyProfileService(module, retrofitProvider.get());
  }

  public static WhatsNewModule_ProfileServiceFactory create(
      WhatsNewModule module, Provider<Retrofit> retrofitProvider) {
    return new WhatsNewModule_ProfileServiceFactory(module, retrofitProvider);
  }

  public static ProfileService proxyProfileService(WhatsNewModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.profileService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
