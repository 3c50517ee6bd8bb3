/*
 * Supplies a GsonConverterFactory by taking a Gson from its provider and handing it to
 * OnBoardModule.provideGsonConverterFactory. The instance methods only delegate to the static
 * ones, so a caller without a factory object can use provideInstance or the proxy directly. Every
 * path ends in the same null check.
 */
package co.galvozo.buckleup.di.onboard;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class OnBoardModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final OnBoardModule module;

  private final Provider<Gson> gsonProvider;

  public OnBoardModule_ProvideGsonConverterFactoryFactory(OnBoardModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(OnBoardModule module, Provider<Gson> gsonProvider) {
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static OnBoardModule_ProvideGsonConverterFactoryFactory create(OnBoardModule module, Provider<Gson> gsonProvider) {
    return new OnBoardModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(OnBoardModule instance, Gson gson) {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(gson),"Cannot return null from a non-@Nullable @Provides method");
  }
}
