/*
 * Writes a presenter taken from a Provider into MatchedProfileActivity's package-visible
 * matchedProfilePresenter field. create wraps the provider, and injectMembers performs the write
 * for a given activity.
 */
package co.galvozo.buckleup.match.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchedProfileActivity_MembersInjector
    implements MembersInjector<MatchedProfileActivity> {
  private final Provider<MatchedProfilePresenter> matchedProfilePresenterProvider;

  public MatchedProfileActivity_MembersInjector(
      Provider<MatchedProfilePresenter> matchedProfilePresenterProvider) {
    this.matchedProfilePresenterProvider = matchedProfilePresenterProvider;
  }

  public static MembersInjector<MatchedProfileActivity> create(
      Provider<MatchedProfilePresenter> matchedProfilePresenterProvider) {
    return new MatchedProfileActivity_MembersInjector(matchedProfilePresenterProvider);
  }

  @Override
  public void injectMembers(MatchedProfileActivity instance) {
    // Provider.get() is called on each injection, so whether activities share one presenter
    // depends on the provider's binding.
    injectMatchedProfilePresenter(instance, matchedProfilePresenterProvider.get());
  }

  public static void injectMatchedProfilePresenter(
      MatchedProfileActivity instance, MatchedProfilePresenter matchedProfilePresenter) {
    instance.matchedProfilePresenter = matchedProfilePresenter;
  }
}
