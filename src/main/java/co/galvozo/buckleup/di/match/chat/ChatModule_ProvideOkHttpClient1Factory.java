/*
 * Provides the chat screen's OkHttp client by calling the module's builder method. get and
 * provideInstance delegate to the static proxy, which rejects a null result.
 */
package co.galvozo.buckleup.di.match.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ChatModule_ProvideOkHttpClient1Factory
    implements Factory<OkHttpClient> {
  private final ChatModule module;

  public ChatModule_ProvideOkHttpClient1Factory(ChatModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(ChatModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static ChatModule_ProvideOkHttpClient1Factory create(ChatModule module) {
    return new ChatModule_ProvideOkHttpClient1Factory(module);
  }

  /**
   * Each direct call builds a new client with its own connection pool; a single shared client per
   * component comes from the caching wrapper around this factory.
   */
  public static OkHttpClient proxyProvideOkHttpClient1(ChatModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient1(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
