/*
 * Exposes the module's stored view through the Factory interface. Each get goes through
 * provideInstance to proxyGetTripDetailsView, which reads the module and keeps nothing itself.
 */
package co.galvozo.buckleup.di.trip.detail;

import co.galvozo.buckleup.trip.detail.TripDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripDetailModule_GetTripDetailsViewFactory
    implements Factory<TripDetailsView> {
  private final TripDetailModule module;

  public TripDetailModule_GetTripDetailsViewFactory(TripDetailModule module) {
    this.module = module;
  }

  @Override
  public TripDetailsView get() {
    return provideInstance(module);
  }

  public static TripDetailsView provideInstance(TripDetailModule module) {
    return proxyGetTripDetailsView(module);
  }

  public static TripDetailModule_GetTripDetailsViewFactory create(TripDetailModule module) {
    return new TripDetailModule_GetTripDetailsViewFactory(module);
  }

  public static TripDetailsView proxyGetTripDetailsView(TripDetailModule instance) {
    // A module constructed with a null view fails here, on the first request, with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.getTripDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
