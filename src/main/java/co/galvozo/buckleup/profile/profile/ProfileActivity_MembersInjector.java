/*
 * Fills ProfileActivity.profilePresenter from a Provider. The constructor and create only store
 * the provider. Each injectMembers call asks the provider for a value and assigns it through
 * injectProfilePresenter, which can also be called directly with a ready presenter.
 */
package co.galvozo.buckleup.profile.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public ProfileActivity_MembersInjector(
      Provider<ProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new ProfileActivity_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectProfilePresenter(
      ProfileActivity instance, ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }
}
