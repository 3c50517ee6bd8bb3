/*
 * Hands Dagger the CompositeDisposable made by ChatModule. get and provideInstance forward to the
 * static proxy, which calls the module and rejects a null result.
 */
package co.galvozo.buckleup.di.match.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ChatModule_CompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final ChatModule module;

  public ChatModule_CompositeDisposableFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(ChatModule module) {
    return proxyCompositeDisposable(module);
  }

  public static ChatModule_CompositeDisposableFactory create(ChatModule module) {
    return new ChatModule_CompositeDisposableFactory(module);
  }

  /**
   * No inputs are needed, so each unwrapped call builds a fresh container; sharing across the chat
   * graph comes only from the component's caching wrapper.
   */
  public static CompositeDisposable proxyCompositeDisposable(ChatModule instance) {
    return Preconditions.checkNotNull(
        instance.compositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
