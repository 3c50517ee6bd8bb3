/*
 * Declares the three injection targets of the add-trip screen, an activity and two fragments, all
 * filled from TripAddModel within one CustomScope.
 */
package co.galvozo.buckleup.di.trip.add;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.add.TripAddActivity;
import co.galvozo.buckleup.trip.add.TripAddFlightFragment;
import co.galvozo.buckleup.trip.add.TripAddTrainFragment;

import dagger.Component;

@CustomScope
@Component(modules = TripAddModel.class)
public interface TripAddComponent {
    void inject(TripAddActivity tripAddActivity);

    void inject(TripAddFlightFragment tripAddFlightFragment);

    void inject(TripAddTrainFragment tripAddTrainFragment);
}
