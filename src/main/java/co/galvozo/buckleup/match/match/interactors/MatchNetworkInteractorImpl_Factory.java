/*
 * Dagger factory that builds MatchNetworkInteractorImpl through its no-argument constructor. The
 * factory itself is one shared instance returned by create(), while get() and both static helpers
 * construct a fresh interactor on every call.
 */
package co.galvozo.buckleup.match.match.interactors;

import dagger.internal.Factory;

public final class MatchNetworkInteractorImpl_Factory implements Factory<MatchNetworkInteractorImpl> {
  private static final MatchNetworkInteractorImpl_Factory INSTANCE =
      new MatchNetworkInteractorImpl_Factory();

  @Override
  public MatchNetworkInteractorImpl get() {
    return provideInstance();
  }

  public static MatchNetworkInteractorImpl provideInstance() {
    return new MatchNetworkInteractorImpl();
  }

  public static MatchNetworkInteractorImpl_Factory create() {
    return INSTANCE;
  }

  public static MatchNetworkInteractorImpl newMatchNetworkInteractorImpl() {
    return new MatchNetworkInteractorImpl();
  }
}
