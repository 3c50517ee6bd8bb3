/*
 * Resolves Retrofit for the trip graph by pulling three dependencies from their Providers and
 * handing them to TripModule.provideRetrofit. The component creates this factory through create()
 * with its cached client, converter and call adapter providers, then wraps it in DoubleCheck. As a
 * result, the Retrofit built here is reused after the first request.
 */
package co.galvozo.buckleup.di.trip.trip;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TripModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final TripModule module;

  /**
   * The three dependency providers are held unresolved. Nothing is fetched until get() is called,
   * so constructing this factory never creates a client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public TripModule_ProvideRetrofitFactory(TripModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {  
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  public Retrofit get() {  
    return provideInstance(module, okHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit provideInstance(TripModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {  
    // Dependencies are fetched left to right: client, then converter (which in the component pulls
    // Gson), then call adapter. A failure in any one stops the chain before Retrofit is built.
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get());
  }

  public static TripModule_ProvideRetrofitFactory create(TripModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {  
    return new TripModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(TripModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {  
    // A null from provideRetrofit becomes a NullPointerException here, so TripService creation
    // never starts from a null Retrofit.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, gsonConverterFactory, rxJava2CallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
