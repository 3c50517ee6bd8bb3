/*
 * Sets the chatPresenter field of a ChatSecureActivity from a provider, with one provider call for
 * each injectMembers. The field has the ChatPresenter interface type, so the activity uses
 * whatever implementation the provider returns.
 */
package co.galvozo.buckleup.match.chat.standart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSecureActivity_MembersInjector
    implements MembersInjector<ChatSecureActivity> {
  private final Provider<ChatPresenter> chatPresenterProvider;

  public ChatSecureActivity_MembersInjector(Provider<ChatPresenter> chatPresenterProvider) {
    this.chatPresenterProvider = chatPresenterProvider;
  }

  public static MembersInjector<ChatSecureActivity> create(
      Provider<ChatPresenter> chatPresenterProvider) {
    return new ChatSecureActivity_MembersInjector(chatPresenterProvider);
  }

  @Override
  public void injectMembers(ChatSecureActivity instance) {
    injectChatPresenter(instance, chatPresenterProvider.get());
  }

  public static void injectChatPresenter(
      ChatSecureActivity instance, ChatPresenter chatPresenter) {
    instance.chatPresenter = chatPresenter;
  }
}
