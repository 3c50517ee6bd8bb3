/*
 * Supplies a ProfileService by taking a Retrofit from its provider and passing it to
 * MapProfileModule.profileService, which asks Retrofit for an implementation of the interface. The
 * factory keeps no instance, so each get resolves Retrofit again and builds a fresh service; the
 * component's DoubleCheck wrapper limits this to one. A null result throws NullPointerException.
 */
package co.galvozo.buckleup.di.profile.map;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MapProfileModule_ProfileServiceFactory
    implements Factory<ProfileService> {
  private final MapProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MapProfileModule_ProfileServiceFactory(
      MapProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ProfileService provideInstance(
      MapProfileModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProfileService(module, retrofitProvider.get());
  }

  public static MapProfileModule_ProfileServiceFactory create(
      MapProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new MapProfileModule_ProfileServiceFactory(module, retrofitProvider);
  }

  public static ProfileService proxyProfileService(
      MapProfileModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.profileService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
