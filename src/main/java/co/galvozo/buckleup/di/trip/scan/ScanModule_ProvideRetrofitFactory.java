/*
 * Dagger factory for the Retrofit instance. It holds the module and three providers. On each get()
 * it resolves the HTTP client, the Gson converter factory and the RxJava 2 call adapter factory,
 * passes them to ScanModule.provideRetrofit, and rejects a null result. The providers are resolved
 * only inside get(), so building this factory creates none of its inputs. Whether those inputs are
 * shared depends on the providers handed to create.
 */
package co.galvozo.buckleup.di.trip.scan;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ScanModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ScanModule module;

  /**
   * Supplies the client qualified "ok-1" in ScanModule; the component passes its cached
   * provideOkHttpClient1Provider here.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public ScanModule_ProvideRetrofitFactory(
      ScanModule module,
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
      ScanModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Arguments are evaluated left to right: the client first, then the converter (which itself
    // pulls Gson), then the adapter. An exception from any of them stops Retrofit from being
    // built.
    return proxyProvideRetrofit(
        module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static ScanModule_ProvideRetrofitFactory create(
      ScanModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new ScanModule_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  /** Proxies {@link ScanModule#provideRetrofit(OkHttpClient, GsonConverterFactory, RxJava2CallAdapterFactory)}. */
  public static Retrofit proxyProvideRetrofit(
      ScanModule instance,
      OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // A null from provideRetrofit throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, gsonConverterFactory, rxJava2CallAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
