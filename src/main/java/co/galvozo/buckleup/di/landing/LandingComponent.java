package co.galvozo.buckleup.di.landing;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.landing.MapActivity;

import dagger.Component;

/**
 * Every binding carries CustomScope, so each is created once per component instance.
 */
@CustomScope
@Component(modules = {LandingModule.class})
public interface LandingComponent {
    void inject(MapActivity activity);
}
