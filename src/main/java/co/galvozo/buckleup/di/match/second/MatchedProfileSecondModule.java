/*
 * Declares how the matched-profile second-state screen's dependencies are built. A lenient Gson
 * feeds a converter factory, which joins a 20-second-timeout OkHttpClient and an RxJava2 call
 * adapter factory in a Retrofit pointed at ApiSettings.BACKEND. That Retrofit yields the
 * MatchService handed to the presenter, together with the constructor-supplied view and a new
 * CompositeDisposable.
 */
package co.galvozo.buckleup.di.match.second;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStatePresenter;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStatePresenterImpl;
import co.galvozo.buckleup.match.second.MatchedProfileSecondStateView;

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
public class MatchedProfileSecondModule {
    private MatchedProfileSecondStateView matchedProfileSecondStateView;

    public MatchedProfileSecondModule(MatchedProfileSecondStateView matchedProfileSecondStateView) {
        this.matchedProfileSecondStateView = matchedProfileSecondStateView;
    }

    @CustomScope
    @Provides
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @CustomScope
    @Provides
    Gson gson() {
        // Lenient parsing lets Gson accept loosely formed JSON it would otherwise reject, such as
        // unquoted names or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        return gson;
    }

    /**
     * The "one" qualifier here and "ok-1" on provideOkHttpClient1 are what provideRetrofit's
     * parameters ask for, so renaming either one means changing both places.
     */
    @CustomScope
    @Provides
    @Named("one")
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @CustomScope
    @Provides
    @Named("ok-1")
    OkHttpClient provideOkHttpClient1() {
        // Connect and read each time out after 20 seconds; the write timeout stays at OkHttp's
        // default.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    @CustomScope
    @Provides
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient client, @Named("one") GsonConverterFactory converterFactory, RxJava2CallAdapterFactory factory) {
        // The converter and call adapter factories let service methods return RxJava2 types with
        // Gson-decoded bodies; the base URL comes from ApiSettings.BACKEND.
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(factory)
                .client(client)
                .build();
    }

    @CustomScope
    @Provides
    MatchService matchService(Retrofit retrofit) {
        return retrofit.create(MatchService.class);
    }

    @CustomScope
    @Provides
    CompositeDisposable compositeDisposable() {
        return new CompositeDisposable();
    }

    @CustomScope
    @Provides
    MatchedProfileSecondStateView getMatchedProfileSecondStateView() {
        return matchedProfileSecondStateView;
    }

    /**
     * The three arguments come from getMatchedProfileSecondStateView, matchService and
     * compositeDisposable in this module.
     */
    @CustomScope
    @Provides
    MatchedProfileSecondStatePresenter matchedProfileSecondStatePresenter(MatchedProfileSecondStateView view, MatchService matchService, CompositeDisposable compositeDisposable) {
        return new MatchedProfileSecondStatePresenterImpl(view, matchService, compositeDisposable);
    }

}
