/*
 * Produces the Retrofit instance by resolving three providers (client, converter factory and call
 * adapter factory) and passing the results to the module's provideRetrofit. The constructor only
 * stores the module and the providers, and nothing is resolved until get. get then runs
 * provideInstance, which calls each provider in argument order. The resolved values go to
 * proxyProvideRetrofit, which makes the module call and applies the null check.
 */
package co.galvozo.buckleup.di.trip.unmatch;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class UnMatchTripModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final UnMatchTripModule module;

  /**
   * In the component this is the cached OkHttp client provider, so Retrofit shares the single
   * client instance.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public UnMatchTripModule_ProvideRetrofitFactory(UnMatchTripModule module,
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

  public static Retrofit provideInstance(UnMatchTripModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // The three gets run left to right before the module call, so an exception while building the
    // client surfaces before the converter or adapter is created. The converter provider itself
    // pulls Gson, so on first use one call here may build the client, then Gson, the converter and
    // the adapter, in that order.
    return proxyProvideRetrofit(module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static UnMatchTripModule_ProvideRetrofitFactory create(UnMatchTripModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new UnMatchTripModule_ProvideRetrofitFactory(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  /**
   * Takes already resolved values rather than providers, so it can be called without any Provider.
   * It throws NullPointerException if provideRetrofit returns null.
   */
  public static Retrofit proxyProvideRetrofit(UnMatchTripModule instance, OkHttpClient client,
      GsonConverterFactory converterFactory, RxJava2CallAdapterFactory adapterFactory) {
    return Preconditions.checkNotNull(instance.provideRetrofit(client, converterFactory, adapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
