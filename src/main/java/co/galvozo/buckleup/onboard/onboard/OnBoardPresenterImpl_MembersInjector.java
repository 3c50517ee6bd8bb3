/*
 * Assigns the four @Inject fields of an existing OnBoardPresenterImpl from providers for Dagger
 * member injection. injectMembers draws one value from each provider and passes it to the matching
 * static inject method, which writes the field directly. Those direct writes depend on the fields
 * being package-visible and on this class sharing their package. OnBoardPresenterImpl_Factory also
 * calls the static methods right after construction.
 */
package co.galvozo.buckleup.onboard.onboard;

import co.galvozo.buckleup.api.AuthService;
import co.galvozo.buckleup.onboard.onboard.realmstorage.RealmOnBoardInteractor;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OnBoardPresenterImpl_MembersInjector
    implements MembersInjector<OnBoardPresenterImpl> {
  private final Provider<OnBoardView> onBoardViewProvider;

  private final Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OnBoardPresenterImpl_MembersInjector(
      Provider<OnBoardView> onBoardViewProvider,
      Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.onBoardViewProvider = onBoardViewProvider;
    this.realmOnBoardInteractorProvider = realmOnBoardInteractorProvider;
    this.authServiceProvider = authServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Returns a new injector on each call; nothing is cached.
   */
  public static MembersInjector<OnBoardPresenterImpl> create(
      Provider<OnBoardView> onBoardViewProvider,
      Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OnBoardPresenterImpl_MembersInjector(
        onBoardViewProvider,
        realmOnBoardInteractorProvider,
        authServiceProvider,
        compositeDisposableProvider);
  }

  @Override
  public void injectMembers(OnBoardPresenterImpl instance) {
    // Fills view, interactor, service and disposable container in that order, calling each
    // provider's get() once.
    injectOnBoardView(instance, onBoardViewProvider.get());
    injectRealmOnBoardInteractor(instance, realmOnBoardInteractorProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * Plain assignment with no null check; it replaces whatever the constructor stored.
   */
  public static void injectOnBoardView(OnBoardPresenterImpl instance, OnBoardView onBoardView) {
    instance.onBoardView = onBoardView;
  }

  public static void injectRealmOnBoardInteractor(
      OnBoardPresenterImpl instance, RealmOnBoardInteractor realmOnBoardInteractor) {
    instance.realmOnBoardInteractor = realmOnBoardInteractor;
  }

  public static void injectAuthService(OnBoardPresenterImpl instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectCompositeDisposable(
      OnBoardPresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
