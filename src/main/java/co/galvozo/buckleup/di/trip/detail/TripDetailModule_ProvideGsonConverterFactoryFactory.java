/*
 * Builds the GsonConverterFactory by calling the module's provideGsonConverterFactory with a Gson
 * taken from the provider supplied at creation. Each get resolves Gson at call time, builds the
 * converter and turns a null result into a NullPointerException.
 */
package co.galvozo.buckleup.di.trip.detail;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class TripDetailModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final TripDetailModule module;

  private final Provider<Gson> gsonProvider;

  public TripDetailModule_ProvideGsonConverterFactoryFactory(
      TripDetailModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      TripDetailModule module, Provider<Gson> gsonProvider) {
    // Inside the component the Gson provider is memoized, so repeated calls here reuse one Gson
    // even though this class stores no instance. A non-memoized provider would yield a new Gson
    // each time.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static TripDetailModule_ProvideGsonConverterFactoryFactory create(
      TripDetailModule module, Provider<Gson> gsonProvider) {
    return new TripDetailModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      TripDetailModule instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
