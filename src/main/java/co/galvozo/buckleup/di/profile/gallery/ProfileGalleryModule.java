/*
 * Declares the bindings behind the profile gallery screen. They cover the view handed in at
 * construction, JSON and HTTP setup, and two Retrofit instances that differ only in base URL. They
 * also cover a ProfileService built from the second Retrofit, a CompositeDisposable, and the
 * presenter that combines view, service and disposable. Every binding is @CustomScope, so the
 * component builds each at most once. @Named qualifiers tie the client and converter factory to
 * both Retrofit bindings and let profileService pick "retro2".
 */
package co.galvozo.buckleup.di.profile.gallery;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.gallery.ProfileGalleryPresenter;
import co.galvozo.buckleup.profile.gallery.ProfileGalleryPresenterImpl;
import co.galvozo.buckleup.profile.gallery.ProfileGalleryView;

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
public class ProfileGalleryModule {

    /**
     * Set by the caller and returned unchanged by getProfileGalleryView; a null here surfaces as a
     * NullPointerException when the component first asks for the view.
     */
    private ProfileGalleryView profileGalleryView;

    public ProfileGalleryModule(ProfileGalleryView profileGalleryView) {
        this.profileGalleryView = profileGalleryView;
    }

    @Provides
    @CustomScope
    ProfileGalleryView getProfileGalleryView() {
        return profileGalleryView;
    }

    @Provides
    @CustomScope
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    @CustomScope
    Gson gson() {
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names;
        // the converter factory shares this one Gson.
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    @Provides
    @CustomScope
    @Named("one")
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @CustomScope
    @Named("ok-1")
    OkHttpClient provideOkHttpClient1() {
        // Both connect and read give up after 20 seconds; both Retrofit bindings share this
        // client.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The setup matches provideRetrofita except for the base URL, ApiSettings.SPOTIFY.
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

    @Provides
    @CustomScope
    ProfileService profileService(@Named("retro2") Retrofit retrofit) {
        // Retrofit generates the ProfileService implementation from the interface, so its calls
        // use the ApiSettings.BACKEND base URL, Gson bodies and RxJava 2 return types.
        return retrofit.create(ProfileService.class);
    }

    @Provides
    @CustomScope
    CompositeDisposable compositeDisposable() {
        // Each component gets one new CompositeDisposable, which is handed to the presenter.
        return new CompositeDisposable();
    }

    @Provides
    @CustomScope
    ProfileGalleryPresenter profileGalleryPresenter(ProfileGalleryView profileGalleryView,
                                                    ProfileService profileService,
                                                    CompositeDisposable compositeDisposable) {
        return new ProfileGalleryPresenterImpl(profileGalleryView, profileService, compositeDisposable);
    }

}
