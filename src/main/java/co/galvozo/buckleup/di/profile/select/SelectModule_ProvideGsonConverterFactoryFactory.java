/*
 * Wraps SelectModule.provideGsonConverterFactory as a Factory. On each get it reads a Gson from
 * its provider and passes it to the module, rejecting a null result. In the component the Gson
 * provider is scope-cached, so the converter wraps the single lenient Gson instance.
 */
package co.galvozo.buckleup.di.profile.select;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class SelectModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final SelectModule module;

  private final Provider<Gson> gsonProvider;

  public SelectModule_ProvideGsonConverterFactoryFactory(
      SelectModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      SelectModule module, Provider<Gson> gsonProvider) {
    // Gson is resolved when get is called, so creating this factory does not build a Gson.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static SelectModule_ProvideGsonConverterFactoryFactory create(
      SelectModule module, Provider<Gson> gsonProvider) {
    return new SelectModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      SelectModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
