/*
 * Supplies every object the map screen's component binds, each marked CustomScope so the component
 * keeps one per instance. Gson feeds the "one" converter, and that converter, the "ok-1" OkHttp
 * client and the RxJava2 adapter together make the Retrofit that creates ProfileService. The
 * presenter then receives that service along with the view, the disposable container and a new
 * interactor.
 */
package co.galvozo.buckleup.di.landing;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.landing.LandingScreenInteractor;
import co.galvozo.buckleup.landing.LandingScreenInteractorImpl;
import co.galvozo.buckleup.landing.LandingScreenPresenter;
import co.galvozo.buckleup.landing.LandingScreenPresenterImpl;
import co.galvozo.buckleup.landing.LandingScreenView;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the map screen's object graph. The view passed to the constructor is the only binding
 * not created here.
 */
@dagger.Module
public class LandingModule {

    /**
     * Held for the life of the module and returned as is. The module never checks it for null; the
     * factory's check does so when the view is first requested.
     */
    private LandingScreenView landingScreenView;

    public LandingModule(LandingScreenView landingScreenView) {
        this.landingScreenView = landingScreenView;
    }

    @CustomScope
    @Provides
    LandingScreenView getLandingScreenView() {
        return landingScreenView;
    }

    @CustomScope
    @Provides
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @CustomScope
    @Provides
    Gson gson() {
        // Lenient parsing lets the converter accept JSON that strict Gson rejects, such as
        // unquoted names or single-quoted strings.
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    /**
     * The "one" qualifier must match the one on provideRetrofit's converter parameter, or Dagger
     * finds no binding for that parameter.
     */
    @CustomScope
    @Provides
    @Named("one")
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * Connect and read each give up after 20 seconds, and the write timeout keeps OkHttp's
     * default. "ok-1" must match provideRetrofit's client parameter in the same way as "one".
     */
    @CustomScope
    @Provides
    @Named("ok-1")
    OkHttpClient provideOkHttpClient1() {
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @CustomScope
    @Provides
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient okHttpClient, @Named("one") GsonConverterFactory converterFactory, RxJava2CallAdapterFactory callAdapterFactory) {
        // ApiSettings.BACKEND is read when this method runs, so it must be set before the first
        // inject. Retrofit rejects a base URL whose path does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(okHttpClient)
                .build();
    }

    @CustomScope
    @Provides
    ProfileService profileService(Retrofit retrofit) {
        return retrofit.create(ProfileService.class);
    }

    /**
     * One container per component; the presenter hands it to the profile screen, which clears it.
     */
    @CustomScope
    @Provides
    CompositeDisposableBuckle compositeDisposable() {
        return new CompositeDisposableBuckle();
    }

    @CustomScope
    @Provides
    LandingScreenInteractor landingScreenInteractor() {
        return new LandingScreenInteractorImpl();
    }

    @CustomScope
    @Provides
    LandingScreenPresenter landingScreenPresenter(LandingScreenView landingScreenView, CompositeDisposableBuckle compositeDisposable,
                                                  ProfileService profileService, LandingScreenInteractor landingScreenInteractor) {
        return new LandingScreenPresenterImpl(landingScreenView, compositeDisposable, profileService, landingScreenInteractor);
    }
}
