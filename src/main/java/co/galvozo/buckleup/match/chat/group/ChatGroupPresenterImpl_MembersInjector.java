/*
 * Sets ChatGroupPresenterImpl's injected view field after construction. injectMembers pulls a
 * value from the provider on each call and hands it to the static injectChatGroupView, which the
 * factory also calls directly. That write replaces any view set by the constructor.
 */
package co.galvozo.buckleup.match.chat.group;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatGroupPresenterImpl_MembersInjector implements MembersInjector<ChatGroupPresenterImpl> {
  private final Provider<ChatGroupView> chatGroupViewProvider;

  public ChatGroupPresenterImpl_MembersInjector(Provider<ChatGroupView> chatGroupViewProvider) {
    this.chatGroupViewProvider = chatGroupViewProvider;
  }

  public static MembersInjector<ChatGroupPresenterImpl> create(Provider<ChatGroupView> chatGroupViewProvider) {
    return new ChatGroupPresenterImpl_MembersInjector(chatGroupViewProvider);
  }

  @Override
  public void injectMembers(ChatGroupPresenterImpl instance) {
    injectChatGroupView(instance, chatGroupViewProvider.get());
  }

  public static void injectChatGroupView(ChatGroupPresenterImpl instance, ChatGroupView chatGroupView) {
    instance.chatGroupView = chatGroupView;
  }
}
