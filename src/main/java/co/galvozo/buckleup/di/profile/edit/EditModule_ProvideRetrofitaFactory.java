/*
 * Supplies a Retrofit to injection sites from EditModule.provideRetrofita, fed with an
 * OkHttpClient, a GsonConverterFactory and an RxJava2CallAdapterFactory taken from providers.
 * get() calls the static provideInstance, which resolves the three providers and hands the objects
 * to proxyProvideRetrofita. That method makes the module call and refuses a null result. The
 * factory keeps no instance, so each get() resolves all providers again and calls the module
 * again.
 */
package co.galvozo.buckleup.di.profile.edit;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EditModule_ProvideRetrofitaFactory implements Factory<Retrofit> {
  /**
   * Calls go to this module's provideRetrofita, not provideRetrofit; the two bindings are kept in
   * separate factories.
   */
  private final EditModule module;

  private final Provider<OkHttpClient> provideOkHttpClientProvider;

  private final Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public EditModule_ProvideRetrofitaFactory(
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
   * The three providers are resolved in argument order before the module call; if a provider
   * throws, provideRetrofita is never reached.
   */
  public static Retrofit provideInstance(
      EditModule module,
      Provider<OkHttpClient> provideOkHttpClientProvider,
      Provider<GsonConverterFactory> provideGsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return proxyProvideRetrofita(
        module,
        provideOkHttpClientProvider.get(),
        provideGsonConverterFactoryProvider.get(),
        rxJava2CallAdapterFactoryProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is built until get() is called.
   */
  public static EditModule_ProvideRetrofitaFactory create(
      EditModule module,
      Provider<OkHttpClient> provideOkHttpClientProvider,
      Provider<GsonConverterFactory> provideGsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new EditModule_ProvideRetrofitaFactory(
        module,
        provideOkHttpClientProvider,
        provideGsonConverterFactoryProvider,
        rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofita(
      EditModule instance,
      OkHttpClient okHttpClient,
      GsonConverterFactory converterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // A null return from provideRetrofita is turned into a NullPointerException with this message
    // instead of being handed out.
    return Preconditions.checkNotNull(
        instance.provideRetrofita(okHttpClient, converterFactory, rxJava2CallAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
