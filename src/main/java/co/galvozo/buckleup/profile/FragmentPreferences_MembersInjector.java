/*
 * Supplies FragmentPreferences' presenter. injectMembers fetches one ProfilePresenter from the
 * provider per call and assigns it directly to the fragment's package-private field through
 * injectProfilePresenter, which can also be called on its own.
 */
package co.galvozo.buckleup.profile;

import co.galvozo.buckleup.profile.profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPreferences_MembersInjector
    implements MembersInjector<FragmentPreferences> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public FragmentPreferences_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<FragmentPreferences> create(
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new FragmentPreferences_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(FragmentPreferences instance) {
    // The provider decides whether each call returns a fresh presenter or a shared one.
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectProfilePresenter(
      FragmentPreferences instance, ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }
}
