/*
 * Produces a Retrofit by collecting its three inputs from their providers and passing them to
 * MatchModule.provideRetrofit: the OkHttpClient, the GsonConverterFactory and the
 * RxJava2CallAdapterFactory. The four fields are fixed at construction and shared by every get
 * call, and create is equivalent to the public constructor. The static provideInstance and
 * proxyProvideRetrofit methods let the same wiring run with either providers or objects that are
 * already resolved.
 */
package co.galvozo.buckleup.di.match.match;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MatchModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MatchModule module;

  /**
   * Each of these providers is read once per get call.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public MatchModule_ProvideRetrofitFactory(
      MatchModule module,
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
      MatchModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // The providers are queried left to right, client, then converter, then adapter, before the
    // module method runs. A failure in an earlier provider therefore stops the later ones from
    // being asked.
    return proxyProvideRetrofit(
        module,
        clientProvider.get(),
        converterFactoryProvider.get(),
        adapterFactoryProvider.get());
  }

  public static MatchModule_ProvideRetrofitFactory create(
      MatchModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new MatchModule_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      MatchModule instance,
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory adapterFactory) {
    // A null Retrofit is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client, converterFactory, adapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
