/*
 * Dagger factory that builds the "ok-1" OkHttpClient by calling ScanModule.provideOkHttpClient1 on
 * each get(). It returns a fresh client each time unless a caching provider wraps it.
 */
package co.galvozo.buckleup.di.trip.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ScanModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final ScanModule module;

  public ScanModule_ProvideOkHttpClient1Factory(ScanModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(ScanModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static ScanModule_ProvideOkHttpClient1Factory create(ScanModule module) {
    return new ScanModule_ProvideOkHttpClient1Factory(module);
  }

  /** Proxies {@link ScanModule#provideOkHttpClient1()}. */
  public static OkHttpClient proxyProvideOkHttpClient1(ScanModule instance) {
    // A null client throws NullPointerException here with the message below.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
