/*
 * Builds FacebookLoginPresenterImpl objects from four providers: view, auth service, interactor
 * and composite disposable. The create method only wraps the providers, and nothing is fetched
 * until get is called. The get method passes the stored providers to provideInstance. That method
 * calls each provider once for the constructor and once more for the field writes, so each
 * dependency is fetched twice per presenter. The newFacebookLoginPresenterImpl method runs only
 * the constructor with the objects it is given and skips the field writes.
 */
package co.galvozo.buckleup.signup;

import co.galvozo.buckleup.api.AuthService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FacebookLoginPresenterImpl_Factory
    implements Factory<FacebookLoginPresenterImpl> {
  private final Provider<FacebookLoginView> facebookLoginViewProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<FacebookLoginInteractor> facebookLoginInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FacebookLoginPresenterImpl_Factory(
      Provider<FacebookLoginView> facebookLoginViewProvider,
      Provider<AuthService> authServiceProvider,
      Provider<FacebookLoginInteractor> facebookLoginInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.facebookLoginViewProvider = facebookLoginViewProvider;
    this.authServiceProvider = authServiceProvider;
    this.facebookLoginInteractorProvider = facebookLoginInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FacebookLoginPresenterImpl get() {
    // Passes the stored providers, not fetched objects, so every get call builds a separate
    // presenter with freshly requested dependencies.
    return provideInstance(
        facebookLoginViewProvider,
        authServiceProvider,
        facebookLoginInteractorProvider,
        compositeDisposableProvider);
  }

  public static FacebookLoginPresenterImpl provideInstance(
      Provider<FacebookLoginView> facebookLoginViewProvider,
      Provider<AuthService> authServiceProvider,
      Provider<FacebookLoginInteractor> facebookLoginInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The arguments go in the constructor's order of view, auth service, interactor and
    // disposable, so the parameter order must match.
    FacebookLoginPresenterImpl instance =
        new FacebookLoginPresenterImpl(
            facebookLoginViewProvider.get(),
            authServiceProvider.get(),
            facebookLoginInteractorProvider.get(),
            compositeDisposableProvider.get());
    // The field writes run after construction and replace what the constructor stored. If a
    // binding returns a new object per call, the presenter keeps the second one. For example, with
    // an unscoped CompositeDisposable provider the constructor receives disposable A and the field
    // ends up holding disposable B.
    FacebookLoginPresenterImpl_MembersInjector.injectFacebookLoginView(
        instance, facebookLoginViewProvider.get());
    FacebookLoginPresenterImpl_MembersInjector.injectAuthService(
        instance, authServiceProvider.get());
    FacebookLoginPresenterImpl_MembersInjector.injectFacebookLoginInteractor(
        instance, facebookLoginInteractorProvider.get());
    // The disposable is written last, so any subscription the constructor added to the first
    // disposable is not in the one the field holds afterwards.
    FacebookLoginPresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    return instance;
  }

  public static FacebookLoginPresenterImpl_Factory create(
      Provider<FacebookLoginView> facebookLoginViewProvider,
      Provider<AuthService> authServiceProvider,
      Provider<FacebookLoginInteractor> facebookLoginInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Stores the providers without calling them.
    return new FacebookLoginPresenterImpl_Factory(
        facebookLoginViewProvider,
        authServiceProvider,
        facebookLoginInteractorProvider,
        compositeDisposableProvider);
  }

  public static FacebookLoginPresenterImpl newFacebookLoginPresenterImpl(
      FacebookLoginView facebookLoginView, AuthService authService,
      FacebookLoginInteractor facebookLoginInteractor,
      CompositeDisposable compositeDisposable) {
    // No field writes happen here, so the presenter holds exactly the four objects passed in.
    return new FacebookLoginPresenterImpl(facebookLoginView, authService, facebookLoginInteractor, compositeDisposable);
  }
}
