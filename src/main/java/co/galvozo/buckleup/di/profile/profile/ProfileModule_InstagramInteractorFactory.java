/*
 * Supplies the InstagramInteractor by calling ProfileModule.instagramInteractor on each get(), so
 * each call here builds a new InstagramInteractorImpl; the component's DoubleCheck wrapper keeps
 * one instance. create wires the factory, and the static methods reach the module without an
 * instance.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.profile.profile.instagram.InstagramInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_InstagramInteractorFactory implements Factory<InstagramInteractor> {
  private final ProfileModule module;

  public ProfileModule_InstagramInteractorFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public InstagramInteractor get() {
    return provideInstance(module);
  }

  public static InstagramInteractor provideInstance(ProfileModule module) {
    return proxyInstagramInteractor(module);
  }

  public static ProfileModule_InstagramInteractorFactory create(ProfileModule module) {
    return new ProfileModule_InstagramInteractorFactory(module);
  }

  public static InstagramInteractor proxyInstagramInteractor(ProfileModule instance) {
    // Rejects a null interactor with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.instagramInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
