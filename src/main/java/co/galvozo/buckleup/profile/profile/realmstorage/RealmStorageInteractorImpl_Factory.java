/*
 * Dagger factory that creates RealmStorageInteractorImpl through its no-argument constructor. With
 * no dependencies, create returns one shared factory, while get, provideInstance and
 * newRealmStorageInteractorImpl each build a new interactor.
 */
package co.galvozo.buckleup.profile.profile.realmstorage;

import dagger.internal.Factory;

public final class RealmStorageInteractorImpl_Factory implements Factory<RealmStorageInteractorImpl> {
  private static final RealmStorageInteractorImpl_Factory INSTANCE = new RealmStorageInteractorImpl_Factory();

  @Override
  public RealmStorageInteractorImpl get() {  
    return provideInstance();
  }
  
  public static RealmStorageInteractorImpl provideInstance() {  
    return new RealmStorageInteractorImpl();
  }
  
  public static RealmStorageInteractorImpl_Factory create() {  
    return INSTANCE;
  }
  
  public static RealmStorageInteractorImpl newRealmStorageInteractorImpl() {  
    return new RealmStorageInteractorImpl();
  }
}
