/*
 * Declares how the onboarding objects are made: the view passed to the constructor, a
 * RealmOnBoardInteractorImpl, a lenient Gson, an OkHttpClient with fixed timeouts, a Retrofit
 * built from those, the AuthService derived from Retrofit, a CompositeDisposable, and the
 * presenter that takes four of these. Every method is marked CustomScope, and the component caches
 * each one, so each object is made once per component. The Named qualifiers "ok-1" and "one" pick
 * which client and converter Retrofit receives.
 */
package co.galvozo.buckleup.di.onboard;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.AuthService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.onboard.onboard.OnBoardPresenter;
import co.galvozo.buckleup.onboard.onboard.OnBoardPresenterImpl;
import co.galvozo.buckleup.onboard.onboard.OnBoardView;
import co.galvozo.buckleup.onboard.onboard.realmstorage.RealmOnBoardInteractor;
import co.galvozo.buckleup.onboard.onboard.realmstorage.RealmOnBoardInteractorImpl;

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
public class OnBoardModule {

    /**
     * The only state the module holds. getOnBoardView returns it unchanged, and a null here is
     * rejected by the factory's null check.
     */
    private OnBoardView onBoardView;

    public OnBoardModule(OnBoardView onBoardView){
        this.onBoardView = onBoardView;
    }

    @Provides
    @CustomScope
    OnBoardView getOnBoardView() {
        return onBoardView;
    }

    @Provides
    @CustomScope
    RealmOnBoardInteractor realmOnBoardInteractor(){
        return  new RealmOnBoardInteractorImpl();
    }

    @Provides
    @CustomScope
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    @CustomScope
    Gson gson(){
        // setLenient lets Gson accept JSON that strict parsing would refuse, such as unquoted
        // names or single-quoted strings.
        return new GsonBuilder()
                .setLenient()
                .create();
    }

    @Provides
    @CustomScope
    @Named("one") GsonConverterFactory provideGsonConverterFactory(Gson gson){
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @CustomScope
    @Named("ok-1") OkHttpClient provideOkHttpClient1() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        return  okHttpClient;
    }

    @Provides
    @CustomScope
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient okHttpClient, @Named("one") GsonConverterFactory converterFactory, RxJava2CallAdapterFactory adapterFactory){
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(adapterFactory)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @CustomScope
    AuthService profileService(Retrofit retrofit){
        // Retrofit implements the AuthService interface so that its calls go to the BACKEND base
        // URL through the client configured above.
        return retrofit.create(AuthService.class);
    }

    @Provides
    @CustomScope
    CompositeDisposable compositeDisposable(){
        return new CompositeDisposable();
    }


    @Provides
    @CustomScope
    OnBoardPresenter onBoardPresenter(OnBoardView onBoardView, RealmOnBoardInteractor realmOnBoardInteractor, AuthService authService, CompositeDisposable compositeDisposable){
        return new OnBoardPresenterImpl(onBoardView, realmOnBoardInteractor, authService, compositeDisposable);
    }
}
