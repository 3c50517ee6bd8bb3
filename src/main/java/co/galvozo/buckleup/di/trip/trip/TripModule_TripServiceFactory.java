/*
 * Obtains TripService by asking the Provider for a Retrofit and then calling
 * TripModule.tripService, which has Retrofit create the interface implementation.
 */
package co.galvozo.buckleup.di.trip.trip;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TripModule_TripServiceFactory implements Factory<TripService> {
  private final TripModule module;

  /**
   * In the component this is the cached Retrofit provider, so the service is built on the shared
   * instance.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TripModule_TripServiceFactory(TripModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public TripService get() {  
    return provideInstance(module, retrofitProvider);
  }

  public static TripService provideInstance(TripModule module, Provider<Retrofit> retrofitProvider) {  
    // Retrofit is resolved first, so the first TripService request also builds the client, Gson
    // converter and call adapter behind it.
    return proxyTripService(module, retrofitProvider.get());
  }

  public static TripModule_TripServiceFactory create(TripModule module, Provider<Retrofit> retrofitProvider) {  
    return new TripModule_TripServiceFactory(module, retrofitProvider);
  }

  public static TripService proxyTripService(TripModule instance, Retrofit retrofit) {  
    // Rejects a null service with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.tripService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
