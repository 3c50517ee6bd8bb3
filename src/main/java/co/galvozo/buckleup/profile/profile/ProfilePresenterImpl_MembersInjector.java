/*
 * Fills the nine dependency fields of an already built ProfilePresenterImpl from Provider objects.
 * The providers are stored once in the constructor, but none is asked for a value until
 * injectMembers runs. Each call to injectMembers then calls get() on every provider and passes the
 * result to the matching static inject method, which writes the presenter's field directly.
 * Because the inject methods are static and public, a caller can also set a single field without
 * resolving the other eight.
 */
package co.galvozo.buckleup.profile.profile;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.api.SpotifyWebService;
import co.galvozo.buckleup.profile.profile.facebook.FacebookInteractor;
import co.galvozo.buckleup.profile.profile.instagram.InstagramInteractor;
import co.galvozo.buckleup.profile.profile.pinterest.PinterestInteractor;
import co.galvozo.buckleup.profile.profile.realmstorage.RealmStorageInteractor;
import co.galvozo.buckleup.profile.profile.spotify.SpotifyInteractor;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfilePresenterImpl_MembersInjector
    implements MembersInjector<ProfilePresenterImpl> {
  /**
   * Supplies the view the presenter drives. Like the other eight provider fields it is final and
   * set only in the constructor, so the injector's sources never change after creation.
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
   * Supplies the RxJava container the presenter receives for its subscriptions; the presenter gets
   * whatever this provider returns at injection time.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Only stores the providers and never calls them, so building the injector creates no
   * dependency. The argument order matches create and the field order.
   */
  public ProfilePresenterImpl_MembersInjector(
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

  /**
   * Static factory taking the same nine providers in the same order as the constructor; it only
   * forwards them, so both routes give an equivalent injector.
   */
  public static MembersInjector<ProfilePresenterImpl> create(
      Provider<ProfileView> profileViewProvider,
      Provider<FacebookInteractor> facebookInteractorProvider,
      Provider<PinterestInteractor> pinterestInteractorProvider,
      Provider<InstagramInteractor> instagramInteractorProvider,
      Provider<SpotifyInteractor> spotifyInteractorProvider,
      Provider<RealmStorageInteractor> realmStorageInteractorProvider,
      Provider<SpotifyWebService> spotifyWebServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfilePresenterImpl_MembersInjector(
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
   * Resolves the providers in the listed order and assigns each result. If a provider throws, the
   * fields already assigned stay written and the later ones stay unset. Calling it again queries
   * every provider anew and overwrites all nine fields.
   */
  @Override
  public void injectMembers(ProfilePresenterImpl instance) {
    injectProfileView(instance, profileViewProvider.get());
    injectFacebookInteractor(instance, facebookInteractorProvider.get());
    injectPinterestInteractor(instance, pinterestInteractorProvider.get());
    injectInstagramInteractor(instance, instagramInteractorProvider.get());
    injectSpotifyInteractor(instance, spotifyInteractorProvider.get());
    injectRealmStorageInteractor(instance, realmStorageInteractorProvider.get());
    injectSpotifyWebService(instance, spotifyWebServiceProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * A plain field write with no null check, so a null argument leaves profileView null. The eight
   * inject methods below follow the same pattern for their own fields.
   */
  public static void injectProfileView(
      ProfilePresenterImpl instance, ProfileView profileView) {
    instance.profileView = profileView;
  }

  public static void injectFacebookInteractor(
      ProfilePresenterImpl instance, FacebookInteractor facebookInteractor) {
    instance.facebookInteractor = facebookInteractor;
  }

  public static void injectPinterestInteractor(
      ProfilePresenterImpl instance, PinterestInteractor pinterestInteractor) {
    instance.pinterestInteractor = pinterestInteractor;
  }

  public static void injectInstagramInteractor(
      ProfilePresenterImpl instance, InstagramInteractor instagramInteractor) {
    instance.instagramInteractor = instagramInteractor;
  }

  public static void injectSpotifyInteractor(
      ProfilePresenterImpl instance, SpotifyInteractor spotifyInteractor) {
    instance.spotifyInteractor = spotifyInteractor;
  }

  public static void injectRealmStorageInteractor(
      ProfilePresenterImpl instance, RealmStorageInteractor realmStorageInteractor) {
    instance.realmStorageInteractor = realmStorageInteractor;
  }

  public static void injectSpotifyWebService(
      ProfilePresenterImpl instance, SpotifyWebService spotifyWebService) {
    instance.spotifyWebService = spotifyWebService;
  }

  public static void injectProfileService(
      ProfilePresenterImpl instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  /**
   * This is the field injectMembers sets last, so after a full injection it is the final
   * assignment made.
   */
  public static void injectCompositeDisposable(
      ProfilePresenterImpl instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
