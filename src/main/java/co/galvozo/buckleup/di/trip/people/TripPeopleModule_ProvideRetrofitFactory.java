/*
 * Produces the Retrofit instance from three injected providers: the HTTP client, the Gson
 * converter factory and the RxJava2 call adapter factory. The factory stores the providers
 * unevaluated. provideInstance resolves all three in the order client, converter, adapter, then
 * hands them to the module's provideRetrofit through the proxy, which rejects a null result.
 * Dependencies are fetched again on each get, so whether they are reused depends on the providers
 * passed to create.
 */
package co.galvozo.buckleup.di.trip.people;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TripPeopleModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final TripPeopleModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public TripPeopleModule_ProvideRetrofitFactory(
      TripPeopleModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit provideInstance(
      TripPeopleModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // The providers are resolved here, not in the constructor, so no client or converter is built
    // until Retrofit itself is requested. In the component, for example, the first injection
    // triggers all three.
    return proxyProvideRetrofit(
        module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static TripPeopleModule_ProvideRetrofitFactory create(
      TripPeopleModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new TripPeopleModule_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      TripPeopleModule module,
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory adapterFactory) {
    // A null from provideRetrofit becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(client, converterFactory, adapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
