/*
 * Dagger factory that turns the component's Gson into the converter factory Retrofit uses for JSON
 * bodies. get() hands the stored module and gsonProvider to provideInstance, which takes one Gson
 * from the provider and passes it through the null-checking proxy to the module's
 * provideGsonConverterFactory. Whether every converter shares one Gson depends only on how
 * gsonProvider is wrapped.
 */
package co.galvozo.buckleup.di.whatsnew;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Resolves Gson at each get() and wraps it in a converter.
 */
public final class WhatsNewModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final WhatsNewModule module;

  /**
   * Asked again on every get(). The factory keeps no Gson of its own, so it never reuses one
   * between calls.
   */
  private final Provider<Gson> gsonProvider;

  public WhatsNewModule_ProvideGsonConverterFactoryFactory(WhatsNewModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(WhatsNewModule module, Provider<Gson> gsonProvider) {
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static WhatsNewModule_ProvideGsonConverterFactoryFactory create(WhatsNewModule module, Provider<Gson> gsonProvider) {
    return new WhatsNewModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /**
   * A null converter throws NullPointerException here, before Retrofit is built with it.
   */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(WhatsNewModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
