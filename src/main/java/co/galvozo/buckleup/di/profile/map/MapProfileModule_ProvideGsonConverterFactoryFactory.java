/*
 * Supplies the GsonConverterFactory by taking a Gson from its provider and passing it to
 * MapProfileModule.provideGsonConverterFactory, throwing NullPointerException if that returns
 * null. The @Named("one") qualifier on the module method plays no part here; the component passes
 * this factory directly to the Retrofit factory. Each get resolves Gson again and calls the module
 * anew, so caching comes from the wrapper.
 */
package co.galvozo.buckleup.di.profile.map;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class MapProfileModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final MapProfileModule module;

  private final Provider<Gson> gsonProvider;

  public MapProfileModule_ProvideGsonConverterFactoryFactory(
      MapProfileModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      MapProfileModule module, Provider<Gson> gsonProvider) {
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static MapProfileModule_ProvideGsonConverterFactoryFactory create(
      MapProfileModule module, Provider<Gson> gsonProvider) {
    return new MapProfileModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      MapProfileModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
