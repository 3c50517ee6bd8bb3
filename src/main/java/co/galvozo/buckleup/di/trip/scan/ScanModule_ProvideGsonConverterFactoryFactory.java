/*
 * Dagger factory for the Retrofit Gson converter. get() first asks gsonProvider for a Gson, then
 * passes it to ScanModule.provideGsonConverterFactory and rejects a null result. Each call builds
 * a new converter; the component's DoubleCheck wrapper is what makes it a single instance.
 */
package co.galvozo.buckleup.di.trip.scan;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ScanModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final ScanModule module;

  /**
   * Held as a provider rather than a Gson, so no Gson is created until the converter is first
   * requested. With the component's cached provider, every converter shares one Gson.
   */
  private final Provider<Gson> gsonProvider;

  public ScanModule_ProvideGsonConverterFactoryFactory(
      ScanModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      ScanModule module, Provider<Gson> gsonProvider) {
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static ScanModule_ProvideGsonConverterFactoryFactory create(
      ScanModule module, Provider<Gson> gsonProvider) {
    return new ScanModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /** Proxies {@link ScanModule#provideGsonConverterFactory(Gson)}. */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      ScanModule instance, Gson gson) {
    // A null converter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
