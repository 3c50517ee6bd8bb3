/*
 * Supplies the Gson converter factory that Retrofit uses for request and response bodies. It pulls
 * a Gson instance from its provider and passes it to the module, whose result must not be null.
 */
package co.galvozo.buckleup.di.match.chat;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ChatModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final ChatModule module;

  /**
   * This provider is resolved only when get runs, not at construction, so creating this factory
   * never builds a Gson object.
   */
  private final Provider<Gson> gsonProvider;

  public ChatModule_ProvideGsonConverterFactoryFactory(
      ChatModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      ChatModule module, Provider<Gson> gsonProvider) {
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static ChatModule_ProvideGsonConverterFactoryFactory create(
      ChatModule module, Provider<Gson> gsonProvider) {
    return new ChatModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /**
   * Code outside Dagger can pass its own Gson here to get the same converter setup without any
   * providers.
   */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      ChatModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
