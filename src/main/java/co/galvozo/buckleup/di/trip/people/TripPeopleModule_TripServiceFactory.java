/*
 * Turns a Retrofit instance into the TripService API. get resolves the Retrofit provider, and the
 * proxy passes the result to the module's tripService method, which calls Retrofit.create, then
 * rejects a null result.
 */
package co.galvozo.buckleup.di.trip.people;

import co.galvozo.buckleup.api.TripService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TripPeopleModule_TripServiceFactory implements Factory<TripService> {
  private final TripPeopleModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TripPeopleModule_TripServiceFactory(
      TripPeopleModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TripService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TripService provideInstance(
      TripPeopleModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is resolved on every get, so which instance is used depends on that
    // provider. The component wraps it so it returns one cached Retrofit.
    return proxyTripService(module, retrofitProvider.get());
  }

  public static TripPeopleModule_TripServiceFactory create(
      TripPeopleModule module, Provider<Retrofit> retrofitProvider) {
    return new TripPeopleModule_TripServiceFactory(module, retrofitProvider);
  }

  public static TripService proxyTripService(TripPeopleModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.tripService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
