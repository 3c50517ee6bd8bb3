/*
 * Supplies the FacebookInteractor by calling ProfileModule.facebookInteractor each time get()
 * runs, so every call here returns a new FacebookInteractorImpl; DoubleCheck in the component
 * makes it a single shared instance. create wires the factory, and the static methods reach the
 * module method without an instance.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.profile.profile.facebook.FacebookInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_FacebookInteractorFactory implements Factory<FacebookInteractor> {
  private final ProfileModule module;

  public ProfileModule_FacebookInteractorFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public FacebookInteractor get() {
    return provideInstance(module);
  }

  public static FacebookInteractor provideInstance(ProfileModule module) {
    return proxyFacebookInteractor(module);
  }

  public static ProfileModule_FacebookInteractorFactory create(ProfileModule module) {
    return new ProfileModule_FacebookInteractorFactory(module);
  }

  public static FacebookInteractor proxyFacebookInteractor(ProfileModule instance) {
    // Rejects a null interactor with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.facebookInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
