/*
 * Builds a Retrofit instance for the map profile graph by taking an OkHttpClient, a Gson converter
 * factory and an RxJava2 call adapter factory from their providers and passing them to
 * MapProfileModule.provideRetrofit. get() delegates to the static provideInstance, which reads
 * each provider once per call and hands the results to proxyProvideRetrofit. A component wires
 * this factory through create. Nothing is cached here, so each get() returns whatever the module
 * produces for a fresh round of dependency lookups; any sharing has to come from a wrapper around
 * this factory.
 */
package co.galvozo.buckleup.di.profile.map;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MapProfileModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final MapProfileModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<GsonConverterFactory> converterFactoryProvider;
  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public MapProfileModule_ProvideRetrofitFactory(
      MapProfileModule module,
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
      MapProfileModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Java evaluates these arguments left to right, so the client is fetched first, then the
    // converter, then the adapter, and a failure in an earlier provider means the later ones are
    // never read.
    return proxyProvideRetrofit(
        module,
        clientProvider.get(),
        converterFactoryProvider.get(),
        adapterFactoryProvider.get());
  }

  public static MapProfileModule_ProvideRetrofitFactory create(
      MapProfileModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new MapProfileModule_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(MapProfileModule instance, OkHttpClient client, GsonConverterFactory gsonFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // A null from the module method becomes a NullPointerException carrying this message, so a
    // null Retrofit never enters the graph.
    return Preconditions.checkNotNull(instance.provideRetrofit(client, gsonFactory, rxJava2CallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
