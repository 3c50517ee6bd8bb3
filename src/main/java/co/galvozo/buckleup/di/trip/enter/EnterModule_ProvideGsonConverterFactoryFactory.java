/*
 * Produces the GsonConverterFactory used by Retrofit by taking a Gson from gsonProvider and
 * handing it to EnterModule.provideGsonConverterFactory. get delegates to provideInstance, which
 * resolves Gson first and then calls the proxy that rejects a null result.
 */
package co.galvozo.buckleup.di.trip.enter;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class EnterModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final EnterModule module;

  private final Provider<Gson> gsonProvider;

  public EnterModule_ProvideGsonConverterFactoryFactory(
      EnterModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      EnterModule module, Provider<Gson> gsonProvider) {
    // gsonProvider.get runs on every call. In the component that provider is memoized, so repeated
    // calls reuse the same lenient Gson instead of building a new one.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static EnterModule_ProvideGsonConverterFactoryFactory create(
      EnterModule module, Provider<Gson> gsonProvider) {
    return new EnterModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      EnterModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
