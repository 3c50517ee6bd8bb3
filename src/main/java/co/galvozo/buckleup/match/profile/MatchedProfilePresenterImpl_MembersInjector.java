/*
 * Writes the three injected fields of MatchedProfilePresenterImpl from Providers. injectMembers
 * takes a value from each provider in turn and hands it to the static per-field methods, which the
 * factory also calls directly after construction.
 */
package co.galvozo.buckleup.match.profile;

import co.galvozo.buckleup.api.MatchService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MatchedProfilePresenterImpl_MembersInjector
    implements MembersInjector<MatchedProfilePresenterImpl> {
  /**
   * Providers are kept here in the order view, disposable, service, which create and the
   * constructor also use; the factory takes them in a different order.
   */
  private final Provider<MatchedProfileView> matchedProfileViewProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MatchService> matchServiceProvider;

  public MatchedProfilePresenterImpl_MembersInjector(
      Provider<MatchedProfileView> matchedProfileViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MatchService> matchServiceProvider) {
    this.matchedProfileViewProvider = matchedProfileViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.matchServiceProvider = matchServiceProvider;
  }

  public static MembersInjector<MatchedProfilePresenterImpl> create(
      Provider<MatchedProfileView> matchedProfileViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MatchService> matchServiceProvider) {
    return new MatchedProfilePresenterImpl_MembersInjector(
        matchedProfileViewProvider, compositeDisposableProvider, matchServiceProvider);
  }

  @Override
  public void injectMembers(MatchedProfilePresenterImpl instance) {
    // Each line asks its provider for a value, so an unscoped provider yields a new object that
    // replaces whatever the constructor set.
    injectMatchedProfileView(instance, matchedProfileViewProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
  }

  public static void injectMatchedProfileView(
      MatchedProfilePresenterImpl instance, MatchedProfileView matchedProfileView) {
    // These direct writes need the fields to stay non-private and in this package.
    instance.matchedProfileView = matchedProfileView;
  }

  public static void injectCompositeDisposable(
      MatchedProfilePresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectMatchService(
      MatchedProfilePresenterImpl instance, MatchService matchService) {
    instance.matchService = matchService;
  }
}
