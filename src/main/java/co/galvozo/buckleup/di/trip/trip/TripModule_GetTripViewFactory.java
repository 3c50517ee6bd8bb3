/*
 * Exposes the TripView held by a TripModule as a Provider. get(), provideInstance and
 * proxyGetTripView form one call chain to the module's getter.
 */
package co.galvozo.buckleup.di.trip.trip;

import co.galvozo.buckleup.trip.trip.TripView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripModule_GetTripViewFactory implements Factory<TripView> {
  private final TripModule module;

  public TripModule_GetTripViewFactory(TripModule module) {  
    this.module = module;
  }

  public TripView get() {  
    return provideInstance(module);
  }

  public static TripView provideInstance(TripModule module) {  
    return proxyGetTripView(module);
  }

  public static TripModule_GetTripViewFactory create(TripModule module) {  
    return new TripModule_GetTripViewFactory(module);
  }

  public static TripView proxyGetTripView(TripModule instance) {  
    // A TripModule built with a null view fails here: the check throws NullPointerException on the
    // first request.
    return Preconditions.checkNotNull(instance.getTripView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
