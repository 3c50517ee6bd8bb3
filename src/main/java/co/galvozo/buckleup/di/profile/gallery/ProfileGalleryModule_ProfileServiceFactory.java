/*
 * Supplies ProfileService by resolving a Retrofit provider and passing the result to the module's
 * profileService method, which creates the service interface from it. A null result is rejected.
 */
package co.galvozo.buckleup.di.profile.gallery;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileGalleryModule_ProfileServiceFactory implements Factory<ProfileService> {
  private final ProfileGalleryModule module;

  /**
   * In the component this is the provideRetrofita binding, qualified "retro2" in the module, which
   * matches the qualifier on profileService's parameter.
   */
  private final Provider<Retrofit> retrofitaProvider;

  public ProfileGalleryModule_ProfileServiceFactory(
      ProfileGalleryModule module, Provider<Retrofit> retrofitaProvider) {
    this.module = module;
    this.retrofitaProvider = retrofitaProvider;
  }

  @Override
  public ProfileService get() {
    return provideInstance(module, retrofitaProvider);
  }

  public static ProfileService provideInstance(
      ProfileGalleryModule module, Provider<Retrofit> retrofitaProvider) {
    // The Retrofit is resolved on every call, but the component's memoized provider returns the
    // same one each time.
    return proxyProfileService(module, retrofitaProvider.get());
  }

  public static ProfileGalleryModule_ProfileServiceFactory create(
      ProfileGalleryModule module, Provider<Retrofit> retrofitaProvider) {
    return new ProfileGalleryModule_ProfileServiceFactory(module, retrofitaProvider);
  }

  public static ProfileService proxyProfileService(
      ProfileGalleryModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.profileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
