/*
 * Builds the chat presenter for Dagger by pulling a view, a MatchService and a CompositeDisposable
 * from their providers and passing them to the module's chatPresenter method. get delegates to
 * provideInstance, which resolves each provider on every call and hands the values to the static
 * proxy. create is the entry point the component uses to wire in the providers.
 */
package co.galvozo.buckleup.di.match.chat;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.chat.standart.ChatPresenter;
import co.galvozo.buckleup.match.chat.standart.ChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatModule_ChatPresenterFactory implements Factory<ChatPresenter> {
  private final ChatModule module;

  private final Provider<ChatView> chatViewProvider;

  private final Provider<MatchService> matchServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChatModule_ChatPresenterFactory(
      ChatModule module,
      Provider<ChatView> chatViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.chatViewProvider = chatViewProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChatPresenter get() {
    return provideInstance(
        module, chatViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  public static ChatPresenter provideInstance(
      ChatModule module,
      Provider<ChatView> chatViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Providers resolve in argument order: view, then service, then disposable. When the providers
    // are scoped they return the component's cached instances, so repeated calls share them.
    return proxyChatPresenter(
        module,
        chatViewProvider.get(),
        matchServiceProvider.get(),
        compositeDisposableProvider.get());
  }

  public static ChatModule_ChatPresenterFactory create(
      ChatModule module,
      Provider<ChatView> chatViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChatModule_ChatPresenterFactory(
        module, chatViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  /**
   * Being static, this lets callers that already hold values skip the providers. A null from the
   * module method raises a NullPointerException with the message given.
   */
  public static ChatPresenter proxyChatPresenter(
      ChatModule instance,
      ChatView view,
      MatchService matchService,
      CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNull(
        instance.chatPresenter(view, matchService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
