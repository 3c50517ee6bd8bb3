/*
 * Declares the terms screen's injector, scoped with CustomScope and backed by TermsModule's
 * bindings.
 */
package co.galvozo.buckleup.di.profile.terms;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.terms.TermsActivity;

import dagger.Component;

@CustomScope
@Component(modules = TermsModule.class)
public interface TermsComponent {
    void inject(TermsActivity termsActivity);
}
