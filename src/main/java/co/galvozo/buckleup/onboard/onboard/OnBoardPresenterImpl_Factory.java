/*
 * Builds OnBoardPresenterImpl instances for Dagger from four providers. get() delegates to
 * provideInstance, which calls the constructor with one value from each provider. It then assigns
 * the four fields again through OnBoardPresenterImpl_MembersInjector, so each provider is queried
 * twice per instance. create wraps a set of providers in a new factory, and
 * newOnBoardPresenterImpl builds an instance from ready values.
 */
package co.galvozo.buckleup.onboard.onboard;

import co.galvozo.buckleup.api.AuthService;
import co.galvozo.buckleup.onboard.onboard.realmstorage.RealmOnBoardInteractor;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OnBoardPresenterImpl_Factory implements Factory<OnBoardPresenterImpl> {
  /**
   * Providers are held rather than their values, so values are drawn only when get() runs.
   */
  private final Provider<OnBoardView> onBoardViewProvider;

  private final Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OnBoardPresenterImpl_Factory(
      Provider<OnBoardView> onBoardViewProvider,
      Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.onBoardViewProvider = onBoardViewProvider;
    this.realmOnBoardInteractorProvider = realmOnBoardInteractorProvider;
    this.authServiceProvider = authServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OnBoardPresenterImpl get() {
    return provideInstance(
        onBoardViewProvider,
        realmOnBoardInteractorProvider,
        authServiceProvider,
        compositeDisposableProvider);
  }

  public static OnBoardPresenterImpl provideInstance(
      Provider<OnBoardView> onBoardViewProvider,
      Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Constructor values come first; the four inject calls after it overwrite the same fields with
    // a second get() from each provider.
    OnBoardPresenterImpl instance =
        new OnBoardPresenterImpl(
            onBoardViewProvider.get(),
            realmOnBoardInteractorProvider.get(),
            authServiceProvider.get(),
            compositeDisposableProvider.get());
    OnBoardPresenterImpl_MembersInjector.injectOnBoardView(instance, onBoardViewProvider.get());
    OnBoardPresenterImpl_MembersInjector.injectRealmOnBoardInteractor(
        instance, realmOnBoardInteractorProvider.get());
    OnBoardPresenterImpl_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    OnBoardPresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    return instance;
  }

  public static OnBoardPresenterImpl_Factory create(
      Provider<OnBoardView> onBoardViewProvider,
      Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OnBoardPresenterImpl_Factory(
        onBoardViewProvider,
        realmOnBoardInteractorProvider,
        authServiceProvider,
        compositeDisposableProvider);
  }

  /**
   * Takes plain values, so no provider is queried and only the constructor sets the fields.
   */
  public static OnBoardPresenterImpl newOnBoardPresenterImpl(
      OnBoardView onBoardView,
      RealmOnBoardInteractor realmOnBoardInteractor,
      AuthService authService,
      CompositeDisposable compositeDisposable) {
    return new OnBoardPresenterImpl(
        onBoardView, realmOnBoardInteractor, authService, compositeDisposable);
  }
}
