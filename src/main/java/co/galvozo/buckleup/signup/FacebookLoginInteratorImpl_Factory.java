/*
 * Supplies FacebookLoginInteratorImpl objects, which need no dependencies. The create method
 * returns one shared factory, while get, provideInstance and newFacebookLoginInteratorImpl each
 * build a new interactor on every call.
 */
package co.galvozo.buckleup.signup;

import dagger.internal.Factory;

public final class FacebookLoginInteratorImpl_Factory implements Factory<FacebookLoginInteratorImpl> {
  private static final FacebookLoginInteratorImpl_Factory INSTANCE = new FacebookLoginInteratorImpl_Factory();

  @Override
  public FacebookLoginInteratorImpl get() {
    return provideInstance();
  }

  public static FacebookLoginInteratorImpl provideInstance() {
    return new FacebookLoginInteratorImpl();
  }

  public static FacebookLoginInteratorImpl_Factory create() {
    return INSTANCE;
  }

  public static FacebookLoginInteratorImpl newFacebookLoginInteratorImpl() {
    return new FacebookLoginInteratorImpl();
  }
}
