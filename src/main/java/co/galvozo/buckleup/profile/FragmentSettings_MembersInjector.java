/*
 * Dagger members injector for FragmentSettings. It keeps a Provider of ProfilePresenter, and each
 * injectMembers call takes one presenter from it and stores it straight into the fragment's
 * package-visible profilePresenter field. The static create and injectProfilePresenter let callers
 * build the injector or set the field directly.
 */
package co.galvozo.buckleup.profile;

import co.galvozo.buckleup.profile.profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FragmentSettings_MembersInjector implements MembersInjector<FragmentSettings> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public FragmentSettings_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<FragmentSettings> create(
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new FragmentSettings_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(FragmentSettings instance) {
    // Whether get() returns a shared or a fresh presenter depends on the provider's scope.
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectProfilePresenter(
      FragmentSettings instance, ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }
}
