/*
 * Supplies a Gson for dependency injection from UnMatchTripModule. get() and the static
 * provideInstance both end in proxyGson, which calls module.gson() anew on each request, so
 * nothing is cached here.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnMatchTripModule_GsonFactory implements Factory<Gson> {
  private final UnMatchTripModule module;

  public UnMatchTripModule_GsonFactory(UnMatchTripModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(UnMatchTripModule module) {
    return proxyGson(module);
  }

  public static UnMatchTripModule_GsonFactory create(UnMatchTripModule module) {
    return new UnMatchTripModule_GsonFactory(module);
  }

  /**
   * A null from gson() becomes a NullPointerException carrying this message.
   */
  public static Gson proxyGson(UnMatchTripModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
