/*
 * Supplies a Retrofit to injection sites by taking an OkHttpClient, a GsonConverterFactory and an
 * RxJava2CallAdapterFactory from their providers and passing them to EditModule.provideRetrofit.
 * The instance method get() and the static provideInstance follow one path. First the three
 * providers are resolved, then the resolved objects go to proxyProvideRetrofit, which makes the
 * module call and rejects a null result. Nothing is cached here, so each get() asks every provider
 * again and calls the module again.
 */
package co.galvozo.buckleup.di.profile.edit;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EditModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * The module whose provideRetrofit builds the result; every get() calls this same module object.
   */
  private final EditModule module;

  private final Provider<OkHttpClient> provideOkHttpClientProvider;

  private final Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public EditModule_ProvideRetrofitFactory(
      EditModule module,
      Provider<OkHttpClient> provideOkHttpClientProvider,
      Provider<GsonConverterFactory> provideGsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    this.module = module;
    this.provideOkHttpClientProvider = provideOkHttpClientProvider;
    this.provideGsonConverterFactoryProvider = provideGsonConverterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(
        module,
        provideOkHttpClientProvider,
        provideGsonConverterFactoryProvider,
        rxJava2CallAdapterFactoryProvider);
  }

  /**
   * Resolves the providers in argument order (client, converter factory, call adapter factory)
   * before the module is called, so an exception from any provider stops construction before
   * provideRetrofit runs.
   */
  public static Retrofit provideInstance(
      EditModule module,
      Provider<OkHttpClient> provideOkHttpClientProvider,
      Provider<GsonConverterFactory> provideGsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return proxyProvideRetrofit(
        module,
        provideOkHttpClientProvider.get(),
        provideGsonConverterFactoryProvider.get(),
        rxJava2CallAdapterFactoryProvider.get());
  }

  /**
   * The component uses this static entry to wire the factory; it only stores the arguments and
   * resolves nothing.
   */
  public static EditModule_ProvideRetrofitFactory create(
      EditModule module,
      Provider<OkHttpClient> provideOkHttpClientProvider,
      Provider<GsonConverterFactory> provideGsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new EditModule_ProvideRetrofitFactory(
        module,
        provideOkHttpClientProvider,
        provideGsonConverterFactoryProvider,
        rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      EditModule instance,
      OkHttpClient okHttpClient,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // A null from the module method becomes a NullPointerException with this message, so a null
    // Retrofit never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient, converterFactory, rxJava2CallAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
