/*
 * Supplies everything the match presenter needs, starting from a view passed in at construction.
 * Network objects are layered: lenient Gson goes into a converter factory, which with a
 * time-limited OkHttp client and an RxJava 2 call adapter builds a Retrofit instance aimed at
 * ApiSettings.BACKEND, and Retrofit then creates the MatchService. Every method carries
 * @CustomScope, so within one component each result is created once and shared.
 */
package co.galvozo.buckleup.di.match.match;

import co.galvozo.buckleup.api.ApiSettings;
import co.galvozo.buckleup.api.MatchService;
import co.galvozo.buckleup.di.scope.CustomScope;
import co.galvozo.buckleup.match.match.MatchPresenter;
import co.galvozo.buckleup.match.match.MatchPresenterImpl;
import co.galvozo.buckleup.match.match.MatchView;
import co.galvozo.buckleup.match.match.interactors.MatchNetworkInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchNetworkInteractorImpl;
import co.galvozo.buckleup.match.match.interactors.MatchOfflineInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchOfflineInteractorImpl;
import co.galvozo.buckleup.match.match.interactors.MatchRealmInteractor;
import co.galvozo.buckleup.match.match.interactors.MatchRealmInteractorImpl;
import co.galvozo.buckleup.util.util.CompositeDisposableBuckle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class MatchModule {

    private MatchView matchView;

    /**
     * The view is stored without a null check; a null here surfaces only when the view binding is
     * first requested.
     */
    public MatchModule(MatchView matchView) {
        this.matchView = matchView;
    }

    @CustomScope
    @Provides
    MatchView getMatchView() {
        return matchView;
    }

    @CustomScope
    @Provides
    RxJava2CallAdapterFactory rxJava2CallAdapterFactory() {
        return  RxJava2CallAdapterFactory.create();
    }

    @CustomScope
    @Provides
    Gson gson() {
        // Lenient mode lets Gson accept some JSON that strict parsing would reject, such as
        // unquoted names.
        return new GsonBuilder().setLenient().create();
    }

    /**
     * The "one" qualifier must match the one on provideRetrofit's converterFactory parameter,
     * otherwise that parameter has no binding.
     */
    @CustomScope
    @Provides
    @Named("one")
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return  GsonConverterFactory.create(gson);
    }

    /**
     * Connection and read waits are each capped at 20 seconds; the "ok-1" qualifier pairs this
     * client with the httpClient parameter of provideRetrofit.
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
    Retrofit provideRetrofit(@Named("ok-1") OkHttpClient httpClient,
                                    @Named("one") GsonConverterFactory converterFactory,
                                    RxJava2CallAdapterFactory callAdapterFactory) {
        // The converter decodes response bodies through the lenient Gson above, and the adapter
        // lets service methods declare RxJava 2 return types.
        return new Retrofit.Builder()
                .baseUrl(ApiSettings.BACKEND)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(httpClient)
                .build();
    }

    @CustomScope
    @Provides
    MatchService matchService(Retrofit retrofit) {
        // Retrofit builds an implementation of the MatchService interface whose calls go through
        // the client and converter configured above.
        return retrofit.create(MatchService.class);
    }

    @CustomScope
    @Provides
    CompositeDisposableBuckle compositeDisposable() {
        return new CompositeDisposableBuckle();
    }

    @CustomScope
    @Provides
    MatchNetworkInteractor matchNetworkInteractor() {
        return new MatchNetworkInteractorImpl();
    }

    @CustomScope
    @Provides
    MatchOfflineInteractor matchOfflineInteractor() {
        return new MatchOfflineInteractorImpl();
    }

    @CustomScope
    @Provides
    MatchRealmInteractor matchRealmInteractor() {
        return new MatchRealmInteractorImpl();
    }

    @CustomScope
    @Provides
    MatchPresenter matchPresenter(MatchView matchView,
                                  MatchService matchService,
                                  CompositeDisposableBuckle compositeDisposable,
                                  MatchNetworkInteractor matchNetworkInteractor,
                                  MatchOfflineInteractor matchOfflineInteractor,
                                  MatchRealmInteractor matchRealmInteractor) {
        // All six arguments are the scoped instances from this module, so the presenter gets the
        // same view object the module was constructed with.
        return new MatchPresenterImpl(matchView, matchService, compositeDisposable,
                matchNetworkInteractor, matchOfflineInteractor, matchRealmInteractor);
    }
}
