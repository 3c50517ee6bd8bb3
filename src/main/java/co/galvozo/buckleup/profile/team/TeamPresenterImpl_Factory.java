/*
 * Builds TeamPresenterImpl instances from a TeamView provider. provideInstance passes a view to
 * the constructor and then sets the field again. newTeamPresenterImpl uses only the constructor.
 */
package co.galvozo.buckleup.profile.team;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamPresenterImpl_Factory implements Factory<TeamPresenterImpl> {
  private final Provider<TeamView> teamViewProvider;

  public TeamPresenterImpl_Factory(Provider<TeamView> teamViewProvider) {
    this.teamViewProvider = teamViewProvider;
  }

  @Override
  public TeamPresenterImpl get() {
    return provideInstance(teamViewProvider);
  }

  public static TeamPresenterImpl provideInstance(Provider<TeamView> teamViewProvider) {
    TeamPresenterImpl instance = new TeamPresenterImpl(teamViewProvider.get());
    // A second provider call; the field keeps this value, which differs from the constructor's
    // value only when the provider returns a new view on each call.
    TeamPresenterImpl_MembersInjector.injectTeamView(instance, teamViewProvider.get());
    return instance;
  }

  public static TeamPresenterImpl_Factory create(Provider<TeamView> teamViewProvider) {
    return new TeamPresenterImpl_Factory(teamViewProvider);
  }

  public static TeamPresenterImpl newTeamPresenterImpl(TeamView teamView) {
    return new TeamPresenterImpl(teamView);
  }
}
