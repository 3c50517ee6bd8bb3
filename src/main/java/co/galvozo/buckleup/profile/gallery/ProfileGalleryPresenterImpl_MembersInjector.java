/*
 * Field injector for ProfileGalleryPresenterImpl. It writes the view, the disposable container and
 * the profile service directly into the presenter's fields, which requires those fields to be
 * visible within the package. Both injectMembers and the factory's provideInstance use its static
 * inject methods, so the two paths set the fields the same way.
 */
package co.galvozo.buckleup.profile.gallery;

import co.galvozo.buckleup.api.ProfileService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileGalleryPresenterImpl_MembersInjector
    implements MembersInjector<ProfileGalleryPresenterImpl> {
  /**
   * Note that the constructor and create take these providers in the order view, disposable,
   * service, which differs from the factory's order.
   */
  private final Provider<ProfileGalleryView> profileGalleryViewProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public ProfileGalleryPresenterImpl_MembersInjector(
      Provider<ProfileGalleryView> profileGalleryViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> profileServiceProvider) {
    this.profileGalleryViewProvider = profileGalleryViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static MembersInjector<ProfileGalleryPresenterImpl> create(
      Provider<ProfileGalleryView> profileGalleryViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> profileServiceProvider) {
    return new ProfileGalleryPresenterImpl_MembersInjector(
        profileGalleryViewProvider, compositeDisposableProvider, profileServiceProvider);
  }

  /**
   * Takes one new value from each provider per call, in the order view, disposable, service, and
   * overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(ProfileGalleryPresenterImpl instance) {
    injectProfileGalleryView(instance, profileGalleryViewProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  /**
   * A plain assignment with no null check; whichever value is injected last is the one the
   * presenter keeps.
   */
  public static void injectProfileGalleryView(
      ProfileGalleryPresenterImpl instance, ProfileGalleryView profileGalleryView) {
    instance.profileGalleryView = profileGalleryView;
  }

  public static void injectCompositeDisposable(
      ProfileGalleryPresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectProfileService(
      ProfileGalleryPresenterImpl instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
