/*
 * Turns the module's lenient Gson into Retrofit's converter factory. get() pulls Gson from the
 * stored provider and passes it through the null-checking proxy to provideGsonConverterFactory.
 * Because the component's Gson provider is cached, every converter built here shares that one
 * Gson.
 */
package co.galvozo.buckleup.di.landing;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Resolves Gson at each get() and wraps it in a converter.
 */
public final class LandingModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final LandingModule module;

  private final Provider<Gson> gsonProvider;

  public LandingModule_ProvideGsonConverterFactoryFactory(LandingModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(LandingModule module, Provider<Gson> gsonProvider) {
    // gsonProvider.get() runs first, so a failure while building Gson surfaces before the module
    // method is called.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static LandingModule_ProvideGsonConverterFactoryFactory create(LandingModule module, Provider<Gson> gsonProvider) {
    return new LandingModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /**
   * A null converter throws NullPointerException here, before Retrofit is built with it.
   */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(LandingModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
