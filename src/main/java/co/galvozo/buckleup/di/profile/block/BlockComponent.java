/*
 * Scoped injector over BlockModule whose inject method fills BlockActivity's injectable members
 * from that module's bindings.
 */
package co.galvozo.buckleup.di.profile.block;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.block.BlockActivity;

import dagger.Component;

@CustomScope
@Component(modules = {BlockModule.class})
public interface BlockComponent {
    void inject(BlockActivity blockActivity);
}
