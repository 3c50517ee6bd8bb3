/*
 * Adapts SelectModule.provideRetrofita, whose Retrofit targets ApiSettings.BACKEND, to a Factory.
 * DaggerSelectComponent wraps it in DoubleCheck and feeds it to the ProfileService factory. get
 * resolves the client, converter and call adapter providers through provideInstance, and the proxy
 * throws NullPointerException if the module returns null.
 */
package co.galvozo.buckleup.di.profile.select;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SelectModule_ProvideRetrofitaFactory
    implements Factory<Retrofit> {
  private final SelectModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public SelectModule_ProvideRetrofitaFactory(
      SelectModule module,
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
    // Without a caching wrapper, each call builds a new Retrofit from whatever the three providers
    // return.
    return provideInstance(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit provideInstance(
      SelectModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Provider get calls run in argument order, client first. In the component they are
    // scope-cached, so repeated calls reuse the same client, converter and adapter.
    return proxyProvideRetrofita(
        module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static SelectModule_ProvideRetrofitaFactory create(
      SelectModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new SelectModule_ProvideRetrofitaFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  /**
   * Lets a caller pass ready dependencies straight to the module method, keeping the non-null
   * check.
   */
  public static Retrofit proxyProvideRetrofita(
      SelectModule instance,
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory adapterFactory) {
    return Preconditions.checkNotNull(
        instance.provideRetrofita(client, converterFactory, adapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
