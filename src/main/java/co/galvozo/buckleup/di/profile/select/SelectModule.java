/*
 * Supplies the bindings for the profile selection screen: the view given to the constructor, a
 * networking stack (OkHttp client, lenient Gson converter, RxJava2 call adapter, Retrofit), a
 * ProfileService, a CompositeDisposable, and a presenter built from the view, the service and the
 * disposable container. Every method carries @CustomScope, so the component keeps one instance of
 * each. @Named qualifiers decide which client, converter and Retrofit feed each method.
 */
package co.galvozo.buckleup.di.profile.select;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.ProfileService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.profile.select.SelectProfilePresenter;
import co.galvozo.buckleup.profile.select.SelectProfilePresenterImpl;
import co.galvozo.buckleup.profile.select.SelectProfileView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class SelectModule {
    /**
     * The view is stored as given. A null view is only rejected when the view binding is first
     * requested, by the factory's null check.
     */
    private SelectProfileView selectProfileView;

    public SelectModule(SelectProfileView selectProfileView) {
        this.selectProfileView = selectProfileView;
    }

    @Provides
    @CustomScope
    SelectProfileView getSelectProfileView() {
        return selectProfileView;
    }

    @Provides
    @CustomScope
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }


    @Provides
    @CustomScope
    Gson gson(){
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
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
        // Connect and read waits are each capped at 20 seconds. Other timeouts keep OkHttp's
        // defaults.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }


    @Provides
    @CustomScope
    @Named("retro1")
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient client, @Named("one") GsonConverterFactory converterFactory, RxJava2CallAdapterFactory adapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.SPOTIFY)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(adapterFactory)
                .client(client)
                .build();
    }



    @Provides
    @CustomScope
    @Named("retro2")
    Retrofit provideRetrofita(@Named("ok-1") OkHttpClient client, @Named("one") GsonConverterFactory converterFactory, RxJava2CallAdapterFactory adapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(adapterFactory)
                .client(client)
                .build();
    }


    @Provides
    @CustomScope
    ProfileService profileService(@Named("retro2") Retrofit retrofit) {
        return retrofit.create(ProfileService.class);
    }

    @Provides
    @CustomScope
    CompositeDisposable compositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    @CustomScope
    SelectProfilePresenter selectProfilePresenter(SelectProfileView selectProfileView, ProfileService profileService, CompositeDisposable compositeDisposable) {
        return new SelectProfilePresenterImpl(selectProfileView, profileService, compositeDisposable);
    }
}
