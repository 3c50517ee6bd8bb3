/*
 * Builds a GsonConverterFactory from MatchModule's provideGsonConverterFactory, feeding it the
 * Gson drawn from gsonProvider. Control goes from get to provideInstance to the static proxy. The
 * proxy can also be called directly with a ready Gson when no provider is at hand.
 */
package co.galvozo.buckleup.di.match.match;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class MatchModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final MatchModule module;

  private final Provider<Gson> gsonProvider;

  public MatchModule_ProvideGsonConverterFactoryFactory(
      MatchModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      MatchModule module,
      Provider<Gson> gsonProvider) {
    // gsonProvider.get() is evaluated on each call, so whether the Gson is fresh or shared depends
    // on how that provider was wrapped.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static MatchModule_ProvideGsonConverterFactoryFactory create(
      MatchModule module,
      Provider<Gson> gsonProvider) {
    return new MatchModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      MatchModule instance,
      Gson gson) {
    // A null converter factory from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
