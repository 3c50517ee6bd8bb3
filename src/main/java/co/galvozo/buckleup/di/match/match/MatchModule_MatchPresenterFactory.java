/*
 * Builds a MatchPresenter from a MatchModule and six dependency providers. get passes the stored
 * providers to provideInstance, which resolves each one and hands the results to
 * proxyMatchPresenter; that method calls the module's matchPresenter and turns a null return into
 * a NullPointerException. The static methods let a caller either keep a factory from create or
 * build a presenter directly from providers or plain objects.
 */
package co.galvozo.buckleup.di.match.match;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.match.MatchPresenter;
import co.galvozo.buckleup.match.match.MatchView;
import co.galvozo.buckleup.match.match.interactors.MatchNetworkInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchOfflineInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchRealmInteractor;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatchModule_MatchPresenterFactory implements Factory<MatchPresenter> {
    private final MatchModule module;
    /**
     * Each provider is stored, not resolved, so the dependency it supplies is not created until
     * get runs.
     */
    private final Provider<MatchView> matchViewProvider;
    private final Provider<MatchService> matchServiceProvider;
    private final Provider<CompositeDisposableBuckle> compositeDisposableProvider;
    private final Provider<MatchNetworkInteractor> matchNetworkInteractorProvider;
    private final Provider<MatchOfflineInteractor> matchOfflineInteractorProvider;
    private final Provider<MatchRealmInteractor> matchRealmInteractorProvider;

    /**
     * Parameter order matches the module method's argument order: view, service, disposable
     * container, then the network, offline and MatchRealmInteractor providers.
     */
    public MatchModule_MatchPresenterFactory(MatchModule module,
                                             Provider<MatchView> matchViewProvider,
                                             Provider<MatchService> matchServiceProvider,
                                             Provider<CompositeDisposableBuckle> compositeDisposableProvider,
                                             Provider<MatchNetworkInteractor> matchNetworkInteractorProvider,
                                             Provider<MatchOfflineInteractor> matchOfflineInteractorProvider,
                                             Provider<MatchRealmInteractor> matchRealmInteractorProvider) {
        this.module = module;
        this.matchViewProvider = matchViewProvider;
        this.matchServiceProvider = matchServiceProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.matchNetworkInteractorProvider = matchNetworkInteractorProvider;
        this.matchOfflineInteractorProvider = matchOfflineInteractorProvider;
        this.matchRealmInteractorProvider = matchRealmInteractorProvider;
    }
  
    @Override
    public MatchPresenter get() {
      // No caching happens here; if the component had not wrapped this factory, every injection
      // would build a new MatchPresenterImpl.
      return provideInstance(module, matchViewProvider, matchServiceProvider, compositeDisposableProvider, matchNetworkInteractorProvider, matchOfflineInteractorProvider, matchRealmInteractorProvider);
    }
  
    public static MatchPresenter provideInstance(MatchModule module, Provider<MatchView> matchViewProvider, Provider<MatchService> matchServiceProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider, Provider<MatchNetworkInteractor> matchNetworkInteractorProvider, Provider<MatchOfflineInteractor> matchOfflineInteractorProvider, Provider<MatchRealmInteractor> matchRealmInteractorProvider) {
        // Java evaluates these get calls left to right, so the view is fetched first; with the
        // component's caching providers, a first call can trigger the chain of service, Retrofit,
        // converter, Gson and HTTP client.
        return proxyMatchPresenter(module, matchViewProvider.get(), matchServiceProvider.get(), compositeDisposableProvider.get(), matchNetworkInteractorProvider.get(), matchOfflineInteractorProvider.get(), matchRealmInteractorProvider.get());
    }
  
    /**
     * Takes the same argument order as the constructor; the component calls this once and wraps
     * the result in a caching provider.
     */
    public static MatchModule_MatchPresenterFactory create(MatchModule module, Provider<MatchView> matchViewProvider, Provider<MatchService> matchServiceProvider, Provider<CompositeDisposableBuckle> compositeDisposableProvider, Provider<MatchNetworkInteractor> matchNetworkInteractorProvider, Provider<MatchOfflineInteractor> matchOfflineInteractorProvider, Provider<MatchRealmInteractor> matchRealmInteractorProvider) {
        return new MatchModule_MatchPresenterFactory(
          module, matchViewProvider, matchServiceProvider, compositeDisposableProvider, matchNetworkInteractorProvider, matchOfflineInteractorProvider, matchRealmInteractorProvider);
    }
  
    public static MatchPresenter proxyMatchPresenter(MatchModule instance, MatchView matchView, MatchService matchService, CompositeDisposableBuckle compositeDisposable, MatchNetworkInteractor matchNetworkInteractor, MatchOfflineInteractor matchOfflineInteractor, MatchRealmInteractor matchRealmInteractor) {
        // Only the presenter itself is checked for null here; the arguments are forwarded as
        // given.
        return Preconditions.checkNotNull(
            instance.matchPresenter(matchView, matchService, compositeDisposable, matchNetworkInteractor, matchOfflineInteractor, matchRealmInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
