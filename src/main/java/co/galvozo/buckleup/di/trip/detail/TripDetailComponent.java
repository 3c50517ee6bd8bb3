/*
 * Declares the single injection entry point for TripDetailsActivity, backed by TripDetailModule
 * and scoped by CustomScope.
 */
package co.galvozo.buckleup.di.trip.detail;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.detail.TripDetailsActivity;

import dagger.Component;

@CustomScope
@Component(modules = TripDetailModule.class)
public interface TripDetailComponent {

    void inject(TripDetailsActivity tripDetailsActivity);
}
