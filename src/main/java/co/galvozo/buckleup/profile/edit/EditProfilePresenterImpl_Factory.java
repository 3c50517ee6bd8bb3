/*
 * Builds EditProfilePresenterImpl instances for Dagger from providers of its three dependencies.
 */
package co.galvozo.buckleup.profile.edit;

import co.galvozo.buckleup.api.ProfileService;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditProfilePresenterImpl_Factory implements Factory<EditProfilePresenterImpl> {
  private final Provider<EditProfileView> editProfileViewProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public EditProfilePresenterImpl_Factory(Provider<EditProfileView> editProfileViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> profileServiceProvider) {
    this.editProfileViewProvider = editProfileViewProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public EditProfilePresenterImpl get() {
    // Every call builds a new presenter.
    return provideInstance(
        editProfileViewProvider, compositeDisposableProvider, profileServiceProvider);
  }

  public static EditProfilePresenterImpl provideInstance(
      Provider<EditProfileView> editProfileViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> profileServiceProvider) {
    // Passes one value from each provider to the constructor, then assigns the fields again
    // through EditProfilePresenterImpl_MembersInjector, calling get() on each provider a second
    // time. Where a provider hands out a new object per call, the fields end up holding the second
    // objects rather than the ones given to the constructor.
    EditProfilePresenterImpl instance =
        new EditProfilePresenterImpl(
            editProfileViewProvider.get(),
            compositeDisposableProvider.get(),
            profileServiceProvider.get());
    EditProfilePresenterImpl_MembersInjector.injectEditProfileView(
        instance, editProfileViewProvider.get());
    EditProfilePresenterImpl_MembersInjector.injectProfileService(
        instance, profileServiceProvider.get());
    EditProfilePresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    return instance;
  }

  public static EditProfilePresenterImpl_Factory create(
      Provider<EditProfileView> editProfileViewProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProfileService> profileServiceProvider) {
    return new EditProfilePresenterImpl_Factory(
        editProfileViewProvider, compositeDisposableProvider, profileServiceProvider);
  }

  /**
   * Builds a presenter directly from the given values, with no providers and no field assignment
   * afterwards.
   */
  public static EditProfilePresenterImpl newEditProfilePresenterImpl(
      EditProfileView editProfileView,
      CompositeDisposable compositeDisposable,
      ProfileService profileService) {
    return new EditProfilePresenterImpl(editProfileView, compositeDisposable, profileService);
  }
}
