/*
 * Provides the Gson that TripDetailModule.gson returns, chaining get through provideInstance to
 * proxyGson.
 */
package co.galvozo.buckleup.di.trip.detail;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripDetailModule_GsonFactory implements Factory<Gson> {
  /**
   * Kept for the factory's life; each get calls the module anew rather than reusing an earlier
   * Gson.
   */
  private final TripDetailModule module;

  public TripDetailModule_GsonFactory(TripDetailModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(TripDetailModule module) {
    return proxyGson(module);
  }

  public static TripDetailModule_GsonFactory create(TripDetailModule module) {
    return new TripDetailModule_GsonFactory(module);
  }

  /**
   * A null Gson from the module fails here with NullPointerException.
   */
  public static Gson proxyGson(TripDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
