/*
 * Sets the teamView field of an existing TeamPresenterImpl. injectMembers takes one value from the
 * provider per call, and the factory calls the static injectTeamView right after construction.
 */
package co.galvozo.buckleup.profile.team;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamPresenterImpl_MembersInjector implements MembersInjector<TeamPresenterImpl> {
  private final Provider<TeamView> teamViewProvider;

  public TeamPresenterImpl_MembersInjector(Provider<TeamView> teamViewProvider) {
    this.teamViewProvider = teamViewProvider;
  }

  public static MembersInjector<TeamPresenterImpl> create(Provider<TeamView> teamViewProvider) {
    return new TeamPresenterImpl_MembersInjector(teamViewProvider);
  }

  @Override
  public void injectMembers(TeamPresenterImpl instance) {
    injectTeamView(instance, teamViewProvider.get());
  }

  public static void injectTeamView(TeamPresenterImpl instance, TeamView teamView) {
    instance.teamView = teamView;
  }
}
