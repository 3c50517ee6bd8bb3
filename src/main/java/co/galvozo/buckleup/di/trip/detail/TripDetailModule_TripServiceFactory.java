/*
 * Creates the TripService by passing a Retrofit from the captured provider to the module's
 * tripService. That method calls retrofit.create, so each get yields a new service implementation
 * unless the provider is memoized. The component wraps this factory in DoubleCheck, which makes
 * one service shared per component.
 */
package co.galvozo.buckleup.di.trip.detail;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TripDetailModule_TripServiceFactory implements Factory<TripService> {
  private final TripDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TripDetailModule_TripServiceFactory(
      TripDetailModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TripService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TripService provideInstance(
      TripDetailModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched at call time, so its client, converter and adapter are built on the
    // first service request, not at creation.
    return proxyTripService(module, retrofitProvider.get());
  }

  public static TripDetailModule_TripServiceFactory create(
      TripDetailModule module, Provider<Retrofit> retrofitProvider) {
    return new TripDetailModule_TripServiceFactory(module, retrofitProvider);
  }

  public static TripService proxyTripService(TripDetailModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.tripService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
