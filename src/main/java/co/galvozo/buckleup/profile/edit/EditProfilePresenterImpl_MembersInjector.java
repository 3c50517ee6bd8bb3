/*
 * Assigns the three injected fields of an EditProfilePresenterImpl: the view, the profile service
 * and the composite disposable. injectMembers takes one value from each provider and passes it to
 * the static inject methods. EditProfilePresenterImpl_Factory also calls these methods right after
 * construction.
 */
package co.galvozo.buckleup.profile.edit;

import co.galvozo.buckleup.api.ProfileService;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditProfilePresenterImpl_MembersInjector
    implements MembersInjector<EditProfilePresenterImpl> {
  private final Provider<EditProfileView> editProfileViewProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditProfilePresenterImpl_MembersInjector(
      Provider<EditProfileView> editProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.editProfileViewProvider = editProfileViewProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<EditProfilePresenterImpl> create(
      Provider<EditProfileView> editProfileViewProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditProfilePresenterImpl_MembersInjector(
        editProfileViewProvider, profileServiceProvider, compositeDisposableProvider);
  }

  @Override
  public void injectMembers(EditProfilePresenterImpl instance) {
    // Fields are set in the order view, service, disposable, each from a new get() on its
    // provider.
    injectEditProfileView(instance, editProfileViewProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * The static setters write the package-visible fields directly, overwriting whatever the
   * constructor stored.
   */
  public static void injectEditProfileView(
      EditProfilePresenterImpl instance, EditProfileView editProfileView) {
    instance.editProfileView = editProfileView;
  }

  public static void injectProfileService(
      EditProfilePresenterImpl instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectCompositeDisposable(
      EditProfilePresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
