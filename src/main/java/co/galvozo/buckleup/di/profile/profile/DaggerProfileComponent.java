/*
 * Implements ProfileComponent by building the profile object graph from one ProfileModule and
 * injecting a ProfilePresenter into the profile activity and five fragments. Builder.build insists
 * on the module, then the constructor runs initialize, which wraps each module factory in
 * DoubleCheck so each binding is created at most once per component and then shared. Providers are
 * wired in dependency order: the view and interactors, then the HTTP pieces, two Retrofit
 * instances, the two API services built from them, and finally the presenter that takes all of
 * them. Every inject method reads the same cached presenter provider, so all six screens injected
 * by one component get the same presenter object.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.api.SpotifyWebService;
import co.galvozo.buckleup.profile.FragmentAbout;
import co.galvozo.buckleup.profile.FragmentAbout_MembersInjector;
import co.galvozo.buckleup.profile.FragmentGhostMode;
import co.galvozo.buckleup.profile.FragmentGhostMode_MembersInjector;
import co.galvozo.buckleup.profile.FragmentPreferences;
import co.galvozo.buckleup.profile.FragmentPreferences_MembersInjector;
import co.galvozo.buckleup.profile.FragmentProfile;
import co.galvozo.buckleup.profile.FragmentProfile_MembersInjector;
import co.galvozo.buckleup.profile.FragmentSettings;
import co.galvozo.buckleup.profile.FragmentSettings_MembersInjector;
import co.galvozo.buckleup.profile.profile.ProfileActivity;
import co.galvozo.buckleup.profile.profile.ProfileActivity_MembersInjector;
import co.galvozo.buckleup.profile.profile.ProfilePresenter;
import co.galvozo.buckleup.profile.profile.ProfileView;
import co.galvozo.buckleup.profile.profile.facebook.FacebookInteractor;
import co.galvozo.buckleup.profile.profile.instagram.InstagramInteractor;
import co.galvozo.buckleup.profile.profile.pinterest.PinterestInteractor;
import co.galvozo.buckleup.profile.profile.realmstorage.RealmStorageInteractor;
import co.galvozo.buckleup.profile.profile.spotify.SpotifyInteractor;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Every provider field is assigned only in initialize, and each holds a DoubleCheck wrapper, so
   * reading it twice yields the same object.
   */
  private Provider<ProfileView> getProfileViewProvider;

  private Provider<FacebookInteractor> facebookInteractorProvider;

  private Provider<PinterestInteractor> pinterestInteractorProvider;

  private Provider<InstagramInteractor> instagramInteractorProvider;

  private Provider<SpotifyInteractor> spotifyInteractorProvider;

  private Provider<RealmStorageInteractor> realmStorageInteractorProvider;

  /**
   * One cached client feeds both Retrofit providers, so both services share this client and its
   * timeouts.
   */
  private Provider<OkHttpClient> provideOkHttpClient1Provider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  /**
   * Retrofit aimed at the Spotify base URL; only spotifyWebServiceProvider reads it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SpotifyWebService> spotifyWebServiceProvider;

  /**
   * Second Retrofit, aimed at the backend base URL; only profileServiceProvider reads it.
   */
  private Provider<Retrofit> provideRetrofitaProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  /**
   * Private, so the only path in is builder().build(), which has already checked that the module
   * is set before initialize reads it.
   */
  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: a factory that takes another provider must be given a field
   * that is already assigned, so gsonProvider comes before the converter, the client, converter
   * and adapter come before both Retrofits, each Retrofit comes before its service, and every
   * input comes before the presenter. Moving a line above its inputs would pass a null provider
   * and cause a NullPointerException on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getProfileViewProvider =
        DoubleCheck.provider(ProfileModule_GetProfileViewFactory.create(builder.profileModule));
    this.facebookInteractorProvider = DoubleCheck.provider(ProfileModule_FacebookInteractorFactory.create(builder.profileModule));
    this.pinterestInteractorProvider = DoubleCheck.provider(ProfileModule_PinterestInteractorFactory.create(builder.profileModule));
    this.instagramInteractorProvider = DoubleCheck.provider(ProfileModule_InstagramInteractorFactory.create(builder.profileModule));
    this.spotifyInteractorProvider = DoubleCheck.provider(ProfileModule_SpotifyInteractorFactory.create(builder.profileModule));
    this.realmStorageInteractorProvider = DoubleCheck.provider(ProfileModule_RealmStorageInteractorFactory.create(builder.profileModule));
    this.provideOkHttpClient1Provider = DoubleCheck.provider(ProfileModule_ProvideOkHttpClient1Factory.create(builder.profileModule));
    this.gsonProvider = DoubleCheck.provider(ProfileModule_GsonFactory.create(builder.profileModule));
    // The converter factory is handed the cached Gson, so the lenient Gson is built once and
    // shared by both Retrofits through this converter.
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(ProfileModule_ProvideGsonConverterFactoryFactory.create(builder.profileModule, gsonProvider));
    this.rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(ProfileModule_RxJava2CallAdapterFactoryFactory.create(builder.profileModule));
    // Both Retrofit factories receive the same three providers; only the module method differs,
    // and that method picks the base URL.
    this.provideRetrofitProvider = DoubleCheck.provider(ProfileModule_ProvideRetrofitFactory.create(builder.profileModule, provideOkHttpClient1Provider, provideGsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider));
    this.spotifyWebServiceProvider = DoubleCheck.provider(ProfileModule_SpotifyWebServiceFactory.create(builder.profileModule, provideRetrofitProvider));
    // Same inputs as the line above, but ProfileModule.provideRetrofita sets the BACKEND base URL
    // instead of SPOTIFY.
    this.provideRetrofitaProvider = DoubleCheck.provider(ProfileModule_ProvideRetrofitaFactory.create(builder.profileModule, provideOkHttpClient1Provider, provideGsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider));
    this.profileServiceProvider = DoubleCheck.provider(ProfileModule_ProfileServiceFactory.create(builder.profileModule, provideRetrofitaProvider));
    this.compositeDisposableProvider = DoubleCheck.provider(ProfileModule_CompositeDisposableFactory.create(builder.profileModule));
    // The presenter provider takes nine inputs in the parameter order of
    // ProfileModule.profilePresenter. DoubleCheck keeps the first presenter built, so later reads
    // return it without building it again.
    this.profilePresenterProvider = DoubleCheck.provider(ProfileModule_ProfilePresenterFactory.create(builder.profileModule, getProfileViewProvider, facebookInteractorProvider, pinterestInteractorProvider, instagramInteractorProvider, spotifyInteractorProvider, realmStorageInteractorProvider, spotifyWebServiceProvider, profileServiceProvider, compositeDisposableProvider));
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  @Override
  public void inject(FragmentPreferences fragmentPreferences) {
    injectFragmentPreferences(fragmentPreferences);
  }

  @Override
  public void inject(FragmentProfile fragmentProfile) {
    injectFragmentProfile(fragmentProfile);
  }

  @Override
  public void inject(FragmentSettings fragmentSettings) {
    injectFragmentSettings(fragmentSettings);
  }

  @Override
  public void inject(FragmentAbout fragmentAbout) {
    injectFragmentAbout(fragmentAbout);
  }

  @Override
  public void inject(FragmentGhostMode fragmentGhostMode) {
    injectFragmentGhostMode(fragmentGhostMode);
  }

  /**
   * Each inject helper sets only the presenter field through its members injector and returns the
   * same instance. The first such call across all six builds the presenter, and every later call
   * reuses it.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
    return instance;
  }

  private FragmentPreferences injectFragmentPreferences(FragmentPreferences instance) {
    FragmentPreferences_MembersInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
    return instance;
  }

  private FragmentProfile injectFragmentProfile(FragmentProfile instance) {
    FragmentProfile_MembersInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
    return instance;
  }

  private FragmentSettings injectFragmentSettings(FragmentSettings instance) {
    FragmentSettings_MembersInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
    return instance;
  }

  private FragmentAbout injectFragmentAbout(FragmentAbout instance) {
    FragmentAbout_MembersInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
    return instance;
  }

  private FragmentGhostMode injectFragmentGhostMode(FragmentGhostMode instance) {
    FragmentGhostMode_MembersInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
    return instance;
  }

  /**
   * Holds the one required module until build is called.
   */
  public static final class Builder {
    private ProfileModule profileModule;

    private Builder() {
    }

    public ProfileComponent build() {
      // A builder whose profileModule setter was never called still holds null, so the check
      // happens here. The setter separately rejects an explicit null.
      if (profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      // An explicit null throws a NullPointerException at once, so the field can only be null if
      // the setter was never called.
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }
  }
}
