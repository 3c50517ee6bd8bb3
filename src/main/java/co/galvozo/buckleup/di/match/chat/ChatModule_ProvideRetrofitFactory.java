/*
 * Assembles the chat graph's Retrofit instance from three provided parts: the HTTP client, the
 * Gson converter factory and the RxJava2 call adapter factory. get passes the stored providers to
 * provideInstance, which resolves each one and forwards the values to the static proxy. The proxy
 * calls the module and throws if it returns null. The component creates this factory through
 * create, passing in the already-wrapped providers.
 */
package co.galvozo.buckleup.di.match.chat;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ChatModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ChatModule module;

  /**
   * These fields hold providers rather than values, so nothing is built until the first get; with
   * the component's wrappers, the client and the factories are then reused.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public ChatModule_ProvideRetrofitFactory(
      ChatModule module,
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
      ChatModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Resolution order is client, converter, then adapter. A failure in any provider, such as a
    // null module result, stops the work before Retrofit is built.
    return proxyProvideRetrofit(
        module,
        clientProvider.get(),
        converterFactoryProvider.get(),
        adapterFactoryProvider.get());
  }

  public static ChatModule_ProvideRetrofitFactory create(
      ChatModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new ChatModule_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      ChatModule instance,
      OkHttpClient client,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client, gsonConverterFactory, rxJava2CallAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
