/*
 * Builds a MatchedProfileSecondStatePresenter by pulling a view, a MatchService and a
 * CompositeDisposable from their providers and passing them to the module's
 * matchedProfileSecondStatePresenter method. Callers can reach it three ways: hold an instance
 * made by create and call get, or call the static provideInstance or proxy method directly. All
 * three routes end in the proxy, which rejects a null result. The factory itself caches nothing,
 * so each get call asks the module again.
 */
package co.galvozo.buckleup.di.match.second;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStatePresenter;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MatchedProfileSecondModule_MatchedProfileSecondStatePresenterFactory implements Factory<MatchedProfileSecondStatePresenter> {
  /**
   * The module whose provider method actually constructs the presenter; it is kept so that get can
   * delegate to it on every call.
   */
  private final MatchedProfileSecondModule module;

  private final Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider;

  private final Provider<MatchService> matchServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MatchedProfileSecondModule_MatchedProfileSecondStatePresenterFactory(MatchedProfileSecondModule module, Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider, Provider<MatchService> matchServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.matchedProfileSecondStateViewProvider = matchedProfileSecondStateViewProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MatchedProfileSecondStatePresenter get() {
    return provideInstance(module, matchedProfileSecondStateViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  public static MatchedProfileSecondStatePresenter provideInstance(MatchedProfileSecondModule module, Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider, Provider<MatchService> matchServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each provider is resolved here, once per call, in argument order. A provider that throws
    // stops the call before the module method runs.
    return proxyMatchedProfileSecondStatePresenter(module, matchedProfileSecondStateViewProvider.get(), matchServiceProvider.get(), compositeDisposableProvider.get());
  }

  public static MatchedProfileSecondModule_MatchedProfileSecondStatePresenterFactory create(MatchedProfileSecondModule module, Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider, Provider<MatchService> matchServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MatchedProfileSecondModule_MatchedProfileSecondStatePresenterFactory(module, matchedProfileSecondStateViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  public static MatchedProfileSecondStatePresenter proxyMatchedProfileSecondStatePresenter(MatchedProfileSecondModule instance, MatchedProfileSecondStateView stateView, MatchService matchService, CompositeDisposable compositeDisposable) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message, so injected code never receives a null presenter.
    return Preconditions.checkNotNull(instance.matchedProfileSecondStatePresenter(stateView, matchService, compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
