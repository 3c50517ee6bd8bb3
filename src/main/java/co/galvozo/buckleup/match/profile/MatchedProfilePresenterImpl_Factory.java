/*
 * Builds MatchedProfilePresenterImpl for Dagger from three Providers: first through the
 * constructor, then by writing the same three fields again through the members injector.
 * provideInstance does the work for both get() and static callers. create wraps the providers, and
 * newMatchedProfilePresenterImpl only calls the constructor.
 */
package co.galvozo.buckleup.match.profile;

import co.galvozo.buckleup.api.MatchService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MatchedProfilePresenterImpl_Factory implements Factory<MatchedProfilePresenterImpl> {
  /**
   * The providers themselves are held, not their values, so each get() builds a new presenter and
   * calls every provider again.
   */
  private final Provider<MatchedProfileView> matchedProfileViewProvider;

  private final Provider<MatchService> matchServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MatchedProfilePresenterImpl_Factory(
      Provider<MatchedProfileView> matchedProfileViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.matchedProfileViewProvider = matchedProfileViewProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MatchedProfilePresenterImpl get() {
    return provideInstance(
        matchedProfileViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  /**
   * Each provider is called twice, once for the constructor argument and once for member
   * injection. An unscoped provider can return a different object on the second call, and the
   * field keeps that one; for example a new CompositeDisposable would replace the one passed to
   * the constructor.
   */
  public static MatchedProfilePresenterImpl provideInstance(
      Provider<MatchedProfileView> matchedProfileViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    MatchedProfilePresenterImpl instance =
        new MatchedProfilePresenterImpl(
            matchedProfileViewProvider.get(),
            matchServiceProvider.get(),
            compositeDisposableProvider.get());
    MatchedProfilePresenterImpl_MembersInjector.injectMatchedProfileView(
        instance, matchedProfileViewProvider.get());
    MatchedProfilePresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    MatchedProfilePresenterImpl_MembersInjector.injectMatchService(
        instance, matchServiceProvider.get());
    return instance;
  }

  public static MatchedProfilePresenterImpl_Factory create(
      Provider<MatchedProfileView> matchedProfileViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MatchedProfilePresenterImpl_Factory(matchedProfileViewProvider, matchServiceProvider, compositeDisposableProvider);
  }

  /**
   * Skips member injection, so the fields hold exactly the constructor arguments.
   */
  public static MatchedProfilePresenterImpl newMatchedProfilePresenterImpl(
      MatchedProfileView matchedProfileView, MatchService matchService,
      CompositeDisposable compositeDisposable) {
    return new MatchedProfilePresenterImpl(matchedProfileView, matchService, compositeDisposable);
  }
}
