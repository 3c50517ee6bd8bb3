/*
 * Produces the FacebookLoginPresenter binding from the module plus four dependency providers: the
 * view, the AuthService, the interactor and the disposable container. get resolves each provider
 * at call time and hands the concrete objects to SignModule.facebookLoginPresenter, rejecting a
 * null return. The static methods let callers build a presenter either from providers or from
 * objects already in hand.
 */
package co.galvozo.buckleup.di.sign;

import co.galvozo.buckleup.api.AuthService;
import co.galvozo.buckleup.signup.FacebookLoginInteractor;
import co.galvozo.buckleup.signup.FacebookLoginPresenter;
import co.galvozo.buckleup.signup.FacebookLoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignModule_FacebookLoginPresenterFactory
    implements Factory<FacebookLoginPresenter> {
  private final SignModule module;

  private final Provider<FacebookLoginView> facebookLoginViewProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<FacebookLoginInteractor> facebookLoginInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The fields hold providers rather than objects, so nothing upstream is created until get runs.
   * In the component, this means the Retrofit chain is built only when the activity is injected.
   */
  public SignModule_FacebookLoginPresenterFactory(
      SignModule module,
      Provider<FacebookLoginView> facebookLoginViewProvider,
      Provider<AuthService> authServiceProvider,
      Provider<FacebookLoginInteractor> facebookLoginInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {

    this.module = module;
    this.facebookLoginViewProvider = facebookLoginViewProvider;
    this.authServiceProvider = authServiceProvider;
    this.facebookLoginInteractorProvider = facebookLoginInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FacebookLoginPresenter get() {
    return provideInstance(
        module,
        facebookLoginViewProvider,
        authServiceProvider,
        facebookLoginInteractorProvider,
        compositeDisposableProvider);
  }

  public static FacebookLoginPresenter provideInstance(
      SignModule module,
      Provider<FacebookLoginView> facebookLoginViewProvider,
      Provider<AuthService> authServiceProvider,
      Provider<FacebookLoginInteractor> facebookLoginInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Java evaluates the providers in parameter order: view, service, interactor, then disposable.
    // The view's null check therefore runs before the service provider builds Retrofit, and an
    // exception in an earlier provider stops the later ones.
    return proxyFacebookLoginPresenter(
        module,
        facebookLoginViewProvider.get(),
        authServiceProvider.get(),
        facebookLoginInteractorProvider.get(),
        compositeDisposableProvider.get());
  }

  public static SignModule_FacebookLoginPresenterFactory create(
      SignModule module,
      Provider<FacebookLoginView> facebookLoginViewProvider,
      Provider<AuthService> authServiceProvider,
      Provider<FacebookLoginInteractor> facebookLoginInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SignModule_FacebookLoginPresenterFactory(
        module,
        facebookLoginViewProvider,
        authServiceProvider,
        facebookLoginInteractorProvider,
        compositeDisposableProvider);
  }

  public static FacebookLoginPresenter proxyFacebookLoginPresenter(
      SignModule instance,
      FacebookLoginView facebookLoginView,
      AuthService authService,
      FacebookLoginInteractor facebookLoginInteractor,
      CompositeDisposable compositeDisposable) {
    // A null presenter from the module is reported here as a NullPointerException with this
    // message, rather than being passed on to the activity.
    return Preconditions.checkNotNull(
        instance.facebookLoginPresenter(
            facebookLoginView, authService, facebookLoginInteractor, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
