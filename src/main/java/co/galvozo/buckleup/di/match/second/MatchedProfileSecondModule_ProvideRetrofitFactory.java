/*
 * Supplies a Retrofit instance by resolving an OkHttpClient, a GsonConverterFactory and an
 * RxJava2CallAdapterFactory from three providers and passing them to the module's provideRetrofit
 * method. The three providers come from whoever calls create, so a single get here may in turn run
 * each of their factories. The result is null-checked before it is returned.
 */
package co.galvozo.buckleup.di.match.second;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MatchedProfileSecondModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MatchedProfileSecondModule module;

  /**
   * The client, converter and adapter providers are stored but not resolved, so construction does
   * no work and the dependencies are created only when get runs.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public MatchedProfileSecondModule_ProvideRetrofitFactory(MatchedProfileSecondModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit provideInstance(MatchedProfileSecondModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Resolution order is client, then converter, then adapter. If an earlier one fails, the later
    // ones are never asked.
    return proxyProvideRetrofit(module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static MatchedProfileSecondModule_ProvideRetrofitFactory create(MatchedProfileSecondModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new MatchedProfileSecondModule_ProvideRetrofitFactory(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(MatchedProfileSecondModule instance, OkHttpClient client, GsonConverterFactory converterFactory, RxJava2CallAdapterFactory adapterFactory) {
    // A null Retrofit from the module becomes a NullPointerException with this message rather than
    // reaching any service creation.
    return Preconditions.checkNotNull(instance.provideRetrofit(client, converterFactory, adapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
