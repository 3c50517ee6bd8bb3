/*
 * Supplies the profile screen's dependencies: the view passed in at construction, five interactor
 * implementations, an HTTP stack, two REST services and the presenter that receives all of them.
 * The HTTP pieces form a chain: a lenient Gson feeds the converter factory, and that converter,
 * the shared OkHttpClient and the RxJava2 adapter together build two Retrofit instances that
 * differ only in base URL, SPOTIFY for one and BACKEND for the other. The @Named qualifiers tie
 * each Retrofit to the service created from it, so changing a name on one side without the other
 * leaves a binding unresolved, and swapping two names points a service at the wrong endpoint.
 * Every binding is CustomScope, so a component builds each one once and shares it.
 */
package co.galvozo.buckleup.di.profile.profile;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.api.SpotifyWebService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.profile.ProfilePresenter;
import co.galvozo.buckleup.profile.profile.ProfilePresenterImpl;
import co.galvozo.buckleup.profile.profile.ProfileView;
import co.galvozo.buckleup.profile.profile.facebook.FacebookInteractor;
import co.galvozo.buckleup.profile.profile.facebook.FacebookInteractorImpl;
import co.galvozo.buckleup.profile.profile.instagram.InstagramInteractor;
import co.galvozo.buckleup.profile.profile.instagram.InstagramInteractorImpl;
import co.galvozo.buckleup.profile.profile.pinterest.PinterestInteractor;
import co.galvozo.buckleup.profile.profile.pinterest.PinterestInteractorImpl;
import co.galvozo.buckleup.profile.profile.realmstorage.RealmStorageInteractor;
import co.galvozo.buckleup.profile.profile.realmstorage.RealmStorageInteractorImpl;
import co.galvozo.buckleup.profile.profile.spotify.SpotifyInteractor;
import co.galvozo.buckleup.profile.profile.spotify.SpotifyInteractorImpl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ProfileModule {

    /**
     * The view is the only dependency not created by this module; it is captured here and returned
     * unchanged, so one module instance serves one view.
     */
    private ProfileView profileView;

    public ProfileModule(ProfileView profileView) {
        this.profileView = profileView;
    }

    /**
     * If the module was constructed with a null view, the null check in the factory fails the
     * first time the view is requested, not here.
     */
    @Provides
    @CustomScope
    ProfileView getProfileView() {
        return profileView;
    }

    /**
     * Each interactor is created with a no-argument constructor, and the scope turns it into one
     * shared instance per component. The same holds for the Instagram, Pinterest, Spotify and
     * Realm storage providers below.
     */
    @Provides
    @CustomScope
    FacebookInteractor facebookInteractor() {
        return new FacebookInteractorImpl();
    }

    @Provides
    @CustomScope
    InstagramInteractor instagramInteractor() {
        return new InstagramInteractorImpl();
    }

    @Provides
    @CustomScope
    PinterestInteractor pinterestInteractor() {
        return new PinterestInteractorImpl();
    }

    @Provides
    @CustomScope
    SpotifyInteractor spotifyInteractor() {
        return new SpotifyInteractorImpl();
    }

    @Provides
    @CustomScope
    RealmStorageInteractor realmStorageInteractor() {
        return new RealmStorageInteractorImpl();
    }

    @Provides
    @CustomScope
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    /**
     * setLenient makes Gson accept JSON that strict parsing would reject, such as unquoted names
     * or single-quoted strings. The same Gson instance is used for responses from both base URLs.
     */
    @Provides
    @CustomScope
    Gson gson() {
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    /**
     * The "one" qualifier must match the converter parameter of both Retrofit providers, or
     * neither can be resolved.
     */
    @Provides
    @CustomScope
    @Named("one")
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * Connect and read timeouts are 20 seconds each, and they apply to both services because both
     * Retrofits take this same client. The write timeout is left at the OkHttp default.
     */
    @Provides
    @CustomScope
    @Named("ok-1")
    OkHttpClient provideOkHttpClient1() {
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Retrofit.Builder.build() throws if no base URL is set, and baseUrl throws if the URL's path
     * does not end in a slash, so ApiSettings.SPOTIFY must end in one.
     */
    @Provides
    @CustomScope
    @Named("retro1")
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient okHttpClient,
                             @Named("one") GsonConverterFactory gsonConverterFactory,
                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.SPOTIFY)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .client(okHttpClient)
                .build();
    }

    /**
     * Identical to provideRetrofit apart from the base URL; both share the same client, converter
     * and adapter objects, so changing one of those inputs affects both services.
     */
    @Provides
    @CustomScope
    @Named("retro2")
    Retrofit provideRetrofita(@Named("ok-1") OkHttpClient okHttpClient,
                             @Named("one") GsonConverterFactory gsonConverterFactory,
                             RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .client(okHttpClient)
                .build();
    }

    /**
     * Creates the Spotify service proxy from the "retro1" Retrofit, so its relative paths resolve
     * against ApiSettings.SPOTIFY.
     */
    @Provides
    @CustomScope
    SpotifyWebService spotifyWebService(@Named("retro1") Retrofit retrofit) {
        return retrofit.create(SpotifyWebService.class);
    }

    /**
     * Creates the profile service proxy from the "retro2" Retrofit, so its paths resolve against
     * ApiSettings.BACKEND.
     */
    @Provides
    @CustomScope
    ProfileService profileService(@Named("retro2") Retrofit retrofit) {
        return retrofit.create(ProfileService.class);
    }

    /**
     * One container per component, and in this module only the presenter receives it.
     */
    @Provides
    @CustomScope
    CompositeDisposable compositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Takes the scoped instances, so the presenter shares the same view, interactors, services and
     * disposable container as anything else drawn from this component.
     */
    @Provides
    @CustomScope
    ProfilePresenter profilePresenter(ProfileView profileView,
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
