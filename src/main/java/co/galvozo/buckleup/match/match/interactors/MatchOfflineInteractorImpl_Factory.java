/*
 * Dagger factory that builds MatchOfflineInteractorImpl through its no-argument constructor.
 * create() returns one shared factory, and get() and the static helpers each construct a new
 * interactor.
 */
package co.galvozo.buckleup.match.match.interactors;

import dagger.internal.Factory;

public final class MatchOfflineInteractorImpl_Factory implements Factory<MatchOfflineInteractorImpl> {
  private static final MatchOfflineInteractorImpl_Factory INSTANCE = new MatchOfflineInteractorImpl_Factory();

  @Override
  public MatchOfflineInteractorImpl get() {
    return provideInstance();
  }

  public static MatchOfflineInteractorImpl provideInstance() {
    return new MatchOfflineInteractorImpl();
  }

  public static MatchOfflineInteractorImpl_Factory create() {
    return INSTANCE;
  }

  public static MatchOfflineInteractorImpl newMatchOfflineInteractorImpl() {
    return new MatchOfflineInteractorImpl();
  }
}
