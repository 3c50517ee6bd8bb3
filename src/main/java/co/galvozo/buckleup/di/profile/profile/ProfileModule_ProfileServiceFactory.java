/*
 * Produces a ProfileService by taking a Retrofit from its provider and passing it to
 * ProfileModule.profileService. get() goes through provideInstance, which resolves the Retrofit,
 * then through proxyProfileService, which calls the module. Nothing is cached, so each call
 * reaches the module again.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileModule_ProfileServiceFactory
    implements Factory<ProfileService> {
  private final ProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileModule_ProfileServiceFactory(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {  
    return provideInstance(module, retrofitProvider);
  }

  public static ProfileService provideInstance(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is resolved here, on each call, not when the factory is created.
    return proxyProfileService(module, retrofitProvider.get());
  }

  public static ProfileModule_ProfileServiceFactory create(ProfileModule module, Provider<Retrofit> retrofitProvider) {  
    return new ProfileModule_ProfileServiceFactory(module, retrofitProvider);
  }

  public static ProfileService proxyProfileService(ProfileModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.profileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
