/*
 * Supplies the ProfileService by taking a Retrofit from its provider and passing it to
 * BlockModule.profileService, which calls retrofit.create on the service interface.
 * proxyProfileService rejects a null result with a NullPointerException.
 */
package co.galvozo.buckleup.di.profile.block;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BlockModule_ProfileServiceFactory implements Factory<ProfileService> {
  private final BlockModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BlockModule_ProfileServiceFactory(BlockModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ProfileService provideInstance(BlockModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit passed here is whatever the provider yields. The module method declares it as
    // the "retro2" instance, so getting the right one depends on the provider given to create.
    return proxyProfileService(module, retrofitProvider.get());
  }

  public static BlockModule_ProfileServiceFactory create(BlockModule module, Provider<Retrofit> retrofitProvider) {
    return new BlockModule_ProfileServiceFactory(module, retrofitProvider);
  }

  public static ProfileService proxyProfileService(BlockModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.profileService(retrofit),"Cannot return null from a non-@Nullable @Provides method");
  }
}
