/*
 * Builds a Retrofit through BlockModule.provideRetrofit, the "retro1" binding, from an
 * OkHttpClient, a GsonConverterFactory and an RxJava2CallAdapterFactory. Each input is held as a
 * provider and resolved only inside provideInstance, which hands the concrete values to
 * proxyProvideRetrofit for the module call and the null check. The constructor and create only
 * store references, so nothing is resolved before get.
 */
package co.galvozo.buckleup.di.profile.block;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BlockModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final BlockModule module;

  /**
   * These are stored as providers, so resolution happens on each get. Which client and converter
   * arrive is decided by the providers passed to create, not by the qualifiers the module method
   * declares.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public BlockModule_ProvideRetrofitFactory(BlockModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit provideInstance(BlockModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Left-to-right argument evaluation fetches the client first, then the converter factory, then
    // the adapter factory. If one of them throws, the later providers are not called.
    return proxyProvideRetrofit(module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static BlockModule_ProvideRetrofitFactory create(BlockModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new BlockModule_ProvideRetrofitFactory(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(BlockModule instance, OkHttpClient client, GsonConverterFactory converterFactory, RxJava2CallAdapterFactory adapterFactory) {
    return Preconditions.checkNotNull(instance.provideRetrofit(client, converterFactory, adapterFactory),"Cannot return null from a non-@Nullable @Provides method");
  }
}
