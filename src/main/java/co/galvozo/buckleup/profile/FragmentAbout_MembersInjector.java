/*
 * Copies a ProfilePresenter into FragmentAbout's package-private profilePresenter field.
 * injectMembers asks the provider for a value on every call, while the static
 * injectProfilePresenter assigns an existing presenter directly. Nothing is stored apart from the
 * provider.
 */
package co.galvozo.buckleup.profile;

import co.galvozo.buckleup.profile.profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentAbout_MembersInjector implements MembersInjector<FragmentAbout> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public FragmentAbout_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<FragmentAbout> create(
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new FragmentAbout_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(FragmentAbout instance) {
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectProfilePresenter(
      FragmentAbout instance, ProfilePresenter profilePresenter) {
    // This direct assignment needs the field to be non-private and in the same package as this
    // class.
    instance.profilePresenter = profilePresenter;
  }
}
