/*
 * Supplies the ProfileGalleryView binding by returning, through getProfileGalleryView, whatever
 * view the module was constructed with. get() and provideInstance share the same proxy path.
 */
package co.galvozo.buckleup.di.profile.gallery;

import co.galvozo.buckleup.profile.gallery.ProfileGalleryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileGalleryModule_GetProfileGalleryViewFactory
    implements Factory<ProfileGalleryView> {
  private final ProfileGalleryModule module;

  public ProfileGalleryModule_GetProfileGalleryViewFactory(ProfileGalleryModule module) {
    this.module = module;
  }

  @Override
  public ProfileGalleryView get() {
    return provideInstance(module);
  }

  public static ProfileGalleryView provideInstance(ProfileGalleryModule module) {
    return proxyGetProfileGalleryView(module);
  }

  public static ProfileGalleryModule_GetProfileGalleryViewFactory create(
      ProfileGalleryModule module) {
    return new ProfileGalleryModule_GetProfileGalleryViewFactory(module);
  }

  public static ProfileGalleryView proxyGetProfileGalleryView(ProfileGalleryModule instance) {
    // The module stores the view as given, so a null passed to the module constructor fails here
    // with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.getProfileGalleryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
