/*
 * Supplies a GsonConverterFactory that ProfileModule.provideGsonConverterFactory builds from a
 * Gson obtained through its provider. get() calls provideInstance, which fetches the Gson, then
 * proxyProvideGsonConverterFactory, which invokes the module. If the module returns null, a
 * NullPointerException with a fixed message is thrown.
 */
package co.galvozo.buckleup.di.profile.profile;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ProfileModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final ProfileModule module;

  private final Provider<Gson> gsonProvider;

  public ProfileModule_ProvideGsonConverterFactoryFactory(ProfileModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {  
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(ProfileModule module, Provider<Gson> gsonProvider) {
    // The Gson comes from the provider on every call; this factory holds no Gson of its own.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static ProfileModule_ProvideGsonConverterFactoryFactory create(ProfileModule module, Provider<Gson> gsonProvider) {  
    return new ProfileModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(ProfileModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
