/*
 * Supplies the GsonConverterFactory binding by resolving the Gson provider and passing that Gson
 * to the module's provideGsonConverterFactory, which wraps it in a converter factory. A null
 * result becomes a NullPointerException.
 */
package co.galvozo.buckleup.di.profile.gallery;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ProfileGalleryModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final ProfileGalleryModule module;

  /**
   * The component wires this to the memoized Gson from the module's gson method, so the converter
   * shares its lenient settings.
   */
  private final Provider<Gson> gsonProvider;

  public ProfileGalleryModule_ProvideGsonConverterFactoryFactory(
      ProfileGalleryModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      ProfileGalleryModule module, Provider<Gson> gsonProvider) {
    // The Gson is resolved before the module call, so on the first request it is built first.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static ProfileGalleryModule_ProvideGsonConverterFactoryFactory create(
      ProfileGalleryModule module, Provider<Gson> gsonProvider) {
    return new ProfileGalleryModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      ProfileGalleryModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
