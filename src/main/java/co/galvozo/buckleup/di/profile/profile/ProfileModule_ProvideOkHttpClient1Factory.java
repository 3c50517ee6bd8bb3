/*
 * Supplies an OkHttpClient by calling ProfileModule.provideOkHttpClient1, which takes no inputs,
 * so the module is the factory's only state. Each get() call reaches the module again through
 * provideInstance and proxyProvideOkHttpClient1, and a null result raises a NullPointerException
 * instead of being returned.
 */
package co.galvozo.buckleup.di.profile.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ProfileModule_ProvideOkHttpClient1Factory
    implements Factory<OkHttpClient> {
  private final ProfileModule module;

  public ProfileModule_ProvideOkHttpClient1Factory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(ProfileModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static ProfileModule_ProvideOkHttpClient1Factory create(ProfileModule module) {  
    return new ProfileModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
