/*
 * Fills the chatGroupPresenter field of a ChatSecureGroupActivity from a provider. injectMembers
 * takes one value from the provider per call and passes it to the static setter. Because the
 * setter writes the field directly, that field cannot be private.
 */
package co.galvozo.buckleup.match.chat.group;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSecureGroupActivity_MembersInjector implements MembersInjector<ChatSecureGroupActivity> {
  private final Provider<ChatGroupPresenter> chatGroupPresenterProvider;

  public ChatSecureGroupActivity_MembersInjector(
      Provider<ChatGroupPresenter> chatGroupPresenterProvider) {
    this.chatGroupPresenterProvider = chatGroupPresenterProvider;
  }

  public static MembersInjector<ChatSecureGroupActivity> create(
      Provider<ChatGroupPresenter> chatGroupPresenterProvider) {
    return new ChatSecureGroupActivity_MembersInjector(chatGroupPresenterProvider);
  }

  @Override
  public void injectMembers(ChatSecureGroupActivity instance) {
    injectChatGroupPresenter(instance, chatGroupPresenterProvider.get());
  }

  public static void injectChatGroupPresenter(ChatSecureGroupActivity instance,
      ChatGroupPresenter chatGroupPresenter) {
    instance.chatGroupPresenter = chatGroupPresenter;
  }
}
