/*
 * Adapts MatchModule's matchRealmInteractor method to the Factory interface so a component can
 * obtain the interactor on demand. Each get call goes through provideInstance to the static proxy,
 * which calls the module method again and rejects a null result. This class adds no caching of its
 * own.
 */
package co.galvozo.buckleup.di.match.match;

import co.galvozo.buckleup.match.match.interactors.MatchRealmInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchModule_MatchRealmInteractorFactory implements Factory<MatchRealmInteractor> {
  private final MatchModule module;

  public MatchModule_MatchRealmInteractorFactory(MatchModule module) {
    this.module = module;
  }

  @Override
  public MatchRealmInteractor get() {
    return provideInstance(module);
  }

  public static MatchRealmInteractor provideInstance(MatchModule module) {
    return proxyMatchRealmInteractor(module);
  }

  public static MatchModule_MatchRealmInteractorFactory create(MatchModule module) {
    return new MatchModule_MatchRealmInteractorFactory(module);
  }

  /**
   * A null return from the module method ends in a NullPointerException carrying the message
   * below.
   */
  public static MatchRealmInteractor proxyMatchRealmInteractor(MatchModule instance) {
    return Preconditions.checkNotNull(
        instance.matchRealmInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
