/*
 * Supplies the ProfileView held by ProfileModule by calling getProfileView each time get() runs.
 * Because the module only returns its stored field, every call yields the same view. create wires
 * the factory, and the static methods call the module directly.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.profile.profile.ProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_GetProfileViewFactory implements Factory<ProfileView> {
  private final ProfileModule module;

  public ProfileModule_GetProfileViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileView get() {
    return provideInstance(module);
  }

  public static ProfileView provideInstance(ProfileModule module) {
    return proxyGetProfileView(module);
  }

  public static ProfileModule_GetProfileViewFactory create(ProfileModule module) {
    return new ProfileModule_GetProfileViewFactory(module);
  }

  public static ProfileView proxyGetProfileView(ProfileModule instance) {
    // A module built with a null view fails here, with a NullPointerException, the first time the
    // view is requested.
    return Preconditions.checkNotNull(instance.getProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
