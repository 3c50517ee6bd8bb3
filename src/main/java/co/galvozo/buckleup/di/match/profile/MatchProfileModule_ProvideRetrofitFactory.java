/*
 * Builds a Retrofit instance for Dagger from three dependencies, an OkHttpClient, a
 * GsonConverterFactory and an RxJava2CallAdapterFactory, each fetched from its own Provider. get()
 * forwards to provideInstance, which resolves the providers and hands the concrete values to
 * proxyProvideRetrofit. That method calls MatchProfileModule.provideRetrofit and rejects a null
 * result.
 */
package co.galvozo.buckleup.di.match.profile;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MatchProfileModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MatchProfileModule module;

  /**
   * These are held as providers rather than values, so they are resolved only when get() runs. The
   * component then decides whether each dependency is shared or rebuilt.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> factoryProvider;

  public MatchProfileModule_ProvideRetrofitFactory(
      MatchProfileModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> factoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider, converterFactoryProvider, factoryProvider);
  }

  public static Retrofit provideInstance(
      MatchProfileModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> factoryProvider) {
    // The three providers are resolved on every call, in argument order: client, converter
    // factory, then call adapter factory. Whether repeated calls see the same objects depends on
    // how the component wrapped those providers.
    return proxyProvideRetrofit(
        module, clientProvider.get(), converterFactoryProvider.get(), factoryProvider.get());
  }

  public static MatchProfileModule_ProvideRetrofitFactory create(
      MatchProfileModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> factoryProvider) {
    return new MatchProfileModule_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, factoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      MatchProfileModule instance,
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client, converterFactory, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
