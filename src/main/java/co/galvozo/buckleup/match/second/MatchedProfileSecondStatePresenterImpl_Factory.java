/*
 * Builds MatchedProfileSecondStatePresenterImpl for Dagger from three providers. get() and
 * provideInstance call the constructor with one value from each provider. They then set the same
 * three fields again through the members injector, using a further value from each provider, so
 * each provider is asked twice per instance. create wraps providers into a factory, and
 * newMatchedProfileSecondStatePresenterImpl only calls the constructor with values already in
 * hand.
 */
package co.galvozo.buckleup.match.second;

import co.galvozo.buckleup.api.MatchService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MatchedProfileSecondStatePresenterImpl_Factory
    implements Factory<MatchedProfileSecondStatePresenterImpl> {
  /**
   * Providers are kept rather than values, so each get() draws fresh values from them.
   */
  private final Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider;

  private final Provider<MatchService> matchServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MatchedProfileSecondStatePresenterImpl_Factory(
      Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.matchedProfileSecondStateViewProvider = matchedProfileSecondStateViewProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MatchedProfileSecondStatePresenterImpl get() {
    // Each call builds a new presenter.
    return provideInstance(
        matchedProfileSecondStateViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  public static MatchedProfileSecondStatePresenterImpl provideInstance(
      Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Constructor injection comes first, so the injected fields below overwrite the values it
    // stored.
    MatchedProfileSecondStatePresenterImpl instance =
        new MatchedProfileSecondStatePresenterImpl(
            matchedProfileSecondStateViewProvider.get(),
            matchServiceProvider.get(),
            compositeDisposableProvider.get());
    // Field injection runs in this order: view, composite disposable, match service.
    MatchedProfileSecondStatePresenterImpl_MembersInjector.injectMatchedProfileSecondStateView(
        instance, matchedProfileSecondStateViewProvider.get());
    MatchedProfileSecondStatePresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    MatchedProfileSecondStatePresenterImpl_MembersInjector.injectMatchService(
        instance, matchServiceProvider.get());
    return instance;
  }

  public static MatchedProfileSecondStatePresenterImpl_Factory create(
      Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MatchedProfileSecondStatePresenterImpl_Factory(
        matchedProfileSecondStateViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  /**
   * Skips field injection; only the constructor sets the fields.
   */
  public static MatchedProfileSecondStatePresenterImpl newMatchedProfileSecondStatePresenterImpl(
      MatchedProfileSecondStateView matchedProfileSecondStateView,
      MatchService matchService,
      CompositeDisposable compositeDisposable) {
    return new MatchedProfileSecondStatePresenterImpl(
        matchedProfileSecondStateView, matchService, compositeDisposable);
  }
}
