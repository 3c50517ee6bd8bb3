/*
 * Dagger factory behind the Retrofit binding that the what's-new module builds in provideRetrofit.
 * The constructor and create store the module and three providers. get() forwards them to
 * provideInstance, which resolves each provider and calls proxyProvideRetrofit with plain values.
 * Component code that already holds the values can call the proxy directly. Every path ends in the
 * same null check on the module's result.
 */
package co.galvozo.buckleup.di.whatsnew;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Combines three providers into one Retrofit. Each get() resolves all three and builds a new
 * Retrofit, unless the caller caches the result.
 */
public final class WhatsNewModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final WhatsNewModule module;

  /**
   * Providers are stored rather than their values, so a client, converter or adapter that changes
   * behind its provider reaches the next Retrofit built here.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  public WhatsNewModule_ProvideRetrofitFactory(WhatsNewModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideInstance(WhatsNewModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
    // Java evaluates arguments left to right, so the client is resolved first, then the converter,
    // then the call adapter. A provider that throws stops the build before the module method runs.
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static WhatsNewModule_ProvideRetrofitFactory create(WhatsNewModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
    return new WhatsNewModule_ProvideRetrofitFactory(module, okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  /**
   * A null from the module throws NullPointerException with this message.
   */
  public static Retrofit proxyProvideRetrofit(WhatsNewModule instance, OkHttpClient okHttpClient, GsonConverterFactory converterFactory, RxJava2CallAdapterFactory callAdapterFactory) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, converterFactory, callAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
