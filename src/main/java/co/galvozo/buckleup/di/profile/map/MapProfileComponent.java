/*
 * Declares the scoped component that injects MapProfileActivity from MapProfileModule's bindings.
 */
package co.galvozo.buckleup.di.profile.map;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.landing.inv.MapProfileActivity;

import dagger.Component;

@CustomScope
@Component(modules = MapProfileModule.class)
public interface MapProfileComponent {
    void inject(MapProfileActivity mapProfileActivity);
}
