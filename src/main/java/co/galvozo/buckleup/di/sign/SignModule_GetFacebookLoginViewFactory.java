/*
 * Exposes the view stored in SignModule as the FacebookLoginView binding, passing the module
 * through provideInstance to the static proxy that calls getFacebookLoginView. The module just
 * returns its field, so a module built with a null view fails here with NullPointerException.
 */
package co.galvozo.buckleup.di.sign;

import co.galvozo.buckleup.signup.FacebookLoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignModule_GetFacebookLoginViewFactory implements Factory<FacebookLoginView> {
  private final SignModule module;

  public SignModule_GetFacebookLoginViewFactory(SignModule module) {
    this.module = module;
  }

  @Override
  public FacebookLoginView get() {
    return provideInstance(module);
  }

  public static FacebookLoginView provideInstance(SignModule module) {
    return proxyGetFacebookLoginView(module);
  }

  public static SignModule_GetFacebookLoginViewFactory create(SignModule module) {
    return new SignModule_GetFacebookLoginViewFactory(module);
  }

  public static FacebookLoginView proxyGetFacebookLoginView(SignModule instance) {
    return Preconditions.checkNotNull(
        instance.getFacebookLoginView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
