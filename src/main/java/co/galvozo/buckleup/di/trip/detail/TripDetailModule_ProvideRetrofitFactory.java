/*
 * Builds Retrofit from the module using three providers, for the HTTP client, the Gson converter
 * factory and the RxJava 2 call adapter factory, all captured at creation. Each get resolves all
 * three at call time, passes them to provideRetrofit and rejects a null result. The class stores
 * no Retrofit, so sharing one instance relies on the component's memoizing wrapper.
 */
package co.galvozo.buckleup.di.trip.detail;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TripDetailModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final TripDetailModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public TripDetailModule_ProvideRetrofitFactory(
      TripDetailModule module,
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
    return provideInstance(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit provideInstance(
      TripDetailModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Java evaluates these arguments left to right, so the client is requested first. If building
    // it throws, the converter and adapter are never created for this call.
    return proxyProvideRetrofit(
        module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static TripDetailModule_ProvideRetrofitFactory create(
      TripDetailModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new TripDetailModule_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      TripDetailModule instance,
      OkHttpClient okHttpClient,
      GsonConverterFactory factory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // The argument order matches provideRetrofit's parameters: client, converter, adapter.
    // Swapping the first two would not compile, since the types differ.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, factory, rxJava2CallAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
