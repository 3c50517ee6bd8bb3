/*
 * Sets the activity's presenter field from a Provider. create and the constructor only store the
 * provider. Each injectMembers call asks the provider for a value and writes it straight into the
 * field, which is why that field cannot be private. The static inject method lets a caller assign
 * a presenter it already holds, without going through the provider.
 */
package co.galvozo.buckleup.match.second;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchedProfileSecondStateActivity_MembersInjector
    implements MembersInjector<MatchedProfileSecondStateActivity> {
  private final Provider<MatchedProfileSecondStatePresenter> matchedProfileSecondStatePresenterProvider;

  public MatchedProfileSecondStateActivity_MembersInjector(
      Provider<MatchedProfileSecondStatePresenter> matchedProfileSecondStatePresenterProvider) {
    this.matchedProfileSecondStatePresenterProvider = matchedProfileSecondStatePresenterProvider;
  }

  public static MembersInjector<MatchedProfileSecondStateActivity> create(
      Provider<MatchedProfileSecondStatePresenter> matchedProfileSecondStatePresenterProvider) {
    return new MatchedProfileSecondStateActivity_MembersInjector(
        matchedProfileSecondStatePresenterProvider);
  }

  @Override
  public void injectMembers(MatchedProfileSecondStateActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    injectMatchedProfileSecondStatePresenter(instance, matchedProfileSecondStatePresenterProvider.get());
  }

  public static void injectMatchedProfileSecondStatePresenter(
      MatchedProfileSecondStateActivity instance,
      MatchedProfileSecondStatePresenter matchedProfileSecondStatePresenter) {
    instance.matchedProfileSecondStatePresenter = matchedProfileSecondStatePresenter;
  }
}
