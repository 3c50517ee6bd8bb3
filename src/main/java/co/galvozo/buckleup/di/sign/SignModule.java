/*
 * Supplies the sign-in screen's dependencies. It holds the view passed in and builds a lenient
 * Gson, a converter, an RxJava2 call adapter and an OkHttp client with 20-second timeouts, which
 * all feed one Retrofit instance that creates the AuthService. The presenter method combines the
 * view, the service, a new interactor and a disposable container. Each method is marked
 * CustomScope, so within one component each runs once and its result is shared.
 */
package co.galvozo.buckleup.di.sign;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.AuthService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.signup.FacebookLoginInteractor;
import co.galvozo.buckleup.signup.FacebookLoginInteratorImpl;
import co.galvozo.buckleup.signup.FacebookLoginPresenter;
import co.galvozo.buckleup.signup.FacebookLoginPresenterImpl;
import co.galvozo.buckleup.signup.FacebookLoginView;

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
public class SignModule {
    private FacebookLoginView facebookLoginView;

    /**
     * The view stays fixed for the module's lifetime. If null is passed here, the first request
     * for the view fails with NullPointerException in the null check that wraps
     * getFacebookLoginView.
     */
    public SignModule(FacebookLoginView facebookLoginView) {
        this.facebookLoginView = facebookLoginView;
    }

    @Provides
    @CustomScope
    FacebookLoginView getFacebookLoginView() {
        return facebookLoginView;
    }

    @Provides
    @CustomScope
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    @CustomScope
    Gson gson() {
        // Lenient mode lets Gson accept some malformed JSON that strict parsing would reject.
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
    OkHttpClient provideOkHttpClient1(){
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).build();

    }

    @Provides
    @CustomScope
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient client, @Named("one") GsonConverterFactory converterFactory,
                                       RxJava2CallAdapterFactory adapterFactory){
        // Every AuthService endpoint is resolved against ApiSettings.BACKEND and runs on the
        // shared client, so the 20-second connect and read limits apply to each call.
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(adapterFactory)
                .client(client)
                .build();
    }

    @Provides
    @CustomScope
    AuthService profileService(Retrofit retrofit){
        return retrofit.create(AuthService.class);
    }

    @Provides
    @CustomScope
    CompositeDisposable compositeDisposable(){ return new CompositeDisposable();}

    @Provides
    @CustomScope
    FacebookLoginInteractor facebookLoginInteractor(){
        return new FacebookLoginInteratorImpl();
    }

    @Provides
    @CustomScope
    FacebookLoginPresenter facebookLoginPresenter(FacebookLoginView view, AuthService service,
                                                  FacebookLoginInteractor interactor,
                                                  CompositeDisposable disposable) {
        return new FacebookLoginPresenterImpl(view, service, interactor, disposable);
    }
}
