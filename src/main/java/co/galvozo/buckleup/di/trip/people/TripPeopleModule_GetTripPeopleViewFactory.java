/*
 * Exposes the module's stored view as a Factory. get passes through provideInstance to the proxy,
 * which reads the module field on each call.
 */
package co.galvozo.buckleup.di.trip.people;

import co.galvozo.buckleup.trip.people.TripPeopleView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripPeopleModule_GetTripPeopleViewFactory implements Factory<TripPeopleView> {
  private final TripPeopleModule module;

  public TripPeopleModule_GetTripPeopleViewFactory(TripPeopleModule module) {
    this.module = module;
  }

  @Override
  public TripPeopleView get() {
    return provideInstance(module);
  }

  public static TripPeopleView provideInstance(TripPeopleModule module) {
    return proxyGetTripPeopleView(module);
  }

  public static TripPeopleModule_GetTripPeopleViewFactory create(TripPeopleModule module) {
    return new TripPeopleModule_GetTripPeopleViewFactory(module);
  }

  /**
   * A null view stored in the module surfaces here as a NullPointerException carrying the message
   * below, at the moment the view is first requested.
   */
  public static TripPeopleView proxyGetTripPeopleView(TripPeopleModule module) {
    return Preconditions.checkNotNull(
        module.getTripPeopleView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
