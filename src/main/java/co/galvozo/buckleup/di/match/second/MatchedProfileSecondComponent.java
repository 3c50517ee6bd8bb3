/*
 * Declares a scoped component that injects both MatchedProfileSecondStateActivity and
 * MatchedTripsFragment from MatchedProfileSecondModule's bindings.
 */
package co.galvozo.buckleup.di.match.second;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.fragments.matched.MatchedTripsFragment;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateActivity;

import dagger.Component;

@CustomScope
@Component(modules = MatchedProfileSecondModule.class)
public interface MatchedProfileSecondComponent {
    void inject(MatchedProfileSecondStateActivity activity);
    /**
     * With one component instance, the fragment gets the activity's presenter instance.
     */
    void inject(MatchedTripsFragment fragment);
}
