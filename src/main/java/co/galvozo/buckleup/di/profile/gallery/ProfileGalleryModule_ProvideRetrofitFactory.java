/*
 * Supplies a Retrofit instance by resolving an OkHttpClient, a GsonConverterFactory and an
 * RxJava2CallAdapterFactory from their providers and passing them to
 * ProfileGalleryModule.provideRetrofit. get hands the stored module and providers to the static
 * provideInstance, which resolves the three dependencies and calls proxyProvideRetrofit, where the
 * module method runs and a null result is rejected. The class keeps no cache, so each get asks
 * every provider again and calls the module method again; any single-instance behaviour has to
 * come from whatever wraps this factory.
 */
package co.galvozo.buckleup.di.profile.gallery;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProfileGalleryModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ProfileGalleryModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> adapterFactoryProvider;

  public ProfileGalleryModule_ProvideRetrofitFactory(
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
   * Java evaluates the arguments left to right, so the client is resolved first, then the
   * converter factory, then the call adapter factory; an exception from any provider stops the
   * call before the module method runs.
   */
  public static Retrofit provideInstance(
      ProfileGalleryModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return proxyProvideRetrofit(
        module, clientProvider.get(), converterFactoryProvider.get(), adapterFactoryProvider.get());
  }

  /**
   * Only stores the module and providers, so no dependency is resolved until get is called.
   */
  public static ProfileGalleryModule_ProvideRetrofitFactory create(
      ProfileGalleryModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> adapterFactoryProvider) {
    return new ProfileGalleryModule_ProvideRetrofitFactory(
        module, clientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  /**
   * Throws NullPointerException with the given message when provideRetrofit returns null, so a
   * null Retrofit never reaches a caller.
   */
  public static Retrofit proxyProvideRetrofit(
      ProfileGalleryModule instance,
      OkHttpClient client,
      GsonConverterFactory factory,
      RxJava2CallAdapterFactory factory2) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(client, factory, factory2),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
