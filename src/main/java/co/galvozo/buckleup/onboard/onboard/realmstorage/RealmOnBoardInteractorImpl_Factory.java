/*
 * Supplies RealmOnBoardInteractorImpl objects to Dagger through one shared factory. The factory
 * holds no state, so create always returns the same object, while get and both static methods
 * build a new argument-free instance on every call.
 */
package co.galvozo.buckleup.onboard.onboard.realmstorage;

import dagger.internal.Factory;

public final class RealmOnBoardInteractorImpl_Factory implements Factory<RealmOnBoardInteractorImpl> {
  private static final RealmOnBoardInteractorImpl_Factory INSTANCE = new RealmOnBoardInteractorImpl_Factory();

  @Override
  public RealmOnBoardInteractorImpl get() {
    return provideInstance();
  }

  public static RealmOnBoardInteractorImpl provideInstance() {
    return new RealmOnBoardInteractorImpl();
  }

  public static RealmOnBoardInteractorImpl_Factory create() {
    return INSTANCE;
  }

  public static RealmOnBoardInteractorImpl newRealmOnBoardInteractorImpl() {
    return new RealmOnBoardInteractorImpl();
  }
}
