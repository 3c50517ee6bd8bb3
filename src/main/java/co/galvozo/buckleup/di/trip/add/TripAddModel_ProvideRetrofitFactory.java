/*
 * Assembles the Retrofit instance from three dependency providers held alongside the module: the
 * OkHttp client, the Gson converter factory and the RxJava2 call adapter factory. Construction
 * only stores the providers; each get pulls all three and passes them to
 * TripAddModel.provideRetrofit, which builds a new Retrofit per call. In the component the
 * providers passed in are DoubleCheck-wrapped, so repeated calls reuse the same client, converter
 * and adapter.
 */
package co.galvozo.buckleup.di.trip.add;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TripAddModel_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final TripAddModel module;

  /**
   * These three are consumed in the order client, converter, adapter, matching the parameter order
   * of provideRetrofit.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public TripAddModel_ProvideRetrofitFactory(
      TripAddModel module,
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
      TripAddModel module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // The three get calls run before the module is called, so a failure in building any dependency
    // surfaces here, before Retrofit is constructed.
    return proxyProvideRetrofit(
        module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static TripAddModel_ProvideRetrofitFactory create(
      TripAddModel module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new TripAddModel_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      TripAddModel instance,
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory adapterFactory) {
    // Guards against the module returning null, converting it into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client, converterFactory, adapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
