/*
 * Dagger factory that builds MatchPresenterImpl from six providers. get() calls provideInstance,
 * which runs the constructor with one value from each provider. It then sets each @Inject field
 * again through the members-injector's static setters, using a second get() on the same provider.
 * With an unscoped provider those two calls may return different objects, and the field value
 * written last is the one the presenter keeps. create only stores the providers, while
 * newMatchPresenterImpl runs the constructor alone, with no field pass.
 */
package co.galvozo.buckleup.match.match;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.match.interactors.MatchNetworkInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchOfflineInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchRealmInteractor;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchPresenterImpl_Factory implements Factory<MatchPresenterImpl> {
  /**
   * The fields hold providers rather than values, so values are drawn fresh each time an instance
   * is built.
   */
  private final Provider<MatchView> matchViewProvider;

  private final Provider<MatchService> matchServiceProvider;

  private final Provider<CompositeDisposableBuckle> compositeDisposableProvider;

  private final Provider<MatchNetworkInteractor> matchNetworkInteractorProvider;

  private final Provider<MatchOfflineInteractor> matchOfflineInteractorProvider;

  private final Provider<MatchRealmInteractor> matchRealmInteractorProvider;

  public MatchPresenterImpl_Factory(
      Provider<MatchView> matchViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposableBuckle> compositeDisposableProvider,
      Provider<MatchNetworkInteractor> matchNetworkInteractorProvider,
      Provider<MatchOfflineInteractor> matchOfflineInteractorProvider,
      Provider<MatchRealmInteractor> matchRealmInteractorProvider) {
    this.matchViewProvider = matchViewProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.matchNetworkInteractorProvider = matchNetworkInteractorProvider;
    this.matchOfflineInteractorProvider = matchOfflineInteractorProvider;
    this.matchRealmInteractorProvider = matchRealmInteractorProvider;
  }

  @Override
  public MatchPresenterImpl get() {
    return provideInstance(matchViewProvider, matchServiceProvider, compositeDisposableProvider, matchNetworkInteractorProvider, matchOfflineInteractorProvider, matchRealmInteractorProvider);
  }

  public static MatchPresenterImpl provideInstance(
      Provider<MatchView> matchViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposableBuckle> compositeDisposableProvider,
      Provider<MatchNetworkInteractor> matchNetworkInteractorProvider,
      Provider<MatchOfflineInteractor> matchOfflineInteractorProvider,
      Provider<MatchRealmInteractor> matchRealmInteractorProvider) {
    // The constructor pass and the field pass both read every provider, so each provider is read
    // twice per presenter.
    MatchPresenterImpl instance = new MatchPresenterImpl(matchViewProvider.get(), matchServiceProvider.get(), compositeDisposableProvider.get(), matchNetworkInteractorProvider.get(), matchOfflineInteractorProvider.get(), matchRealmInteractorProvider.get());
    // These writes overwrite what the constructor just stored. Each field is written exactly once
    // here, so the order of these six lines does not change the result.
    MatchPresenterImpl_MembersInjector.injectMatchView(instance, matchViewProvider.get());
    MatchPresenterImpl_MembersInjector.injectMatchService(instance, matchServiceProvider.get());
    MatchPresenterImpl_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    MatchPresenterImpl_MembersInjector.injectMatchNetworkInteractor(instance, matchNetworkInteractorProvider.get());
    MatchPresenterImpl_MembersInjector.injectMatchRealmInteractor(instance, matchRealmInteractorProvider.get());
    MatchPresenterImpl_MembersInjector.injectMatchOfflineInteractor(instance, matchOfflineInteractorProvider.get());
    return instance;
  }

  public static MatchPresenterImpl_Factory create(
      Provider<MatchView> matchViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposableBuckle> compositeDisposableProvider,
      Provider<MatchNetworkInteractor> matchNetworkInteractorProvider,
      Provider<MatchOfflineInteractor> matchOfflineInteractorProvider,
      Provider<MatchRealmInteractor> matchRealmInteractorProvider) {
    // Only stores the providers. Nothing is built until get() is called.
    return new MatchPresenterImpl_Factory(matchViewProvider, matchServiceProvider, compositeDisposableProvider, matchNetworkInteractorProvider, matchOfflineInteractorProvider, matchRealmInteractorProvider);
  }

  public static MatchPresenterImpl newMatchPresenterImpl(MatchView matchView, MatchService matchService, CompositeDisposableBuckle compositeDisposableBuckle, MatchNetworkInteractor matchNetworkInteractor, MatchOfflineInteractor matchOfflineInteractor, MatchRealmInteractor matchRealmInteractor) {
    // Skips field injection, so the presenter keeps exactly the arguments passed in.
    return new MatchPresenterImpl(matchView, matchService, compositeDisposableBuckle, matchNetworkInteractor, matchOfflineInteractor, matchRealmInteractor);
  }
}
