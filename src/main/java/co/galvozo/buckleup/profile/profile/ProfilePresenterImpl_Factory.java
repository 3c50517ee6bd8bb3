/*
 * Builds ProfilePresenterImpl instances from nine providers: the view, the Facebook, Pinterest,
 * Instagram, Spotify and Realm storage interactors, two services and a CompositeDisposable. get
 * delegates to provideInstance, which passes one value from each provider to the constructor and
 * then sets the matching fields through ProfilePresenterImpl_MembersInjector with a second value
 * from each provider. create wraps the providers in a factory, and newProfilePresenterImpl builds
 * from ready values without the field step.
 */
package co.galvozo.buckleup.profile.profile;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.api.SpotifyWebService;
import co.galvozo.buckleup.profile.profile.facebook.FacebookInteractor;
import co.galvozo.buckleup.profile.profile.instagram.InstagramInteractor;
import co.galvozo.buckleup.profile.profile.pinterest.PinterestInteractor;
import co.galvozo.buckleup.profile.profile.realmstorage.RealmStorageInteractor;
import co.galvozo.buckleup.profile.profile.spotify.SpotifyInteractor;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfilePresenterImpl_Factory implements Factory<ProfilePresenterImpl> {
  /**
   * Providers are stored rather than their values, so every get call builds a new presenter from
   * fresh requests.
   */
  private final Provider<ProfileView> profileViewProvider;

  private final Provider<FacebookInteractor> facebookInteractorProvider;

  private final Provider<PinterestInteractor> pinterestInteractorProvider;

  private final Provider<InstagramInteractor> instagramInteractorProvider;

  private final Provider<SpotifyInteractor> spotifyInteractorProvider;

  private final Provider<RealmStorageInteractor> realmStorageInteractorProvider;

  private final Provider<SpotifyWebService> spotifyWebServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfilePresenterImpl_Factory(
      Provider<ProfileView> profileViewProvider,
      Provider<FacebookInteractor> facebookInteractorProvider,
      Provider<PinterestInteractor> pinterestInteractorProvider,
      Provider<InstagramInteractor> instagramInteractorProvider,
      Provider<SpotifyInteractor> spotifyInteractorProvider,
      Provider<RealmStorageInteractor> realmStorageInteractorProvider,
      Provider<SpotifyWebService> spotifyWebServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.profileViewProvider = profileViewProvider;
    this.facebookInteractorProvider = facebookInteractorProvider;
    this.pinterestInteractorProvider = pinterestInteractorProvider;
    this.instagramInteractorProvider = instagramInteractorProvider;
    this.spotifyInteractorProvider = spotifyInteractorProvider;
    this.realmStorageInteractorProvider = realmStorageInteractorProvider;
    this.spotifyWebServiceProvider = spotifyWebServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfilePresenterImpl get() {
    return provideInstance(
        profileViewProvider,
        facebookInteractorProvider,
        pinterestInteractorProvider,
        instagramInteractorProvider,
        spotifyInteractorProvider,
        realmStorageInteractorProvider,
        spotifyWebServiceProvider,
        profileServiceProvider,
        compositeDisposableProvider);
  }

  public static ProfilePresenterImpl provideInstance(
      Provider<ProfileView> profileViewProvider,
      Provider<FacebookInteractor> facebookInteractorProvider,
      Provider<PinterestInteractor> pinterestInteractorProvider,
      Provider<InstagramInteractor> instagramInteractorProvider,
      Provider<SpotifyInteractor> spotifyInteractorProvider,
      Provider<RealmStorageInteractor> realmStorageInteractorProvider,
      Provider<SpotifyWebService> spotifyWebServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The constructor receives one value from each provider, in the order of its parameter list.
    ProfilePresenterImpl instance =
        new ProfilePresenterImpl(
            profileViewProvider.get(),
            facebookInteractorProvider.get(),
            pinterestInteractorProvider.get(),
            instagramInteractorProvider.get(),
            spotifyInteractorProvider.get(),
            realmStorageInteractorProvider.get(),
            spotifyWebServiceProvider.get(),
            profileServiceProvider.get(),
            compositeDisposableProvider.get());
    // Each provider is asked again here, and the fields are assigned after the constructor has
    // run. With an unscoped binding, a field can end up holding a different object from the one
    // the constructor received.
    ProfilePresenterImpl_MembersInjector.injectProfileView(instance, profileViewProvider.get());
    ProfilePresenterImpl_MembersInjector.injectFacebookInteractor(
        instance, facebookInteractorProvider.get());
    ProfilePresenterImpl_MembersInjector.injectPinterestInteractor(
        instance, pinterestInteractorProvider.get());
    ProfilePresenterImpl_MembersInjector.injectInstagramInteractor(
        instance, instagramInteractorProvider.get());
    ProfilePresenterImpl_MembersInjector.injectSpotifyInteractor(
        instance, spotifyInteractorProvider.get());
    ProfilePresenterImpl_MembersInjector.injectRealmStorageInteractor(
        instance, realmStorageInteractorProvider.get());
    ProfilePresenterImpl_MembersInjector.injectSpotifyWebService(
        instance, spotifyWebServiceProvider.get());
    ProfilePresenterImpl_MembersInjector.injectProfileService(
        instance, profileServiceProvider.get());
    ProfilePresenterImpl_MembersInjector.injectCompositeDisposable(
        instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. Nothing is requested from them until get is called.
   */
  public static ProfilePresenterImpl_Factory create(
      Provider<ProfileView> profileViewProvider,
      Provider<FacebookInteractor> facebookInteractorProvider,
      Provider<PinterestInteractor> pinterestInteractorProvider,
      Provider<InstagramInteractor> instagramInteractorProvider,
      Provider<SpotifyInteractor> spotifyInteractorProvider,
      Provider<RealmStorageInteractor> realmStorageInteractorProvider,
      Provider<SpotifyWebService> spotifyWebServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfilePresenterImpl_Factory(
        profileViewProvider,
        facebookInteractorProvider,
        pinterestInteractorProvider,
        instagramInteractorProvider,
        spotifyInteractorProvider,
        realmStorageInteractorProvider,
        spotifyWebServiceProvider,
        profileServiceProvider,
        compositeDisposableProvider);
  }

  /**
   * Runs only the constructor, without the field assignments that provideInstance adds, so the
   * presenter gets each dependency exactly once, from the values passed in.
   */
  public static ProfilePresenterImpl newProfilePresenterImpl(
      ProfileView profileView,
      FacebookInteractor facebookInteractor,
      PinterestInteractor pinterestInteractor,
      InstagramInteractor instagramInteractor,
      SpotifyInteractor spotifyInteractor,
      RealmStorageInteractor realmStorageInteractor,
      SpotifyWebService spotifyWebService,
      ProfileService profileService,
      CompositeDisposable compositeDisposable) {
    return new ProfilePresenterImpl(
        profileView,
        facebookInteractor,
        pinterestInteractor,
        instagramInteractor,
        spotifyInteractor,
        realmStorageInteractor,
        spotifyWebService,
        profileService,
        compositeDisposable);
  }
}
