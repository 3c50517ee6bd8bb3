/*
 * Declares the team screen's injector, scoped with CustomScope and backed by TeamModule's
 * bindings.
 */
package co.galvozo.buckleup.di.profile.team;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.team.TeamActivity;

import dagger.Component;

@CustomScope
@Component(modules = TeamModule.class)
public interface TeamComponent {
    void inject(TeamActivity teamActivity);
}
