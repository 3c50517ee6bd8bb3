/*
 * Gives a FragmentProfile its ProfilePresenter by taking one from a Provider and writing it
 * straight into the fragment's field.
 */
package co.galvozo.buckleup.profile;

import co.galvozo.buckleup.profile.profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentProfile_MembersInjector implements MembersInjector<FragmentProfile> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public FragmentProfile_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<FragmentProfile> create(
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new FragmentProfile_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(FragmentProfile instance) {
    // Every call asks the provider again, so whether fragments share one presenter depends on what
    // the provider returns.
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectProfilePresenter(
      FragmentProfile instance, ProfilePresenter profilePresenter) {
    // Assigning directly from this class requires the field to be at least package-visible in
    // FragmentProfile.
    instance.profilePresenter = profilePresenter;
  }
}
