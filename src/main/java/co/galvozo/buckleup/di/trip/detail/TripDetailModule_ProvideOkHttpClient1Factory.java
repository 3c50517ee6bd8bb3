/*
 * Calls the module's provideOkHttpClient1 each time get is invoked, via provideInstance and
 * proxyProvideOkHttpClient1. A null result becomes a NullPointerException. This class keeps no
 * instance of its own, so reuse of one client comes from the memoizing wrapper the component puts
 * around it.
 */
package co.galvozo.buckleup.di.trip.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TripDetailModule_ProvideOkHttpClient1Factory
    implements Factory<OkHttpClient> {
  private final TripDetailModule module;

  public TripDetailModule_ProvideOkHttpClient1Factory(TripDetailModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(TripDetailModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static TripDetailModule_ProvideOkHttpClient1Factory create(TripDetailModule module) {
    return new TripDetailModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(TripDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
