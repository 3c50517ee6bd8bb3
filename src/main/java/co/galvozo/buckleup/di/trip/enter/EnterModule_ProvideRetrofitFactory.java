/*
 * Assembles the Retrofit instance by resolving three providers and passing them to
 * EnterModule.provideRetrofit: the HTTP client, the Gson converter factory and the RxJava2 call
 * adapter factory. get delegates to the static provideInstance, which calls the providers in that
 * order and then the proxy that enforces a non-null result. The component builds this factory with
 * memoized client, converter and adapter providers, so even repeated Retrofit creation reuses
 * those parts.
 */
package co.galvozo.buckleup.di.trip.enter;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EnterModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final EnterModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public EnterModule_ProvideRetrofitFactory(
      EnterModule module,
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
      EnterModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Argument order matches provideRetrofit's parameters: client, converter factory, then adapter
    // factory. The three types differ, so a mismatch fails to compile rather than silently
    // swapping values.
    return proxyProvideRetrofit(
        module,
        clientProvider.get(),
        converterFactoryProvider.get(),
        adapterFactoryProvider.get());
  }

  public static EnterModule_ProvideRetrofitFactory create(
      EnterModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new EnterModule_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      EnterModule instance,
      OkHttpClient client,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client, gsonConverterFactory, rxJava2CallAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
