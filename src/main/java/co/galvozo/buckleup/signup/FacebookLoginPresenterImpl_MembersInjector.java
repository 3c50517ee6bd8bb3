/*
 * Writes the four injected fields of FacebookLoginPresenterImpl from providers: view, auth
 * service, interactor and composite disposable. The injectMembers method fetches each dependency
 * once and writes it through a static helper. The factory calls the same helpers right after
 * construction, so all field injection for this presenter runs through them. The fields cannot be
 * private and must be reachable from this package for the direct writes to work.
 */
package co.galvozo.buckleup.signup;

import co.galvozo.buckleup.api.AuthService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FacebookLoginPresenterImpl_MembersInjector
    implements MembersInjector<FacebookLoginPresenterImpl> {
  private final Provider<FacebookLoginView> facebookLoginViewProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<FacebookLoginInteractor> facebookLoginInteractorProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FacebookLoginPresenterImpl_MembersInjector(
      Provider<FacebookLoginView> facebookLoginViewProvider,
      Provider<AuthService> authServiceProvider,
      Provider<FacebookLoginInteractor> facebookLoginInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.facebookLoginViewProvider = facebookLoginViewProvider;
    this.authServiceProvider = authServiceProvider;
    this.facebookLoginInteractorProvider = facebookLoginInteractorProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<FacebookLoginPresenterImpl> create(
      Provider<FacebookLoginView> facebookLoginViewProvider,
      Provider<AuthService> authServiceProvider,
      Provider<FacebookLoginInteractor> facebookLoginInteractorProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FacebookLoginPresenterImpl_MembersInjector(
        facebookLoginViewProvider,
        authServiceProvider,
        facebookLoginInteractorProvider,
        compositeDisposableProvider);
  }

  @Override
  public void injectMembers(FacebookLoginPresenterImpl instance) {
    // The fields are set in the order view, auth service, interactor and disposable, each fetched
    // just before its write. A provider that throws leaves the earlier fields set and the later
    // ones unchanged.
    injectFacebookLoginView(instance, facebookLoginViewProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectFacebookLoginInteractor(instance, facebookLoginInteractorProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * The static helpers need no injector instance and perform no null check, so a null argument is
   * stored as is.
   */
  public static void injectFacebookLoginView(FacebookLoginPresenterImpl instance,
      FacebookLoginView facebookLoginView) {
    instance.facebookLoginView = facebookLoginView;
  }

  public static void injectAuthService(FacebookLoginPresenterImpl instance,
      AuthService authService) {
    instance.authService = authService;
  }

  public static void injectFacebookLoginInteractor(FacebookLoginPresenterImpl instance,
      FacebookLoginInteractor facebookLoginInteractor) {
    instance.facebookLoginInteractor = facebookLoginInteractor;
  }

  public static void injectCompositeDisposable(FacebookLoginPresenterImpl instance,
      CompositeDisposable compositeDisposable) {
    // A plain assignment, so any disposable the presenter held before is replaced without being
    // disposed.
    instance.compositeDisposable = compositeDisposable;
  }
}
