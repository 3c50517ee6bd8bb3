/*
 * Dagger member injector for MatchActivity: each injectMembers call takes one MatchPresenter from
 * the provider and assigns it straight to the activity's package-private field.
 */
package co.galvozo.buckleup.match.match;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchActivity_MembersInjector implements MembersInjector<MatchActivity> {
  private final Provider<MatchPresenter> matchPresenterProvider;

  public MatchActivity_MembersInjector(Provider<MatchPresenter> matchPresenterProvider) {
    this.matchPresenterProvider = matchPresenterProvider;
  }

  public static MembersInjector<MatchActivity> create(
      Provider<MatchPresenter> matchPresenterProvider) {
    return new MatchActivity_MembersInjector(matchPresenterProvider);
  }

  @Override
  public void injectMembers(MatchActivity instance) {
    // get runs on every injection, so whether activities share one presenter depends on the
    // provider's binding.
    injectMatchPresenter(instance, matchPresenterProvider.get());
  }

  public static void injectMatchPresenter(MatchActivity instance, MatchPresenter matchPresenter) {
    instance.matchPresenter = matchPresenter;
  }
}
