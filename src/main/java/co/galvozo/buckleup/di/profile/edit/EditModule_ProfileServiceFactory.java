/*
 * Turns a Retrofit from its provider into ProfileService through EditModule.profileService. In
 * DaggerEditComponent that provider is the memoized retro2 Retrofit. Creating the service object
 * makes no request of its own, so a failure here usually means the Retrofit provider itself
 * failed.
 */
package co.galvozo.buckleup.di.profile.edit;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EditModule_ProfileServiceFactory
    implements Factory<ProfileService> {
  private final EditModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EditModule_ProfileServiceFactory(
      EditModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ProfileService provideInstance(
      EditModule module, Provider<Retrofit> retrofitProvider) {
    // Reads the Retrofit fresh from the provider on each call; repeated calls return one object
    // only when the provider is memoized.
    return proxyProfileService(module, retrofitProvider.get());
  }

  public static EditModule_ProfileServiceFactory create(
      EditModule module, Provider<Retrofit> retrofitProvider) {
    return new EditModule_ProfileServiceFactory(module, retrofitProvider);
  }

  public static ProfileService proxyProfileService(EditModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.profileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
