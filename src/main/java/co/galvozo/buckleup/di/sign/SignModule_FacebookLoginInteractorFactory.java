/*
 * Produces the FacebookLoginInteractor binding. get, provideInstance and the static proxy each
 * pass the module along until facebookLoginInteractor is called and its result is checked for
 * null. Without the component's caching wrapper, each get would return a fresh
 * FacebookLoginInteratorImpl.
 */
package co.galvozo.buckleup.di.sign;

import co.galvozo.buckleup.signup.FacebookLoginInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignModule_FacebookLoginInteractorFactory
    implements Factory<FacebookLoginInteractor> {
  private final SignModule module;

  public SignModule_FacebookLoginInteractorFactory(SignModule module) {
    this.module = module;
  }

  @Override
  public FacebookLoginInteractor get() {
    return provideInstance(module);
  }

  public static FacebookLoginInteractor provideInstance(SignModule module) {
    return proxyFacebookLoginInteractor(module);
  }

  public static SignModule_FacebookLoginInteractorFactory create(SignModule module) {
    return new SignModule_FacebookLoginInteractorFactory(module);
  }

  public static FacebookLoginInteractor proxyFacebookLoginInteractor(SignModule instance) {
    return Preconditions.checkNotNull(
        instance.facebookLoginInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
