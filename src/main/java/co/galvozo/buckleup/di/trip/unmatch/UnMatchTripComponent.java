/*
 * Declares the scoped component contract, with a single injection point for the unmatched-trip
 * activity, backed by UnMatchTripModule.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.trip.unmatched.UnMatchTripActivity;

import dagger.Component;

@CustomScope
@Component(modules = UnMatchTripModule.class)
public interface UnMatchTripComponent {
  void inject(UnMatchTripActivity activity);
}
