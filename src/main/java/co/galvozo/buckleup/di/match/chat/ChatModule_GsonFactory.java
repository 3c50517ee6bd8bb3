/*
 * Gives out the Gson that ChatModule.gson returns, passing get through provideInstance to
 * proxyGson.
 */
package co.galvozo.buckleup.di.match.chat;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_GsonFactory implements Factory<Gson> {
  /**
   * Each get calls this module again; no Gson is kept here.
   */
  private final ChatModule module;

  public ChatModule_GsonFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(ChatModule module) {
    return proxyGson(module);
  }

  public static ChatModule_GsonFactory create(ChatModule module) {
    return new ChatModule_GsonFactory(module);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static Gson proxyGson(ChatModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
