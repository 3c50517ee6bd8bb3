/*
 * Injects a TeamPresenter into a TeamActivity by writing its teamPresenter field directly.
 * injectMembers draws one presenter from the provider per call, and the static injectTeamPresenter
 * can also be called with a presenter supplied directly.
 */
package co.galvozo.buckleup.profile.team;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamActivity_MembersInjector implements MembersInjector<TeamActivity> {
  private final Provider<TeamPresenter> teamPresenterProvider;

  public TeamActivity_MembersInjector(Provider<TeamPresenter> teamPresenterProvider) {
    this.teamPresenterProvider = teamPresenterProvider;
  }

  public static MembersInjector<TeamActivity> create(
      Provider<TeamPresenter> teamPresenterProvider) {
    return new TeamActivity_MembersInjector(teamPresenterProvider);
  }

  @Override
  public void injectMembers(TeamActivity instance) {
    injectTeamPresenter(instance, teamPresenterProvider.get());
  }

  public static void injectTeamPresenter(TeamActivity instance, TeamPresenter teamPresenter) {
    instance.teamPresenter = teamPresenter;
  }
}
