/*
 * Field injector for the ProfileGallery screen. It sets the screen's presenter field from a
 * provider, which requires that field to be visible within the package.
 */
package co.galvozo.buckleup.profile.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileGallery_MembersInjector implements MembersInjector<ProfileGallery> {
  /**
   * Provider of the presenter; the binding's scope decides whether each call yields the same
   * instance or a new one.
   */
  private final Provider<ProfileGalleryPresenter> profileGalleryPresenterProvider;

  public ProfileGallery_MembersInjector(
      Provider<ProfileGalleryPresenter> profileGalleryPresenterProvider) {
    this.profileGalleryPresenterProvider = profileGalleryPresenterProvider;
  }

  public static MembersInjector<ProfileGallery> create(
      Provider<ProfileGalleryPresenter> profileGalleryPresenterProvider) {
    return new ProfileGallery_MembersInjector(profileGalleryPresenterProvider);
  }

  /**
   * Reads the provider once per call and assigns the result, replacing any presenter already set.
   */
  @Override
  public void injectMembers(ProfileGallery instance) {
    injectProfileGalleryPresenter(instance, profileGalleryPresenterProvider.get());
  }

  public static void injectProfileGalleryPresenter(
      ProfileGallery instance, ProfileGalleryPresenter profileGalleryPresenter) {
    instance.profileGalleryPresenter = profileGalleryPresenter;
  }
}
