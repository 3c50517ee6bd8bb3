/*
 * Declares the single injection entry point for TripPeopleActivity, scoped by CustomScope and
 * satisfied from TripPeopleModule.
 */
package co.galvozo.buckleup.di.trip.people;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.people.TripPeopleActivity;

import dagger.Component;

@CustomScope
@Component(modules = TripPeopleModule.class)
public interface TripPeopleComponent {

    void inject(TripPeopleActivity tripPeopleActivity);
}
