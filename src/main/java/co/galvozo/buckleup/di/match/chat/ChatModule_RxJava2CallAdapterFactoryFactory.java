/*
 * Gives Dagger the RxJava2 call adapter factory declared in ChatModule, the same pattern as the
 * landing module's factory but bound to the chat module. get and provideInstance forward to the
 * static proxy.
 */
package co.galvozo.buckleup.di.match.chat;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_RxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final ChatModule module;

  public ChatModule_RxJava2CallAdapterFactoryFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(ChatModule module) {
    return proxyRxJava2CallAdapterFactory(module);
  }

  public static ChatModule_RxJava2CallAdapterFactoryFactory create(ChatModule module) {
    return new ChatModule_RxJava2CallAdapterFactoryFactory(module);
  }

  /**
   * A null from the module method becomes a NullPointerException here, so Retrofit is never built
   * with a missing call adapter.
   */
  public static RxJava2CallAdapterFactory proxyRxJava2CallAdapterFactory(ChatModule instance) {
    return Preconditions.checkNotNull(
        instance.rxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
