/*
 * Produces the Retrofit binding from the module plus providers for the HTTP client, the Gson
 * converter and the RxJava2 call adapter. get passes all three providers to provideInstance, which
 * resolves them and hands the objects to SignModule.provideRetrofit, then null-checks the result.
 */
package co.galvozo.buckleup.di.sign;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SignModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final SignModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  /**
   * Keeping providers rather than objects defers building the client, converter and adapter until
   * a Retrofit is first requested.
   */
  public SignModule_ProvideRetrofitFactory(
      SignModule module,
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
      SignModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Arguments are evaluated left to right, so the client is built first, then the converter
    // (which pulls in Gson), then the adapter. An exception in one skips the later ones.
    return proxyProvideRetrofit(
        module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static SignModule_ProvideRetrofitFactory create(
      SignModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new SignModule_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      SignModule instance,
      OkHttpClient client,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory adapterFactory) {
    // This method is static, so callers already holding the three objects can build a Retrofit
    // without a factory instance. A null from the module becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client, converterFactory, adapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
