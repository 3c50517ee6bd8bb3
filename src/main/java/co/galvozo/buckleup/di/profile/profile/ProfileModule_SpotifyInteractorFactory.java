/*
 * Supplies a SpotifyInteractor, a type the presenter factory requires, from
 * ProfileModule.spotifyInteractor, which takes no inputs. get() passes through provideInstance to
 * proxySpotifyInteractor, which calls the module every time and turns a null result into a
 * NullPointerException.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.profile.profile.spotify.SpotifyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_SpotifyInteractorFactory
    implements Factory<SpotifyInteractor> {
  private final ProfileModule module;

  public ProfileModule_SpotifyInteractorFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public SpotifyInteractor get() {  
    return provideInstance(module);
  }

  public static SpotifyInteractor provideInstance(ProfileModule module) {
    return proxySpotifyInteractor(module);
  }

  public static ProfileModule_SpotifyInteractorFactory create(ProfileModule module) {  
    return new ProfileModule_SpotifyInteractorFactory(module);
  }

  public static SpotifyInteractor proxySpotifyInteractor(ProfileModule instance) {
    return Preconditions.checkNotNull(instance.spotifyInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
