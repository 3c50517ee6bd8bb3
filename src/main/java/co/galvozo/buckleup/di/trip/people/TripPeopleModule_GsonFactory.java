/*
 * Gives out the Gson that TripPeopleModule.gson returns, routed from get through provideInstance
 * to proxyGson.
 */
package co.galvozo.buckleup.di.trip.people;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripPeopleModule_GsonFactory implements Factory<Gson> {
  /**
   * Each get calls this module's gson again; whether the result is shared is up to the module.
   */
  private final TripPeopleModule module;

  public TripPeopleModule_GsonFactory(TripPeopleModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(TripPeopleModule module) {
    return proxyGson(module);
  }

  public static TripPeopleModule_GsonFactory create(TripPeopleModule module) {
    return new TripPeopleModule_GsonFactory(module);
  }

  /**
   * A null result becomes NullPointerException here instead of reaching the caller.
   */
  public static Gson proxyGson(TripPeopleModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
