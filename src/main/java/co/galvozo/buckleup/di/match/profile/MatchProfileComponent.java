/*
 * Declares the single injection entry point for MatchedProfileActivity, with bindings drawn from
 * MatchProfileModule under CustomScope.
 */
package co.galvozo.buckleup.di.match.profile;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.profile.MatchedProfileActivity;

import dagger.Component;

@CustomScope
@Component(modules = MatchProfileModule.class)
public interface MatchProfileComponent {
    void inject(MatchedProfileActivity activity);
}
