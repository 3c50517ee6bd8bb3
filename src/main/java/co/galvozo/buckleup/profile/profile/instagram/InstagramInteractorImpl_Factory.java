/*
 * Factory for InstagramInteractorImpl, which needs no dependencies. create hands out one shared
 * factory, and each get() or provideInstance call builds a new interactor.
 */
package co.galvozo.buckleup.profile.profile.instagram;

import dagger.internal.Factory;

public final class InstagramInteractorImpl_Factory implements Factory<InstagramInteractorImpl> {
  private static final InstagramInteractorImpl_Factory INSTANCE =
      new InstagramInteractorImpl_Factory();

  @Override
  public InstagramInteractorImpl get() {
    return provideInstance();
  }

  public static InstagramInteractorImpl provideInstance() {
    return new InstagramInteractorImpl();
  }

  public static InstagramInteractorImpl_Factory create() {
    return INSTANCE;
  }

  public static InstagramInteractorImpl newInstagramInteractorImpl() {
    return new InstagramInteractorImpl();
  }
}
