/*
 * Creates the TripService by asking the module to turn a Retrofit instance into an implementation
 * of that interface. On each get, provideInstance resolves Retrofit from a provider.
 * proxyTripService then makes the module call and rejects a null result.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UnMatchTripModule_TripServiceFactory implements Factory<TripService> {
  private final UnMatchTripModule module;

  /**
   * Resolving this provider may build the whole network chain on first use, because Retrofit
   * depends on the client, converter and adapter providers.
   */
  private final Provider<Retrofit> retrofitProvider;

  public UnMatchTripModule_TripServiceFactory(UnMatchTripModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TripService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TripService provideInstance(UnMatchTripModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyTripService(module, retrofitProvider.get());
  }

  public static UnMatchTripModule_TripServiceFactory create(UnMatchTripModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UnMatchTripModule_TripServiceFactory(module, retrofitProvider);
  }

  public static TripService proxyTripService(UnMatchTripModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.tripService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
