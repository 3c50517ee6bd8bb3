/*
 * Exposes the view stored in ChatModule as a Dagger binding. get and provideInstance forward to
 * the static proxy, which returns the module's field.
 */
package co.galvozo.buckleup.di.match.chat;

import co.galvozo.buckleup.match.chat.standart.ChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_GetChatViewFactory implements Factory<ChatView> {
  private final ChatModule module;

  public ChatModule_GetChatViewFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatView get() {
    return provideInstance(module);
  }

  public static ChatView provideInstance(ChatModule module) {
    return proxyGetChatView(module);
  }

  public static ChatModule_GetChatViewFactory create(ChatModule module) {
    return new ChatModule_GetChatViewFactory(module);
  }

  /**
   * The view is checked only here, so a ChatModule built with a null view passes component
   * building and fails on the first injection.
   */
  public static ChatView proxyGetChatView(ChatModule instance) {
    return Preconditions.checkNotNull(
        instance.getChatView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
