/*
 * Supplies a RealmOnBoardInteractor straight from OnBoardModule.realmOnBoardInteractor, with no
 * other dependencies. get, provideInstance and proxyRealmOnBoardInteractor form one chain, and the
 * last throws a NullPointerException if the module returns null.
 */
package co.galvozo.buckleup.di.onboard;

import co.galvozo.buckleup.onboard.onboard.realmstorage.RealmOnBoardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardModule_RealmOnBoardInteractorFactory implements Factory<RealmOnBoardInteractor> {
  private final OnBoardModule module;

  public OnBoardModule_RealmOnBoardInteractorFactory(OnBoardModule module) {
    this.module = module;
  }

  @Override
  public RealmOnBoardInteractor get() {
    return provideInstance(module);
  }

  public static RealmOnBoardInteractor provideInstance(OnBoardModule module) {
    return proxyRealmOnBoardInteractor(module);
  }

  public static OnBoardModule_RealmOnBoardInteractorFactory create(OnBoardModule module) {
    // Stores only the module reference, so the interactor is not requested until get is called,
    // and each call asks the module again.
    return new OnBoardModule_RealmOnBoardInteractorFactory(module);
  }

  public static RealmOnBoardInteractor proxyRealmOnBoardInteractor(OnBoardModule instance) {
    return Preconditions.checkNotNull(instance.realmOnBoardInteractor(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
