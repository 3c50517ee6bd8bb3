/*
 * Wraps EditModule.provideGsonConverterFactory so each get reads a Gson from its provider and
 * builds the converter factory around it. In DaggerEditComponent the Gson comes from the lenient
 * CustomScope binding, so the converter and any other Gson consumer share one parser.
 */
package co.galvozo.buckleup.di.profile.edit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class EditModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final EditModule module;

  private final Provider<Gson> gsonProvider;

  public EditModule_ProvideGsonConverterFactoryFactory(
      EditModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      EditModule module, Provider<Gson> gsonProvider) {
    // Gson is resolved first; if its provider throws, the module is never called.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static EditModule_ProvideGsonConverterFactoryFactory create(
      EditModule module, Provider<Gson> gsonProvider) {
    return new EditModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /**
   * Rejects a null converter factory with NullPointerException and the message below.
   */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      EditModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
