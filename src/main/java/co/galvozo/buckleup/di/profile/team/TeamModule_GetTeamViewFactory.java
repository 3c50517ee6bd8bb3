/*
 * Turns TeamModule.getTeamView into a Factory. get goes through provideInstance to
 * proxyGetTeamView, which calls the module and rejects a null result.
 */
package co.galvozo.buckleup.di.profile.team;

import co.galvozo.buckleup.profile.team.TeamView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamModule_GetTeamViewFactory implements Factory<TeamView> {
    private final TeamModule module;

    public TeamModule_GetTeamViewFactory(TeamModule teamModule) {
        this.module = teamModule;
    }

    @Override
    public TeamView get() {
        return provideInstance(this.module);
    }

    public static TeamView provideInstance(TeamModule teamModule) {
        return proxyGetTeamView(teamModule);
    }

    public static TeamModule_GetTeamViewFactory create(TeamModule teamModule) {
        return new TeamModule_GetTeamViewFactory(teamModule);
    }

    /**
     * A module built with a null view is only caught here, on the first request for the view, and
     * the request throws NullPointerException.
     */
    public static TeamView proxyGetTeamView(TeamModule instance) {
        return Preconditions.checkNotNull(instance.getTeamView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
