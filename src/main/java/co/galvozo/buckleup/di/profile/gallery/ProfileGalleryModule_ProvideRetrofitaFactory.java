/*
 * Supplies a Retrofit by resolving an OkHttpClient, a GsonConverterFactory and an
 * RxJava2CallAdapterFactory and passing them to ProfileGalleryModule.provideRetrofita. get hands
 * its stored module and providers to the static provideInstance, which resolves them and calls
 * proxyProvideRetrofita, where the module method runs and a null result is rejected. Nothing is
 * cached here, so every get resolves all three providers and calls the module method anew; sharing
 * one instance depends on the caller wrapping this factory.
 */
package co.galvozo.buckleup.di.profile.gallery;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProfileGalleryModule_ProvideRetrofitaFactory implements Factory<Retrofit> {
  private final ProfileGalleryModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public ProfileGalleryModule_ProvideRetrofitaFactory(
      ProfileGalleryModule module,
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

  /**
   * Dependencies are resolved in argument order, client first, then converter factory, then call
   * adapter factory; a failure in any provider ends the call before provideRetrofita is reached.
   */
  public static Retrofit provideInstance(
      ProfileGalleryModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return proxyProvideRetrofita(
        module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  /**
   * Stores the module and providers without calling them, so this can be created before any
   * dependency exists.
   */
  public static ProfileGalleryModule_ProvideRetrofitaFactory create(
      ProfileGalleryModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new ProfileGalleryModule_ProvideRetrofitaFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  /**
   * Throws NullPointerException with the given message if provideRetrofita returns null.
   */
  public static Retrofit proxyProvideRetrofita(
      ProfileGalleryModule instance,
      OkHttpClient client,
      GsonConverterFactory factory,
      RxJava2CallAdapterFactory factory2) {
    return Preconditions.checkNotNull(
        instance.provideRetrofita(client, factory, factory2),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
