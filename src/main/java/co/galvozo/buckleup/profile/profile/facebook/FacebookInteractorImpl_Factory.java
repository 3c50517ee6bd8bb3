/*
 * Factory for FacebookInteractorImpl, which needs no dependencies. One shared factory instance
 * serves every caller, and each get() builds a new interactor.
 */
package co.galvozo.buckleup.profile.profile.facebook;

import dagger.internal.Factory;

public final class FacebookInteractorImpl_Factory implements Factory<FacebookInteractorImpl> {
  private static final FacebookInteractorImpl_Factory INSTANCE =
      new FacebookInteractorImpl_Factory();

  @Override
  public FacebookInteractorImpl get() {
    return provideInstance();
  }

  public static FacebookInteractorImpl provideInstance() {
    return new FacebookInteractorImpl();
  }

  public static FacebookInteractorImpl_Factory create() {
    return INSTANCE;
  }

  public static FacebookInteractorImpl newFacebookInteractorImpl() {
    return new FacebookInteractorImpl();
  }
}
