/*
 * Supplies the PinterestInteractor by calling ProfileModule.pinterestInteractor on each get(), so
 * each call here builds a new PinterestInteractorImpl; the component's DoubleCheck wrapper keeps
 * one instance. create wires the factory, and the static methods reach the module without an
 * instance.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.profile.profile.pinterest.PinterestInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_PinterestInteractorFactory implements Factory<PinterestInteractor> {
  private final ProfileModule module;

  public ProfileModule_PinterestInteractorFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public PinterestInteractor get() {
    return provideInstance(module);
  }

  public static PinterestInteractor provideInstance(ProfileModule module) {
    return proxyPinterestInteractor(module);
  }

  public static ProfileModule_PinterestInteractorFactory create(ProfileModule module) {
    return new ProfileModule_PinterestInteractorFactory(module);
  }

  public static PinterestInteractor proxyPinterestInteractor(ProfileModule instance) {
    // Rejects a null interactor with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.pinterestInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
