/*
 * Assembles a Retrofit through ProfileModule.provideRetrofit from three inputs: an OkHttpClient, a
 * GsonConverterFactory and an RxJava2CallAdapterFactory, each taken from its own provider. get()
 * hands off to provideInstance, which resolves the three providers, then to proxyProvideRetrofit,
 * which calls the module and throws on a null result. The factory stores only the module and the
 * providers and caches nothing between calls.
 */
package co.galvozo.buckleup.di.profile.profile;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ProfileModule_ProvideRetrofitaFactory takes the same three inputs and differs only in calling
 * provideRetrofita instead of provideRetrofit.
 */
public final class ProfileModule_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final ProfileModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public ProfileModule_ProvideRetrofitFactory(ProfileModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public Retrofit get() {  
    return provideInstance(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit provideInstance(ProfileModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    // Providers resolve left to right: client, converter factory, then adapter factory. A failure
    // in an earlier one stops the later ones from running.
    return proxyProvideRetrofit(module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  public static ProfileModule_ProvideRetrofitFactory create(ProfileModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {  
    return new ProfileModule_ProvideRetrofitFactory(module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  public static Retrofit proxyProvideRetrofit(ProfileModule instance, OkHttpClient client, GsonConverterFactory converterFactory, RxJava2CallAdapterFactory adapterFactory) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(client, converterFactory, adapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
