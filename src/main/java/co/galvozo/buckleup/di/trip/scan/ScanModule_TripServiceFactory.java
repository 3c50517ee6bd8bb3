/*
 * Dagger factory for TripService. Each get() takes a Retrofit from retrofitProvider, passes it to
 * ScanModule.tripService to create the service implementation, and rejects a null result. Because
 * the Retrofit is fetched inside get(), no HTTP setup happens until TripService is first
 * requested.
 */
package co.galvozo.buckleup.di.trip.scan;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ScanModule_TripServiceFactory implements Factory<TripService> {
  private final ScanModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ScanModule_TripServiceFactory(
      ScanModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TripService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TripService provideInstance(ScanModule module, Provider<Retrofit> retrofitProvider) {
    return proxyTripService(module, retrofitProvider.get());
  }

  public static ScanModule_TripServiceFactory create(ScanModule module, Provider<Retrofit> retrofitProvider) {
    return new ScanModule_TripServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ScanModule#tripService(Retrofit)}. */
  public static TripService proxyTripService(ScanModule instance, Retrofit retrofit) {
    // A null service throws NullPointerException with this message before it can reach the
    // presenter.
    return Preconditions.checkNotNull(
        instance.tripService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
