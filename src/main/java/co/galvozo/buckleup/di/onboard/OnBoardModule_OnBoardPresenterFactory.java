/*
 * Builds an OnBoardPresenter by resolving the view, the interactor, the AuthService and the
 * CompositeDisposable from four providers and passing them to the module's onBoardPresenter
 * method, which creates an OnBoardPresenterImpl. The factory itself constructs a new presenter on
 * each get. Reuse comes from the component's DoubleCheck wrapper around it. A null presenter is
 * rejected before it is returned.
 */
package co.galvozo.buckleup.di.onboard;

import co.galvozo.buckleup.api.AuthService;
import co.galvozo.buckleup.onboard.onboard.OnBoardPresenter;
import co.galvozo.buckleup.onboard.onboard.OnBoardView;
import co.galvozo.buckleup.onboard.onboard.realmstorage.RealmOnBoardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OnBoardModule_OnBoardPresenterFactory implements Factory<OnBoardPresenter> {
  private final OnBoardModule module;

  /**
   * The providers are kept unresolved, so none of the dependencies, including the Retrofit chain
   * behind the AuthService, is built until a presenter is requested.
   */
  private final Provider<OnBoardView> onBoardViewProvider;

  private final Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OnBoardModule_OnBoardPresenterFactory(OnBoardModule module, Provider<OnBoardView> onBoardViewProvider, Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider, Provider<AuthService> authServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.onBoardViewProvider = onBoardViewProvider;
    this.realmOnBoardInteractorProvider = realmOnBoardInteractorProvider;
    this.authServiceProvider = authServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OnBoardPresenter get() {
    return provideInstance(module, onBoardViewProvider, realmOnBoardInteractorProvider, authServiceProvider, compositeDisposableProvider);
  }

  public static OnBoardPresenter provideInstance(OnBoardModule module, Provider<OnBoardView> onBoardViewProvider, Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider, Provider<AuthService> authServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // Resolution follows argument order: view, interactor, AuthService, then disposable. The first
    // time through, resolving the AuthService can build the HTTP client, Gson and Retrofit.
    return proxyOnBoardPresenter(module, onBoardViewProvider.get(), realmOnBoardInteractorProvider.get(), authServiceProvider.get(), compositeDisposableProvider.get());
  }

  public static OnBoardModule_OnBoardPresenterFactory create(OnBoardModule module, Provider<OnBoardView> onBoardViewProvider, Provider<RealmOnBoardInteractor> realmOnBoardInteractorProvider, Provider<AuthService> authServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OnBoardModule_OnBoardPresenterFactory(module, onBoardViewProvider, realmOnBoardInteractorProvider, authServiceProvider, compositeDisposableProvider);
  }

  public static OnBoardPresenter proxyOnBoardPresenter(OnBoardModule instance, OnBoardView onBoardView, RealmOnBoardInteractor realmOnBoardInteractor, AuthService authService, CompositeDisposable compositeDisposable) {
    // A null presenter from the module becomes a NullPointerException with this message, so the
    // activity and fragment never receive null.
    return Preconditions.checkNotNull(instance.onBoardPresenter(onBoardView, realmOnBoardInteractor, authService, compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
