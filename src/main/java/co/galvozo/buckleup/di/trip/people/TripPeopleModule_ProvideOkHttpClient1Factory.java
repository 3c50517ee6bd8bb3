/*
 * Wraps TripPeopleModule.provideOkHttpClient1 as a Factory. Each get goes through provideInstance
 * to the proxy, which builds a new client on every call unless the caller caches it.
 */
package co.galvozo.buckleup.di.trip.people;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TripPeopleModule_ProvideOkHttpClient1Factory
    implements Factory<OkHttpClient> {
  private final TripPeopleModule module;

  public TripPeopleModule_ProvideOkHttpClient1Factory(TripPeopleModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(TripPeopleModule module) {
    return proxyProvideOkHttpClient1(module);
  }

  public static TripPeopleModule_ProvideOkHttpClient1Factory create(TripPeopleModule module) {
    return new TripPeopleModule_ProvideOkHttpClient1Factory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient1(TripPeopleModule module) {
    // Turns a null from the module method into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient1(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
