/*
 * Builds the GsonConverterFactory from TripModule, taking its Gson from another Provider. get()
 * fetches the Gson first and then passes it to provideGsonConverterFactory.
 */
package co.galvozo.buckleup.di.trip.trip;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class TripModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final TripModule module;

  /**
   * In DaggerTripComponent this is the cached Gson provider, so repeated calls reuse one Gson
   * rather than building another.
   */
  private final Provider<Gson> gsonProvider;

  public TripModule_ProvideGsonConverterFactoryFactory(TripModule module, Provider<Gson> gsonProvider) {  
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public GsonConverterFactory get() {  
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(TripModule module, Provider<Gson> gsonProvider) {  
    // The Gson is resolved before the module method runs, so a failure creating Gson surfaces
    // here, before any converter exists.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static TripModule_ProvideGsonConverterFactoryFactory create(TripModule module, Provider<Gson> gsonProvider) {  
    return new TripModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(TripModule instance, Gson gson) {  
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
