/*
 * Supplies a Retrofit GsonConverterFactory by taking a Gson instance from its provider and passing
 * it to the module's provideGsonConverterFactory method. The result is null-checked before it is
 * returned.
 */
package co.galvozo.buckleup.di.match.second;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class MatchedProfileSecondModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final MatchedProfileSecondModule module;

  private final Provider<Gson> gsonProvider;

  public MatchedProfileSecondModule_ProvideGsonConverterFactoryFactory(MatchedProfileSecondModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(MatchedProfileSecondModule module, Provider<Gson> gsonProvider) {
    // The Gson provider is resolved on every call; whether the same Gson comes back depends on how
    // that provider was wrapped by the caller of create.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static MatchedProfileSecondModule_ProvideGsonConverterFactoryFactory create(MatchedProfileSecondModule module, Provider<Gson> gsonProvider) {
    return new MatchedProfileSecondModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(MatchedProfileSecondModule instance, Gson gson) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
