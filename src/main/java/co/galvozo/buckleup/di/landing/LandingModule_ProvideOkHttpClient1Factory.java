/*
 * Supplies the OkHttpClient from LandingModule.provideOkHttpClient1, with get delegating through
 * provideInstance to proxyProvideOkHttpClient1.
 */
package co.galvozo.buckleup.di.landing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class LandingModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  /**
   * This factory caches nothing; each get calls the module method again.
   */
  private final LandingModule module;

  public LandingModule_ProvideOkHttpClient1Factory(LandingModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(LandingModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static LandingModule_ProvideOkHttpClient1Factory create(LandingModule module) {
    return new LandingModule_ProvideOkHttpClient1Factory(module);
  }

  /**
   * Rejects a null client from the module with NullPointerException and the message below.
   */
  public static OkHttpClient proxyProvideOkHttpClient1(LandingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
