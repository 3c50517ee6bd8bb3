/*
 * Provides the module's lenient Gson: get and the static provideInstance both end in proxyGson,
 * which calls TripAddModel.gson() and so builds a fresh Gson each time; the component's
 * DoubleCheck wrapper keeps it to one.
 */
package co.galvozo.buckleup.di.trip.add;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripAddModel_GsonFactory implements Factory<Gson> {
  private final TripAddModel module;

  public TripAddModel_GsonFactory(TripAddModel module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(TripAddModel module) {
    return proxyGson(module);
  }

  public static TripAddModel_GsonFactory create(TripAddModel module) {
    return new TripAddModel_GsonFactory(module);
  }

  public static Gson proxyGson(TripAddModel instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
