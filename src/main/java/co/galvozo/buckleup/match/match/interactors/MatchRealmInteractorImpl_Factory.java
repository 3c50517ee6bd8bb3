/*
 * Supplies MatchRealmInteractorImpl instances through one shared factory object; get,
 * provideInstance and newMatchRealmInteractorImpl each build a new interactor on every call.
 */
package co.galvozo.buckleup.match.match.interactors;

import dagger.internal.Factory;

public final class MatchRealmInteractorImpl_Factory implements Factory<MatchRealmInteractorImpl> {
  /**
   * One factory object is enough because it holds no state, and it never caches the interactors it
   * makes.
   */
  private static final MatchRealmInteractorImpl_Factory INSTANCE =
      new MatchRealmInteractorImpl_Factory();

  @Override
  public MatchRealmInteractorImpl get() {
    return provideInstance();
  }

  public static MatchRealmInteractorImpl provideInstance() {
    return new MatchRealmInteractorImpl();
  }

  public static MatchRealmInteractorImpl_Factory create() {
    return INSTANCE;
  }

  public static MatchRealmInteractorImpl newMatchRealmInteractorImpl() {
    return new MatchRealmInteractorImpl();
  }
}
