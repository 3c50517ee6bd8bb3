/*
 * Turns the Gson from gsonProvider into the GsonConverterFactory used by the matched-profile
 * Retrofit, via MatchProfileModule.provideGsonConverterFactory. In DaggerMatchProfileComponent the
 * Gson provider is the memoized lenient Gson, so the converter and any other user of that provider
 * share one Gson instance.
 */
package co.galvozo.buckleup.di.match.profile;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class MatchProfileModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final MatchProfileModule module;

  private final Provider<Gson> gsonProvider;

  public MatchProfileModule_ProvideGsonConverterFactoryFactory(
      MatchProfileModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      MatchProfileModule module,
      Provider<Gson> gsonProvider) {
    // The Gson is fetched on each call, before the module method runs.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static MatchProfileModule_ProvideGsonConverterFactoryFactory create(
      MatchProfileModule module,
      Provider<Gson> gsonProvider) {
    return new MatchProfileModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      MatchProfileModule instance,
      Gson gson) {
    // A null converter factory is refused with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
