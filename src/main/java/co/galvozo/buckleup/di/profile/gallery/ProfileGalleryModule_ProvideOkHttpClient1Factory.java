/*
 * Supplies the OkHttpClient binding by calling the module's provideOkHttpClient1, which builds a
 * client with 20-second connect and read timeouts. get() and provideInstance share the
 * null-checking proxy.
 */
package co.galvozo.buckleup.di.profile.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ProfileGalleryModule_ProvideOkHttpClient1Factory
    implements Factory<OkHttpClient> {
  private final ProfileGalleryModule module;

  public ProfileGalleryModule_ProvideOkHttpClient1Factory(ProfileGalleryModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(ProfileGalleryModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static ProfileGalleryModule_ProvideOkHttpClient1Factory create(
      ProfileGalleryModule module) {
    return new ProfileGalleryModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(ProfileGalleryModule instance) {
    // A null client is rejected here with a NullPointerException instead of reaching the Retrofit
    // bindings.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
