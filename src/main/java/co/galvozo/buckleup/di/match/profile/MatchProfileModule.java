/*
 * Defines how the matched-profile screen's dependencies are made. A lenient Gson feeds a converter
 * factory, and that factory, a 20-second OkHttpClient and an RxJava 2 adapter configure a Retrofit
 * pointed at ApiSettings.BACKEND, from which a MatchService is created. The presenter is built
 * from that service, a new CompositeDisposable and the view given to the constructor. Every
 * binding carries CustomScope, so the component makes each one at most once.
 */
package co.galvozo.buckleup.di.match.profile;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.profile.MatchedProfilePresenter;
import co.galvozo.buckleup.match.profile.MatchedProfilePresenterImpl;
import co.galvozo.buckleup.match.profile.MatchedProfileView;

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
public class MatchProfileModule {

    /*
    * the view handed to the MatchedProfilePresenter
    */
    private MatchedProfileView matchedProfileView;

    public MatchProfileModule(MatchedProfileView matchedProfileView) {
        this.matchedProfileView = matchedProfileView;
    }

    @CustomScope
    @Provides
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory(){
        return RxJava2CallAdapterFactory.create();
    }

    @CustomScope
    @Provides
    Gson gson(){
        // setLenient lets Gson accept JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        return new GsonBuilder().setLenient().create();
    }

    @CustomScope
    @Provides @Named("one")
    GsonConverterFactory provideGsonConverterFactory(Gson gson){
        return GsonConverterFactory.create(gson);
    }

    @CustomScope
    @Provides @Named("ok-1")
    OkHttpClient provideOkHttpClient1(){
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @CustomScope
    @Provides Retrofit provideRetrofit(@Named("ok-1") OkHttpClient client, @Named("one") GsonConverterFactory converterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactory){
        // The converter decodes responses with the lenient Gson, and the call adapter lets
        // MatchService methods return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .client(client)
                .build();
    }

    @CustomScope
    @Provides MatchService matchService(Retrofit retrofit){
        return retrofit.create(MatchService.class);
    }

    /**
     * CompositeDisposable
     * @return CompositeDisposable  instance
     */
    @CustomScope
    @Provides CompositeDisposable compositeDisposable(){
        return new CompositeDisposable();
    }

    @CustomScope
    @Provides
    MatchedProfileView getMatchedProfileView(){
        return matchedProfileView;
    }

    @CustomScope
    @Provides
    MatchedProfilePresenter matchedProfilePresenter(MatchedProfileView matchedProfileView, MatchService matchService, CompositeDisposable compositeDisposable){
        return new MatchedProfilePresenterImpl(matchedProfileView, matchService, compositeDisposable);
    }

}
