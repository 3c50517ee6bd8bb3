/*
 * Declares the support screen's injector, scoped with CustomScope and backed by
 * SupportProfileModule's bindings.
 */
package co.galvozo.buckleup.di.profile.support;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.support.SupportActivity;

import dagger.Component;

@CustomScope
@Component(modules = SupportProfileModule.class)
public interface SupportProfileComponent {
    void inject(SupportActivity supportActivity);
}
