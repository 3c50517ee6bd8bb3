/*
 * Sets the presenter's three @Inject fields from providers. Each field has its own static method,
 * so the factory can call them one by one with its own provider values. injectMembers sets all
 * three in a fixed order: view, composite disposable, then match service. The fields are
 * package-private, which lets this class in the same package write them directly.
 */
package co.galvozo.buckleup.match.second;

import co.galvozo.buckleup.api.MatchService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MatchedProfileSecondStatePresenterImpl_MembersInjector
    implements MembersInjector<MatchedProfileSecondStatePresenterImpl> {
  private final Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MatchService> matchServiceProvider;

  public MatchedProfileSecondStatePresenterImpl_MembersInjector(
      Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MatchService> matchServiceProvider) {
    this.matchedProfileSecondStateViewProvider = matchedProfileSecondStateViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.matchServiceProvider = matchServiceProvider;
  }

  public static MembersInjector<MatchedProfileSecondStatePresenterImpl> create(
      Provider<MatchedProfileSecondStateView> matchedProfileSecondStateViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MatchService> matchServiceProvider) {
    return new MatchedProfileSecondStatePresenterImpl_MembersInjector(
        matchedProfileSecondStateViewProvider, compositeDisposableProvider, matchServiceProvider);
  }

  @Override
  public void injectMembers(MatchedProfileSecondStatePresenterImpl instance) {
    // Each provider is asked once per injected instance.
    injectMatchedProfileSecondStateView(instance, matchedProfileSecondStateViewProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
  }

  /**
   * Replaces whatever the constructor stored in this field.
   */
  public static void injectMatchedProfileSecondStateView(
      MatchedProfileSecondStatePresenterImpl instance,
      MatchedProfileSecondStateView matchedProfileSecondStateView) {
    instance.matchedProfileSecondStateView = matchedProfileSecondStateView;
  }

  public static void injectCompositeDisposable(
      MatchedProfileSecondStatePresenterImpl instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectMatchService(
      MatchedProfileSecondStatePresenterImpl instance,
      MatchService matchService) {
    instance.matchService = matchService;
  }
}
