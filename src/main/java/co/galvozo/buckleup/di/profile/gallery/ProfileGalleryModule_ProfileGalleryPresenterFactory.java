/*
 * Supplies the ProfileGalleryPresenter binding. It resolves three providers (the view, the
 * ProfileService and the CompositeDisposable) and passes the results to the module's
 * profileGalleryPresenter method. get() delegates to the static provideInstance, which does the
 * resolving and then delegates to proxyProfileGalleryPresenter. That method makes the module call
 * and rejects null. The factory keeps no instance of its own; reuse comes from the memoizing
 * provider the component wraps around it.
 */
package co.galvozo.buckleup.di.profile.gallery;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.profile.gallery.ProfileGalleryPresenter;
import co.galvozo.buckleup.profile.gallery.ProfileGalleryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileGalleryModule_ProfileGalleryPresenterFactory
    implements Factory<ProfileGalleryPresenter> {
  private final ProfileGalleryModule module;

  /**
   * These providers come from the component, so in DaggerProfileGalleryComponent each one yields a
   * single shared instance per component.
   */
  private final Provider<ProfileGalleryView> profileGalleryViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfileGalleryModule_ProfileGalleryPresenterFactory(
      ProfileGalleryModule module,
      Provider<ProfileGalleryView> profileGalleryViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.profileGalleryViewProvider = profileGalleryViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfileGalleryPresenter get() {
    return provideInstance(
        module,
        profileGalleryViewProvider,
        profileServiceProvider,
        compositeDisposableProvider);
  }

  public static ProfileGalleryPresenter provideInstance(
      ProfileGalleryModule module,
      Provider<ProfileGalleryView> profileGalleryViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Resolving the service here may build the whole HTTP chain (Retrofit, client, converter
    // factory, call adapter factory) on first use, so an exception there stops presenter creation.
    return proxyProfileGalleryPresenter(
        module,
        profileGalleryViewProvider.get(),
        profileServiceProvider.get(),
        compositeDisposableProvider.get());
  }

  public static ProfileGalleryModule_ProfileGalleryPresenterFactory create(
      ProfileGalleryModule module,
      Provider<ProfileGalleryView> profileGalleryViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfileGalleryModule_ProfileGalleryPresenterFactory(
        module,
        profileGalleryViewProvider,
        profileServiceProvider,
        compositeDisposableProvider);
  }

  public static ProfileGalleryPresenter proxyProfileGalleryPresenter(
      ProfileGalleryModule instance,
      ProfileGalleryView profileGalleryView,
      ProfileService profileService,
      CompositeDisposable compositeDisposable) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.profileGalleryPresenter(
            profileGalleryView, profileService, compositeDisposable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
