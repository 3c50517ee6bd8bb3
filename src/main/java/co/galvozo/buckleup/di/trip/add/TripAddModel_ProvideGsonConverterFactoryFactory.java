/*
 * Builds the Gson converter factory for Retrofit from two inputs, the module and a Gson provider.
 * On each call, get resolves the Gson through gsonProvider, then proxyProvideGsonConverterFactory
 * passes it to the module, so the converter uses whatever Gson that provider returns; with the
 * component's DoubleCheck provider that is the single lenient Gson.
 */
package co.galvozo.buckleup.di.trip.add;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class TripAddModel_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final TripAddModel module;

  private final Provider<Gson> gsonProvider;

  public TripAddModel_ProvideGsonConverterFactoryFactory(
      TripAddModel module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(
      TripAddModel module, Provider<Gson> gsonProvider) {
    // Gson is fetched here rather than at construction, so creating this factory never builds a
    // Gson.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static TripAddModel_ProvideGsonConverterFactoryFactory create(
      TripAddModel module, Provider<Gson> gsonProvider) {
    return new TripAddModel_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      TripAddModel instance, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
