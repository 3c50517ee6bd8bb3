/*
 * Turns the Retrofit instance into a TripService: each get fetches Retrofit from retrofitProvider
 * and passes it to TripAddModel.tripService, which calls retrofit.create and so yields a new
 * service object per call; the component's DoubleCheck wrapper keeps just one.
 */
package co.galvozo.buckleup.di.trip.add;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TripAddModel_TripServiceFactory implements Factory<TripService> {
  private final TripAddModel module;

  private final Provider<Retrofit> retrofitProvider;

  public TripAddModel_TripServiceFactory(
      TripAddModel module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TripService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TripService provideInstance(
      TripAddModel module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved lazily here, so building the factory does not build Retrofit or its
    // HTTP client.
    return proxyTripService(module, retrofitProvider.get());
  }

  public static TripAddModel_TripServiceFactory create(
      TripAddModel module, Provider<Retrofit> retrofitProvider) {
    return new TripAddModel_TripServiceFactory(module, retrofitProvider);
  }

  public static TripService proxyTripService(TripAddModel instance, Retrofit retrofit) {
    // A null service from the module ends in a NullPointerException.
    return Preconditions.checkNotNull(
        instance.tripService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
