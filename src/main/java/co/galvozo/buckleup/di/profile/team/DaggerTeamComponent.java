/*
 * Wires the team screen's graph and injects a TeamPresenter into a TeamActivity. A Builder
 * collects the required TeamModule, and build passes it to initialize. initialize creates a cached
 * view provider and then a cached presenter provider that reads from it, so one component yields a
 * single view and a single presenter.
 */
package co.galvozo.buckleup.di.profile.team;

import co.galvozo.buckleup.profile.team.TeamActivity;
import co.galvozo.buckleup.profile.team.TeamActivity_MembersInjector;
import co.galvozo.buckleup.profile.team.TeamPresenter;
import co.galvozo.buckleup.profile.team.TeamView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeamComponent implements TeamComponent {
    private Provider<TeamView> getTeamViewProvider;
    private Provider<TeamPresenter> teamPresenterProvider;


    private DaggerTeamComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // This must run before the presenter provider is built, since that provider captures this
        // field when it is created.
        this.getTeamViewProvider = DoubleCheck.provider(TeamModule_GetTeamViewFactory.create(builder.teamModule));
        this.teamPresenterProvider = DoubleCheck.provider(TeamModule_TeamPresenterFactory.create(builder.teamModule, getTeamViewProvider));
    }

    @Override
    public void inject(TeamActivity teamActivity) {
        injectTeamActivity(teamActivity);
    }

    private TeamActivity injectTeamActivity(TeamActivity instance) {
        // The presenter comes from a DoubleCheck provider, so repeated inject calls on one
        // component share one presenter.
        TeamActivity_MembersInjector.injectTeamPresenter(instance, teamPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private TeamModule teamModule;

        private Builder() {
        }

        public TeamComponent build() {
            // build refuses to continue without a module, because both factories read from it and
            // the module is the only source of the view.
            if (teamModule == null) {
                throw new IllegalStateException(TeamModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerTeamComponent(this);
        }

        public Builder teamModule(TeamModule teamModule) {
            // Null is rejected as soon as the module is set, so an unset module is the only way
            // build can see null.
            this.teamModule = Preconditions.checkNotNull(teamModule);
            return this;
        }
    }
}
