/*
 * Fills the three package-visible fields of an existing ChatPresenterImpl from providers.
 * injectMembers calls each provider once, in the order view, disposable, service, and assigns the
 * result through the static inject methods. ChatPresenterImpl_Factory also calls those static
 * methods right after building an instance. The direct field writes only work because the fields
 * are not private and this class is in the same package.
 */
package co.galvozo.buckleup.match.chat.standart;

import co.galvozo.buckleup.api.MatchService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatPresenterImpl_MembersInjector implements MembersInjector<ChatPresenterImpl> {
  private final Provider<ChatView> chatViewProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MatchService> matchServiceProvider;

  public ChatPresenterImpl_MembersInjector(
      Provider<ChatView> chatViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MatchService> matchServiceProvider) {
    this.chatViewProvider = chatViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.matchServiceProvider = matchServiceProvider;
  }

  public static MembersInjector<ChatPresenterImpl> create(
      Provider<ChatView> chatViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MatchService> matchServiceProvider) {
    return new ChatPresenterImpl_MembersInjector(
        chatViewProvider, compositeDisposableProvider, matchServiceProvider);
  }

  @Override
  public void injectMembers(ChatPresenterImpl instance) {
    injectChatView(instance, chatViewProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
  }

  public static void injectChatView(
      ChatPresenterImpl instance, ChatView chatView) {
    instance.chatView = chatView;
  }

  public static void injectCompositeDisposable(
      ChatPresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectMatchService(
      ChatPresenterImpl instance, MatchService matchService) {
    instance.matchService = matchService;
  }
}
