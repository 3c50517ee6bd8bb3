/*
 * Builds the Gson converter factory from an injected Gson. get pulls a Gson from the provider, and
 * the proxy passes it to the module method and rejects a null result. Holding a Provider rather
 * than a Gson defers creating Gson until the converter is first needed.
 */
package co.galvozo.buckleup.di.trip.people;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class TripPeopleModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final TripPeopleModule module;

  private final Provider<Gson> gsonProvider;

  public TripPeopleModule_ProvideGsonConverterFactoryFactory(
      TripPeopleModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      TripPeopleModule module, Provider<Gson> gsonProvider) {
    // gsonProvider.get() runs on every call. Only the memoizing wrapper the component puts around
    // that provider keeps this to one Gson instance.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static TripPeopleModule_ProvideGsonConverterFactoryFactory create(
      TripPeopleModule module, Provider<Gson> gsonProvider) {
    return new TripPeopleModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      TripPeopleModule module, Gson gson) {
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
