/*
 * Builds a Retrofit from three inputs: an OkHttpClient, a GsonConverterFactory and an
 * RxJava2CallAdapterFactory, each held as a provider and resolved only when get runs.
 * provideInstance resolves them and passes the concrete values to proxyProvideRetrofit, which
 * calls OnBoardModule.provideRetrofit and rejects a null result. The constructor and create only
 * store references, so no dependency is touched before get.
 */
package co.galvozo.buckleup.di.onboard;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class OnBoardModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final OnBoardModule module;

  /**
   * These are providers rather than values, so each get resolves the dependency at that moment,
   * and any sharing is left to the provider passed in.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public OnBoardModule_ProvideRetrofitFactory(OnBoardModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit provideInstance(OnBoardModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Java evaluates these arguments left to right, so the client is obtained first, then the
    // converter factory, then the adapter factory.
    return proxyProvideRetrofit(module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static OnBoardModule_ProvideRetrofitFactory create(OnBoardModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new OnBoardModule_ProvideRetrofitFactory(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(OnBoardModule instance, OkHttpClient client, GsonConverterFactory converterFactory, RxJava2CallAdapterFactory adapterFactory) {
    return Preconditions.checkNotNull(instance.provideRetrofit(client, converterFactory, adapterFactory),"Cannot return null from a non-@Nullable @Provides method");
  }
}
