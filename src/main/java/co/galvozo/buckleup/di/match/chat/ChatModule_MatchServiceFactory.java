/*
 * Produces the MatchService binding by taking a Retrofit from its provider and asking the module
 * to create the service from it. get, provideInstance and the static proxy form a chain that ends
 * in a null check.
 */
package co.galvozo.buckleup.di.match.chat;

import co.galvozo.buckleup.api.MatchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatModule_MatchServiceFactory implements Factory<MatchService> {
  private final ChatModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChatModule_MatchServiceFactory(
      ChatModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MatchService provideInstance(
      ChatModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched on every call. With the component's scoped provider this is the same
    // client each time, built on first use together with its OkHttpClient and converters.
    return proxyMatchService(module, retrofitProvider.get());
  }

  public static ChatModule_MatchServiceFactory create(
      ChatModule module, Provider<Retrofit> retrofitProvider) {
    return new ChatModule_MatchServiceFactory(module, retrofitProvider);
  }

  public static MatchService proxyMatchService(ChatModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.matchService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
