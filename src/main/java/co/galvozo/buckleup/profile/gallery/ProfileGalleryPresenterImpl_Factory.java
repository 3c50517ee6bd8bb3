/*
 * Dagger factory that builds ProfileGalleryPresenterImpl. It calls the constructor with values
 * from the three providers, then injects the same three fields again through the members injector.
 * Each provider is therefore asked twice per presenter; with an unscoped binding, the field values
 * that end up in place can be different objects from those the constructor received.
 */
package co.galvozo.buckleup.profile.gallery;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileGalleryPresenterImpl_Factory implements Factory<ProfileGalleryPresenterImpl> {
  /**
   * Provider of the view. Together with the two providers below, it is supplied once and kept for
   * every get().
   */
  private final Provider<ProfileGalleryView> profileGalleryViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfileGalleryPresenterImpl_Factory(
      Provider<ProfileGalleryView> profileGalleryViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.profileGalleryViewProvider = profileGalleryViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Every call builds and fully injects a new presenter through provideInstance.
   */
  @Override
  public ProfileGalleryPresenterImpl get() {
    return provideInstance(
        profileGalleryViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  /**
   * Runs the constructor first, then sets the view, disposable and service fields in that order.
   * The field values overwrite those the constructor stored.
   */
  public static ProfileGalleryPresenterImpl provideInstance(
      Provider<ProfileGalleryView> profileGalleryViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    ProfileGalleryPresenterImpl instance =
        new ProfileGalleryPresenterImpl(
            profileGalleryViewProvider.get(),
            profileServiceProvider.get(),
            compositeDisposableProvider.get());
    ProfileGalleryPresenterImpl_MembersInjector.injectProfileGalleryView(
        instance, profileGalleryViewProvider.get());
    ProfileGalleryPresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    ProfileGalleryPresenterImpl_MembersInjector.injectProfileService(
        instance, profileServiceProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers in a new factory; no provider is read until get() is called.
   */
  public static ProfileGalleryPresenterImpl_Factory create(
      Provider<ProfileGalleryView> profileGalleryViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfileGalleryPresenterImpl_Factory(
        profileGalleryViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from ready values using the constructor only, without the field injection
   * that provideInstance also performs.
   */
  public static ProfileGalleryPresenterImpl newProfileGalleryPresenterImpl(
      ProfileGalleryView profileGalleryView,
      ProfileService profileService,
      CompositeDisposable compositeDisposable) {
    return new ProfileGalleryPresenterImpl(
        profileGalleryView, profileService, compositeDisposable);
  }
}
