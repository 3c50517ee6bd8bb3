/*
 * Declares the injection entry point for EnterTripDetailsActivity, backed by EnterModule and bound
 * to CustomScope.
 */
package co.galvozo.buckleup.di.trip.enter;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.enter.EnterTripDetailsActivity;

import dagger.Component;

@CustomScope
@Component(modules = {EnterModule.class})
public interface EnterComponent {
    void inject(EnterTripDetailsActivity activity);
}
