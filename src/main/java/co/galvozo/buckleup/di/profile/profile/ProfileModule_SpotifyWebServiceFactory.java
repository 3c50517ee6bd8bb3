/*
 * Produces a SpotifyWebService by passing a Retrofit from its provider to
 * ProfileModule.spotifyWebService. get() delegates to provideInstance, which resolves the
 * Retrofit, then to proxySpotifyWebService, which calls the module and turns a null result into a
 * NullPointerException with a fixed message. Which Retrofit arrives depends on the provider
 * supplied at construction, since two factories here produce that type.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.api.SpotifyWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileModule_SpotifyWebServiceFactory
    implements Factory<SpotifyWebService> {
  private final ProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both arguments are stored unchecked; a null retrofitProvider fails only once get() runs.
   */
  public ProfileModule_SpotifyWebServiceFactory(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpotifyWebService get() {  
    return provideInstance(module, retrofitProvider);
  }

  public static SpotifyWebService provideInstance(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    return proxySpotifyWebService(module, retrofitProvider.get());
  }

  public static ProfileModule_SpotifyWebServiceFactory create(ProfileModule module, Provider<Retrofit> retrofitProvider) {  
    return new ProfileModule_SpotifyWebServiceFactory(module, retrofitProvider);
  }

  public static SpotifyWebService proxySpotifyWebService(ProfileModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.spotifyWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
