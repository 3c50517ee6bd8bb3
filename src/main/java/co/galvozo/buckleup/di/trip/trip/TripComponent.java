/*
 * Declares the trip injection entry points for TripActivity, FragmentAddTrip and
 * FragmentTravelHistory, all filled from TripModule in one CustomScope-annotated component.
 */
package co.galvozo.buckleup.di.trip.trip;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.FragmentAddTrip;
import co.galvozo.buckleup.trip.FragmentTravelHistory;
import co.galvozo.buckleup.trip.trip.TripActivity;

import dagger.Component;

@CustomScope
@Component(modules = {TripModule.class})
public interface TripComponent {
    void inject(TripActivity activity);

    void inject(FragmentAddTrip trip);

    void inject(FragmentTravelHistory history);
}
