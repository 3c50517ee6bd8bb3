/*
 * Builds the Gson converter factory from the module, pulling its Gson argument from a provider at
 * call time. get routes to provideInstance, which resolves the Gson. The Gson then goes to
 * proxyProvideGsonConverterFactory, which makes the module call and applies the null check.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class UnMatchTripModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final UnMatchTripModule module;

  /**
   * Kept as a provider rather than a Gson, so the Gson is created only when a converter factory is
   * first requested. In the component this is the cached provider, so every converter it builds
   * shares one Gson.
   */
  private final Provider<Gson> gsonProvider;

  public UnMatchTripModule_ProvideGsonConverterFactoryFactory(UnMatchTripModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(UnMatchTripModule module,
      Provider<Gson> gsonProvider) {
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static UnMatchTripModule_ProvideGsonConverterFactoryFactory create(UnMatchTripModule module,
      Provider<Gson> gsonProvider) {
    return new UnMatchTripModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(UnMatchTripModule instance,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
