/*
 * Produces TripService by taking the Retrofit instance from retrofitProvider and passing it to
 * EnterModule.tripService, which calls retrofit.create. get delegates to provideInstance, which
 * resolves Retrofit first and then calls the proxy that rejects a null service with a
 * NullPointerException.
 */
package co.galvozo.buckleup.di.trip.enter;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EnterModule_TripServiceFactory implements Factory<TripService> {
  private final EnterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EnterModule_TripServiceFactory(EnterModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TripService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TripService provideInstance(
      EnterModule module, Provider<Retrofit> retrofitProvider) {
    // Resolving Retrofit here is the point where, on first use within the component, the HTTP
    // client, Gson, converter and adapter factories get built.
    return proxyTripService(module, retrofitProvider.get());
  }

  public static EnterModule_TripServiceFactory create(
      EnterModule module, Provider<Retrofit> retrofitProvider) {
    return new EnterModule_TripServiceFactory(module, retrofitProvider);
  }

  public static TripService proxyTripService(EnterModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.tripService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
