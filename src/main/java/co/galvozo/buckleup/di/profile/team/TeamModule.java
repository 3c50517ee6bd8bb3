/*
 * Provides the team screen's bindings: it keeps a caller-supplied view and builds a
 * TeamPresenterImpl around the view that the graph resolves.
 */
package co.galvozo.buckleup.di.profile.team;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.team.TeamPresenter;
import co.galvozo.buckleup.profile.team.TeamPresenterImpl;
import co.galvozo.buckleup.profile.team.TeamView;

import dagger.Provides;

@dagger.Module
public class TeamModule {
    private TeamView teamView;

    public TeamModule(TeamView teamView) {
        this.teamView = teamView;
    }

    @CustomScope
    @Provides
    public TeamView getTeamView() {
        return teamView;
    }

    /**
     * Its parameter is satisfied by getTeamView, so the presenter receives this module's stored
     * view, and the component caches one presenter per instance.
     */
    @CustomScope
    @Provides
    TeamPresenter teamPresenter(TeamView teamView) {
        return new TeamPresenterImpl(teamView);
    }
}
