/*
 * Sets the presenter field of an EditProfileInfo for Dagger. injectMembers takes a presenter from
 * the provider and assigns it through injectEditProfilePresenter, which writes the package-visible
 * field directly.
 */
package co.galvozo.buckleup.profile.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileInfo_MembersInjector
    implements MembersInjector<EditProfileInfo> {
  private final Provider<EditProfilePresenter> editProfilePresenterProvider;

  public EditProfileInfo_MembersInjector(
      Provider<EditProfilePresenter> editProfilePresenterProvider) {
    this.editProfilePresenterProvider = editProfilePresenterProvider;
  }

  public static MembersInjector<EditProfileInfo> create(
      Provider<EditProfilePresenter> editProfilePresenterProvider) {
    return new EditProfileInfo_MembersInjector(editProfilePresenterProvider);
  }

  @Override
  public void injectMembers(EditProfileInfo instance) {
    // Takes a new value from the provider on every call.
    injectEditProfilePresenter(instance, editProfilePresenterProvider.get());
  }

  public static void injectEditProfilePresenter(EditProfileInfo instance,
      EditProfilePresenter editProfilePresenter) {
    instance.editProfilePresenter = editProfilePresenter;
  }
}
