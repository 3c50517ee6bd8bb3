/*
 * Produces the converter binding by reading a Gson from its provider and wrapping it with
 * SignModule.provideGsonConverterFactory, then null-checking the result before returning it.
 */
package co.galvozo.buckleup.di.sign;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class SignModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final SignModule module;

  private final Provider<Gson> gsonProvider;

  public SignModule_ProvideGsonConverterFactoryFactory(
      SignModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      SignModule module, Provider<Gson> gsonProvider) {
    // The Gson is resolved only when a converter is requested. In the component both providers are
    // cached, so the converter always wraps the same lenient Gson, which is built once for that
    // component.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static SignModule_ProvideGsonConverterFactoryFactory create(
      SignModule module, Provider<Gson> gsonProvider) {
    return new SignModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      SignModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
