/*
 * Turns TeamModule.teamPresenter into a Factory that resolves the view from a provider and then
 * asks the module to build the presenter. provideInstance holds the steps that get relies on, and
 * proxyTeamPresenter rejects a null presenter.
 */
package co.galvozo.buckleup.di.profile.team;

import co.galvozo.buckleup.profile.team.TeamPresenter;
import co.galvozo.buckleup.profile.team.TeamView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamModule_TeamPresenterFactory implements Factory<TeamPresenter> {

    private final TeamModule module;
    /**
     * The view is held as a provider, so it is looked up only when a presenter is built.
     */
    private final Provider<TeamView> teamViewProvider;

    public TeamModule_TeamPresenterFactory(TeamModule teamModule, Provider<TeamView> provider) {
        this.module = teamModule;
        this.teamViewProvider = provider;
    }

    @Override
    public TeamPresenter get() {
        return provideInstance(this.module, this.teamViewProvider);
    }

    public static TeamPresenter provideInstance(TeamModule teamModule, Provider<TeamView> teamViewProvider) {
        // The view is resolved again on every call; the component's DoubleCheck wrapper makes each
        // of those lookups return the same view.
        return proxyTeamPresenter(teamModule, teamViewProvider.get());
    }

    public static TeamModule_TeamPresenterFactory create(TeamModule teamModule, Provider<TeamView> provider) {
        return new TeamModule_TeamPresenterFactory(teamModule, provider);
    }

    public static TeamPresenter proxyTeamPresenter(TeamModule instance, TeamView teamView) {
        return Preconditions.checkNotNull(instance.teamPresenter(teamView), "Cannot return null from a non-@Nullable @Provides method");
    }
}
