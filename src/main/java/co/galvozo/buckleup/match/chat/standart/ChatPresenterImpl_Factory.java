/*
 * Supplies ChatPresenterImpl instances to the dependency graph. get() asks each provider for a
 * ChatView, a MatchService and a CompositeDisposable, builds the presenter through its
 * constructor, and then sets the same three fields again through
 * ChatPresenterImpl_MembersInjector. That second step asks each provider once more. Whether it
 * returns the same object as the first call depends on how the provider is scoped. create() wraps
 * the providers. newChatPresenterImpl() uses only the constructor and skips field assignment.
 */
package co.galvozo.buckleup.match.chat.standart;

import co.galvozo.buckleup.api.MatchService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatPresenterImpl_Factory implements Factory<ChatPresenterImpl> {
  private final Provider<ChatView> chatViewProvider;

  private final Provider<MatchService> matchServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChatPresenterImpl_Factory(
      Provider<ChatView> chatViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.chatViewProvider = chatViewProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChatPresenterImpl get() {
    return provideInstance(
        chatViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  public static ChatPresenterImpl provideInstance(
      Provider<ChatView> chatViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    ChatPresenterImpl instance =
        new ChatPresenterImpl(
            chatViewProvider.get(), matchServiceProvider.get(), compositeDisposableProvider.get());
    // The field assignments run after construction, so each field ends up holding the value from
    // the second provider call.
    ChatPresenterImpl_MembersInjector.injectChatView(instance, chatViewProvider.get());
    ChatPresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    ChatPresenterImpl_MembersInjector.injectMatchService(instance, matchServiceProvider.get());
    return instance;
  }

  public static ChatPresenterImpl_Factory create(
      Provider<ChatView> chatViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChatPresenterImpl_Factory(
        chatViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  public static ChatPresenterImpl newChatPresenterImpl(
      ChatView chatView,
      MatchService matchService,
      CompositeDisposable compositeDisposable) {
    return new ChatPresenterImpl(chatView, matchService, compositeDisposable);
  }
}
