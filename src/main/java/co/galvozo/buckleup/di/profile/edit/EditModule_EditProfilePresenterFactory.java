/*
 * Builds the edit-profile presenter from three providers. On each get it reads the view, the
 * CompositeDisposable and ProfileService in that order, passes them to
 * EditModule.editProfilePresenter, and rejects a null result. Whether the dependencies are new or
 * shared is decided by the providers passed to create, not here.
 */
package co.galvozo.buckleup.di.profile.edit;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.profile.edit.EditProfilePresenter;
import co.galvozo.buckleup.profile.edit.EditProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditModule_EditProfilePresenterFactory
    implements Factory<EditProfilePresenter> {
  private final EditModule module;

  /**
   * These three providers are read on every get; none of them is cached by this class.
   */
  private final Provider<EditProfileView> editProfileViewProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public EditModule_EditProfilePresenterFactory(
      EditModule module,
      Provider<EditProfileView> editProfileViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> profileServiceProvider) {
    this.module = module;
    this.editProfileViewProvider = editProfileViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public EditProfilePresenter get() {
    return provideInstance(
        module,
        editProfileViewProvider,
        compositeDisposableProvider,
        profileServiceProvider);
  }

  /**
   * The get calls run before the module method, so a failure in any dependency, such as a null
   * view, surfaces here first.
   */
  public static EditProfilePresenter provideInstance(
      EditModule module,
      Provider<EditProfileView> editProfileViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> profileServiceProvider) {
    return proxyEditProfilePresenter(
        module,
        editProfileViewProvider.get(),
        compositeDisposableProvider.get(),
        profileServiceProvider.get());
  }

  public static EditModule_EditProfilePresenterFactory create(
      EditModule module,
      Provider<EditProfileView> editProfileViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> profileServiceProvider) {
    return new EditModule_EditProfilePresenterFactory(
        module,
        editProfileViewProvider,
        compositeDisposableProvider,
        profileServiceProvider);
  }

  /**
   * The argument order must match EditModule.editProfilePresenter. A null presenter throws
   * NullPointerException instead of being injected.
   */
  public static EditProfilePresenter proxyEditProfilePresenter(
      EditModule instance,
      EditProfileView editProfileView,
      CompositeDisposable compositeDisposable,
      ProfileService profileService) {
    return Preconditions.checkNotNull(
        instance.editProfilePresenter(editProfileView, compositeDisposable, profileService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
