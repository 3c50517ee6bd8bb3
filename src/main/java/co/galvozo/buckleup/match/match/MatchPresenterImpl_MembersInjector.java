/*
 * Dagger members-injector that writes the six @Inject fields of an existing MatchPresenterImpl.
 * injectMembers reads one value from each provider and passes it to the matching static setter.
 * The factory calls those same setters directly right after construction. The setters assign the
 * fields directly, which is why those fields are package-visible in the presenter.
 */
package co.galvozo.buckleup.match.match;

import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.match.match.interactors.MatchNetworkInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchOfflineInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchRealmInteractor;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchPresenterImpl_MembersInjector implements MembersInjector<MatchPresenterImpl> {
  private final Provider<MatchView> matchViewProvider;

  private final Provider<MatchService> matchServiceProvider;

  private final Provider<CompositeDisposableBuckle> compositeDisposableProvider;

  private final Provider<MatchNetworkInteractor> matchNetworkInteractorProvider;

  private final Provider<MatchRealmInteractor> matchRealmInteractorProvider;

  private final Provider<MatchOfflineInteractor> matchOfflineInteractorProvider;

  /**
   * This constructor lists the Realm interactor before the offline one, the reverse of the
   * factory's order. Since every provider has a distinct type, a swapped argument fails to compile
   * rather than crossing wires.
   */
  public MatchPresenterImpl_MembersInjector(
      Provider<MatchView> matchViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposableBuckle> compositeDisposableProvider,
      Provider<MatchNetworkInteractor> matchNetworkInteractorProvider,
      Provider<MatchRealmInteractor> matchRealmInteractorProvider,
      Provider<MatchOfflineInteractor> matchOfflineInteractorProvider) {
    this.matchViewProvider = matchViewProvider;
    this.matchServiceProvider = matchServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.matchNetworkInteractorProvider = matchNetworkInteractorProvider;
    this.matchRealmInteractorProvider = matchRealmInteractorProvider;
    this.matchOfflineInteractorProvider = matchOfflineInteractorProvider;
  }

  public static MembersInjector<MatchPresenterImpl> create(
      Provider<MatchView> matchViewProvider,
      Provider<MatchService> matchServiceProvider,
      Provider<CompositeDisposableBuckle> compositeDisposableProvider,
      Provider<MatchNetworkInteractor> matchNetworkInteractorProvider,
      Provider<MatchRealmInteractor> matchRealmInteractorProvider,
      Provider<MatchOfflineInteractor> matchOfflineInteractorProvider) {
    return new MatchPresenterImpl_MembersInjector(matchViewProvider, matchServiceProvider, compositeDisposableProvider, matchNetworkInteractorProvider, matchRealmInteractorProvider, matchOfflineInteractorProvider);
  }

  /**
   * Each call fetches new values from all six providers and replaces whatever the fields held,
   * including values set by the constructor.
   */
  @Override
  public void injectMembers(MatchPresenterImpl instance) {
    injectMatchView(instance, matchViewProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectMatchNetworkInteractor(instance, matchNetworkInteractorProvider.get());
    injectMatchRealmInteractor(instance, matchRealmInteractorProvider.get());
    injectMatchOfflineInteractor(instance, matchOfflineInteractorProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the presenter holding a null
   * view.
   */
  public static void injectMatchView(MatchPresenterImpl instance, MatchView matchView) {
    instance.matchView = matchView;
  }

  public static void injectMatchService(MatchPresenterImpl instance, MatchService matchService) {
    instance.matchService = matchService;
  }

  public static void injectCompositeDisposable(MatchPresenterImpl instance,
      CompositeDisposableBuckle compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectMatchNetworkInteractor(MatchPresenterImpl instance,
      MatchNetworkInteractor matchNetworkInteractor) {
    instance.matchNetworkInteractor = matchNetworkInteractor;
  }

  public static void injectMatchRealmInteractor(MatchPresenterImpl instance,
      MatchRealmInteractor matchRealmInteractor) {
    instance.matchRealmInteractor = matchRealmInteractor;
  }

  public static void injectMatchOfflineInteractor(MatchPresenterImpl instance,
      MatchOfflineInteractor matchOfflineInteractor) {
    instance.matchOfflineInteractor = matchOfflineInteractor;
  }
}
