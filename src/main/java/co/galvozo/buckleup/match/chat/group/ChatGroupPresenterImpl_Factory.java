/*
 * Builds ChatGroupPresenterImpl instances for the dependency graph. provideInstance asks the
 * provider for a view twice, once for the constructor and once for the field injector, so the
 * field ends up holding whatever the second get() returned. newChatGroupPresenterImpl skips field
 * injection and keeps the constructor's view.
 */
package co.galvozo.buckleup.match.chat.group;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGroupPresenterImpl_Factory implements Factory<ChatGroupPresenterImpl> {
  private final Provider<ChatGroupView> chatGroupViewProvider;

  public ChatGroupPresenterImpl_Factory(Provider<ChatGroupView> chatGroupViewProvider) {
    this.chatGroupViewProvider = chatGroupViewProvider;
  }

  @Override
  public ChatGroupPresenterImpl get() {
    return provideInstance(chatGroupViewProvider);
  }

  public static ChatGroupPresenterImpl provideInstance(Provider<ChatGroupView> chatGroupViewProvider) {
    ChatGroupPresenterImpl instance = new ChatGroupPresenterImpl(chatGroupViewProvider.get());
    ChatGroupPresenterImpl_MembersInjector.injectChatGroupView(instance, chatGroupViewProvider.get());
    return instance;
  }

  public static ChatGroupPresenterImpl_Factory create(Provider<ChatGroupView> chatGroupViewProvider) {
    return new ChatGroupPresenterImpl_Factory(chatGroupViewProvider);
  }

  public static ChatGroupPresenterImpl newChatGroupPresenterImpl(ChatGroupView chatGroupView) {
    return new ChatGroupPresenterImpl(chatGroupView);
  }
}
