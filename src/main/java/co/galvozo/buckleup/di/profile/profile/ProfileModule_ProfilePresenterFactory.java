/*
 * Builds a ProfilePresenter by gathering nine collaborators (the profile view, the Facebook,
 * Pinterest, Instagram, Spotify and Realm storage interactors, the Spotify web service, the
 * profile service and a CompositeDisposable) from their providers and handing them to
 * ProfileModule.profilePresenter. Control runs from get() to provideInstance, which resolves each
 * provider, and then to proxyProfilePresenter, which calls the module and rejects a null result.
 * The constructor and create only store the module and the providers, so nothing is resolved until
 * get() runs. No presenter is kept between calls, so each get() reaches the module again.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.api.SpotifyWebService;
import co.galvozo.buckleup.profile.profile.ProfilePresenter;
import co.galvozo.buckleup.profile.profile.ProfileView;
import co.galvozo.buckleup.profile.profile.facebook.FacebookInteractor;
import co.galvozo.buckleup.profile.profile.instagram.InstagramInteractor;
import co.galvozo.buckleup.profile.profile.pinterest.PinterestInteractor;
import co.galvozo.buckleup.profile.profile.realmstorage.RealmStorageInteractor;
import co.galvozo.buckleup.profile.profile.spotify.SpotifyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implementing Factory lets this object stand wherever a Provider<ProfilePresenter> is expected.
 */
public final class ProfileModule_ProfilePresenterFactory
    implements Factory<ProfilePresenter> {
  /**
   * The module whose profilePresenter method does the actual construction; every get() call on
   * this factory goes through this same instance.
   */
  private final ProfileModule module;

  /**
   * Each provider field is resolved only inside provideInstance, once per get() call, so a
   * provider that returns new objects gives every presenter its own collaborator.
   */
  private final Provider<ProfileView> profileViewProvider;

  private final Provider<FacebookInteractor> facebookInteractorProvider;

  private final Provider<PinterestInteractor> pinterestInteractorProvider;

  private final Provider<InstagramInteractor> instagramInteractorProvider;

  private final Provider<SpotifyInteractor> spotifyInteractorProvider;

  private final Provider<RealmStorageInteractor> realmStorageInteractorProvider;

  private final Provider<SpotifyWebService> spotifyWebServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  /**
   * Supplies the CompositeDisposable passed last to the module; whether presenters share one
   * depends only on what this provider returns.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Arguments are stored without checks, so a null provider shows up only later, as a
   * NullPointerException when get() calls it.
   */
  public ProfileModule_ProfilePresenterFactory(ProfileModule module, Provider<ProfileView> profileViewProvider, Provider<FacebookInteractor> facebookInteractorProvider, Provider<PinterestInteractor> pinterestInteractorProvider, Provider<InstagramInteractor> instagramInteractorProvider, Provider<SpotifyInteractor> spotifyInteractorProvider, Provider<RealmStorageInteractor> realmStorageInteractorProvider, Provider<SpotifyWebService> spotifyWebServiceProvider, Provider<ProfileService> profileServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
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
  public ProfilePresenter get() {  
    // Delegating to the static method keeps get() and direct callers of provideInstance on the
    // same construction path.
    return provideInstance(module, profileViewProvider, facebookInteractorProvider, pinterestInteractorProvider, instagramInteractorProvider, spotifyInteractorProvider, realmStorageInteractorProvider, spotifyWebServiceProvider, profileServiceProvider, compositeDisposableProvider);
  }

  public static ProfilePresenter provideInstance(ProfileModule module, Provider<ProfileView> profileViewProvider, Provider<FacebookInteractor> facebookInteractorProvider, Provider<PinterestInteractor> pinterestInteractorProvider, Provider<InstagramInteractor> instagramInteractorProvider, Provider<SpotifyInteractor> spotifyInteractorProvider, Provider<RealmStorageInteractor> realmStorageInteractorProvider, Provider<SpotifyWebService> spotifyWebServiceProvider, Provider<ProfileService> profileServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // Java evaluates arguments left to right, so providers are resolved in declaration order, view
    // first and disposable last; if one throws, the later ones are never called and no presenter
    // is built.
    return proxyProfilePresenter(module, profileViewProvider.get(), facebookInteractorProvider.get(), pinterestInteractorProvider.get(), instagramInteractorProvider.get(), spotifyInteractorProvider.get(), realmStorageInteractorProvider.get(), spotifyWebServiceProvider.get(), profileServiceProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments; like the constructor, it
   * resolves nothing.
   */
  public static ProfileModule_ProfilePresenterFactory create(ProfileModule module, Provider<ProfileView> profileViewProvider, Provider<FacebookInteractor> facebookInteractorProvider, Provider<PinterestInteractor> pinterestInteractorProvider, Provider<InstagramInteractor> instagramInteractorProvider, Provider<SpotifyInteractor> spotifyInteractorProvider, Provider<RealmStorageInteractor> realmStorageInteractorProvider, Provider<SpotifyWebService> spotifyWebServiceProvider, Provider<ProfileService> profileServiceProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new ProfileModule_ProfilePresenterFactory(module, profileViewProvider, facebookInteractorProvider, pinterestInteractorProvider, instagramInteractorProvider, spotifyInteractorProvider, realmStorageInteractorProvider, spotifyWebServiceProvider, profileServiceProvider, compositeDisposableProvider);
  }

  public static ProfilePresenter proxyProfilePresenter(ProfileModule instance, ProfileView profileView, FacebookInteractor facebookInteractor, PinterestInteractor pinterestInteractor, InstagramInteractor instagramInteractor, SpotifyInteractor spotifyInteractor, RealmStorageInteractor realmStorageInteractor, SpotifyWebService spotifyWebService, ProfileService profileService, CompositeDisposable disposable) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message
    // rather than returning null to the caller; a non-null presenter passes through unchanged.
    return Preconditions.checkNotNull(instance.profilePresenter(profileView, facebookInteractor, pinterestInteractor, instagramInteractor, spotifyInteractor, realmStorageInteractor, spotifyWebService, profileService, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
