/*
 * Supplies a RealmStorageInteractor from ProfileModule.realmStorageInteractor, which needs no
 * inputs, so the module is the only state held. get() runs provideInstance and then
 * proxyRealmStorageInteractor. The module is called anew each time, and a null result raises a
 * NullPointerException with a fixed message.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.profile.profile.realmstorage.RealmStorageInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_RealmStorageInteractorFactory
    implements Factory<RealmStorageInteractor> {
  private final ProfileModule module;

  public ProfileModule_RealmStorageInteractorFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public RealmStorageInteractor get() {  
    return provideInstance(module);
  }

  public static RealmStorageInteractor provideInstance(ProfileModule module) {
    return proxyRealmStorageInteractor(module);
  }

  public static ProfileModule_RealmStorageInteractorFactory create(ProfileModule module) {  
    return new ProfileModule_RealmStorageInteractorFactory(module);
  }

  public static RealmStorageInteractor proxyRealmStorageInteractor(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.realmStorageInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
