/*
 * Supplies Gson from TripModule.gson through the get, provideInstance and proxyGson chain.
 */
package co.galvozo.buckleup.di.trip.trip;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripModule_GsonFactory implements Factory<Gson> {
  /**
   * Called on each get; the factory keeps no Gson between calls.
   */
  private final TripModule module;

  public TripModule_GsonFactory(TripModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(TripModule module) {
    return proxyGson(module);
  }

  public static TripModule_GsonFactory create(TripModule module) {
    return new TripModule_GsonFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static Gson proxyGson(TripModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
