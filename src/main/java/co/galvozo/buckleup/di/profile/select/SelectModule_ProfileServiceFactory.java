/*
 * Builds the ProfileService binding. On every get it asks its Retrofit provider for an instance
 * and hands it to SelectModule.profileService, failing with NullPointerException if that returns
 * null. The static create and proxy methods let callers build the factory or call the module
 * method directly.
 */
package co.galvozo.buckleup.di.profile.select;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SelectModule_ProfileServiceFactory
    implements Factory<ProfileService> {
  private final SelectModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SelectModule_ProfileServiceFactory(
      SelectModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ProfileService provideInstance(
      SelectModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched here rather than in the constructor, so it is only created once a
    // service is requested.
    return proxyProfileService(module, retrofitProvider.get());
  }

  public static SelectModule_ProfileServiceFactory create(
      SelectModule module, Provider<Retrofit> retrofitProvider) {
    return new SelectModule_ProfileServiceFactory(module, retrofitProvider);
  }

  public static ProfileService proxyProfileService(SelectModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.profileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
