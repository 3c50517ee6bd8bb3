/*
 * Supplies FragmentGhostMode's presenter. injectMembers fetches one ProfilePresenter from the
 * provider per call and assigns it directly to the fragment's package-private field through
 * injectProfilePresenter, which can also be called on its own.
 */
package co.galvozo.buckleup.profile;

import co.galvozo.buckleup.profile.profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentGhostMode_MembersInjector
    implements MembersInjector<FragmentGhostMode> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public FragmentGhostMode_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<FragmentGhostMode> create(
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new FragmentGhostMode_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(FragmentGhostMode instance) {
    // The provider decides whether each call returns a fresh presenter or a shared one.
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectProfilePresenter(
      FragmentGhostMode instance, ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }
}
