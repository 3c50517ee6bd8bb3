/*
 * Exposes the module's OkHttp client method as a Factory. get calls provideInstance and then
 * proxyProvideOkHttpClient1, which invokes the module and rejects a null result. Each uncached get
 * builds a fresh client with the module's 20-second timeouts.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class UnMatchTripModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient> {
  private final UnMatchTripModule module;

  public UnMatchTripModule_ProvideOkHttpClient1Factory(UnMatchTripModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(UnMatchTripModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static UnMatchTripModule_ProvideOkHttpClient1Factory create(UnMatchTripModule module) {
    return new UnMatchTripModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(UnMatchTripModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
