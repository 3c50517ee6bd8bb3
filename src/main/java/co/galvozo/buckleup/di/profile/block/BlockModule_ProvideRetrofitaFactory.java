/*
 * Supplies a Retrofit object to the block screen's dependency graph by delegating to
 * BlockModule.provideRetrofita. Each get reads the HTTP client, the Gson converter factory and the
 * RxJava2 call adapter factory from their providers at that moment. It passes them through
 * provideInstance to proxyProvideRetrofita, which rejects a null result. The component obtains
 * instances through the static create method.
 */
package co.galvozo.buckleup.di.profile.block;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BlockModule_ProvideRetrofitaFactory implements Factory<Retrofit> {
  /**
   * Module whose provideRetrofita does the actual building; kept so that each get can call it
   * again.
   */
  private final BlockModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public BlockModule_ProvideRetrofitaFactory(
      BlockModule module,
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

  /**
   * Resolves the three dependencies in argument order before the module is called. Whether each is
   * a fresh or a reused object depends on the Provider passed in; DaggerBlockComponent passes
   * DoubleCheck wrappers, so it reuses them.
   */
  public static Retrofit provideInstance(
      BlockModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return proxyProvideRetrofita(
        module,
        clientProvider.get(),
        converterFactoryProvider.get(),
        adapterFactoryProvider.get());
  }

  public static BlockModule_ProvideRetrofitaFactory create(
      BlockModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new BlockModule_ProvideRetrofitaFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofita(
      BlockModule instance,
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory adapterFactory) {
    return Preconditions.checkNotNull(
        instance.provideRetrofita(client, converterFactory, adapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
